/*
 * Binds the session type layout, whose two radio buttons are inflated straight into a
 * caller-supplied parent. There is no parentless inflate. The parent becomes the binding's root,
 * and bind finds group, then single, beneath it.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppRadioButton;

public final class ViewMainSessionTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppRadioButton group;

  @NonNull
  public final AppRadioButton single;

  private ViewMainSessionTypeBinding(@NonNull View rootView, @NonNull AppRadioButton group,
      @NonNull AppRadioButton single) {
    this.rootView = rootView;
    this.group = group;
    this.single = single;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainSessionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to the given parent, so a parent is mandatory. A null one
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_main_session_type, parent);
    // The parent is the root here, because the inflated children were added to it directly.
    return bind(parent);
  }

  @NonNull
  public static ViewMainSessionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.group;
      AppRadioButton group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.single;
      AppRadioButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root.
      return new ViewMainSessionTypeBinding(rootView, group, single);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
