/*
 * Wraps a layout made of a single AppTextView, which is both the root and the email field. bind
 * does no search: it rejects null, casts the root for each reference and returns. inflate
 * therefore succeeds whenever the layout's root is an AppTextView.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewContactTokenBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  /**
   * Same instance as getRoot(), so changing the text of email changes the root view.
   */
  @NonNull
  public final AppTextView email;

  private ViewContactTokenBinding(@NonNull AppTextView rootView, @NonNull AppTextView email) {
    this.rootView = rootView;
    this.email = email;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the text view itself. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_contact_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactTokenBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView". There are no child IDs here, so no missing-view
    // error can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppTextView email = (AppTextView) rootView;

    return new ViewContactTokenBinding((AppTextView) rootView, email);
  }
}
