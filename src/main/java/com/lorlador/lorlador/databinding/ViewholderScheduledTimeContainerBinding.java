/*
 * Binds the scheduled time container layout by inflating it or taking an existing root, then
 * resolving its required children into typed final fields. inflate always hands over to bind. bind
 * looks up each child in order and throws at the first one that is missing. timeContainer is the
 * only field not found by id: it is the root itself, cast to LinearLayout.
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

public final class ViewholderScheduledTimeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the summary binding's field of the same name, this cardContainer is a child found by
   * id, not the root.
   */
  @NonNull
  public final LinearLayout cardContainer;

  /**
   * These four views are declared as plain View, so the layout may use any view class for these
   * ids.
   */
  @NonNull
  public final View lineBracketBottom;

  @NonNull
  public final View markerLine;

  @NonNull
  public final View timeBlock;

  @NonNull
  public final View timeBlockAvailability;

  /**
   * Holds the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final AppTextView txtTime;

  private ViewholderScheduledTimeContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull View lineBracketBottom,
      @NonNull View markerLine, @NonNull View timeBlock, @NonNull View timeBlockAvailability,
      @NonNull LinearLayout timeContainer, @NonNull AppTextView txtTime) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.lineBracketBottom = lineBracketBottom;
    this.markerLine = markerLine;
    this.timeBlock = timeBlock;
    this.timeBlockAvailability = timeBlockAvailability;
    this.timeContainer = timeContainer;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderScheduledTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderScheduledTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is attached separately so that bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.viewholder_scheduled_time_container, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderScheduledTimeContainerBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the exception below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.cardContainer;
      // findChildViewById searches below rootView only, and the match is cast to LinearLayout on
      // assignment.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.lineBracketBottom;
      View lineBracketBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBracketBottom == null) {
        break missingId;
      }

      id = R.id.markerLine;
      View markerLine = ViewBindings.findChildViewById(rootView, id);
      if (markerLine == null) {
        break missingId;
      }

      id = R.id.timeBlock;
      View timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.timeBlockAvailability;
      View timeBlockAvailability = ViewBindings.findChildViewById(rootView, id);
      if (timeBlockAvailability == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before txtTime is looked up.
      LinearLayout timeContainer = (LinearLayout) rootView;

      id = R.id.txtTime;
      AppTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as timeContainer.
      return new ViewholderScheduledTimeContainerBinding((LinearLayout) rootView, cardContainer,
          lineBracketBottom, markerLine, timeBlock, timeBlockAvailability, timeContainer, txtTime);
    }
    // For example, if markerLine is missing, id is R.id.markerLine and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
