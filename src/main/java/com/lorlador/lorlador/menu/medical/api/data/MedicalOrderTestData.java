/*
 * Wraps one ordered test. Id, name and label come from the nested test object; the ad hoc flag and
 * package id come from the outer entry.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalOrderTest;

public class MedicalOrderTestData implements MedicalOrderTest {

    @Nullable
    public MedicalOrderTestInfoData test;
    @Nullable
    public String is_adhoc;
    public long package_id;

    @Override
    public long getId() { return test.id; }

    @Override
    public String getName() { return test.name; }

    @Override
    public String getLabel() { return test.label; }

    /**
     * The flag arrives as a string. Boolean.parseBoolean gives true only for "true" in any letter
     * case, and false for null or anything else, such as "1".
     */
    @Override
    public boolean isAdhoc() { return Boolean.parseBoolean(is_adhoc); }

    @Override
    public long getPackageId() { return package_id; }
}
