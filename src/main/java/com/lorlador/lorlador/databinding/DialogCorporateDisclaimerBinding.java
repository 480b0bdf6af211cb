/*
 * Wraps the dialog_corporate_disclaimer layout, whose root is a FrameLayout holding two
 * AppTextView children, so callers use btnExit and text as fields instead of searching the view
 * tree. Both inflate overloads inflate the layout and pass its root to bind. bind finds each child
 * and only then builds the instance, so a returned binding has no null field.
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
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class DialogCorporateDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView btnExit;

  @NonNull
  public final AppTextView text;

  private DialogCorporateDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView btnExit, @NonNull AppTextView text) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCorporateDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorporateDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_corporate_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCorporateDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in field order, and id always holds the one being sought. Breaking
    // out early therefore leaves the absent view's id for the code below.
    missingId: {
      id = R.id.btnExit;
      AppTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.text;
      AppTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogCorporateDisclaimerBinding((FrameLayout) rootView, btnExit, text);
    }
    // Reached only through a break. For example, if btnExit is found but text is not, id is
    // R.id.text and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
