/*
 * Binds the views of the screen_service_finished layout, whose root must be a SlidingLinearLayout,
 * to five typed final fields. inflate builds the tree from that layout and hands it to bind, and
 * bind may also be called on a tree inflated elsewhere. bind finds each view in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance always holds
 * all five views.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.main.screen.sections.AppointmentSelectViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenServiceFinishedBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppointmentSelectViewHolder basketContainer;

  @NonNull
  public final AppTextView bookingProfileName;

  @NonNull
  public final AppTextView headerTitle;

  @NonNull
  public final SVGImageView homeButton;

  @NonNull
  public final AppTextView needHelp;

  /**
   * Private, so the only way to an instance is through the checks in bind.
   */
  private ScreenServiceFinishedBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppointmentSelectViewHolder basketContainer,
      @NonNull AppTextView bookingProfileName, @NonNull AppTextView headerTitle,
      @NonNull SVGImageView homeButton, @NonNull AppTextView needHelp) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.bookingProfileName = bookingProfileName;
    this.headerTitle = headerTitle;
    this.homeButton = homeButton;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens in the next step, and with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen_service_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceFinishedBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.basketContainer;
      AppointmentSelectViewHolder basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }

      id = R.id.bookingProfileName;
      AppTextView bookingProfileName = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileName == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      AppTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      SVGImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // The field needHelp comes from the id need_help, and the error message uses the resource
      // name, so a failure here reads need_help, not needHelp.
      id = R.id.need_help;
      AppTextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a SlidingLinearLayout, even
      // when all five views were found.
      return new ScreenServiceFinishedBinding((SlidingLinearLayout) rootView, basketContainer,
          bookingProfileName, headerTitle, homeButton, needHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
