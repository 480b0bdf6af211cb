/*
 * Binds the add-on row of the history detail layout: inflate builds the tree and hands the root to
 * bind, which finds six AppTextView children by id and wraps them with the LinearLayout root. Two
 * fields differ from their ids, endTime from end_time and startTime from start_time, so searching
 * the layout for the field name will not match. A missing child aborts with an exception naming
 * the first one not found.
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

public final class ViewholderHistoryDetailAddOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView addOnFormatName;

  @NonNull
  public final AppTextView amount;

  @NonNull
  public final AppTextView choices;

  @NonNull
  public final AppTextView endTime;

  @NonNull
  public final AppTextView options;

  @NonNull
  public final AppTextView startTime;

  private ViewholderHistoryDetailAddOnBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView addOnFormatName, @NonNull AppTextView amount,
      @NonNull AppTextView choices, @NonNull AppTextView endTime, @NonNull AppTextView options,
      @NonNull AppTextView startTime) {
    this.rootView = rootView;
    this.addOnFormatName = addOnFormatName;
    this.amount = amount;
    this.choices = choices;
    this.endTime = endTime;
    this.options = options;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHistoryDetailAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHistoryDetailAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself. addView then attaches it when asked,
    // which fails if the parent is null.
    View root = inflater.inflate(R.layout.viewholder_history_detail_add_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHistoryDetailAddOnBinding bind(@NonNull View rootView) {
    // The first child that can't be found breaks out with its id for the error message.
    int id;
    // Children are checked in the order addOnFormatName, amount, choices, end_time, options,
    // start_time, so with amount and options both missing, the message names amount.
    missingId: {
      id = R.id.addOnFormatName;
      AppTextView addOnFormatName = ViewBindings.findChildViewById(rootView, id);
      if (addOnFormatName == null) {
        break missingId;
      }

      id = R.id.amount;
      AppTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.choices;
      AppTextView choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      // The snake_case id maps to the camelCase endTime field here. Renaming the id in the layout
      // makes this R constant stop compiling.
      id = R.id.end_time;
      AppTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.options;
      AppTextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewholderHistoryDetailAddOnBinding((LinearLayout) rootView, addOnFormatName,
          amount, choices, endTime, options, startTime);
    }
    // The message carries the full name, for example com.lorlador.lorlador:id/end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
