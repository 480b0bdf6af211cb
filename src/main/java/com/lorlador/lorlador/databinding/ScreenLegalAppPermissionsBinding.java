/*
 * Gives typed access to the app permissions legal layout, whose one required child is
 * privacyPolicyBtn, an AppTextView. inflate loads R.layout.screen_legal_app_permissions and hands
 * the root to bind. bind returns the binding, or throws a NullPointerException naming the id when
 * that view is absent.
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

public final class ScreenLegalAppPermissionsBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final AppTextView privacyPolicyBtn;

  private ScreenLegalAppPermissionsBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull AppTextView privacyPolicyBtn) {
    this.rootView = rootView;
    this.privacyPolicyBtn = privacyPolicyBtn;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLegalAppPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLegalAppPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.screen_legal_app_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLegalAppPermissionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.privacyPolicyBtn;
      AppTextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      // The root must be a SlidingLinearLayout; any other class throws a ClassCastException.
      return new ScreenLegalAppPermissionsBinding((SlidingLinearLayout) rootView, privacyPolicyBtn);
    }
    // Here id can only be R.id.privacyPolicyBtn, the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
