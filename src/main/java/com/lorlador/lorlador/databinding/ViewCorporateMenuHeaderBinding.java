/*
 * Binds the R.layout.view_corporate_menu_header tree, whose root must be a FrameLayout, to typed
 * fields for its bgCorpHeader view and its swipeHealthPass LinearLayout. inflate builds the tree
 * and hands it to bind. bind looks up both children among the root's descendants and throws if
 * either is absent.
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

public final class ViewCorporateMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgCorpHeader;

  @NonNull
  public final LinearLayout swipeHealthPass;

  private ViewCorporateMenuHeaderBinding(@NonNull FrameLayout rootView, @NonNull View bgCorpHeader,
      @NonNull LinearLayout swipeHealthPass) {
    this.rootView = rootView;
    this.bgCorpHeader = bgCorpHeader;
    this.swipeHealthPass = swipeHealthPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCorporateMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCorporateMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params, then attaches by hand when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_corporate_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCorporateMenuHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so after a break it still holds the ID of whichever child was
    // not found. bgCorpHeader is checked before swipeHealthPass.
    missingId: {
      id = R.id.bgCorpHeader;
      View bgCorpHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgCorpHeader == null) {
        break missingId;
      }

      id = R.id.swipeHealthPass;
      LinearLayout swipeHealthPass = ViewBindings.findChildViewById(rootView, id);
      if (swipeHealthPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the supplied view is not a FrameLayout.
      return new ViewCorporateMenuHeaderBinding((FrameLayout) rootView, bgCorpHeader,
          swipeHealthPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
