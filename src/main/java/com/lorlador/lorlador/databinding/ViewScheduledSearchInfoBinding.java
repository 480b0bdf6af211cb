/*
 * Binds three AppTextView buttons, anyoneBtn, favOnlyBtn and selectProviderBtn, from a layout
 * inflated into the caller's parent, which stays the root. inflate attaches the content and passes
 * the parent to bind. bind searches for the three ids in that order and throws at the first one it
 * cannot find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewScheduledSearchInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppTextView anyoneBtn;

  @NonNull
  public final AppTextView favOnlyBtn;

  @NonNull
  public final AppTextView selectProviderBtn;

  /**
   * Private; instances come only from bind, after all three buttons are found.
   */
  private ViewScheduledSearchInfoBinding(@NonNull View rootView, @NonNull AppTextView anyoneBtn,
      @NonNull AppTextView favOnlyBtn, @NonNull AppTextView selectProviderBtn) {
    this.rootView = rootView;
    this.anyoneBtn = anyoneBtn;
    this.favOnlyBtn = favOnlyBtn;
    this.selectProviderBtn = selectProviderBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the only inflate entry point; a null parent throws with "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.view_scheduled_search_info, parent);
    // Binding the parent means lookups cover every view under it, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewScheduledSearchInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anyoneBtn;
      AppTextView anyoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (anyoneBtn == null) {
        break missingId;
      }

      id = R.id.favOnlyBtn;
      AppTextView favOnlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (favOnlyBtn == null) {
        break missingId;
      }

      id = R.id.selectProviderBtn;
      AppTextView selectProviderBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectProviderBtn == null) {
        break missingId;
      }

      return new ViewScheduledSearchInfoBinding(rootView, anyoneBtn, favOnlyBtn, selectProviderBtn);
    }
    // For example, with anyoneBtn and favOnlyBtn present but selectProviderBtn absent, id is
    // R.id.selectProviderBtn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
