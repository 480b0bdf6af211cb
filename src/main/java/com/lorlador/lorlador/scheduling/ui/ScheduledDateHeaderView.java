/*
 * Shows a row of selectable day entries, one per DailySchedule, under the month of the first
 * entry, and reports taps through Listener. setEntries reuses a growing pool of holders whose
 * views are the date pager's children, hiding extras instead of removing them and tagging each
 * holder with its index. A tap updates position and the highlight through setPosition(int,
 * boolean), then passes the tapped entry to the listener. Outside layout previews the row starts
 * with today and the next four days.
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
import com.lorlador.lorlador.databinding.ViewScheduledDateHeaderBinding;
import com.lorlador.lorlador.scheduling.db.DailySchedule;
import com.lorlador.lorlador.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduledDateHeaderView extends FrameLayout {

    public interface Listener {

        void onSelect(int position, DailySchedule dailySchedule);

    }

    private final DateFormat monthFormatter = new SimpleDateFormat( "MMMM", Locale.US );
    /**
     * Holders are added here and to the pager in the same order and never removed, so holder x
     * pairs with pager child x.
     */
    private final List<ScheduledDateViewHolder> holders = new ArrayList<>();
    private ViewScheduledDateHeaderBinding binding;
    /**
     * Assigned at the end of setEntries; the click handler reads this field, so taps resolve
     * against the latest list rather than the one present when the holder was created.
     */
    private List<DailySchedule> dailySchedules;
    private int position = 0;
    private Listener listener;

    public ScheduledDateHeaderView( Context context ) {
        super( context );
        initialize();
    }

    public ScheduledDateHeaderView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        initialize();
    }

    public ScheduledDateHeaderView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        initialize();
    }

    public ScheduledDateHeaderView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if( inflater != null ) {
            binding = ViewScheduledDateHeaderBinding.bind( inflater.inflate( R.layout.view_scheduled_date_header, this, true ));
        }

        // Layout previews stop here, before IdentificationManager is used and before any entries
        // are built.
        if( isInEditMode() ) {
            return;
        }

        // initial entries for the next 5 days
        Calendar calendar = Calendar.getInstance();
        List<DailySchedule> schedules = new ArrayList<>();
        for( int x = 0; x < 5; ++x ) {
            // The current date and time plus x days, giving five consecutive days starting today.
            schedules.add( new DailySchedule( calendar.getTime() ));
            calendar.add( Calendar.DAY_OF_MONTH, 1 );
        }
        setEntries( schedules );

        // set timezones
        TimeZone timezone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
        monthFormatter.setTimeZone( timezone );
    }

    public void setEntries( List<DailySchedule> dailySchedules ) {
        // adjust month
        binding.txtMonth.setText( monthFormatter.format( dailySchedules.size() > 0 ? dailySchedules.get( 0 ).getDate() : new Date() ));

        // prep layout params
        ViewGroup datePager = binding.datePager;
        // Zero width with weight 1 splits the pager's width equally among visible entries; GONE
        // children take no share.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f );

        // create views as needed (0 weight)
        for( int x = 0; x < dailySchedules.size() && holders.size() < dailySchedules.size(); ++x ) {
            // Only the shortfall is created: with 5 holders and 7 entries two are added, with 5
            // holders and 3 entries none are.
            ScheduledDateViewHolder holder = new ScheduledDateViewHolder();
            holder.createAndHoldView( getContext() );
            holder.getView().setOnClickListener( ( event ) -> {
                int tag = (int)holder.getTag();
                // The tag is the holder's index, so re-tapping the selected entry does nothing and
                // sends no callback.
                if( tag == position ) {
                    return;
                }

                setPosition( tag, true );
                if( listener != null ) {
                    listener.onSelect( position, this.dailySchedules.get( position ));
                }
            });

            datePager.addView(holder.getView(), params );
            holders.add( holder );
        }

        // show/hide views as needed
        for( int x = 0; x < holders.size(); ++x ) {
            View view = datePager.getChildAt( x );
            if( x < dailySchedules.size() ) {
                view.setVisibility( View.VISIBLE );
                holders.get( x ).updateObject( dailySchedules.get( x ));
                holders.get( x ).setTag( x );
            } else {
                // Extra holders stay in the pager but hidden, ready for a longer list later.
                view.setVisibility( View.GONE );
            }
        }

        // if position is past the last entry, then we need to set to last entry
        if( position > dailySchedules.size() - 1 ) {
            // For an empty list this calls setPosition(-1, false), which stores 0 and highlights
            // no entry.
            setPosition( dailySchedules.size() - 1, false );
        }

        this.dailySchedules = dailySchedules;
    }

    public void setPosition( int index, boolean animated ) {
        // The stored value is clamped at 0, but holder tags are compared with the given index, so
        // -1 leaves every holder unselected.
        position = Math.max( 0, index );
        for( int x = 0; x < binding.datePager.getChildCount(); ++x ) {
            int containerIndex = (int) holders.get( x ).getTag();
            holders.get( x ).setSelected( containerIndex == index, animated );
        }
    }

    /**
     * Stores the index without clamping and without changing which entry is highlighted.
     */
    public void setPosition( int index ) {
        position = index;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Needs position inside the current list; the entry's date and the scheduling time zone are
     * passed to DateUtil.convertWithTimezone.
     */
    public Date getHeaderDate() {
        TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
        return DateUtil.convertWithTimezone( dailySchedules.get( position ).getDate(), timeZone );
    }

    public void setListener( Listener listener ) {
        this.listener = listener;
    }

}
