/*
 * Gives typed access to the legal layout's five AppTextView children: btnAppPermissions,
 * btnDataSharing, btnPrivacy, btnRefund and btnTos. Both inflate overloads load
 * R.layout.screen_legal and pass the root to bind. bind looks up the five views in that order and
 * throws a NullPointerException for the first one missing. Otherwise it casts the root to
 * SlidingLinearLayout and stores each view in a final field.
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
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenLegalBinding implements ViewBinding {
  /**
   * The layout's top view, which must be a SlidingLinearLayout. getRoot returns it with that type.
   */
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppTextView btnAppPermissions;

  @NonNull
  public final AppTextView btnDataSharing;

  @NonNull
  public final AppTextView btnPrivacy;

  @NonNull
  public final AppTextView btnRefund;

  @NonNull
  public final AppTextView btnTos;

  /**
   * Private, so a binding exists only once bind has found all five views.
   */
  private ScreenLegalBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppTextView btnAppPermissions, @NonNull AppTextView btnDataSharing,
      @NonNull AppTextView btnPrivacy, @NonNull AppTextView btnRefund,
      @NonNull AppTextView btnTos) {
    this.rootView = rootView;
    this.btnAppPermissions = btnAppPermissions;
    this.btnDataSharing = btnDataSharing;
    this.btnPrivacy = btnPrivacy;
    this.btnRefund = btnRefund;
    this.btnTos = btnTos;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.screen_legal, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLegalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAppPermissions;
      AppTextView btnAppPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnAppPermissions == null) {
        break missingId;
      }

      // Example: if btnAppPermissions is found but btnDataSharing is not, the break leaves id at
      // R.id.btnDataSharing. btnPrivacy, btnRefund and btnTos are never looked up.
      id = R.id.btnDataSharing;
      AppTextView btnDataSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnDataSharing == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      AppTextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      AppTextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btnTos;
      AppTextView btnTos = ViewBindings.findChildViewById(rootView, id);
      if (btnTos == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. A root of any other class than
      // SlidingLinearLayout throws a ClassCastException.
      return new ScreenLegalBinding((SlidingLinearLayout) rootView, btnAppPermissions, btnDataSharing,
          btnPrivacy, btnRefund, btnTos);
    }
    // Converts the id that was not found into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
