/*
 * Binds one DailySchedule to a day cell showing the weekday abbreviation, the day of month and a
 * badge with the number of schedules on that day. The formatters take the scheduling time zone
 * when the view is created, and the selected flag is kept so each rebind reapplies it.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ViewholderScheduledDateContainerBinding;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledDateViewHolder extends ViewHolder<DailySchedule> {

    private final DateFormat dayOfWeekFormatter = new SimpleDateFormat( "EEE", Locale.US );
    private final DateFormat dayFormatter = new SimpleDateFormat( "d", Locale.US );
    private ViewholderScheduledDateContainerBinding binding;
    private DailySchedule dailySchedule;
    private boolean selected;

    @Override
    protected ViewBinding initializeViewBinding( View itemView ) {
        binding = ViewholderScheduledDateContainerBinding.bind( itemView );
        return binding;
    }

    @Override
    public void createAndHoldView( Context context ) {
        super.createAndHoldView( context );

        TimeZone timezone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
        dayOfWeekFormatter.setTimeZone( timezone );
        dayFormatter.setTimeZone( timezone );
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_date_container;
    }

    @Override
    public void updateObject( DailySchedule dailySchedule ) {

        // "EEE" gives a short weekday such as "Mon" and "d" the unpadded day of month, such as
        // "7".
        binding.txtDay.setText( dayOfWeekFormatter.format( dailySchedule.getDate() ));
        binding.txtDate.setText( dayFormatter.format( dailySchedule.getDate() ));

        int totalInvites = dailySchedule.getSchedules().size();
        if( totalInvites > 0 ) {
            binding.notificationContainer.setVisibility( View.VISIBLE );
            binding.txtNotification.setText( String.valueOf( dailySchedule.getSchedules().size() ));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so cells with and without
            // schedules lay out alike.
            binding.notificationContainer.setVisibility( View.INVISIBLE );
        }

        // set daily schedule
        this.dailySchedule = dailySchedule;

        // set selection
        setSelected( selected, false );
    }

    public DailySchedule getDailySchedule() {
        return dailySchedule;
    }

    /**
     * The flag is stored first so updateObject can reapply it after binding another day, even when
     * the layout has no selection indicator.
     */
    public void setSelected( boolean selected, boolean animated ) {
        this.selected = selected;
        if( binding.selectionIndicator == null ) {
            return;
        }

        // A disabled view does not dispatch clicks, so the selected day cannot fire the header's
        // click handler again.
        getView().setEnabled( !selected );
        binding.selectionIndicator.setVisibility( selected ? View.VISIBLE : View.INVISIBLE );
    }
}
