/*
 * Gson model for one lab result summary that keeps type and subType as raw strings and turns them
 * into enum constants only when read. Each nested enum builds a raw-string map once in its static
 * block; LabResultDetail extends this class with the full result.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LabResult {

    @Expose
    protected long id;

    @Expose
    protected String type;

    @Expose
    protected String subType;

    @Expose
    protected String label;

    @Expose
    protected String status;

    @Expose
    @SerializedName("date_added")
    protected Date dateAdded;

    public long getId() {
        return id;
    }

    /**
     * Converts on every call; a missing or unrecognised type string yields COVID_TEST, the first
     * constant.
     */
    public LabResultType getType() {
        return LabResultType.fromRaw(type);
    }

    /**
     * Unlike getType, returns null when the string matches no raw label.
     */
    public LabResultSubType getSubType() {
        return LabResultSubType.fromRaw(subType);
    }

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public enum LabResultType {
        COVID_TEST("COVID_TEST"),
        LAB_TEST("LAB_TEST");

        private static final Map<String, LabResultType> map = new HashMap<>();
        public final String raw;

        static {
            final LabResultType[] constants = values();
            for (LabResultType constant : constants) {
                map.put(constant.raw, constant);
            }
        }

        LabResultType(String raw) {
            this.raw = raw;
        }

        /**
         * A map hit returns the match; anything else, null included, returns values()[0], which is
         * COVID_TEST.
         */
        public static LabResultType fromRaw(String string) {
            final LabResultType constant = map.get(string);
            final LabResultType[] values;
            return (constant != null ? constant : ((values = values()) != null ? values[0] : null));
        }
    }

    public enum LabResultSubType {
        /**
         * Raw values here are display labels, and two pairs share one label; the static block puts
         * constants in declaration order, so the later one wins: "Rapid Antigen Test" maps to
         * POC_ANTIGEN_NASAL and "Antibody Lab Test" to LAB_ANTIBODY, and fromRaw never returns
         * POC_ANTIGEN or ROCHE.
         */
        POC_ANTIBODY("Rapid Antibody Test"),
        POC_ANTIGEN("Rapid Antigen Test"),
        POC_ANTIGEN_NASAL("Rapid Antigen Test"),
        RT_PCR("RT-PCR Lab Test"),
        ROCHE("Antibody Lab Test"),
        LAB_ANTIBODY("Antibody Lab Test"),
        LAB_IGG_QUANT_ANTIBODY("Vaccine Antibody Immunity Lab Test");

        private static final Map<String, LabResultSubType> map = new HashMap<>();
        public final String raw;

        static {
            final LabResultSubType[] constants = values();
            for (LabResultSubType constant : constants) {
                map.put(constant.raw, constant);
            }
        }

        LabResultSubType(String raw) {
            this.raw = raw;
        }

        public static LabResultSubType fromRaw(String string) {
            return map.get(string);
        }
    }
}
