/*
 * Binds a date header layout whose views are inflated straight into a caller-supplied parent, so
 * that parent, not a new view, becomes the binding's root. inflate adds the layout's views to the
 * parent and hands the parent to bind, which finds the pager container and month label among its
 * descendants and throws with the missing view's resource name if either is absent.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScheduledSelectProviderDateHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout datePager;

  @NonNull
  public final AppTextView txtMonth;

  private ScheduledSelectProviderDateHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout datePager, @NonNull AppTextView txtMonth) {
    this.rootView = rootView;
    this.datePager = datePager;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledSelectProviderDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it serves as the root, so
    // without one there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so they are already
    // descendants when bind searches it.
    inflater.inflate(R.layout.scheduled_select_provider_date_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduledSelectProviderDateHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.datePager;
      LinearLayout datePager = ViewBindings.findChildViewById(rootView, id);
      if (datePager == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      AppTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      return new ScheduledSelectProviderDateHeaderBinding(rootView, datePager, txtMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
