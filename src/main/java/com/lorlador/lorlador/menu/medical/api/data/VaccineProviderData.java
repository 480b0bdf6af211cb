/*
 * Describes the vaccine provider: id, type, sub-type, name parts, display name and raw provider
 * type.
 */
package com.lorlador.lorlador.menu.medical.api.data;

public class VaccineProviderData {
    public long id;

    public String type;

    public String sub_type;

    public String first_name;

    public String last_name;

    public String display_name;

    public String provider_type;
}
