/*
 * Wraps a response whose list field holds the medical orders.
 */
package com.lorlador.lorlador.menu.medical.api.data;

import java.util.List;

public class MedicalOrderResponse {
    public List<MedicalOrderData> list;
}
