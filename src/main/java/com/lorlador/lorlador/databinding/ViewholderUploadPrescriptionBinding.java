/*
 * Wraps the viewholder_upload_prescription layout: a FrameLayout root holding an ImageView for the
 * file and an AppTextView label. The inflate methods and direct bind calls all end in bind, which
 * looks up both children and fails with a NullPointerException naming the first one missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderUploadPrescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain ImageView, unlike the app's custom text widget used for the label.
   */
  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final AppTextView txtLabel;

  private ViewholderUploadPrescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFile, @NonNull AppTextView txtLabel) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUploadPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_upload_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUploadPrescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imgFile is checked first, so if both views are missing, only the imgFile ID is reported.
    missingId: {
      id = R.id.imgFile;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout for the cast.
      return new ViewholderUploadPrescriptionBinding((FrameLayout) rootView, imgFile, txtLabel);
    }
    // id holds the ID whose lookup returned null, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
