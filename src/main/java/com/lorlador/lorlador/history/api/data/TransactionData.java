/*
 * Plain holder for one history record from the transaction list, with public fields named after
 * the response keys. Most fields start as empty strings, zero or an empty add-on list.
 * profile_name, promo_code, pricing_type, payment_methods, packages and additionalData have no
 * initializer, so they start as null.
 */
package com.lorlador.lorlador.history.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.services.api.data.SelectedServicePackageData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionData {

    public long appointment_id = 0;

    public long provider_id = 0;
    public String provider_first_name = "";
    public String provider_last_name = "";
    public String profile_name;

    public double amount = 0;
    public double booking_fee_amount = 0;
    public double tip = 0;
    public double total_amount = 0;
    public double total_charged_amount;

    public Date start_date = null;
    /**
     * Defaults to the construction time, while start_date defaults to null.
     */
    public Date end_date = new Date();
    public double duration = 0;
    public double extension = 0;
    public double rating = 0;

    public String status = "";
    public String massage_type = "";
    public String massage_label = "";
    public String promo_code;

    public String location_address = "";
    public String location_label = "";
    public double location_latitude = 0;
    public double location_longitude = 0;

    public String payment_type = "";
    public String payment_cc_type = "";
    public String payment_last4 = "";
    public String payment_email = "";

    public String pricing_type;
    public double service_amount = 0;
    public double extension_amount = 0;
    public String service_icon_url = "";
    public List<TransactionAddOnData> service_addons = new ArrayList<>();
    public List<TransactionPaymentData> payment_methods;
    public List<SelectedServicePackageData> packages;

    public long group_appointment_id = 0;
    /**
     * Defaults to the lowercase string "single".
     */
    public String session_type = "single";

    /**
     * Gson's SerializedName binds the JSON key amount_additionals to this field.
     */
    @SerializedName("amount_additionals")
    public List<AdditionalData> additionalData;

}
