/*
 * Binds the tab_session_type_typeface layout: an AutoFitLayout root that must contain an
 * AppTextView with id sessionTypeTab. inflate builds the tree, and bind finds that child and wraps
 * root and child together. If the child is absent, bind throws a NullPointerException that names
 * its id.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;

public final class TabSessionTypeTypefaceBinding implements ViewBinding {
  @NonNull
  private final AutoFitLayout rootView;

  @NonNull
  public final AppTextView sessionTypeTab;

  private TabSessionTypeTypefaceBinding(@NonNull AutoFitLayout rootView,
      @NonNull AppTextView sessionTypeTab) {
    this.rootView = rootView;
    this.sessionTypeTab = sessionTypeTab;
  }

  @Override
  @NonNull
  public AutoFitLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSessionTypeTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSessionTypeTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Passing attachToRoot true would make inflate return
    // parent instead of the AutoFitLayout that bind casts.
    View root = inflater.inflate(R.layout.tab_session_type_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSessionTypeTypefaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.sessionTypeTab;
      // Only views beneath the root are searched, so the root itself can never be the match for
      // sessionTypeTab.
      AppTextView sessionTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (sessionTypeTab == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new TabSessionTypeTypefaceBinding((AutoFitLayout) rootView, sessionTypeTab);
    }
    // Reached only through the break above, so id still holds R.id.sessionTypeTab when its name is
    // resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
