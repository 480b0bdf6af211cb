/*
 * A Runnable that stores twelve values passed to its constructor. When it runs, it hands them to
 * ScheduledBookingViewHelper.$r8$lambda$R6Ez8QUamPNHcO17SOh1zag_L6Y.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public final /* synthetic */ class ScheduledBookingViewHelper$$ExternalSyntheticLambda8 implements Runnable {
    /**
     * The fields are declared in text order of their names, so f$10 and f$11 come right after f$1.
     * The number after f$ gives the position of that value in the constructor and in the call made
     * by run.
     */
    public final /* synthetic */ ScheduledBookingViewHelper f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ LinearLayout f$10;
    public final /* synthetic */ int f$11;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ SparseBooleanArray f$4;
    public final /* synthetic */ View f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ ViewGroup.LayoutParams f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ View f$9;

    /**
     * Stores each argument in the field whose number matches its position, from f$0 through f$11.
     * Nothing is checked or changed.
     */
    public /* synthetic */ ScheduledBookingViewHelper$$ExternalSyntheticLambda8(ScheduledBookingViewHelper scheduledBookingViewHelper, int first, int second, List list, SparseBooleanArray sparseBooleanArray, View view, int third, ViewGroup.LayoutParams layoutParams, int fourth, View otherView, LinearLayout linearLayout, int fifth) {
        this.f$0 = scheduledBookingViewHelper;
        this.f$1 = first;
        this.f$2 = second;
        this.f$3 = list;
        this.f$4 = sparseBooleanArray;
        this.f$5 = view;
        this.f$6 = third;
        this.f$7 = layoutParams;
        this.f$8 = fourth;
        this.f$9 = otherView;
        this.f$10 = linearLayout;
        this.f$11 = fifth;
    }

    @Override
    public final void run() {
        // Passes all twelve stored values in order from f$0 to f$11. The Runnable itself adds no
        // logic to the static call.
        ScheduledBookingViewHelper.$r8$lambda$R6Ez8QUamPNHcO17SOh1zag_L6Y(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11);
    }
}
