/*
 * Lets the user photograph a corporate medical card and submit it for a profile. The screen moves
 * between two states. In Camera, the bottom button captures a picture through the
 * Camera.PictureCallback method onPictureTaken. In Preview, the cropped photo is shown and the
 * button submits it to MedicalProfilesManager. The camera is opened only when the CAMERA
 * permission is already granted, and it is released on pause and reopened on resume. The
 * safeToTakePicture flag gates capture so that only one takePicture runs at a time.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenCorporateScanCardBinding;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.CameraPreview;
import com.lorlador.lorlador.util.BitmapUtil;
import com.lorlador.lorlador.util.CameraUtil;
import com.lorlador.lorlador.util.ToastUtil;

public class CorporateCardScanScreen extends AppScreen implements Camera.PictureCallback {

    /**
     * Camera shows the live preview with a CAPTURE button; Preview shows the captured still with a
     * SUBMIT button, and back returns from Preview to Camera.
     */
    public enum CameraState {
        Camera,
        Preview
    }

    private Camera mCamera;
    private ScreenCorporateScanCardBinding binding;
    private CameraState state = CameraState.Camera;
    /**
     * Set true only once a preview surface is attached. It is cleared while a picture is being
     * taken or the camera is released, and the capture button is ignored while it is false.
     */
    private boolean safeToTakePicture = false;
    /**
     * The cropped still shown in Preview. The previous one is recycled when a new picture replaces
     * it, and it is the image encoded on submit.
     */
    private Bitmap previewImage;
    /**
     * True while the camera is released because the screen is paused, so resume reopens it.
     */
    private boolean cameraReleasedOnPause = false;

    /**
     * Stores the three values in the arguments bundle; the getters below fall back to 0 or null
     * when arguments are absent.
     */
    public static CorporateCardScanScreen newInstance(long profileId, String cardNumber, long affiliationId) {
        CorporateCardScanScreen screen = new CorporateCardScanScreen();
        screen.setArguments(new Bundle());
        if (screen.getArguments() != null) {
            screen.getArguments().putLong("profileId", profileId);
            screen.getArguments().putLong("affiliationId", affiliationId);
            screen.getArguments().putString("cardNumber", cardNumber);
        }
        return screen;
    }

    private long getProfileId() {
        return getArguments() != null ? getArguments().getLong("profileId") : 0;
    }

    private long getAffiliationId() {
        return getArguments() != null ? getArguments().getLong("affiliationId") : 0;
    }

    private String getCardNumber() {
        return getArguments() != null ? getArguments().getString("cardNumber") : null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_corporate_scan_card;
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Medical Scan Card");
        binding = ScreenCorporateScanCardBinding.bind(view);
        binding.btnBottomAction.setOnClickListener(v -> btnBottomActionOnClick());
        binding.backButton.setOnClickListener(v -> backButtonOnClick());

        // Without the CAMERA permission nothing is opened here, so mCamera stays null and capture
        // is never enabled.
        initCameraPermissions();
        updateUiState();
        updateCameraOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera only when onPause released it, not on the first resume after
        // createView already opened it.
        if (cameraReleasedOnPause) {
            cameraReleasedOnPause = false;
            initCameraPermissions();
        }
        if (state == CameraState.Preview && mCamera != null) {
            binding.cameraPreview.setVisibility(View.VISIBLE);
            binding.previewImageView.setVisibility(View.GONE);
            mCamera.startPreview();
        }
        // Resuming always lands in Camera state, so a captured but unsubmitted picture is no
        // longer offered for submit.
        state = CameraState.Camera;
        updateUiState();
    }

    @Override
    public void onPause() {
        // Releases the camera for other apps while paused; onResume opens it again.
        if (mCamera != null) {
            // The CameraPreview view holds the camera being released, so it is removed here;
            // initCameraPreview adds a fresh one on resume.
            binding.cameraPreview.removeAllViews();
            mCamera.release();
            mCamera = null;
            safeToTakePicture = false;
            cameraReleasedOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }

    private void updateUiState() {
        if (getView() == null) {
            return;
        }
        binding.btnBottomAction.setEnabled(true);
        binding.btnBottomAction.setBackgroundResource(R.drawable.bg_round_rect_corporate_blue);
        switch (state) {
            case Camera:
                binding.txtBottomAction.setText("CAPTURE");
                break;
            case Preview:
                binding.txtBottomAction.setText("SUBMIT");
                break;
        }
    }

    private void updateCameraOrientation() {
        // Always shows the portrait hint, whatever the device orientation.
        binding.imgLandscape.setVisibility(View.INVISIBLE);
        binding.imgPortrait.setVisibility(View.VISIBLE);
    }

    //CAMERA GENERAL PERMISSION CHECKER ==========

    private void initCameraPermissions() {
        // Only checks the permission; nothing here requests it.
        if (PermissionChecker.checkSelfPermission(getAppActivity(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            initCameraPreview();
        }
    }

    //CAMERA METHODS ==========

    private void initCameraPreview() {
        mCamera = getCameraInstance();
        if (mCamera == null) {
            Toast.makeText(getAppActivity(), "No camera detected. Please check permission.", Toast.LENGTH_LONG).show();
            return;
        }

        Camera.Parameters params = mCamera.getParameters();
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Tries the screen size as height by width first, then swapped. If neither call finds a
        // match, the camera's default picture size is kept.
        Camera.Size pictureSize = CameraUtil.selectPictureSize(mCamera, displaymetrics.heightPixels, displaymetrics.widthPixels);
        if (pictureSize == null) {
            pictureSize = CameraUtil.selectPictureSize(mCamera, displaymetrics.widthPixels, displaymetrics.heightPixels);
        }
        if (pictureSize != null)
            params.setPictureSize(pictureSize.width, pictureSize.height);

        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        mCamera.setParameters(params);

        // Rotates the preview 90 degrees in portrait. setupImageDisplay applies the same 90 degree
        // rotation to the captured picture, so the still matches what was previewed.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mCamera.setDisplayOrientation(90);
        } else {
            mCamera.setDisplayOrientation(0);
        }

        CameraPreview cameraPreview = new CameraPreview(getActivity(), mCamera);
        binding.cameraPreview.addView(cameraPreview);
        safeToTakePicture = true;
    }

    /**
     * Decodes the JPEG sampled down to about screen size, rotates it like the preview, crops the
     * card area and shows it in place of the live preview.
     */
    private void setupImageDisplay(byte[] data) {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        Bitmap cropped = BitmapUtil.fromBytesAsSampledBitmap(data, displaymetrics.widthPixels, displaymetrics.heightPixels, true);
        int rotation = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 90 : 0;
        if (rotation != 0) {
            cropped = BitmapUtil.rotateImage(cropped, rotation, true);
        }
        cropped = cropPartOfBitmapPortrait(cropped);
        binding.previewImageView.setImageBitmap(cropped);
        // The old still is recycled only after the image view has been given the new one.
        if (previewImage != null) {
            previewImage.recycle();
        }
        previewImage = cropped;

        // Freezes the camera while the still is shown; backButtonOnClick and onResume restart the
        // preview.
        mCamera.stopPreview();
        binding.cameraPreview.setVisibility(View.INVISIBLE);
        binding.previewImageView.setVisibility(View.VISIBLE);
        updateUiState();
    }

    @Nullable
    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            // Opens the default camera. Any exception, such as the camera being unavailable,
            // yields null, which initCameraPreview reports with a toast.
            c = Camera.open();
        } catch (Exception ignored) {}
        return c;
    }

    //EVENT HANDLERS ==========

    private void btnBottomActionOnClick() {
        if (getView() == null) {
            return;
        }
        switch(state) {
            case Camera:
                if (safeToTakePicture) {
                    // Cleared before takePicture so repeated taps cannot start a second capture;
                    // onPictureTaken or the catch below sets it back.
                    safeToTakePicture = false;
                    try {
                        mCamera.takePicture(null, null, this);
                    } catch (Exception ex) {
                        safeToTakePicture = true;
                        LorladorErrorDialog.createBasicErrorMessage("Error", "Unable to take picture.")
                                .showSafe(getChildFragmentManager(), "ProfileError");
                    }
                }
                break;
            case Preview:
                submitScannedCard();
                break;
        }
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        if (getView() == null) {
            return;
        }
        // The view check above drops the result if the screen's view is already gone.
        state = CameraState.Preview;
        safeToTakePicture = true;
        setupImageDisplay(bytes);
    }

    private void submitScannedCard() {
        // An empty array is submitted when no still is held.
        byte[] imageData = {};
        if (previewImage != null) {
            imageData = getBytesFromBitmap(previewImage);
        }
        showActivityIndicator();
        MedicalProfilesManager.getSharedInstance().addCorporateCard(getProfileId(), getCardNumber(), getAffiliationId(), imageData, (success, message) -> {
            // The request may finish after the view is destroyed, in which case the result is
            // ignored.
            if (getView() == null) {
                return;
            }
            hideActivityIndicator();
            if (success) {
                LorladorAnalytics.getSharedInstance().trackLinkCorporateId();
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    // Flags 0 pops every screen above the named back stack entry while keeping
                    // that entry itself.
                    fragmentManager.popBackStack("View Medical ID Screen", 0);
                }
            } else {
                ToastUtil.make(getAppActivity(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void backButtonOnClick() {
        switch(state) {
            case Camera:
                getAppActivity().onBackPressed();
                break;
            case Preview:
                // Leaves Preview without submitting; the still stays in previewImage until the
                // next capture replaces it.
                binding.cameraPreview.setVisibility(View.VISIBLE);
                binding.previewImageView.setVisibility(View.GONE);
                mCamera.startPreview();
                state = CameraState.Camera;
                updateUiState();
                break;
        }
    }

    //UTILITIES ==========

    private byte[] getBytesFromBitmap(Bitmap bitmap) {
        // Scales to fit within 1024 by 1024 before encoding, and recycles the scaled bitmap once
        // its bytes are taken.
        bitmap = BitmapUtil.toAspectFitScaled(bitmap, 1024, 1024);
        byte[] output = BitmapUtil.toBytes(bitmap);
        bitmap.recycle();
        return output;
    }

    //Crops out the centre part of the image in a card-shaped ratio.
    @NonNull
    private static Bitmap cropPartOfBitmapPortrait(@NonNull Bitmap bm) {
        // The crop is centred, 60% of the width wide and 1.6 times that tall. For a 1000 by 2000
        // bitmap it is 600 by 960 at left 200, top 520, which fits since 520 + 960 = 1480 is
        // within 2000. For 1000 by 800, the height 960 does not fit and topY is -80, so the bitmap
        // is returned uncropped.
        double midWidth = (double) bm.getWidth() / 2;
        double midHeight = (double) bm.getHeight() / 2;

        double newWidth = (double) bm.getWidth() * 0.6;
        double newHeight = newWidth * 1.6;

        int leftX = (int) Math.round(midWidth - (newWidth / 2));
        int topY = (int) Math.round(midHeight - (newHeight / 2));
        int width = (int) Math.round(newWidth);
        int height = (int) Math.round(newHeight);

        // The original is recycled only when a cropped copy replaces it; otherwise the same bitmap
        // is returned unchanged.
        if (topY + height <= bm.getHeight() && topY > 0 && leftX > 0) {
            Bitmap bmp = Bitmap.createBitmap(bm, leftX, topY, width, height);
            bm.recycle();
            bm = bmp;
        }
        return bm;
    }
}
