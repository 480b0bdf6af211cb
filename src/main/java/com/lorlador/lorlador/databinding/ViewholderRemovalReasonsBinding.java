/*
 * Binds a removal-reason row: a LinearLayout root with a reason text view and a LinearLayout named
 * reasonBtn. bind looks up reason first, then reasonBtn, and throws naming the first absent;
 * otherwise it returns a holder of final references.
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

public final class ViewholderRemovalReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView reason;

  /**
   * Typed as LinearLayout despite its name, so only LinearLayout members are available on it
   * without a cast.
   */
  @NonNull
  public final LinearLayout reasonBtn;

  private ViewholderRemovalReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView reason, @NonNull LinearLayout reasonBtn) {
    this.rootView = rootView;
    this.reason = reason;
    this.reasonBtn = reasonBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRemovalReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRemovalReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind casts.
    View root = inflater.inflate(R.layout.viewholder_removal_reasons, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRemovalReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If reason is absent, id stays R.id.reason and reasonBtn is not searched; if only reasonBtn
    // is absent, id ends as R.id.reasonBtn.
    missingId: {
      id = R.id.reason;
      AppTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonBtn;
      LinearLayout reasonBtn = ViewBindings.findChildViewById(rootView, id);
      if (reasonBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a LinearLayout.
      return new ViewholderRemovalReasonsBinding((LinearLayout) rootView, reason, reasonBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
