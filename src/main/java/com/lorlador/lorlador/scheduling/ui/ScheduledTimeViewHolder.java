/*
 * Binds one time row of a schedule: a time label, a marker line, an availability block and a time
 * block that fades in while active. updateObject sizes the row from the value given to setHeight,
 * or a fixed dimension for the last row, so setHeight and setIsLast must be called first. The
 * availability methods set the block's color and the view's enabled state, and setActive does
 * nothing while the view is disabled. addView layers extra views over the row's card container.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderScheduledTimeContainerBinding;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduledTimeViewHolder extends ViewHolder<Date> {

    /**
     * Shared by every instance and in the device's default time zone, so updateObject and
     * getStartMinutes set its time before each read.
     */
    private static final Calendar calendar = Calendar.getInstance();
    private ViewholderScheduledTimeContainerBinding binding;
    private Date date;
    /**
     * Row height in pixels for updateObject; stays 0 until setHeight is called.
     */
    private int height;
    private boolean isLast = false;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_time_container;
    }

    @Override
    protected ViewBinding initializeViewBinding( View itemView ) {
        binding = ViewholderScheduledTimeContainerBinding.bind( itemView );
        return binding;
    }

    @Override
    public void updateObject( Date date ) {
        this.date = date;

        // set timeContainer height (last is smaller)
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height );
        // The last row takes the fixed timeline height and hides its bottom bracket; setIsLast
        // must precede updateObject for this to apply.
        if( isLast ) {
            params.height = (int) getContext().getResources().getDimension( R.dimen.dimension_scheduled_booking_timeline_height );
            binding.lineBracketBottom.setVisibility( View.GONE );
        }
        binding.timeContainer.setLayoutParams( params );

        // set time
        calendar.setTime( date );

        // convert to 12hr time
        String format =  (calendar).get( Calendar.MINUTE) > 0 ? ":mm" : "h aa";
        // On the hour the label reads like "9 AM"; otherwise only the minutes show, so 9:30 reads
        // ":30".
        SimpleDateFormat dateFormat = new SimpleDateFormat( format, Locale.US );
        binding.txtTime.setText( dateFormat.format( date ));

        // format line to minute look
        int resId = (calendar).get( Calendar.MINUTE ) > 0 ? R.color.minuteLine : R.color.hourLine;
        // The same minute test picks the marker color, so hour marks and minute marks differ.
        binding.markerLine.setBackgroundColor( ContextCompat.getColor( getContext(), resId ));

        // enable views
        getView().setEnabled( true );
    }

    public Date getDate() {
        return date;
    }

    public void enableTimeBlock() {
        binding.timeBlock.setVisibility( View.GONE );
        getView().setEnabled( true );
    }

    public void disableTimeBlock() {
        binding.timeBlockAvailability.setBackgroundResource( R.color.mercury );
        // The last row never shows the availability block, here or in the methods below.
        binding.timeBlockAvailability.setVisibility( isLast ? View.GONE : View.VISIBLE );
        getView().setEnabled( false );
    }

    /**
     * AVAILABLE and HIGHLY_AVAILABLE get their own colors; any other status, including null, is
     * drawn as unavailable and disables the view, which also makes setActive ignore it.
     */
    public void setSlotAvailability( ScheduleSlotStatus status ) {
        getView().setEnabled( true );

        if( status == ScheduleSlotStatus.AVAILABLE ) {
            binding.timeBlockAvailability.setBackgroundResource( R.color.grandis );
            binding.timeBlockAvailability.setVisibility( isLast ? View.GONE : View.VISIBLE );

        } else if( status == ScheduleSlotStatus.HIGHLY_AVAILABLE ) {
            binding.timeBlockAvailability.setBackgroundResource( R.color.padua );
            binding.timeBlockAvailability.setVisibility( isLast ? View.GONE : View.VISIBLE );

        } else {
            binding.timeBlockAvailability.setBackgroundResource( R.color.mercury );
            binding.timeBlockAvailability.setVisibility( isLast ? View.GONE : View.VISIBLE );
            getView().setEnabled( false );
        }
    }

    public void hideSlotAvailability() {
        binding.timeBlockAvailability.setBackgroundResource( R.color.transparent );
        binding.timeBlockAvailability.setVisibility( isLast ? View.GONE : View.VISIBLE );
    }

    public void setTimeMarkerVisibility( boolean visible ) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.markerLine.setVisibility( visibility );
    }

    public void setActive( boolean active ) {
        if( !getView().isEnabled() ) {
            return;
        }

        if( active ) {
            // fade in the time block
            binding.timeBlock.setAlpha( 0.0f );
            binding.timeBlock.setVisibility( View.VISIBLE );
            // Clearing the listener matters because the animator keeps it between animations;
            // otherwise a fade-out's end callback could hide the block right after this fade-in.
            binding.timeBlock.animate()
                .alpha( 1.0f )
                .setDuration( 50L )
                .setListener( null );

        } else if( binding.timeBlock.getAlpha() > 0.0f && binding.timeBlock.getVisibility() == View.VISIBLE ) {
            // fade out the time block, then hide it
            binding.timeBlock.setAlpha( 1.0f );
            // Reached only while the block is visible and not fully transparent; it fades from
            // full opacity to 0 and is then hidden.
            binding.timeBlock.animate()
                .alpha( 0.0f )
                .setDuration( 50L )
                .setListener( new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd( Animator animation ) {
                        binding.timeBlock.setVisibility( View.GONE );
                        super.onAnimationEnd( animation );
                    }
                });
        }
    }

    public void addView( View view ) {
        // add view to fill container
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
        // disableClipOnParents unclips the added view, the card container and each ancestor so the
        // view can draw past its row, and bringToFront draws it above its siblings.
        binding.cardContainer.addView( view, params );

        // bring forward in z-index
        disableClipOnParents( view );
        view.bringToFront();
    }

    /**
     * Disables child clipping on the view (if a group) and all of its parents.
     */
    public void disableClipOnParents( View view ) {
        if( view.getParent() == null ) {
            return;
        }

        if( view instanceof ViewGroup ) {
            ( (ViewGroup) view ).setClipChildren(false);
        }

        // Recursion stops when the parent is not a View, where the view hierarchy ends.
        if( view.getParent() instanceof View ) {
            disableClipOnParents( (View) view.getParent() );
        }
    }

    public int getStartMinutes() {
        calendar.setTime( date );
        // Minutes since midnight in the default time zone, e.g. 14:30 gives 14 * 60 + 30 = 870.
        return calendar.get(  Calendar.HOUR_OF_DAY ) * 60 + calendar.get( Calendar.MINUTE );
    }

    public void setIsLast( boolean isLast ) {
        this.isLast = isLast;
    }

    public void setHeight( int height ) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

}
