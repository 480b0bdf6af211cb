/*
 * Binds one ScheduleSlot to a day cell showing the weekday abbreviation and day of month of its
 * start date in the scheduling time zone. Selection is shown through the view's enabled and
 * activated states, and the flag is kept so each rebind reapplies it.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ScheduledSelectProviderDateBinding;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledSelectProviderDateViewHolder extends ViewHolder<ScheduleSlot> {

    private final DateFormat dayOfWeekFormatter = new SimpleDateFormat( "EEE", Locale.US );
    private final DateFormat dayFormatter = new SimpleDateFormat( "d", Locale.US );
    private ScheduledSelectProviderDateBinding binding;
    private boolean selected;

    @Override
    protected ViewBinding initializeViewBinding( View itemView ) {
        binding = ScheduledSelectProviderDateBinding.bind( itemView );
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
        return R.layout.scheduled_select_provider_date;
    }

    @Override
    public void updateObject( ScheduleSlot slot ) {
        // "EEE" gives a short weekday such as "Tue" and "d" the unpadded day, such as "7".
        binding.txtDay.setText( dayOfWeekFormatter.format( slot.getStartDate() ) );
        binding.txtDate.setText( dayFormatter.format( slot.getStartDate() ) );

        // set selection
        setSelected( selected, false );
    }

    /**
     * Stores the flag first so updateObject can restore it when a new slot is bound.
     */
    public void setSelected( boolean selected, boolean animated ) {
        this.selected = selected;
        if( binding.selectionIndicator == null ) {
            return;
        }

        // Disabling stops clicks on the selected cell, and the activated state lets state-list
        // resources draw it as selected.
        getView().setEnabled( !selected );
        getView().setActivated( selected );
    }

}
