/*
 * Binds the viewholder_service_summary_group layout into a parent supplied by the caller instead
 * of giving it a root of its own. inflate adds the layout's views straight into that parent and
 * then binds the parent itself, so getRoot returns the caller's container. bind looks up four
 * children in order, wraps addButton in its own binding, and throws a NullPointerException naming
 * the first id it could not find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;

public final class ViewholderServiceSummaryGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewholderSessionItemAddBinding addButton;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final HorizontalScrollView overlay;

  @NonNull
  public final View selectionIndicator;

  private ViewholderServiceSummaryGroupBinding(@NonNull View rootView,
      @NonNull ViewholderSessionItemAddBinding addButton, @NonNull FrameLayout itemContainer,
      @NonNull HorizontalScrollView overlay, @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.itemContainer = itemContainer;
    this.overlay = overlay;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceSummaryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null from arriving, so this check fails early with a message
    // naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views to parent.
    // That is why parent, not a returned view, is bound next.
    inflater.inflate(R.layout.viewholder_service_summary_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewholderServiceSummaryGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.addButton;
      View addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      // Only reached with a non-null view; the constructor receives this nested binding, not the
      // raw view.
      ViewholderSessionItemAddBinding binding_addButton = ViewholderSessionItemAddBinding.bind(addButton);

      id = R.id.itemContainer;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      HorizontalScrollView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewholderServiceSummaryGroupBinding(rootView, binding_addButton, itemContainer,
          overlay, selectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
