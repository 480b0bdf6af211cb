/*
 * Shows the empty state for the scheduled-booking screen: a layout with a schedule button that
 * goes back to the previous screen. Each of the three standard view constructors keeps the context
 * and calls initialize. initialize inflates the layout into this view and wires the button.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewScheduledBookingEmptyStateBinding;

public class ScheduledBookingEmptyStateView extends LinearLayout
{
    private ViewScheduledBookingEmptyStateBinding binding;
    /**
     * Kept for the button handler, which casts it to Activity. The view must be created with an
     * Activity context.
     */
    private Context mContext;

    public ScheduledBookingEmptyStateView(final Context context)
    {
        super(context);
        mContext = context;
        initialize();
    }

    public ScheduledBookingEmptyStateView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    public ScheduledBookingEmptyStateView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
        initialize();
    }

    private void initialize()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null)
        {
            // Inflating with attachToRoot true adds the layout to this LinearLayout. The binding
            // is built from the view that inflate returns.
            binding = ViewScheduledBookingEmptyStateBinding.bind(
                    inflater.inflate(R.layout.view_scheduled_booking_empty_state, this, true));
        }

        binding.btnSchedule.setOnClickListener(v -> btnScheduleClicked());
    }

    /**
     * Goes back by calling the activity's onBackPressed instead of opening a scheduling screen
     * itself.
     */
    void btnScheduleClicked()
    {
        ((Activity) mContext).onBackPressed();
    }

}
