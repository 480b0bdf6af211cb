/*
 * Holds typed references to the two text-entry widgets, txtCode and txtName, of the
 * R.layout.viewholder_maxicare_add_card layout, whose root is a LinearLayout. inflate produces
 * that root and passes it to bind, which finds both children or throws a NullPointerException
 * naming the missing id.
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
import com.lorlador.lorlador.ui.widget.AppEditText;
import com.lorlador.lorlador.ui.widget.CardEditText;

public final class ViewholderMaxicareAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardEditText txtCode;

  @NonNull
  public final AppEditText txtName;

  private ViewholderMaxicareAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardEditText txtCode, @NonNull AppEditText txtName) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMaxicareAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMaxicareAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root that bind
    // expects; attaching happens afterward and then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_maxicare_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMaxicareAddCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If txtCode is missing, the break skips the txtName lookup, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.txtCode;
      CardEditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here
      // even when both children exist.
      return new ViewholderMaxicareAddCardBinding((LinearLayout) rootView, txtCode, txtName);
    }
    // A missing txtName is reported as "com.lorlador.lorlador:id/txtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
