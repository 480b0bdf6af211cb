/*
 * Binds viewholder_medical_test_list, whose root is a RelativeLayout, and exposes its CheckBox and
 * three AppTextView children as fields. inflate creates the tree and defers to bind. bind confirms
 * each child exists in the order checkBox, name, price, sublabel before building the object, and
 * otherwise throws, naming the first child not found.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewholderMedicalTestListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type in place of the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppTextView name;

  @NonNull
  public final AppTextView price;

  @NonNull
  public final AppTextView sublabel;

  private ViewholderMedicalTestListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppTextView name, @NonNull AppTextView price,
      @NonNull AppTextView sublabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.price = price;
    this.sublabel = sublabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMedicalTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMedicalTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_medical_test_list, parent, false);
    // Because the inflater was called with attach false, this addView is the single attachment,
    // and the parent was used before it only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMedicalTestListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      // name is fetched only after checkBox is found, so a missing checkBox is reported even when
      // name is also absent.
      AppTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sublabel;
      AppTextView sublabel = ViewBindings.findChildViewById(rootView, id);
      if (sublabel == null) {
        break missingId;
      }

      // Every argument here is non-null, and this is the only call to the private constructor.
      return new ViewholderMedicalTestListBinding((RelativeLayout) rootView, checkBox, name, price,
          sublabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
