/*
 * Exposes the two pagers of the screen_payments_card_support layout through a typed holder rooted
 * in a SlidingLinearLayout. inflate creates the view and hands it to bind, which looks up
 * imagePager and then textPager. bind throws if either of them is missing.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppViewPager;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenPaymentsCardSupportBinding implements ViewBinding {
  /**
   * bind casts the root to SlidingLinearLayout, so a different root type fails at construction.
   */
  private final SlidingLinearLayout rootView;

  public final AppViewPager imagePager;

  public final ViewPager textPager;

  private ScreenPaymentsCardSupportBinding(SlidingLinearLayout rootView, AppViewPager imagePager,
      ViewPager textPager) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.textPager = textPager;
  }

  @Override
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentsCardSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentsCardSupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true, the view is added to
    // parent explicitly, which must therefore be non-null.
    View root = inflater.inflate(R.layout.screen_payments_card_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentsCardSupportBinding bind(View rootView) {
    int id;
    missingId: {
      // imagePager is checked first, so when both pagers are missing the error names imagePager.
      id = R.id.imagePager;
      AppViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.textPager;
      ViewPager textPager = ViewBindings.findChildViewById(rootView, id);
      if (textPager == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither field is ever null.
      return new ScreenPaymentsCardSupportBinding((SlidingLinearLayout) rootView, imagePager,
          textPager);
    }
    // The failing ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
