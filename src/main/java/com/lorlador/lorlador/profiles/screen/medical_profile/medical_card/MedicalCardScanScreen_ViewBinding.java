/*
 * Wires MedicalCardScanScreen's bound view fields and click handlers to the views in its layout,
 * and clears them in unbind. The constructor looks up each view by id and casts it, failing if any
 * is missing. btnBottomAction and backButton get debouncing listeners that call the screen's
 * handlers. unbind may run only once, since target is nulled and a second call throws.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class MedicalCardScanScreen_ViewBinding implements Unbinder {
  private MedicalCardScanScreen target;

  /**
   * Kept so unbind can detach the click listener; the same applies to backButtonView.
   */
  private View btnBottomActionView;

  private View backButtonView;

  @UiThread
  public MedicalCardScanScreen_ViewBinding(final MedicalCardScanScreen target, View source) {
    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'preview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBottomAction, "field 'btnBottomAction' and method 'btnBottomActionOnClick'");
    target.btnBottomAction = Utils.castView(view, R.id.btnBottomAction, "field 'btnBottomAction'", ViewGroup.class);
    btnBottomActionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts btnBottomActionOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBottomActionOnClick();
      }
    });
    target.txtBottomAction = Utils.findRequiredViewAsType(source, R.id.txtBottomAction, "field 'txtBottomAction'", TextView.class);
    target.imgLandscape = Utils.findRequiredViewAsType(source, R.id.imgLandscape, "field 'imgLandscape'", ImageView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", ImageView.class);
    target.previewImageView = Utils.findRequiredViewAsType(source, R.id.previewImageView, "field 'previewImageView'", ImageView.class);
    // backButton has no field on the screen; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalCardScanScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.btnBottomAction = null;
    target.txtBottomAction = null;
    target.imgLandscape = null;
    target.imgPortrait = null;
    target.previewImageView = null;

    // Detaching the listeners stops the views from holding references to the screen.
    btnBottomActionView.setOnClickListener(null);
    btnBottomActionView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
