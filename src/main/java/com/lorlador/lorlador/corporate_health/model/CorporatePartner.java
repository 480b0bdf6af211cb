/*
 * Read-only partner branding: name, label, logo, banner and background color.
 */
package com.lorlador.lorlador.corporate_health.model;

public interface CorporatePartner {

    long getId();
    String getName();
    String getLabel();
    String getLogoUrl();
    String getBackgroundColor();
    String getBannerUrl();
}
