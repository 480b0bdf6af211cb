/*
 * Gives typed access to eight named views of the screen_my_health_lab_result_consult layout, whose
 * root is a FrameLayout. inflate builds the layout and forwards its root to bind; bind searches
 * for each view by ID in order and throws a NullPointerException naming the first ID it cannot
 * find. Otherwise all eight views go to the private constructor, so every field of a binding is
 * non-null, final and tied to one layout instance, with getRoot returning that instance's root.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;

public final class ScreenMyHealthLabResultConsultBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, narrowing the View return declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as RelativeLayout, not a button class, so it must be declared as a RelativeLayout under
   * this ID in the layout for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout btnBook;

  @NonNull
  public final AppCompatImageView btnBookIcon;

  @NonNull
  public final AppTextView btnBookText;

  @NonNull
  public final LinearLayout contImgContent;

  @NonNull
  public final AppCompatImageView header;

  /**
   * A CoordinatorLayout found as a descendant of the FrameLayout root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootCont;

  /**
   * Private so that bind is the only caller and every view passed in has been checked for null.
   */
  private ScreenMyHealthLabResultConsultBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView btnBack,
      @NonNull RelativeLayout btnBook, @NonNull AppCompatImageView btnBookIcon,
      @NonNull AppTextView btnBookText, @NonNull LinearLayout contImgContent,
      @NonNull AppCompatImageView header, @NonNull CoordinatorLayout rootCont) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnBookIcon = btnBookIcon;
    this.btnBookText = btnBookText;
    this.contImgContent = contImgContent;
    this.header = header;
    this.rootCont = rootCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMyHealthLabResultConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMyHealthLabResultConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params fit its type; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.screen_my_health_lab_result_consult, parent, false);
    // When true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMyHealthLabResultConsultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first null lookup breaks out with id holding that view's ID; with both btnBookIcon and
    // btnBookText absent, only btnBookIcon is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      RelativeLayout btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnBookIcon;
      // Searched from the root like every other view, not from within btnBook, so this ID is found
      // wherever it sits in the tree.
      AppCompatImageView btnBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBookIcon == null) {
        break missingId;
      }

      id = R.id.btnBookText;
      AppTextView btnBookText = ViewBindings.findChildViewById(rootView, id);
      if (btnBookText == null) {
        break missingId;
      }

      id = R.id.contImgContent;
      LinearLayout contImgContent = ViewBindings.findChildViewById(rootView, id);
      if (contImgContent == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rootCont;
      CoordinatorLayout rootCont = ViewBindings.findChildViewById(rootView, id);
      if (rootCont == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ScreenMyHealthLabResultConsultBinding((FrameLayout) rootView, appBar, btnBack,
          btnBook, btnBookIcon, btnBookText, contImgContent, header, rootCont);
    }
    // Maps the ID from the failed lookup to its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
