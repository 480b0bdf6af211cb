/*
 * Binds a slideshow text page: a LinearLayout root holding a description and a title AppTextView.
 * inflate creates the view and calls bind, which finds description and then title by id and throws
 * naming the first missing, so a binding only exists when both are present.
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

public final class ViewholderMedicalBgSlideshowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final AppTextView title;

  private ViewholderMedicalBgSlideshowTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView description, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below instead of by this call, so the inflated page, not parent, is what
    // bind receives.
    View root = inflater.inflate(R.layout.viewholder_medical_bg_slideshow_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalBgSlideshowTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Since description is checked first, a layout missing both views reports description only.
    missingId: {
      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ViewholderMedicalBgSlideshowTextBinding((LinearLayout) rootView, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
