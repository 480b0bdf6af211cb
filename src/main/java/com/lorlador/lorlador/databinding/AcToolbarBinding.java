/*
 * Binds the ac_toolbar layout, whose root is itself a Toolbar, and exposes a centered AppTextView
 * and a FrameLayout title holder. bind resolves centerTitle first and toolbarTitleView second. The
 * first missing view stops the checks and its id goes into the thrown NullPointerException, so a
 * layout lacking both reports centerTitle.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class AcToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppTextView centerTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarTitleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; rootView
   * and toolbar are passed the same object.
   */
  private AcToolbarBinding(@NonNull Toolbar rootView, @NonNull AppTextView centerTitle,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarTitleView) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.toolbar = toolbar;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AcToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.centerTitle;
      AppTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      // The toolbar field is the root view itself, so it is cast rather than searched for; the
      // child search starts below the root and would not find it.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarTitleView;
      FrameLayout toolbarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      return new AcToolbarBinding((Toolbar) rootView, centerTitle, toolbar, toolbarTitleView);
    }
    // id still holds the id of the lookup that failed, so the resource name reported matches that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
