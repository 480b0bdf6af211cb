/*
 * Binds the screen_country_picker layout, rooted at a SlidingLinearLayout, to its list_view and
 * search descendants. inflate builds the tree, and bind resolves both ids, throwing
 * NullPointerException for the first one that is absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.SlidingLinearLayout;

public final class ScreenCountryPickerBinding implements ViewBinding {
  @NonNull
  private final SlidingLinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView search;

  private ScreenCountryPickerBinding(@NonNull SlidingLinearLayout rootView,
      @NonNull ListView listView, @NonNull SearchView search) {
    this.rootView = rootView;
    this.listView = listView;
    this.search = search;
  }

  @Override
  @NonNull
  public SlidingLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the binding's root is the layout root and not parent. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_view is checked before search, so if both are missing, the message names list_view.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This SearchView is the platform android.widget class, not the AndroidX one. The root cast
      // runs only after both lookups have succeeded.
      return new ScreenCountryPickerBinding((SlidingLinearLayout) rootView, listView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
