/*
 * Binds the screen_update_mobile_number layout, which has a SlidingCoordinatorLayout root, to
 * eleven typed fields. These include the app bar, buttons, country views, a number input and text
 * labels. As in the other bindings, inflate inflates the layout detached, optionally adds the root
 * to the parent, and then calls bind. bind checks each ID in declared order and either returns an
 * instance with every field set or throws a NullPointerException naming the first absent view.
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
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingCoordinatorLayout;
import com.lorlador.lorlador.ui.widget.LorladorAppBarLayout;

public final class ScreenUpdateMobileNumberBinding implements ViewBinding {
  @NonNull
  private final SlidingCoordinatorLayout rootView;

  @NonNull
  public final LorladorAppBarLayout appBar;

  @NonNull
  public final AppTextView btnAutofill;

  /**
   * Field names are camelCase forms of the layout IDs, so this field comes from R.id.btn_send.
   * Search the layout for the snake_case ID, not the field name.
   */
  @NonNull
  public final AppButton btnSend;

  @NonNull
  public final AppButton btnSignOut;

  /**
   * Comes from R.id.btn_sign_out_container. It and btnSignOut are found independently, so bind
   * does not check that the button sits inside this container.
   */
  @NonNull
  public final LinearLayout btnSignOutContainer;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final AppTextView country;

  /**
   * Likewise comes from R.id.country_container.
   */
  @NonNull
  public final LinearLayout countryContainer;

  /**
   * Typed AppEditText, and the lookup casts at assignment. A view of another class at R.id.number
   * therefore throws a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppEditText number;

  @NonNull
  public final AppTextView prefix;

  @NonNull
  public final AppTextView title;

  private ScreenUpdateMobileNumberBinding(@NonNull SlidingCoordinatorLayout rootView,
      @NonNull LorladorAppBarLayout appBar, @NonNull AppTextView btnAutofill,
      @NonNull AppButton btnSend, @NonNull AppButton btnSignOut,
      @NonNull LinearLayout btnSignOutContainer, @NonNull FrameLayout closeButton,
      @NonNull AppTextView country, @NonNull LinearLayout countryContainer,
      @NonNull AppEditText number, @NonNull AppTextView prefix, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAutofill = btnAutofill;
    this.btnSend = btnSend;
    this.btnSignOut = btnSignOut;
    this.btnSignOutContainer = btnSignOutContainer;
    this.closeButton = closeButton;
    this.country = country;
    this.countryContainer = countryContainer;
    this.number = number;
    this.prefix = prefix;
    this.title = title;
  }

  @Override
  @NonNull
  public SlidingCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_update_mobile_number, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenUpdateMobileNumberBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.appBar;
      LorladorAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAutofill;
      AppTextView btnAutofill = ViewBindings.findChildViewById(rootView, id);
      if (btnAutofill == null) {
        break missingId;
      }

      // The layout ID is spelled differently from the field it fills. Renaming the ID in the
      // layout means changing this R.id reference too, or compilation fails on the missing
      // constant.
      id = R.id.btn_send;
      AppButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      AppButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btn_sign_out_container;
      LinearLayout btnSignOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOutContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.country;
      AppTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_container;
      LinearLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.number;
      AppEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.prefix;
      AppTextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      // title is the last lookup, so a layout missing only title still runs all ten earlier
      // lookups before failing.
      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a SlidingCoordinatorLayout; any other root type
      // throws a ClassCastException here.
      return new ScreenUpdateMobileNumberBinding((SlidingCoordinatorLayout) rootView, appBar,
          btnAutofill, btnSend, btnSignOut, btnSignOutContainer, closeButton, country,
          countryContainer, number, prefix, title);
    }
    // Reports the first missing view in lookup order, for example "com.lorlador.lorlador:id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
