/*
 * Binds the screen_corporate_scan_card layout, whose root is a SlidingFrameLayout, to typed fields
 * for its named descendants. inflate builds the tree and passes its root to bind. bind looks up
 * each id in turn and throws at the first one it cannot find, so a built instance has every field
 * set. The fields are fixed after construction.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.AutoFitLayout;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.ui.widget.SlidingFrameLayout;

public final class ScreenCorporateScanCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the incoming view to SlidingFrameLayout only when building
   * the instance, after all lookups have succeeded.
   */
  @NonNull
  private final SlidingFrameLayout rootView;

  @NonNull
  public final SVGImageView backButton;

  /**
   * Typed as plain View, so any view class with this id is accepted here; topOverlay is the same.
   */
  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final AutoFitLayout btnBottomAction;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final SVGImageView imgLandscape;

  @NonNull
  public final SVGImageView imgPortrait;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final AppTextView txtBottomAction;

  private ScreenCorporateScanCardBinding(@NonNull SlidingFrameLayout rootView,
      @NonNull SVGImageView backButton, @NonNull View bottomOverlay,
      @NonNull AutoFitLayout btnBottomAction, @NonNull FrameLayout cameraPreview,
      @NonNull SVGImageView imgLandscape, @NonNull SVGImageView imgPortrait,
      @NonNull ImageView previewImageView, @NonNull View topOverlay,
      @NonNull AppTextView txtBottomAction) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomOverlay = bottomOverlay;
    this.btnBottomAction = btnBottomAction;
    this.cameraPreview = cameraPreview;
    this.imgLandscape = imgLandscape;
    this.imgPortrait = imgPortrait;
    this.previewImageView = previewImageView;
    this.topOverlay = topOverlay;
    this.txtBottomAction = txtBottomAction;
  }

  @Override
  @NonNull
  public SlidingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCorporateScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCorporateScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets matching LayoutParams, but attaching is left to the next
    // step, so the returned binding's root is always the layout root and not parent.
    View root = inflater.inflate(R.layout.screen_corporate_scan_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first absent id, or with ClassCastException when a
   * view's class differs from its field type.
   */
  @NonNull
  public static ScreenCorporateScanCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id naming the missing view and breaks straight to the throw.
    missingId: {
      id = R.id.backButton;
      SVGImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.btnBottomAction;
      AutoFitLayout btnBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      // The resource id is camera_preview while the field is cameraPreview.
      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.imgLandscape;
      SVGImageView imgLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imgLandscape == null) {
        break missingId;
      }

      id = R.id.imgPortrait;
      SVGImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.topOverlay;
      View topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.txtBottomAction;
      AppTextView txtBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomAction == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup. A root of the wrong class therefore
      // gives ClassCastException only when all ids are present; otherwise the missing-id error
      // comes first.
      return new ScreenCorporateScanCardBinding((SlidingFrameLayout) rootView, backButton,
          bottomOverlay, btnBottomAction, cameraPreview, imgLandscape, imgPortrait, previewImageView,
          topOverlay, txtBottomAction);
    }
    // The message carries the full resource name of the first missing id; for example, a missing
    // camera_preview is reported as the app package, the type id and the entry camera_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
