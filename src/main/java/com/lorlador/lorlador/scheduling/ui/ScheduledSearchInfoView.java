/*
 * Offers three ways to choose who a new schedule searches for: favorites only, anyone, or a
 * specific provider. setNewScheduleInfo decides which buttons are visible from the schedule type,
 * then calls setBookingSearchInfo, which activates exactly one button from the search info. Taps
 * only call the listener with a new BookingSearchInfo or a provider-selection request; the
 * activated button changes only when search info is set again.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.booking.info.BookingSearchInfo;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ViewScheduledSearchInfoBinding;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;

public class ScheduledSearchInfoView extends FrameLayout {

    public interface Listener {
        void onSelectAsOption( ScheduledSearchInfoView view, BookingSearchInfo info );
        void onSelectAsProvider( ScheduledSearchInfoView view );
    }

    private ViewScheduledSearchInfoBinding binding;
    private Listener listener;
    /**
     * Last non-null info passed in; anyoneBtnClicked reads its type to choose the search mode.
     */
    private NewScheduleInfo newScheduleInfo;

    public ScheduledSearchInfoView( Context context ) {
        super( context );
        initialize();
    }

    public ScheduledSearchInfoView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        initialize();
    }

    public ScheduledSearchInfoView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
        initialize();
    }

    public ScheduledSearchInfoView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
        initialize();
    }

    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if( inflater != null ) {
            binding = ViewScheduledSearchInfoBinding.bind( inflater.inflate( R.layout.view_scheduled_search_info, this, true ));
        }

        // setup buttons
        binding.favOnlyBtn.setOnClickListener( ( event ) -> favOnlyBtnClicked() );
        binding.anyoneBtn.setOnClickListener( ( event ) -> anyoneBtnClicked() );
        binding.selectProviderBtn.setOnClickListener( ( event ) -> selectProviderBtnClicked() );
    }

    public void setListener( Listener listener ) {
        this.listener = listener;
    }

    public void setNewScheduleInfo( NewScheduleInfo info ) {
        // A null info leaves visibility, activation and the stored info as they were.
        if( info == null ) {
            return;
        }

        newScheduleInfo = info;

        // don't show fav-only if not enabled
        if( newScheduleInfo.getType() == NewScheduleInfo.Type.BOOKING ) {
            // Booking shows favorites-only only when the IdentificationManager setting allows it;
            // consult always hides it; any other type hides all three buttons.
            boolean favoritesOnlyEnabled = IdentificationManager.getSharedInstance().getScheduledBookingFavoritesOnlyEnabled();
            binding.favOnlyBtn.setVisibility( favoritesOnlyEnabled ? View.VISIBLE : View.GONE );
            binding.anyoneBtn.setVisibility( View.VISIBLE );
            binding.selectProviderBtn.setVisibility( View.VISIBLE );
        } else if( newScheduleInfo.getType() == NewScheduleInfo.Type.CONSULT ) {
            binding.favOnlyBtn.setVisibility( View.GONE );
            binding.anyoneBtn.setVisibility( View.VISIBLE );
            binding.selectProviderBtn.setVisibility( View.VISIBLE );
        } else {
            binding.favOnlyBtn.setVisibility( View.GONE );
            binding.anyoneBtn.setVisibility( View.GONE );
            binding.selectProviderBtn.setVisibility( View.GONE );
        }

        // A null search info here leaves the activated states from the previous call.
        setBookingSearchInfo( newScheduleInfo.getSearchInfo() );
    }

    public void setBookingSearchInfo( BookingSearchInfo info ) {
        if( info == null ) {
            return;
        }

        // update buttons
        if( info.getExpectedProvider() != null ) {
            // A chosen provider takes precedence, activating the provider button even when the
            // option is FavoritesOnly.
            binding.favOnlyBtn.setActivated( false );
            binding.anyoneBtn.setActivated( false );
            binding.selectProviderBtn.setActivated( true );
        } else if( info.getOption() == BookingSearchOption.FavoritesOnly ) {
            binding.favOnlyBtn.setActivated( true );
            binding.anyoneBtn.setActivated( false );
            binding.selectProviderBtn.setActivated( false );
        } else {
            // Any other option, or none, is shown as the anyone choice.
            binding.favOnlyBtn.setActivated( false );
            binding.anyoneBtn.setActivated( true );
            binding.selectProviderBtn.setActivated( false );
        }
    }

    private void favOnlyBtnClicked() {
        if( listener != null ) {
            listener.onSelectAsOption( this, BookingSearchInfo.asFavoritesOnly() );
        }
    }

    private void anyoneBtnClicked() {
        if( listener != null ) {
            // For booking schedules the anyone button yields a favorites-first search; for other
            // types, or before any info is set, a plain anyone search.
            boolean asFavoritesFirst = newScheduleInfo != null && newScheduleInfo.getType() == NewScheduleInfo.Type.BOOKING;
            listener.onSelectAsOption( this, asFavoritesFirst ? BookingSearchInfo.asFavoritesFirst() : BookingSearchInfo.asAnyone() );
        }
    }

    private void selectProviderBtnClicked() {
        if( listener != null ) {
            // Only the view is sent; picking the provider is left to the listener.
            listener.onSelectAsProvider( this );
        }
    }

}
