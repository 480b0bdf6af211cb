/*
 * Binds the map booking screen's views from a root view into a MapViewViewHolder, then tears the
 * binding down. The constructor finds each required view by id and assigns it to a holder field.
 * For buttons it also installs debounced click listeners that call the holder's handler methods.
 * unbind reverses this: it nulls every holder field, removes every listener through the private
 * view references, and fails if called twice. Construction must finish before unbind, because
 * unbind dereferences each saved button view.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MapViewViewHolder_ViewBinding implements Unbinder {
  private MapViewViewHolder target;

  /**
   * Each of these private View fields holds one clickable view so unbind can remove its listener.
   * Some of these views, such as bookingDetailsClose and the location buttons, have no holder
   * field at all, so these references are the only way back to them.
   */
  private View bookLaterView;

  private View bookView;

  private View bookNowView;

  private View bookingDetailsCloseView;

  private View locationButtonView;

  private View savedLocationView;

  private View enterNewLocationView;

  private View promosButtonView;

  private View paymentButtonView;

  /**
   * Takes an explicit source root rather than searching the holder itself, so all ids below must
   * exist somewhere under source.
   */
  public MapViewViewHolder_ViewBinding(final MapViewViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class. For
    // example, if R.id.promoName were absent, the exception message would name "field
    // 'promoName'". The fields assigned before that point would stay set, because construction
    // stops partway.
    target.locationAddress1 = Utils.findRequiredViewAsType(source, R.id.locationAddress1, "field 'locationAddress1'", TextView.class);
    target.locationAddress2 = Utils.findRequiredViewAsType(source, R.id.locationAddress2, "field 'locationAddress2'", TextView.class);
    target.favoritesBanner = Utils.findRequiredViewAsType(source, R.id.favoritesBanner, "field 'favoritesBanner'", TextView.class);
    // findRequiredView returns a plain View with no type check, used where the holder only needs
    // View-level calls.
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.haloView = Utils.findRequiredView(source, R.id.haloView, "field 'haloView'");
    target.haloView2 = Utils.findRequiredView(source, R.id.haloView2, "field 'haloView2'");
    target.noTherapistAvailableView = Utils.findRequiredViewAsType(source, R.id.noTherapistAvailableView, "field 'noTherapistAvailableView'", TextView.class);
    target.estimateView = Utils.findRequiredView(source, R.id.estimateView, "field 'estimateView'");
    target.estimateViewLoader = Utils.findRequiredView(source, R.id.estimateViewLoader, "field 'estimateViewLoader'");
    target.estimateViewContainer = Utils.findRequiredView(source, R.id.estimateViewContainer, "field 'estimateViewContainer'");
    target.estimateMins = Utils.findRequiredViewAsType(source, R.id.estimateMins, "field 'estimateMins'", TextView.class);
    target.locationPinView = Utils.findRequiredView(source, R.id.locationPinView, "field 'locationPinView'");
    target.bookingDetailsDim = Utils.findRequiredView(source, R.id.bookingDetailsDim, "field 'bookingDetailsDim'");
    target.bookingDetails = Utils.findRequiredView(source, R.id.bookingDetails, "field 'bookingDetails'");
    target.bookingDetailsList = Utils.findRequiredViewAsType(source, R.id.bookingDetailsList, "field 'bookingDetailsList'", ListView.class);
    target.bookingDetailsLine = Utils.findRequiredView(source, R.id.bookingDetailsLine, "field 'bookingDetailsLine'");
    target.bookingDetailsLayout = Utils.findRequiredViewAsType(source, R.id.bookingDetailsLayout, "field 'bookingDetailsLayout'", RelativeLayout.class);
    target.orderDetailsLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailsLayout, "field 'orderDetailsLayout'", FrameLayout.class);
    target.iconBookNowLock = Utils.findRequiredView(source, R.id.iconBookNowLock, "field 'iconBookNowLock'");
    target.emptyPromosContainer = Utils.findRequiredView(source, R.id.emptyPromosContainer, "field 'emptyPromosContainer'");
    target.promosContainer = Utils.findRequiredView(source, R.id.promosContainer, "field 'promosContainer'");
    target.promoDiscount = Utils.findRequiredViewAsType(source, R.id.promoDiscount, "field 'promoDiscount'", TextView.class);
    target.promoName = Utils.findRequiredViewAsType(source, R.id.promoName, "field 'promoName'", TextView.class);
    target.paymentsDetail = Utils.findRequiredViewAsType(source, R.id.paymentsDetail, "field 'paymentsDetail'", LinearLayout.class);
    target.subtotalCostContainer = Utils.findRequiredViewAsType(source, R.id.subtotalCostContainer, "field 'subtotalCostContainer'", ViewGroup.class);
    target.subtotalCost = Utils.findRequiredViewAsType(source, R.id.subtotalCost, "field 'subtotalCost'", TextView.class);
    target.additionalRecycler = Utils.findRequiredViewAsType(source, R.id.additionalRecycler, "field 'additionalRecycler'", RecyclerView.class);
    target.discountCostContainer = Utils.findRequiredViewAsType(source, R.id.discountCostContainer, "field 'discountCostContainer'", ViewGroup.class);
    target.discountCost = Utils.findRequiredViewAsType(source, R.id.discountCost, "field 'discountCost'", TextView.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.totalCost, "field 'totalCost'", TextView.class);
    target.paymentCardView = Utils.findRequiredViewAsType(source, R.id.paymentCardView, "field 'paymentCardView'", ImageView.class);
    target.paymentInstructions = Utils.findRequiredViewAsType(source, R.id.paymentInstructions, "field 'paymentInstructions'", TextView.class);
    target.bookingButtonsContainer = Utils.findRequiredViewAsType(source, R.id.bookingButtonsContainer, "field 'bookingButtonsContainer'", LinearLayout.class);
    // The view with id R.id.bookLaterButton is stored in the holder field bookLaterContainer. The
    // same view object is also kept in bookLaterView for listener removal.
    view = Utils.findRequiredView(source, R.id.bookLaterButton, "field 'bookLaterContainer' and method 'bookLaterButtonClicked'");
    target.bookLaterContainer = view;
    bookLaterView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers bookLaterButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookLaterButtonClicked();
      }
    });
    target.bookLaterSubLabel = Utils.findRequiredViewAsType(source, R.id.bookLaterSubLabel, "field 'bookLaterSubLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bookButton, "field 'bookButton' and method 'bookButtonClicked'");
    target.bookButton = view;
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookButtonClicked();
      }
    });
    // findRequiredView fetches the untyped view first, and castView then checks and casts it to
    // TextView for the holder. Both references point to the same object.
    view = Utils.findRequiredView(source, R.id.bookNowButton, "field 'bookNowButton' and method 'bookNowButtonClicked'");
    target.bookNowButton = Utils.castView(view, R.id.bookNowButton, "field 'bookNowButton'", TextView.class);
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookNowButtonClicked();
      }
    });
    target.dialogContainer = Utils.findRequiredViewAsType(source, R.id.dialogContainer, "field 'dialogContainer'", FrameLayout.class);
    target.dialogContainerBG = Utils.findRequiredView(source, R.id.dialogContainerBG, "field 'dialogContainerBG'");
    target.locationPinView2 = Utils.findRequiredView(source, R.id.locationPinView2, "field 'locationPinView2'");
    target.locationAlertDialog = Utils.findRequiredView(source, R.id.locationAlertDialog, "field 'locationAlertDialog'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // Only a click handler is bound here; the holder gets no field for the close button.
    view = Utils.findRequiredView(source, R.id.bookingDetailsClose, "method 'bookingDetailsCloseClicked'");
    bookingDetailsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookingDetailsCloseClicked();
      }
    });
    // Unlike most handlers here, locationButtonClicked, promosButtonClicked and
    // paymentButtonClicked receive the clicked view as an argument.
    view = Utils.findRequiredView(source, R.id.locationButton, "method 'locationButtonClicked'");
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savedLocation, "method 'savedLocationClicked'");
    savedLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savedLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enterNewLocation, "method 'enterNewLocationClicked'");
    enterNewLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterNewLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promosButton, "method 'promosButtonClicked'");
    promosButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promosButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentButton, "method 'paymentButtonClicked'");
    paymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentButtonClicked(p0);
      }
    });
  }

  /**
   * Must be called once, after construction succeeded, because it dereferences every saved button
   * view without null checks.
   */
  @Override
  public void unbind() {
    MapViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the check above and
    // throw, rather than clearing twice.
    this.target = null;

    // Releases the holder's view references so the holder no longer pins the view tree.
    target.locationAddress1 = null;
    target.locationAddress2 = null;
    target.favoritesBanner = null;
    target.mapContainer = null;
    target.haloView = null;
    target.haloView2 = null;
    target.noTherapistAvailableView = null;
    target.estimateView = null;
    target.estimateViewLoader = null;
    target.estimateViewContainer = null;
    target.estimateMins = null;
    target.locationPinView = null;
    target.bookingDetailsDim = null;
    target.bookingDetails = null;
    target.bookingDetailsList = null;
    target.bookingDetailsLine = null;
    target.bookingDetailsLayout = null;
    target.orderDetailsLayout = null;
    target.iconBookNowLock = null;
    target.emptyPromosContainer = null;
    target.promosContainer = null;
    target.promoDiscount = null;
    target.promoName = null;
    target.paymentsDetail = null;
    target.subtotalCostContainer = null;
    target.subtotalCost = null;
    target.additionalRecycler = null;
    target.discountCostContainer = null;
    target.discountCost = null;
    target.totalCost = null;
    target.paymentCardView = null;
    target.paymentInstructions = null;
    target.bookingButtonsContainer = null;
    target.bookLaterContainer = null;
    target.bookLaterSubLabel = null;
    target.bookButton = null;
    target.bookNowButton = null;
    target.dialogContainer = null;
    target.dialogContainerBG = null;
    target.locationPinView2 = null;
    target.locationAlertDialog = null;
    target.titleView = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the holder;
    // nulling the fields then releases the views from this binding.
    bookLaterView.setOnClickListener(null);
    bookLaterView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
    bookingDetailsCloseView.setOnClickListener(null);
    bookingDetailsCloseView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    savedLocationView.setOnClickListener(null);
    savedLocationView = null;
    enterNewLocationView.setOnClickListener(null);
    enterNewLocationView = null;
    promosButtonView.setOnClickListener(null);
    promosButtonView = null;
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
  }
}
