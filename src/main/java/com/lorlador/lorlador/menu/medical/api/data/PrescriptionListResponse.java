/*
 * Wraps a response whose list field holds PrescriptionData results.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import java.util.List;

public class PrescriptionListResponse {
    public List<PrescriptionData> list;
}
