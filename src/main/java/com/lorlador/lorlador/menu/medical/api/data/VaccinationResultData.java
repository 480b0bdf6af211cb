/*
 * Fills the VaccinationResult base type from a parsed vaccination record held in snake_case public
 * fields. Most getters return a field unchanged. The two administered-by getters read the nested
 * VaccinationAdminData instead: one takes its display name, the other maps its raw provider_type
 * through ProviderType.fromRaw to a display string.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.lorlador.lorlador.menu.medical.db.VaccinationResult;
import com.lorlador.lorlador.services.db.ProviderType;

import java.util.Date;
import java.util.List;

public class VaccinationResultData extends VaccinationResult {
    public long id;

    public Date date_created;

    public String label;

    public String img_url;

    public List<String> contents;

    public String brand_name;

    public Date date_administered;

    public String administered_on;

    public String dosage_text;

    /**
     * All Date fields are parsed by whichever Gson instance reads the response, so their accepted
     * format is set by that instance, not here.
     */
    public Date date_manufactured;

    public Date date_expired;

    public String batch_number;

    public String manufacturer;

    /**
     * Nested object with the administrator's names and raw provider_type; it is read by both
     * administered-by getters.
     */
    public VaccinationAdminData administered_by;

    public VaccineProviderData provider;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Date getDateCreated() {
        return date_created;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getImageUrl() {
        return img_url;
    }

    @Override
    public String getDosageText() {
        return dosage_text;
    }

    @Override
    public Date getAdministeredDate() {
        return date_administered;
    }

    @Override
    public String getAdministeredOn() {
        return administered_on;
    }

    @Override
    public String getBrandName() {
        return brand_name;
    }

    @Override
    public Date getManufacturedDate() {
        return date_manufactured;
    }

    @Override
    public Date getExpiryDate() {
        return date_expired;
    }

    @Override
    public String getBatchNumber() {
        return batch_number;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public List<String> getContents() {
        return contents;
    }

    @Override
    public String getAdministeredBy() {
        return administered_by.display_name;
    }

    /**
     * Requires administered_by to be present. Maps its raw provider_type to a display string
     * through ProviderType.fromRaw.
     */
    @Override
    public String getAdministeredByType() {
        return ProviderType.fromRaw(administered_by.provider_type).getDisplayString();
    }
}
