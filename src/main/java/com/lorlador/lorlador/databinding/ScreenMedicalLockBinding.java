/*
 * Binds the four required children and the root of the screen_medical_lock layout to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up backButton, txtPinEntry,
 * txtPinLabel and txtTitle in that order and throws a NullPointerException naming the first one it
 * cannot find. The root must be a SlidingFrameLayout.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenMedicalLockBinding implements ViewBinding {
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  @NonNull
  public final AppTextView txtPinLabel;

  @NonNull
  public final AppTextView txtTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only when all four
   * views were found.
   */
  private ScreenMedicalLockBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull PinEntryEditText txtPinEntry,
      @NonNull AppTextView txtPinLabel, @NonNull AppTextView txtTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.txtPinEntry = txtPinEntry;
    this.txtPinLabel = txtPinLabel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMedicalLockBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without parent layout params here, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMedicalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. The manual
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_medical_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMedicalLockBinding bind(@NonNull View rootView) {
    int id;
    // If both txtPinLabel and txtTitle are absent, txtPinLabel is tried third, so it is the ID
    // reported.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.txtPinEntry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      id = R.id.txtPinLabel;
      AppTextView txtPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPinLabel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a SlidingFrameLayout, or this cast throws ClassCastException.
      return new ScreenMedicalLockBinding((SlidingFrameLayout) rootView, backButton, txtPinEntry,
          txtPinLabel, txtTitle);
    }
    // getResourceName yields the full package:type/name form, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
