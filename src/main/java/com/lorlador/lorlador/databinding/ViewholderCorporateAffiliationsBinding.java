/*
 * Binds viewholder_corporate_affiliations, whose root is itself the only bound view. bind casts
 * the root to AppTextView and stores that one object twice, as rootView and as txtCorporateName.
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

public final class ViewholderCorporateAffiliationsBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  /**
   * This is the same object as rootView, so setting text here changes the root view itself.
   */
  @NonNull
  public final AppTextView txtCorporateName;

  private ViewholderCorporateAffiliationsBinding(@NonNull AppTextView rootView,
      @NonNull AppTextView txtCorporateName) {
    this.rootView = rootView;
    this.txtCorporateName = txtCorporateName;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCorporateAffiliationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCorporateAffiliationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_corporate_affiliations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCorporateAffiliationsBinding bind(@NonNull View rootView) {
    // No child lookup runs in this method, so a null root is rejected up front with this message
    // instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppTextView throws ClassCastException here.
    AppTextView txtCorporateName = (AppTextView) rootView;

    return new ViewholderCorporateAffiliationsBinding((AppTextView) rootView, txtCorporateName);
  }
}
