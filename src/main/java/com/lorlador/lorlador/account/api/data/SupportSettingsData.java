package com.lorlador.lorlador.account.api.data;

/**
 * The settings reply: SettingsData plus the support contacts the help screen offers. An empty
 * contact hides its button.
 */
public class SupportSettingsData extends SettingsData {
    public String support_sms = "";
    public String support_fb_messenger = "";
    public String support_viber = "";
}
