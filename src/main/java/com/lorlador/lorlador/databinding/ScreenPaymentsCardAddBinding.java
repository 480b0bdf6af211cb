/*
 * Binds the views of the screen_payments_card_add layout into a typed holder whose root bind casts
 * to SlidingLinearLayout. Alongside platform and app widgets, it holds a CreditCardForm from the
 * creditcardentry library and a ViewPager from AndroidX. Inflation always routes through bind,
 * which resolves all seven required IDs in order before constructing the holder. A missing ID
 * stops construction with a NullPointerException that names the resource.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppButton;
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenPaymentsCardAddBinding implements ViewBinding {
  /**
   * bind casts the root to SlidingLinearLayout, so the layout's root element must match that type.
   */
  private final SlidingLinearLayout rootView;

  public final CreditCardForm cardForm;

  public final AppEditText holderName;

  public final LinearLayout labelLayout;

  public final ViewPager labelPager;

  public final ViewAnimator middleLayout;

  public final LinearLayout scanBtn;

  public final AppButton supportBtn;

  private ScreenPaymentsCardAddBinding(SlidingLinearLayout rootView, CreditCardForm cardForm,
      AppEditText holderName, LinearLayout labelLayout, ViewPager labelPager,
      ViewAnimator middleLayout, LinearLayout scanBtn, AppButton supportBtn) {
    this.rootView = rootView;
    this.cardForm = cardForm;
    this.holderName = holderName;
    this.labelLayout = labelLayout;
    this.labelPager = labelPager;
    this.middleLayout = middleLayout;
    this.scanBtn = scanBtn;
    this.supportBtn = supportBtn;
  }

  @Override
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  public static ScreenPaymentsCardAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPaymentsCardAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the addView call below is the only way the root gets attached, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_payments_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPaymentsCardAddBinding bind(View rootView) {
    // Records the ID being resolved so the failure path can report it.
    int id;
    // Each null lookup jumps past the return to the throw, so the holder is created only when all
    // seven views exist.
    missingId: {
      id = R.id.card_form;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment;
      // a view of another class under this ID throws a ClassCastException rather than the
      // missing-ID error.
      CreditCardForm cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.holder_name;
      AppEditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_pager;
      ViewPager labelPager = ViewBindings.findChildViewById(rootView, id);
      if (labelPager == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      // ViewAnimator is required here; a null result ends binding before scanBtn and supportBtn
      // are checked.
      ViewAnimator middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      LinearLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.support_btn;
      AppButton supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup has succeeded.
      return new ScreenPaymentsCardAddBinding((SlidingLinearLayout) rootView, cardForm, holderName,
          labelLayout, labelPager, middleLayout, scanBtn, supportBtn);
    }
    // Uses the id left by the failed lookup; getResourceName gives the readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
