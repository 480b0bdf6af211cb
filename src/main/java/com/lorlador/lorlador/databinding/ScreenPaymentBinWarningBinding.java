/*
 * Binds the screen_payment_bin_warning layout, a RelativeLayout root holding closeButton,
 * iconView, message and title, to final typed fields. inflate passes the new root to bind, which
 * finds the four views in that order. bind then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenPaymentBinWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here closeButton is an AppButton, so the view with this id in the layout must be assignable to
   * that class.
   */
  @NonNull
  public final AppButton closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppTextView message;

  @NonNull
  public final AppTextView title;

  private ScreenPaymentBinWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton closeButton, @NonNull ImageView iconView, @NonNull AppTextView message,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentBinWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call below.
   */
  @NonNull
  public static ScreenPaymentBinWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root that bind needs, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.screen_payment_bin_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iconView is absent, id is left at R.id.iconView and the exception names it;
   * message and title are not searched.
   */
  @NonNull
  public static ScreenPaymentBinWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.message;
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all four children
      // were found.
      return new ScreenPaymentBinWarningBinding((RelativeLayout) rootView, closeButton, iconView,
          message, title);
    }
    // Resolves the id to its resource name so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
