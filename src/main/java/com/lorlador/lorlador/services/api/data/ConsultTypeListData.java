/*
 * Wraps a list of ConsultType entries; the list is null until assigned.
 */
package com.lorlador.lorlador.services.api.data;

import com.lorlador.lorlador.telemed.model.ConsultType;

import java.util.List;

public class ConsultTypeListData {
    public List<ConsultType> list;
}
