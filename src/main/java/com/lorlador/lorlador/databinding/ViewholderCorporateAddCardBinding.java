/*
 * Binds the viewholder_corporate_add_card layout. inflate creates the tree, and bind finds the
 * code edit field and the company autocomplete field by id, keeping them beside the root
 * LinearLayout in final fields.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;

public final class ViewholderCorporateAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public fields are assigned only after bind has confirmed that each lookup returned
   * non-null.
   */
  @NonNull
  public final AppEditText txtCode;

  @NonNull
  public final AppCompatAutoCompleteTextView txtCompany;

  private ViewholderCorporateAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppEditText txtCode, @NonNull AppCompatAutoCompleteTextView txtCompany) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtCompany = txtCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCorporateAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCorporateAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so bind always works on the inflated root alone. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.viewholder_corporate_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCorporateAddCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in order, txtCode then txtCompany, and id tracks the current one. A layout
    // missing both views therefore reports txtCode.
    missingId: {
      id = R.id.txtCode;
      AppEditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      AppCompatAutoCompleteTextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderCorporateAddCardBinding((LinearLayout) rootView, txtCode, txtCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
