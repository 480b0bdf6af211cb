/*
 * Read-only wrapper for a JSON list of BookingOptionDetail entries, where getList returns null if
 * no list was present.
 */
package com.lorlador.lorlador.main.screen.model;

import java.util.List;

public class BookingOptionDetailList {

    protected List<BookingOptionDetail> list;

    public List<BookingOptionDetail> getList() {
        return list;
    }

}
