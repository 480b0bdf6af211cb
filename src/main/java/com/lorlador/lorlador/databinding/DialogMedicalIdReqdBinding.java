/*
 * Binds dialog_medical_id_reqd, a FrameLayout root holding a CardView, an SVGImageView used as a
 * close control and an AppButton to proceed. All three are exposed as fields. inflate inflates the
 * layout and passes the root to bind. bind verifies that all three children exist before
 * constructing the binding, so no field of a returned instance is null.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class DialogMedicalIdReqdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView baseDialogMedicalIdRequired;

  @NonNull
  public final SVGImageView btnDialogClose;

  @NonNull
  public final AppButton btnProceedMedicalIdRequired;

  private DialogMedicalIdReqdBinding(@NonNull FrameLayout rootView,
      @NonNull CardView baseDialogMedicalIdRequired, @NonNull SVGImageView btnDialogClose,
      @NonNull AppButton btnProceedMedicalIdRequired) {
    this.rootView = rootView;
    this.baseDialogMedicalIdRequired = baseDialogMedicalIdRequired;
    this.btnDialogClose = btnDialogClose;
    this.btnProceedMedicalIdRequired = btnProceedMedicalIdRequired;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicalIdReqdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicalIdReqdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. The root is added afterwards when attachToParent is
    // true, which requires that parent is not null.
    View root = inflater.inflate(R.layout.dialog_medical_id_reqd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicalIdReqdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order baseDialogMedicalIdRequired, btnDialogClose,
    // btnProceedMedicalIdRequired. The first miss ends the block with id still naming it.
    missingId: {
      id = R.id.baseDialogMedicalIdRequired;
      CardView baseDialogMedicalIdRequired = ViewBindings.findChildViewById(rootView, id);
      if (baseDialogMedicalIdRequired == null) {
        break missingId;
      }

      id = R.id.btnDialogClose;
      SVGImageView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btnProceedMedicalIdRequired;
      AppButton btnProceedMedicalIdRequired = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedMedicalIdRequired == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. baseDialogMedicalIdRequired is a CardView beneath it,
      // not the root.
      return new DialogMedicalIdReqdBinding((FrameLayout) rootView, baseDialogMedicalIdRequired,
          btnDialogClose, btnProceedMedicalIdRequired);
    }
    // Example: if the card and the close image are found but the proceed button is not, the
    // message names btnProceedMedicalIdRequired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
