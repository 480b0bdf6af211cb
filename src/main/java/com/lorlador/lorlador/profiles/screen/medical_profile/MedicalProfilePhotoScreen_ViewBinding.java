/*
 * Connects a MedicalProfilePhotoScreen to its layout. The constructor finds two images, the
 * description text, the next button and the camera options dialog in the source view and stores
 * them on the screen. It also sends clicks on the next button, the photo container and the
 * choose-image and take-photo buttons to the screen's handler methods. Each clickable view is also
 * held here, so unbind can clear its click listener after nulling the screen's fields.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.selection.ui.CameraOptionsDialog;
import com.lorlador.lorlador.ui.widget.AppTextView;

public class MedicalProfilePhotoScreen_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes any further unbind call throw.
   */
  private MedicalProfilePhotoScreen target;

  private View view2131230793;

  private View view2131231048;

  private View view2131230789;

  private View view2131230790;

  public MedicalProfilePhotoScreen_ViewBinding(final MedicalProfilePhotoScreen target,
      View source) {
    this.target = target;

    View view;
    target.imgCirclePhoto = Utils.findRequiredViewAsType(source, R.id.imgCirclePhoto, "field 'imgCirclePhoto'", ImageView.class);
    target.imgCameraIcon = Utils.findRequiredViewAsType(source, R.id.imgCameraIcon, "field 'imgCameraIcon'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AppTextView.class);
    // btnNext is both a stored field and a click target, so the description names both, and an
    // error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNextOnClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AppTextView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextOnClick();
      }
    });
    // The dialog is only stored on the screen; this binding gives it no listener.
    target.dialogCameraOptions = Utils.findRequiredViewAsType(source, R.id.dialogCameraOptions, "field 'dialogCameraOptions'", CameraOptionsDialog.class);
    // photoContainer has no field on the screen, so this binding is the only holder of the view
    // and needs it to clear the listener in unbind.
    view = Utils.findRequiredView(source, R.id.photoContainer, "method 'photoContainerOnClick'");
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoContainerOnClick();
      }
    });
    // The two camera-option buttons likewise exist here only as click targets; their taps go
    // straight to the screen's handlers with no arguments.
    view = Utils.findRequiredView(source, R.id.btnChooseImage, "method 'btnChooseImageClicked'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChooseImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTakePhoto, "method 'btnTakePhotoClicked'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTakePhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalProfilePhotoScreen target = this.target;
    // Nulling target first means a second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCirclePhoto = null;
    target.imgCameraIcon = null;
    target.txtDescription = null;
    target.btnNext = null;
    target.dialogCameraOptions = null;

    // All four click listeners are cleared, so no handler can reach the screen through a view that
    // outlives the binding.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
