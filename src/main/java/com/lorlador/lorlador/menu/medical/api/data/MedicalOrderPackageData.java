/*
 * Adapts an order package entry, whose details sit under a nested package object, to the flat
 * MedicalOrderPackage interface.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalOrderPackage;

public class MedicalOrderPackageData implements MedicalOrderPackage {

    /**
     * Renamed in Java because package is a reserved word. Every getter reads through this object,
     * so it must be present in the reply.
     */
    @SerializedName("package")
    public MedicalOrderPackageInfoData medicalPackage;

    @Override
    public long getId() { return medicalPackage.id; }

    @Override
    public String getName() { return medicalPackage.name; }

    @Override
    public String getLabel() { return medicalPackage.label; }

}
