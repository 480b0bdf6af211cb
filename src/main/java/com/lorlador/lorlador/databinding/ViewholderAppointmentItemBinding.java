/*
 * Binds R.layout.viewholder_appointment_item, whose root is a FrameLayout. inflate creates the
 * layout and passes its root to bind. bind fetches nine required children by id and keeps them in
 * final fields. Two of them, border and selectionBorder, are typed only as View, so any view class
 * satisfies those lookups. A missing child stops binding with a NullPointerException naming that
 * id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id. The same holds for
   * selectionBorder.
   */
  @NonNull
  public final View border;

  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final SVGImageView inAppButtonWarning;

  @NonNull
  public final AppTextView itemNumber;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final AppTextView rebookIndicator;

  @NonNull
  public final View selectionBorder;

  @NonNull
  public final AppTextView serviceText;

  @NonNull
  public final AppTextView stateText;

  private ViewholderAppointmentItemBinding(@NonNull FrameLayout rootView, @NonNull View border,
      @NonNull SVGImageView icon, @NonNull SVGImageView inAppButtonWarning,
      @NonNull AppTextView itemNumber, @NonNull AppTextView profileName,
      @NonNull AppTextView rebookIndicator, @NonNull View selectionBorder,
      @NonNull AppTextView serviceText, @NonNull AppTextView stateText) {
    this.rootView = rootView;
    this.border = border;
    this.icon = icon;
    this.inAppButtonWarning = inAppButtonWarning;
    this.itemNumber = itemNumber;
    this.profileName = profileName;
    this.rebookIndicator = rebookIndicator;
    this.selectionBorder = selectionBorder;
    this.serviceText = serviceText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, and attaching is done
    // by addView below. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAppointmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null wins. If only stateText is absent,
    // eight lookups succeed before the failure and the message names stateText.
    missingId: {
      id = R.id.border;
      // findChildViewById is generic, so its result is cast at this assignment. A view of a
      // different class under a typed id, such as icon below, throws ClassCastException instead of
      // being reported as missing.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.icon;
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inAppButtonWarning;
      SVGImageView inAppButtonWarning = ViewBindings.findChildViewById(rootView, id);
      if (inAppButtonWarning == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      AppTextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.rebookIndicator;
      AppTextView rebookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rebookIndicator == null) {
        break missingId;
      }

      id = R.id.selectionBorder;
      View selectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectionBorder == null) {
        break missingId;
      }

      id = R.id.serviceText;
      AppTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.stateText;
      AppTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // fails here with ClassCastException.
      return new ViewholderAppointmentItemBinding((FrameLayout) rootView, border, icon,
          inAppButtonWarning, itemNumber, profileName, rebookIndicator, selectionBorder,
          serviceText, stateText);
    }
    // id still holds the failed lookup's id, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
