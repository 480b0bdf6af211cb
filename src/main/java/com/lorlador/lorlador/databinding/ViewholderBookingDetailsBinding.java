/*
 * Binds R.layout.viewholder_booking_details, a LinearLayout root with six required children.
 * inflate builds the layout and passes its root to bind. bind looks up the children by id in field
 * order and stores them in final fields. The first missing one aborts binding with a
 * NullPointerException that names its resource.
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

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView cost;

  /**
   * delete must be a LinearLayout. A view of another class under this id makes the typed lookup
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final AppTextView headerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppTextView subheaderText;

  @NonNull
  public final AppTextView text;

  private ViewholderBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView cost, @NonNull LinearLayout delete, @NonNull AppTextView headerText,
      @NonNull ImageView icon, @NonNull AppTextView subheaderText, @NonNull AppTextView text) {
    this.rootView = rootView;
    this.cost = cost;
    this.delete = delete;
    this.headerText = headerText;
    this.icon = icon;
    this.subheaderText = subheaderText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params. Attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.viewholder_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBookingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block with id set to it. For example, if both headerText and
    // text were absent, headerText is reported because it comes third and text comes last.
    missingId: {
      id = R.id.cost;
      AppTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subheaderText;
      AppTextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = R.id.text;
      AppTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a non-LinearLayout root
      // throws ClassCastException here.
      return new ViewholderBookingDetailsBinding((LinearLayout) rootView, cost, delete, headerText,
          icon, subheaderText, text);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
