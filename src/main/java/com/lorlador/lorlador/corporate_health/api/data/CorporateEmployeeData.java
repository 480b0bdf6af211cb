/*
 * Employee fields from the JSON "employee" object, wrapped by CorporateEmployeeResponse.
 */
package com.lorlador.lorlador.corporate_health.api.data;

import com.google.gson.annotations.SerializedName;

public class CorporateEmployeeData {

    public long id;

    public String last_name;

    public String type;

    public String first_name;

    /**
     * The JSON key "card_number" is stored here under a different name.
     */
    @SerializedName("card_number")
    public String employeeId;

    public String display_name;

    public String hash_id;

    public String gender;

    public String photo_url;

}
