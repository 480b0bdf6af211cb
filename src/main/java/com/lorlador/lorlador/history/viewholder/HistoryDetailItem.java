/*
 * Wraps either a past appointment or one of its add-on transactions as a single history-detail
 * row. The constructor sets type to match the argument and always leaves the other field null, so
 * readers branch on type or check for null.
 */
package com.lorlador.lorlador.history.viewholder;

import com.lorlador.lorlador.history.db.AddOnTransaction;
import com.lorlador.lorlador.history.db.PastAppointment;

public class HistoryDetailItem {
    public enum Type {
        Service,
        AddOn
    }

    public final Type type;
    public final AddOnTransaction addOnTransaction;
    public final PastAppointment appointment;

    public HistoryDetailItem(PastAppointment appointment) {
        type = Type.Service;
        this.appointment = appointment;
        addOnTransaction = null;
    }

    public HistoryDetailItem(AddOnTransaction addOnTransaction) {
        type = Type.AddOn;
        this.addOnTransaction = addOnTransaction;
        appointment = null;
    }
}
