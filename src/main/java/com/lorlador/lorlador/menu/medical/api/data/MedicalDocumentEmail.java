/*
 * Holds the file name, email address and code returned for a medical document email; any of the
 * three can be null.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

public class MedicalDocumentEmail {

    /**
     * Protected, so subclasses can set these directly, while other code only reads them through
     * the getters.
     */
    @Expose
    @Nullable
    protected String filename;
    @Expose
    @Nullable
    protected String email;
    @Expose
    @Nullable
    protected String code;

    @Nullable
    public String getFilename() { return filename; }

    @Nullable
    public String getEmail() { return email; }

    @Nullable
    public String getCode() { return code; }
}
