/*
 * Wraps the scheduled_select_provider_date layout: a LinearLayout root with a selection indicator
 * view and two text views, txtDate and txtDay. bind resolves the three children in order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException whose
 * message names the first missing ID.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScheduledSelectProviderDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.selectionIndicator is accepted without a
   * cast failure.
   */
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final AppTextView txtDate;

  @NonNull
  public final AppTextView txtDay;

  private ScheduledSelectProviderDateBinding(@NonNull LinearLayout rootView,
      @NonNull View selectionIndicator, @NonNull AppTextView txtDate,
      @NonNull AppTextView txtDay) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledSelectProviderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledSelectProviderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduled_select_provider_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledSelectProviderDateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if selectionIndicator and txtDate exist but txtDay does not, id ends as
    // R.id.txtDay, and the message is the fixed prefix followed by that ID's full resource name.
    missingId: {
      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      AppTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have already succeeded.
      return new ScheduledSelectProviderDateBinding((LinearLayout) rootView, selectionIndicator,
          txtDate, txtDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
