/*
 * Wraps a list of MedicalDocument entries in one field.
 */
package com.lorlador.lorlador.scheduling.api.data;

import java.util.List;

public class MedicalDocumentList {
    public List<MedicalDocument> list;
}
