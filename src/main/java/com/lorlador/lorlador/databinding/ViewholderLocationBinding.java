/*
 * Holds typed references to the views of the location list item layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind checks five
 * required child ids and throws on the first one missing. The card field is not looked up by id:
 * it is the root view itself, so card and getRoot() return the same object.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView address;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final AppTextView currentLocation;

  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppTextView label;

  private ViewholderLocationBinding(@NonNull LinearLayout rootView, @NonNull AppTextView address,
      @NonNull LinearLayout card, @NonNull AppTextView currentLocation, @NonNull FrameLayout edit,
      @NonNull AppCompatImageView icon, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.address = address;
    this.card = card;
    this.currentLocation = currentLocation;
    this.edit = edit;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.viewholder_location, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      AppTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The root view itself is the card.
      LinearLayout card = (LinearLayout) rootView;

      // The card cast above runs only after address is found, so a root that is not a LinearLayout
      // fails with ClassCastException only when address exists; otherwise the missing-id exception
      // comes first.
      id = R.id.currentLocation;
      AppTextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.edit;
      FrameLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The first two arguments are the same LinearLayout, once as the root and once as the card.
      return new ViewholderLocationBinding((LinearLayout) rootView, address, card, currentLocation,
          edit, icon, label);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
