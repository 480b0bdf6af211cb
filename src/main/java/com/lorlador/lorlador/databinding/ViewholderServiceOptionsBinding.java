/*
 * Wraps the view tree of the viewholder_service_options layout in one object whose final fields
 * point at its named child views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which can also be used on a view that was inflated elsewhere. bind looks
 * each child up by id in a fixed order and wraps the profilePreferencesButton subtree in its own
 * binding. It builds the object only once every lookup has succeeded, and otherwise reports the
 * first failed id in a NullPointerException. The fields are set once in the private constructor
 * and never reassigned, so a binding stays tied to the tree it was built from.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AppViewPager;
import com.lorlador.lorlador.ui.widget.InterceptFrameLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SyncViewPager;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the
 * InterceptFrameLayout at the top of the layout.
 */
public final class ViewholderServiceOptionsBinding implements ViewBinding {
  @NonNull
  private final InterceptFrameLayout rootView;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final FrameLayout btnConfirmBookLater;

  @NonNull
  public final SVGImageView iconServiceUnavailability;

  @NonNull
  public final FrameLayout newIndicator;

  @NonNull
  public final LinearLayout outOfStockIndicator;

  @NonNull
  public final LinearLayout profileControls;

  /**
   * Held as a nested binding rather than a raw view, so the button's own children are reached
   * through this object.
   */
  @NonNull
  public final ViewholderProfileButtonDarkBinding profilePreferencesButton;

  @NonNull
  public final LinearLayout scheduledBookingMessage;

  @NonNull
  public final AppTextView serviceNumber;

  @NonNull
  public final View serviceSwapViewTint;

  @NonNull
  public final SyncViewPager servicesBackgroundPager;

  @NonNull
  public final FrameLayout servicesContainer;

  @NonNull
  public final SyncViewPager servicesPager;

  @NonNull
  public final AppViewPager servicesPagerIcon;

  @NonNull
  public final AppViewPager servicesPagerTitle;

  @NonNull
  public final FrameLayout swipeToProceed;

  @NonNull
  public final AppTextView txtServiceTimeLimit;

  @NonNull
  public final AppTextView txtServiceUnavailability;

  /**
   * Stores views that have already been checked; nothing here tests for null, so callers must pass
   * the results of successful lookups, as bind does.
   */
  private ViewholderServiceOptionsBinding(@NonNull InterceptFrameLayout rootView,
      @NonNull LinearLayout bottomControls, @NonNull FrameLayout btnConfirmBookLater,
      @NonNull SVGImageView iconServiceUnavailability, @NonNull FrameLayout newIndicator,
      @NonNull LinearLayout outOfStockIndicator, @NonNull LinearLayout profileControls,
      @NonNull ViewholderProfileButtonDarkBinding profilePreferencesButton,
      @NonNull LinearLayout scheduledBookingMessage, @NonNull AppTextView serviceNumber,
      @NonNull View serviceSwapViewTint, @NonNull SyncViewPager servicesBackgroundPager,
      @NonNull FrameLayout servicesContainer, @NonNull SyncViewPager servicesPager,
      @NonNull AppViewPager servicesPagerIcon, @NonNull AppViewPager servicesPagerTitle,
      @NonNull FrameLayout swipeToProceed, @NonNull AppTextView txtServiceTimeLimit,
      @NonNull AppTextView txtServiceUnavailability) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.btnConfirmBookLater = btnConfirmBookLater;
    this.iconServiceUnavailability = iconServiceUnavailability;
    this.newIndicator = newIndicator;
    this.outOfStockIndicator = outOfStockIndicator;
    this.profileControls = profileControls;
    this.profilePreferencesButton = profilePreferencesButton;
    this.scheduledBookingMessage = scheduledBookingMessage;
    this.serviceNumber = serviceNumber;
    this.serviceSwapViewTint = serviceSwapViewTint;
    this.servicesBackgroundPager = servicesBackgroundPager;
    this.servicesContainer = servicesContainer;
    this.servicesPager = servicesPager;
    this.servicesPagerIcon = servicesPagerIcon;
    this.servicesPagerTitle = servicesPagerTitle;
    this.swipeToProceed = swipeToProceed;
    this.txtServiceTimeLimit = txtServiceTimeLimit;
    this.txtServiceUnavailability = txtServiceUnavailability;
  }

  @Override
  @NonNull
  public InterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still given to the inflater so the root gets layout params suited to that
    // container, but attaching is always left to the next step.
    View root = inflater.inflate(R.layout.viewholder_service_options, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServiceOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before every lookup, so after a break it holds the id that failed. For
    // example, if bottomControls is found but btnConfirmBookLater is not, the exception names
    // btnConfirmBookLater and the later ids are never tried.
    missingId: {
      id = R.id.bottomControls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.btnConfirmBookLater;
      FrameLayout btnConfirmBookLater = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBookLater == null) {
        break missingId;
      }

      id = R.id.iconServiceUnavailability;
      SVGImageView iconServiceUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceUnavailability == null) {
        break missingId;
      }

      id = R.id.newIndicator;
      FrameLayout newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      id = R.id.outOfStockIndicator;
      LinearLayout outOfStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockIndicator == null) {
        break missingId;
      }

      id = R.id.profileControls;
      LinearLayout profileControls = ViewBindings.findChildViewById(rootView, id);
      if (profileControls == null) {
        break missingId;
      }

      id = R.id.profilePreferencesButton;
      View profilePreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePreferencesButton == null) {
        break missingId;
      }
      // Only reached after the null check above, so the nested bind always receives a real view;
      // the constructor stores the returned binding, not the raw view.
      ViewholderProfileButtonDarkBinding binding_profilePreferencesButton = ViewholderProfileButtonDarkBinding.bind(profilePreferencesButton);

      id = R.id.scheduledBookingMessage;
      LinearLayout scheduledBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (scheduledBookingMessage == null) {
        break missingId;
      }

      id = R.id.serviceNumber;
      AppTextView serviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceNumber == null) {
        break missingId;
      }

      id = R.id.serviceSwapViewTint;
      View serviceSwapViewTint = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwapViewTint == null) {
        break missingId;
      }

      id = R.id.servicesBackgroundPager;
      SyncViewPager servicesBackgroundPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesBackgroundPager == null) {
        break missingId;
      }

      id = R.id.servicesContainer;
      FrameLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.servicesPager;
      SyncViewPager servicesPager = ViewBindings.findChildViewById(rootView, id);
      if (servicesPager == null) {
        break missingId;
      }

      id = R.id.servicesPagerIcon;
      AppViewPager servicesPagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (servicesPagerIcon == null) {
        break missingId;
      }

      id = R.id.servicesPagerTitle;
      AppViewPager servicesPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesPagerTitle == null) {
        break missingId;
      }

      id = R.id.swipeToProceed;
      FrameLayout swipeToProceed = ViewBindings.findChildViewById(rootView, id);
      if (swipeToProceed == null) {
        break missingId;
      }

      id = R.id.txtServiceTimeLimit;
      AppTextView txtServiceTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtServiceUnavailability;
      AppTextView txtServiceUnavailability = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceUnavailability == null) {
        break missingId;
      }

      // The cast requires the layout root to be an InterceptFrameLayout; any other root type makes
      // this throw ClassCastException, even though every lookup succeeded.
      return new ViewholderServiceOptionsBinding((InterceptFrameLayout) rootView, bottomControls,
          btnConfirmBookLater, iconServiceUnavailability, newIndicator, outOfStockIndicator,
          profileControls, binding_profilePreferencesButton, scheduledBookingMessage, serviceNumber,
          serviceSwapViewTint, servicesBackgroundPager, servicesContainer, servicesPager,
          servicesPagerIcon, servicesPagerTitle, swipeToProceed, txtServiceTimeLimit,
          txtServiceUnavailability);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
