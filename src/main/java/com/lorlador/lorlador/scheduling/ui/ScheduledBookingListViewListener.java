/*
 * Callbacks from scheduling cards and views to their owner: cancel, reschedule, selection, expand
 * and shrink, dropping a card at a start date, confirming, and shared state such as the selected
 * view index and reschedule mode.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;

import java.util.Date;

public interface ScheduledBookingListViewListener
{
    void onCancel(ScheduledEntity schedule, View view);
    void onShrink(ScheduledEntity schedule);
    void onExpand(ScheduledEntity schedule);
    void onReschedule(ScheduledEntity schedule);
    void scrollToSelectedView(LinearLayout scheduleContainer);
    int getTimelineHeightOffset();
    void onSelect(ScheduledEntity schedule, View view);
    void onChangeDate(final int offset);

    void onTappedAttachment(ScheduledEntity schedule, View view);

    int getSelectedViewIndex();
    void setSelectedViewIndex(int viewIndex);

    boolean isReschedule();
    void setReschedule(boolean isReschedule);

    void resetFields();
    void setOriginalStartTime(int originalStartTime);
    NewScheduleInfo getNewSchedule();
    void toggleScrolling(boolean turnOn);
    void onDropCard(NewScheduleInfo newScheduleInfo, Date startDate);
    /**
     * The card holders call this when their confirm button is tapped.
     */
    void onConfirm();
}
