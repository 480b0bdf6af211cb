/*
 * Per-service settings: city id and offset, group session limit, add-on limit, supported genders,
 * serviceable areas and an area image URL. Gender and area lists are stored as single comma-joined
 * strings and are split or joined on each access. As a result, the raw setters and the list
 * setters write the same field.
 */
package com.lorlador.lorlador.services.db;

import android.text.TextUtils;

import com.lorlador.lorlador.util.AppTextUtils;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ServiceInfoModel {

    @PrimaryKey
    private long id = 0;

    private long cityId = 0;

    private int cityOffset = 0;

    /**
     * Defaults are five group sessions and one add-on until set otherwise.
     */
    private int groupMaxSessions = 5;

    private int maxAddons = 1;

    private String genderRaw = "";

    private String serviceableAreasRaw = "";

    private String serviceableImageUrl = "";

    @Ignore
    private boolean maleSupported;

    @Ignore
    private List<String> genders;

    @Ignore
    private List<String> serviceableAreas;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public int getCityOffset() {
        return cityOffset;
    }

    public void setCityOffset(int cityOffset) {
        this.cityOffset = cityOffset;
    }

    public String getGenderRaw() {
        return genderRaw;
    }

    public void setGenderRaw(String genderRaw) {
        this.genderRaw = genderRaw;
    }

    public String getServiceableAreasRaw() {
        return serviceableAreasRaw;
    }

    public void setServiceableAreasRaw(String serviceableAreasRaw) {
        this.serviceableAreasRaw = serviceableAreasRaw;
    }

    public String getServiceableImageUrl() {
        return serviceableImageUrl;
    }

    public void setServiceableImageUrl(String serviceableImageUrl) {
        this.serviceableImageUrl = serviceableImageUrl;
    }

    public List<String> getGenders() {
        return AppTextUtils.toList(this.getGenderRaw(), ",");
    }

    public void setGenders(List<String> genders) {
        // TextUtils.join puts a comma between entries without escaping, so ["FEMALE", "MALE"]
        // becomes "FEMALE,MALE". Entries must not themselves contain commas.
        this.setGenderRaw(TextUtils.join(",", genders));
    }

    public boolean isMaleSupported() {
        // Depends only on the count of parsed gender entries, not their values: two or more
        // entries give true, and one gives false.
        return (this.getGenders().size() > 1);
    }

    public List<String> getServiceableAreas() {
        return AppTextUtils.toList(this.getServiceableAreasRaw(), ",");
    }

    public void setServiceableAreas(List<String> serviceableAreas) {
        // Uses the same comma join as setGenders, so area names must not contain commas.
        this.setServiceableAreasRaw(TextUtils.join(",", serviceableAreas));
    }

    public int getGroupMaxSessions() {
        return groupMaxSessions;
    }

    public void setGroupMaxSessions(int groupMaxSessions) {
        this.groupMaxSessions = groupMaxSessions;
    }

    public int getMaxAddons() {
        return maxAddons;
    }

    public void setMaxAddons(int maxAddons) {
        this.maxAddons = maxAddons;
    }

}
