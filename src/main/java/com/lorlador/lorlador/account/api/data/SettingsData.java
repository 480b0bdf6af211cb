/*
 * Holds settings as public snake_case fields. Most are strings that default to empty. The start
 * and end hours are ints that default to 0.
 */
package com.lorlador.lorlador.account.api.data;

public class SettingsData
{
    public String scheduled_booking_enabled = "";
    public String scheduled_booking_favorites_only_enabled = "";
    public String medical_services_enabled = "";
    public String scheduled_booking_start_minute = "";
    public String scheduled_booking_end_minute = "";
    public String scheduled_booking_granularity_in_minutes = "";
    public String scheduled_booking_time_zone_code = "";
    public int scheduled_booking_start_hour;
    public int scheduled_booking_end_hour;
    public String booking_gender_selection_enabled = "";
    public String payment_method_gateway_type_preferred = "";

    /**
     * The three dash_link fields have no default, so they stay null when unset. The Boolean
     * wrappers let an unset value differ from false.
     */
    public Boolean dash_link_to_shop_hidden;

    public Boolean dash_link_to_shop_is_new;

    public String dash_link_to_shop_url;
}
