/*
 * Shows a row of selectable day cells, one per ScheduleSlot, under the month of the first slot,
 * and reports taps through Listener. setEntries keeps a growing pool of holders whose views are
 * the date pager's children, hides the extras, tags each holder with its index and highlights the
 * one matching position. A tap moves position through setPosition(int, boolean) and then passes
 * the slot to the listener. No cells appear until setEntries is first called.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ScheduledSelectProviderDateHeaderBinding;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledSelectProviderDateHeaderView extends FrameLayout {

    public interface Listener {

        void onSelect( int position, ScheduleSlot slot );

    }

    /**
     * Full month name in US English, such as "March", switched to the scheduling time zone in
     * initialize.
     */
    private final DateFormat monthFormatter = new SimpleDateFormat( "MMMM", Locale.US );
    private final List<ScheduledSelectProviderDateViewHolder> holders = new ArrayList<>();
    private ScheduledSelectProviderDateHeaderBinding binding;
    /**
     * Null until the first setEntries; the click handler reads this field, so taps resolve against
     * the latest list.
     */
    private List<ScheduleSlot> slots;
    private int position = 0;
    private Listener listener;

    public ScheduledSelectProviderDateHeaderView( Context context ) {
        super( context );
        initialize();
    }

    public ScheduledSelectProviderDateHeaderView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        initialize();
    }

    public ScheduledSelectProviderDateHeaderView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        initialize();
    }

    public ScheduledSelectProviderDateHeaderView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if( inflater != null ) {
            binding = ScheduledSelectProviderDateHeaderBinding.bind( inflater.inflate( R.layout.scheduled_select_provider_date_header, this, true ));
        }

        // Layout previews skip the IdentificationManager lookup.
        if( isInEditMode() ) {
            return;
        }

        // set timezones
        TimeZone timezone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
        monthFormatter.setTimeZone( timezone );
    }

    /**
     * The month label uses the first slot's start date, or the current time when the list is
     * empty.
     */
    public void setEntries( List<ScheduleSlot> slots ) {
        // adjust month
        binding.txtMonth.setText( monthFormatter.format( slots.size() > 0 ? slots.get( 0 ).getStartDate() : new Date() ) );

        // prep layout params
        ViewGroup datePager = binding.datePager;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f );

        // create views as needed (0 weight)
        for( int x = 0; x < slots.size() && holders.size() < slots.size(); ++x ) {
            // Only the shortfall is created: 4 holders and 6 slots add two, 4 holders and 2 slots
            // add none.
            ScheduledSelectProviderDateViewHolder holder = new ScheduledSelectProviderDateViewHolder();
            holder.createAndHoldView( getContext() );
            holder.getView().setOnClickListener( ( event ) -> {
                int tag = (int) holder.getTag();
                // Re-tapping the selected cell does nothing and sends no callback.
                if( tag == position ) {
                    return;
                }

                setPosition( tag, true );
                if( listener != null ) {
                    listener.onSelect( position, this.slots.get( position ) );
                }
            } );

            datePager.addView( holder.getView(), params );
            holders.add( holder );
        }

        // show/hide views as needed
        for( int x = 0; x < holders.size(); ++x ) {
            View view = datePager.getChildAt( x );
            if( x < slots.size() ) {
                view.setVisibility( View.VISIBLE );
                holders.get( x ).updateObject( slots.get( x ) );
                // The highlight below uses position before it is clamped: with position 4 and
                // three slots no cell is highlighted in this loop, then the clamp selects index 2.
                holders.get( x ).setTag( x );

                // highlight selection
                holders.get( x ).setSelected( x == position, false );

            } else {
                view.setVisibility( View.GONE );
            }
        }

        // if position is past the last entry, then we need to set to last entry
        if( position > slots.size() - 1 ) {
            // For an empty list this calls setPosition(-1, false), which stores 0 and highlights
            // no cell.
            setPosition( slots.size() - 1, false );
        }

        this.slots = slots;
    }

    public void setPosition( int index, boolean animated ) {
        position = Math.max( 0, index );
        for( int x = 0; x < binding.datePager.getChildCount(); ++x ) {
            int containerIndex = (int) holders.get( x ).getTag();
            holders.get( x ).setSelected( containerIndex == index, animated );
        }
    }

    /**
     * Stores the index only; the highlight follows at the next setEntries, which compares each
     * index with position.
     */
    public void setPosition( int index ) {
        position = index;
    }

    public int getPosition() {
        return position;
    }

    public void setListener( Listener listener ) {
        this.listener = listener;
    }
}
