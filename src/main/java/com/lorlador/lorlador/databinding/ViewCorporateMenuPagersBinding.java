/*
 * Gives typed access to the R.layout.view_corporate_menu_pagers tree: its root LinearLayout, two
 * RecyclerViews and an AppTextView. Callers either inflate the layout or pass an already built
 * view to bind. bind resolves each child by ID and builds the holder, or throws naming the first
 * child the tree does not contain.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewCorporateMenuPagersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root itself is cast into this field rather than found as a child.
   */
  @NonNull
  public final LinearLayout contentCorp;

  @NonNull
  public final RecyclerView corpNewsPager;

  @NonNull
  public final RecyclerView corpServicesPager;

  @NonNull
  public final AppTextView txtEmptyServices;

  private ViewCorporateMenuPagersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentCorp, @NonNull RecyclerView corpNewsPager,
      @NonNull RecyclerView corpServicesPager, @NonNull AppTextView txtEmptyServices) {
    this.rootView = rootView;
    this.contentCorp = contentCorp;
    this.corpNewsPager = corpNewsPager;
    this.corpServicesPager = corpServicesPager;
    this.txtEmptyServices = txtEmptyServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorporateMenuPagersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorporateMenuPagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params even when it is
    // not attached. addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_corporate_menu_pagers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorporateMenuPagersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken directly here because the child search covers only the root's
      // descendants. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentCorp = (LinearLayout) rootView;

      id = R.id.corpNewsPager;
      RecyclerView corpNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (corpNewsPager == null) {
        break missingId;
      }

      id = R.id.corpServicesPager;
      RecyclerView corpServicesPager = ViewBindings.findChildViewById(rootView, id);
      if (corpServicesPager == null) {
        break missingId;
      }

      // This is the last required child. If corpNewsPager, corpServicesPager and this view are all
      // present, the block falls through to the return; otherwise id is left naming the missing
      // one.
      id = R.id.txtEmptyServices;
      AppTextView txtEmptyServices = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyServices == null) {
        break missingId;
      }

      return new ViewCorporateMenuPagersBinding((LinearLayout) rootView, contentCorp,
          corpNewsPager, corpServicesPager, txtEmptyServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
