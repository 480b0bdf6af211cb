/*
 * Inner test object of an ordered test entry, read by MedicalOrderTestData's getters.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

public class MedicalOrderTestInfoData {

    public long id;
    @Nullable
    public String name;
    @Nullable
    public String label;
}
