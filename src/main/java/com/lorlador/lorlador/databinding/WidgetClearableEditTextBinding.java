/*
 * Binds the clearable edit text widget layout to typed fields. The inflate methods build the view
 * tree from the layout resource and hand it to bind, which looks up the clear icon and the edit
 * text by id and wraps them with the root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppEditText;

public final class WidgetClearableEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearIcon;

  @NonNull
  public final AppEditText editText;

  private WidgetClearableEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearIcon, @NonNull AppEditText editText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClearableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClearableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters;
    // attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.widget_clearable_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClearableEditTextBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the first view not found, and the code after the block reports it.
    missingId: {
      id = R.id.clearIcon;
      FrameLayout clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      AppEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or this cast
      // fails.
      return new WidgetClearableEditTextBinding((LinearLayout) rootView, clearIcon, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
