/*
 * Wraps a response whose list field holds the vaccination records.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import java.util.List;

public class VaccinationResultResponse {
    public List<VaccinationResultData> list;
}
