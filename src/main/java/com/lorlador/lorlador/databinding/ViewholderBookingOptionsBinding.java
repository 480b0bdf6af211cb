/*
 * Binds the booking-options row layout, rooted at a LinearLayout, to typed references for five
 * child views: description, title and price text, an icon and an RMSwitch toggle. Both inflate
 * overloads end in bind, and a caller with an already inflated view can call bind directly. bind
 * looks up each child by id once and throws if any is absent, so a holder can keep these fields
 * instead of searching the tree again.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rm.rmswitch.RMSwitch;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderBookingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppTextView price;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final RMSwitch toggle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ViewholderBookingOptionsBinding(@NonNull LinearLayout rootView, @NonNull AppTextView desc,
      @NonNull ImageView icon, @NonNull AppTextView price, @NonNull AppTextView title,
      @NonNull RMSwitch toggle) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.price = price;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBookingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply only layout parameters, and attaching happens
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_booking_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingOptionsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that failed;
    // if price were missing, the block exits at R.id.price and the message carries that resource's
    // name.
    int id;
    missingId: {
      id = R.id.desc;
      AppTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      AppTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      RMSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewholderBookingOptionsBinding((LinearLayout) rootView, desc, icon, price, title,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing int id back into its resource name so the error is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
