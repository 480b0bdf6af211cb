/*
 * Gives typed access to the three children of viewholder_medical_profile_cart: a CircleImageView
 * from the hdodenhof library and two AppTextView instances under a LinearLayout root. The inflate
 * overloads create the tree and pass it to bind, the one place that locates the children, so a
 * binding built either way has been checked the same way.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewholderMedicalProfileCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView iconProfile;

  @NonNull
  public final AppTextView txtName;

  @NonNull
  public final AppTextView txtRelationship;

  private ViewholderMedicalProfileCartBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView iconProfile, @NonNull AppTextView txtName,
      @NonNull AppTextView txtRelationship) {
    this.rootView = rootView;
    this.iconProfile = iconProfile;
    this.txtName = txtName;
    this.txtRelationship = txtRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalProfileCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalProfileCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root stays detached, and the caller must add getRoot() to
    // a container itself.
    View root = inflater.inflate(R.layout.viewholder_medical_profile_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalProfileCartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Checks run in the order iconProfile, txtName, txtRelationship; the first null ends the block
    // with id still holding that child's id.
    missingId: {
      id = R.id.iconProfile;
      // findChildViewById's generic result is assigned without a type check, so a view with this
      // id that is not a CircleImageView throws ClassCastException at this line.
      CircleImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRelationship;
      AppTextView txtRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationship == null) {
        break missingId;
      }

      return new ViewholderMedicalProfileCartBinding((LinearLayout) rootView, iconProfile, txtName,
          txtRelationship);
    }
    // The NullPointerException is thrown although nothing was dereferenced; it signals a layout
    // that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
