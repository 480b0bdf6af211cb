/*
 * Gson wrapper for a response whose list key holds LabResult summaries; getList passes the list
 * through ListUtil.safe before returning it.
 */
package com.lorlador.lorlador.menu.medical.db;

import com.google.gson.annotations.Expose;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class LabResultList {

    @Expose
    protected List<LabResult> list;

    public List<LabResult> getList() {
        return ListUtil.safe(list);
    }
}
