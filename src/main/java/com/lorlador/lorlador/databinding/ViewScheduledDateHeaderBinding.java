/*
 * Binds a date header whose layout is inflated into the caller's parent, which becomes the root.
 * bind then finds the datePager LinearLayout and the txtMonth AppTextView under it, in that order.
 * A missing child makes bind throw with its resource name.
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

public final class ViewScheduledDateHeaderBinding implements ViewBinding {
  /**
   * Holds the caller's parent view, hence the plain View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout datePager;

  @NonNull
  public final AppTextView txtMonth;

  private ViewScheduledDateHeaderBinding(@NonNull View rootView,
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
  public static ViewScheduledDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with "parent" as the message rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, because a non-null root with no attach flag means
    // attach.
    inflater.inflate(R.layout.view_scheduled_date_header, parent);
    // The parent is what gets bound, so getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static ViewScheduledDateHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new ViewScheduledDateHeaderBinding(rootView, datePager, txtMonth);
    }
    // If datePager exists but txtMonth does not, id is R.id.txtMonth here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
