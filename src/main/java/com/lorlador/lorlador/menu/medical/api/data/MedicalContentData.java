package com.lorlador.lorlador.menu.medical.api.data;

/**
 * One tile of the medical content list: an icon asset and a title.
 */
public class MedicalContentData {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
