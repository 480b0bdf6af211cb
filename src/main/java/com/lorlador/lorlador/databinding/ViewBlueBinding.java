/*
 * Holds typed references to the three text views of a layout rooted in a RelativeLayout. The two
 * inflate overloads share one path: inflate detached, optionally add to the parent, then bind.
 * bind finds textView, textView2 and textView3 in that order and stops at the first one that is
 * absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewBlueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ViewBlueBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing from which to build layout params for the root's
    // layout attributes. The returned view is unattached, and the caller supplies params when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added separately below, so the returned
    // root stays the inflated RelativeLayout rather than parent.
    View root = inflater.inflate(R.layout.view_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. rootView must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ViewBlueBinding((RelativeLayout) rootView, textView, textView2, textView3);
    }
    // Because the IDs are checked in order, when both textView2 and textView3 are missing only
    // textView2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
