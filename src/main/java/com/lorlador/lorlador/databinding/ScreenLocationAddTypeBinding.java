/*
 * Wraps the nine required views of the screen_location_add_type layout in typed fields. Four of
 * them are LinearLayout choices: condoBtn, homeBtn, hotelBtn and officeBtn. The others are a close
 * control, a header title and the app bar, toolbar and title. inflate produces the root and passes
 * it to bind, which looks up every ID in a fixed order and throws for the first absent view.
 * Otherwise it returns the binding, whose getRoot is the SlidingCoordinatorLayout root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

/**
 * All fields are final and set once by the constructor after every lookup succeeds, so none can be
 * null while the binding exists.
 */
public final class ScreenLocationAddTypeBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout condoBtn;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final LinearLayout hotelBtn;

  @NonNull
  public final LinearLayout officeBtn;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so inflate and bind are the only ways to build an instance; it only stores its
   * arguments.
   */
  private ScreenLocationAddTypeBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout condoBtn, @NonNull AppTextView headerTitle,
      @NonNull LinearLayout homeBtn, @NonNull LinearLayout hotelBtn,
      @NonNull LinearLayout officeBtn, @NonNull AppTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.closeButton = closeButton;
    this.condoBtn = condoBtn;
    this.headerTitle = headerTitle;
    this.homeBtn = homeBtn;
    this.hotelBtn = hotelBtn;
    this.officeBtn = officeBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLocationAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLocationAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root rather than parent; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.screen_location_add_type, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLocationAddTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, so the constructor call is reached only when all
    // nine views were found.
    missingId: {
      // id is updated before each lookup; after a break it still holds the failed ID, and lookup
      // order picks which view is reported when several are missing.
      id = R.id.appBar;
      // findChildViewById searches below rootView and yields null when the ID is absent; a wrong
      // view class under the ID throws ClassCastException instead.
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.condo_btn;
      LinearLayout condoBtn = ViewBindings.findChildViewById(rootView, id);
      if (condoBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.home_btn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      // Example: if condo_btn and home_btn exist but hotel_btn does not, id is R.id.hotel_btn at
      // the break, and office_btn, title and toolbar are not looked up.
      id = R.id.hotel_btn;
      LinearLayout hotelBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotelBtn == null) {
        break missingId;
      }

      id = R.id.office_btn;
      LinearLayout officeBtn = ViewBindings.findChildViewById(rootView, id);
      if (officeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a SlidingCoordinatorLayout and throws ClassCastException
      // otherwise.
      return new ScreenLocationAddTypeBinding((SlidingCoordinatorLayout) rootView, appBar,
          closeButton, condoBtn, headerTitle, homeBtn, hotelBtn, officeBtn, title, toolbar);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
