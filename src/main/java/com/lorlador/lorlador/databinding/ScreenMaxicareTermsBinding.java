/*
 * Binds a terms screen's layout, built on a SlidingFrameLayout root, to nine required child-view
 * fields, among them a CompatWebView and a ContentLoadingProgressBar. inflate creates the tree,
 * optionally adds it to a parent, and delegates to bind. bind looks up the ids in fixed order from
 * arcLayout to webView. It constructs the binding only when all nine resolve; otherwise it throws
 * a NullPointerException naming the first absent id. Nothing here configures the views; callers
 * receive them exactly as inflated.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.CompatWebView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

/**
 * The constructor is private, so bind is the only path that creates instances, and it does so only
 * with all nine views present.
 */
public final class ScreenMaxicareTermsBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it already typed as SlidingFrameLayout.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final FrameLayout arcLayout;

  @NonNull
  public final SVGImageView backButton;

  @NonNull
  public final View background;

  @NonNull
  public final AppTextView btnAcceptTerms;

  @NonNull
  public final RelativeLayout llContainerView;

  @NonNull
  public final LinearLayout llHeaderViewContainer;

  /**
   * ContentLoadingProgressBar applies minimum delay and display times in its show and hide calls,
   * so visibility changes made through this field can lag the call.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppTextView viewMaxicareContainer;

  /**
   * bind only fetches the CompatWebView; loading content or setting clients is left to the code
   * that uses this binding.
   */
  @NonNull
  public final CompatWebView webView;

  private ScreenMaxicareTermsBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull FrameLayout arcLayout, @NonNull SVGImageView backButton, @NonNull View background,
      @NonNull AppTextView btnAcceptTerms, @NonNull RelativeLayout llContainerView,
      @NonNull LinearLayout llHeaderViewContainer,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppTextView viewMaxicareContainer, @NonNull CompatWebView webView) {
    this.rootView = rootView;
    this.arcLayout = arcLayout;
    this.backButton = backButton;
    this.background = background;
    this.btnAcceptTerms = btnAcceptTerms;
    this.llContainerView = llContainerView;
    this.llHeaderViewContainer = llHeaderViewContainer;
    this.progressBar = progressBar;
    this.viewMaxicareContainer = viewMaxicareContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMaxicareTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMaxicareTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive matching layout params; attaching is done explicitly
    // below when requested.
    View root = inflater.inflate(R.layout.screen_maxicare_terms, parent, false);
    // Callers passing true must also pass a parent, since addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind happens after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenMaxicareTermsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arcLayout;
      FrameLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background;
      // Typed as plain View, so only the presence of the id is checked here.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnAcceptTerms;
      AppTextView btnAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptTerms == null) {
        break missingId;
      }

      id = R.id.llContainerView;
      RelativeLayout llContainerView = ViewBindings.findChildViewById(rootView, id);
      if (llContainerView == null) {
        break missingId;
      }

      id = R.id.llHeaderViewContainer;
      LinearLayout llHeaderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderViewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewMaxicareContainer;
      AppTextView viewMaxicareContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxicareContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup. A root that lacks only webView still fails here after the eight
      // earlier lookups succeeded, and nothing is constructed.
      CompatWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs rootView to be a SlidingFrameLayout, and throws ClassCastException for any
      // other root type.
      return new ScreenMaxicareTermsBinding((SlidingFrameLayout) rootView, arcLayout, backButton,
          background, btnAcceptTerms, llContainerView, llHeaderViewContainer, progressBar,
          viewMaxicareContainer, webView);
    }
    // Gives a full resource name, such as "com.lorlador.lorlador:id/btnAcceptTerms", instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any field is assigned, so no partly filled binding ever escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
