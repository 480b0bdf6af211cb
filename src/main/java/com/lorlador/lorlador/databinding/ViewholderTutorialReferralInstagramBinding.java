/*
 * Binds the views of a layout whose FrameLayout root holds four SVGImageView children. The inflate
 * overloads inflate it detached, attach it when asked, and call bind. bind finds each child by id
 * and throws naming the first one missing; otherwise it stores the root and children in final
 * fields of a new instance.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SVGImageView;

public final class ViewholderTutorialReferralInstagramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGImageView item1;

  @NonNull
  public final SVGImageView item2;

  @NonNull
  public final SVGImageView item3;

  @NonNull
  public final SVGImageView phone;

  private ViewholderTutorialReferralInstagramBinding(@NonNull FrameLayout rootView,
      @NonNull SVGImageView item1, @NonNull SVGImageView item2, @NonNull SVGImageView item3,
      @NonNull SVGImageView phone) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.phone = phone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTutorialReferralInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTutorialReferralInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_tutorial_referral_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTutorialReferralInstagramBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked as item1, item2, item3, then phone, so a layout missing both item2 and phone
      // reports only item2.
      id = R.id.item1;
      SVGImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SVGImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SVGImageView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.phone;
      SVGImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewholderTutorialReferralInstagramBinding((FrameLayout) rootView, item1, item2,
          item3, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
