package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A lab value drawn on a banded bar: the value and its label, the band edges' labels, where the
 * value falls (0-100) and the bands' colours and widths. A pending value has no bar.
 */
public class ResultLabelValueDataV2 {
    @SerializedName("label")
    protected String label;
    @SerializedName("value")
    protected String value;
    @SerializedName("value_label")
    protected String valueLabel;
    @SerializedName("min_label")
    protected String minLabel;
    @SerializedName("max_label")
    protected String maxLabel;
    @SerializedName("is_pending")
    protected boolean pending;
    @SerializedName("value_percent")
    protected float valuePercent;
    @SerializedName("progress_configs")
    protected List<ProgressConfig> progressConfigs;

    /**
     * One band of the bar.
     */
    public static class ProgressConfig {
        @SerializedName("color_hex")
        protected String colorHex;
        @SerializedName("percent")
        protected float percent;

        public String getColorHex() {
            return colorHex;
        }

        public float getPercent() {
            return percent;
        }
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public String getMinLabel() {
        return minLabel;
    }

    public String getMaxLabel() {
        return maxLabel;
    }

    public boolean isPending() {
        return pending;
    }

    public float getValuePercent() {
        return valuePercent;
    }

    /**
     * Never null; empty when the payload has no bands.
     */
    public List<ProgressConfig> getProgressConfigs() {
        return progressConfigs != null ? progressConfigs : new ArrayList<>();
    }
}
