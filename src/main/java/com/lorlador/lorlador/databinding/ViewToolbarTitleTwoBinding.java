/*
 * Binds a two-line toolbar title layout: a LinearLayout root with AppTextViews title and topTitle.
 * The inflate overloads build the tree and call bind, which looks up title and then topTitle. It
 * throws with the first missing one's resource name, so a returned binding always has both.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ViewToolbarTitleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final AppTextView topTitle;

  /**
   * Private; bind passes only resolved views.
   */
  private ViewToolbarTitleTwoBinding(@NonNull LinearLayout rootView, @NonNull AppTextView title,
      @NonNull AppTextView topTitle) {
    this.rootView = rootView;
    this.title = title;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarTitleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarTitleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself; a non-null parent only lends layout
    // params here.
    View root = inflater.inflate(R.layout.view_toolbar_title_two, parent, false);
    if (attachToParent) {
      // addView is called on parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarTitleTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topTitle;
      AppTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewToolbarTitleTwoBinding((LinearLayout) rootView, title, topTitle);
    }
    // If title exists but topTitle does not, id is R.id.topTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
