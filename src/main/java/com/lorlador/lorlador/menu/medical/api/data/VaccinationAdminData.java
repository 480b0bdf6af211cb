/*
 * Describes who gave a vaccine: name parts, a display name and a raw provider type string.
 */
package com.lorlador.lorlador.menu.medical.api.data;

public class VaccinationAdminData {
    public int id;

    public String type;

    public String first_name;

    public String last_name;

    public String display_name;

    public String provider_type;
}
