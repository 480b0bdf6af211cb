/*
 * Captures a photo of a medical card with the device camera, shows a cropped still of it, and
 * submits that still through the medical profiles manager. The lifecycle callbacks open and
 * release the camera, going through a permission request or a settings rationale dialog when
 * CAMERA is not granted. The CameraState field switches the bottom button between capture and
 * submit. A capture runs takePicture, then onPictureTaken, then setupImageDisplay, which decodes,
 * rotates and crops the image into previewImage; submit scales it to bytes and picks the manager
 * call by cardType. The mCamera, state and safeToTakePicture fields are shared by all these paths,
 * and capture is possible only after initCameraPreview has opened the camera.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.CameraPreview;
import com.lorlador.lorlador.util.BitmapUtil;
import com.lorlador.lorlador.util.CameraUtil;
import com.lorlador.lorlador.util.ToastUtil;

public class MedicalCardScanScreen extends AppScreen implements Camera.PictureCallback {

    /**
     * Camera means the live preview is on screen and the button captures; Preview means a captured
     * still is on screen and the button submits.
     */
    public enum CameraState {
        Camera,
        Preview
    }

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Request code for the app settings page opened from the rationale dialog, matched in
     * onActivityResult.
     */
    private static final int ACTIVITY_RESULT_PERMISSIONS = 1000;

    @BindView(R.id.camera_preview) FrameLayout preview;
    @BindView(R.id.btnBottomAction) ViewGroup btnBottomAction;
    @BindView(R.id.txtBottomAction) TextView txtBottomAction;
    @BindView(R.id.imgLandscape) ImageView imgLandscape;
    @BindView(R.id.imgPortrait) ImageView imgPortrait;
    @BindView(R.id.previewImageView) ImageView previewImageView;

    /**
     * Cropped still from the latest capture; the one it replaces is recycled in setupImageDisplay,
     * and submitScannedCard encodes it.
     */
    private Bitmap previewImage;
    /**
     * Null until initCameraPreview opens a camera, and null again after a failed open, onPause or
     * onDestroy.
     */
    private Camera mCamera;

    private CameraState state = CameraState.Camera;
    /**
     * Gate for takePicture: set at the end of initCameraPreview and in onPictureTaken, and cleared
     * while a capture is in flight or the camera is released, so a second tap before the picture
     * arrives does nothing.
     */
    private boolean safeToTakePicture = false;

    /**
     * Set by the factory methods and also kept in the arguments Bundle, from which it is restored
     * after recreation. It picks the framing guide and the manager call used to submit.
     */
    private MedicalCardType cardType;

    /**
     * True while the camera is released because the screen is paused, so resume reopens it.
     */
    private boolean cameraReleasedOnPause = false;

    // Start region: Factory methods and field getters

    public static MedicalCardScanScreen newInstance(long profileId, String cardNumber) {
        // The arguments carry profileId, cardNumber and cardType so a recreated fragment can read
        // them back; the field is also set for use before any recreation.
        MedicalCardScanScreen screen = new MedicalCardScanScreen();

        screen.setArguments(new Bundle());
        if (screen.getArguments() != null) {
            screen.getArguments().putLong("profileId", profileId);
            screen.getArguments().putString("cardNumber", cardNumber);
            screen.getArguments().putSerializable("cardType", MedicalCardType.MAXICARE);
        }
        screen.cardType = MedicalCardType.MAXICARE;

        return screen;
    }

    /**
     * Same as the two-argument factory but for CORPORATE_ID, and it also stores affiliationId,
     * which addCorporateCard sends on submit.
     */
    public static MedicalCardScanScreen newInstance(long profileId, String cardNumber, long affiliationId) {
        MedicalCardScanScreen screen = new MedicalCardScanScreen();

        screen.setArguments(new Bundle());
        if (screen.getArguments() != null) {
            screen.getArguments().putLong("profileId", profileId);
            screen.getArguments().putLong("affiliationId", affiliationId);
            screen.getArguments().putString("cardNumber", cardNumber);
            screen.getArguments().putSerializable("cardType", MedicalCardType.CORPORATE_ID);
        }
        screen.cardType = MedicalCardType.CORPORATE_ID;

        return screen;
    }

    /**
     * These getters fall back to 0 or null when no Bundle is set; Bundle.getLong also gives 0 for
     * a missing key, as with affiliationId on a MAXICARE screen.
     */
    private long getProfileId() {
        return getArguments() != null ? getArguments().getLong("profileId") : 0;
    }

    private long getAffiliationId() {
        return getArguments() != null ? getArguments().getLong("affiliationId") : 0;
    }

    private String getCardNumber() {
        return getArguments() != null ? getArguments().getString("cardNumber") : null;
    }

    // End region: Factory methods and field getters

    // Start region: Lifecycle callbacks

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        LorladorAnalytics.getSharedInstance().trackScreen("Medical Scan Card");
        // Binding must come before initCameraPermissions, which may add the camera preview into
        // the bound FrameLayout.
        ButterKnife.bind(this, view);

        // init permissions stuff
        initCameraPermissions();

        // After recreation the field is null and only the arguments Bundle is restored, so
        // cardType is read back here before updateCameraOrientation uses it.
        if (cardType == null && getArguments() != null) {
            cardType = (MedicalCardType) getArguments().getSerializable("cardType");
        }

        // Update UI
        updateUiState();
        // Shows imgLandscape for MAXICARE or imgPortrait for CORPORATE_ID as the framing guide.
        updateCameraOrientation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_maxicare_scan_card;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera only if onPause released it and permission is still granted; the
        // first resume after createView skips this because the flag starts false.
        if (cameraReleasedOnPause) {
            cameraReleasedOnPause = false;
            if (PermissionChecker.checkSelfPermission(getAppActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                initCameraPreview();
            }
        }
        // Every resume puts the button back to CAPTURE, with the live preview in place of a
        // captured still.
        if (state == CameraState.Preview) {
            preview.setVisibility(View.VISIBLE);
            previewImageView.setVisibility(View.GONE);
        }
        state = CameraState.Camera;
        updateUiState();
    }

    @Override
    public void onPause() {
        // The CameraPreview holding this Camera is removed before the release, and the flag tells
        // onResume to build a new one.
        if (mCamera != null) {
            preview.removeAllViews();
            mCamera.release();
            mCamera = null;
            safeToTakePicture = false;
            cameraReleasedOnPause = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the camera here only if onPause has not already done so.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }

    // End region: Lifecycle callbacks

    // Start region: Binder event handlers

    @OnClick(R.id.btnBottomAction) void btnBottomActionOnClick() {
        // Returns early once the view is gone, because the bound fields may be stale.
        if (getView() == null) {
            return;
        }

        switch (state)
        {
            case Camera:
                // A tap while the flag is false, with no camera or a capture still pending, is
                // ignored.
                if (safeToTakePicture) {
                    // Cleared before takePicture so a repeated tap cannot start a second capture;
                    // onPictureTaken sets it again.
                    safeToTakePicture = false;
                    try {
                        mCamera.takePicture(null, null, this);
                    } catch (Exception e) {
                        Log.d("MedicalCardScanScreen", "Camera picture failed. (" + e.getMessage() + ")");
                        // On failure the flag is restored so the user can retry, and an error
                        // dialog is shown.
                        safeToTakePicture = true;
                        LorladorErrorDialog.createBasicErrorMessage("Error", "Unable to take picture.").showSafe(getChildFragmentManager(), "ProfileError");
                    }
                }
                break;
            case Preview:
                submitScannedCard();
                break;
        }
    }
    // End region: Binder event handlers

    // Start region: Static methods

    private static Camera getCameraInstance() {
        // Camera.open with no argument opens the first back-facing camera; any exception, such as
        // no camera or no permission, gives null, which initCameraPreview reports with a toast.
        Camera c = null;
        try {
            c = Camera.open();
        }
        catch (Exception e){
            // Cannot get camera or does not exist
        }
        return c;
    }

    // Start region: Camera callbacks

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The camera delivers the JPEG bytes here after takePicture; they are dropped if the view
        // is gone.
        if (getView() == null) {
            return;
        }

        // set to preview
        state = CameraState.Preview;
        // The flag is true again, but the click handler checks it only in Camera state, so taps
        // now submit instead of capturing.
        safeToTakePicture = true;
        setupImageDisplay(data);
    }

    // End region: Camera callbacks

    // Start region: Camera Permissions

    private void updateUiState() {
        // Button text follows state, CAPTURE for Camera and SUBMIT for Preview; the enabled flag
        // and background are reset on every call.
        if (getView() == null) {
            return;
        }

        // Update bottom action button appearance
        btnBottomAction.setEnabled(true);
        btnBottomAction.setBackgroundResource(R.drawable.bg_round_rect_corporate_blue);
        switch (state) {
            case Camera:{
                txtBottomAction.setText("CAPTURE");
                break;
            }
            case Preview:{
                txtBottomAction.setText("SUBMIT");
                break;
            }
        }
    }

    private void updateCameraOrientation() {
        // reset / checker purposes
        imgLandscape.setVisibility(View.INVISIBLE);
        imgPortrait.setVisibility(View.INVISIBLE);

        // When cardType is null, neither guide image is shown.
        if(cardType != null) {
            // check type of card
            switch (cardType) {
                case MAXICARE:
                    imgLandscape.setVisibility(View.VISIBLE);
                    break;
                case CORPORATE_ID:
                    imgPortrait.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void initCameraPermissions() {
        // Opens the camera at once if CAMERA is granted, and otherwise starts the request flow; it
        // runs again when the settings page returns.
        int rc = PermissionChecker.checkSelfPermission(getAppActivity(), Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            initCameraPreview();
        } else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        Log.w("ScanIDScreen", "Camera permission is not granted. Requesting permission");
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is called for (the first ask, or after the user chose not to be asked
        // again), the system prompt is shown directly; otherwise the custom dialog explains and
        // offers settings.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        showPermissionsRationale();
    }

    private void showPermissionsRationale() {
        // initialize permission messages
        final String appName = getAppActivity().getString(R.string.app_name);
        final String message = appName + " needs Camera permissions to be enabled in settings to work.";

        // Cancel and both buttons leave through backButtonOnClick; the positive button first opens
        // this app's system settings page so the permission can be granted there.
        AppAlertDialog alertDialog = AppAlertDialog.newInstance(true)
                .setTitle("Permissions Required")
                .setMessage(message)
                .setListener(new AppDialogListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        backButtonOnClick();
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getAppActivity().getPackageName(), null);
                            intent.setData(uri);
                            getAppActivity().startActivityForResult(intent, ACTIVITY_RESULT_PERMISSIONS);
                            // In Camera state this triggers the activity's back press, so the
                            // screen closes while the settings page is open.
                            backButtonOnClick();
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            backButtonOnClick();
                        }
                    }
                })
                .setPositiveButton("SETTINGS")
                .setNegativeButton("Cancel");

        alertDialog.showSafe(getChildFragmentManager(), message);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(requestCode + "", "2");
        // A denial, or an empty result such as an interrupted request, falls through to the
        // rationale dialog.
        if (requestCode == RC_HANDLE_CAMERA_PERM) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCameraPreview();
                return;
            }
            showPermissionsRationale();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from app settings checks the permission again, which either opens the camera
        // or repeats the request flow.
        if (requestCode == ACTIVITY_RESULT_PERMISSIONS) {
            initCameraPermissions();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    // END region: Camera Permissions

    // Start region: Camera preview helper methods

    @SuppressLint("InlinedApi")
    private void initCameraPreview() {
        // Create an instance of Camera
        mCamera = getCameraInstance();
        // If the open fails, mCamera stays null and safeToTakePicture stays false, so CAPTURE taps
        // do nothing.
        if (mCamera == null)
        {
            Toast.makeText(getAppActivity(), "No camera detected. Please check permission.", Toast.LENGTH_LONG).show();
            return;
        }

        // Set camera parameters
        Camera.Parameters params = mCamera.getParameters();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Tries the screen size with height and width swapped first, then the unswapped pair; for
        // a 1080 by 2340 screen it asks for 2340 by 1080 and then 1080 by 2340, and it keeps the
        // camera default if both give null.
        Camera.Size pictureSize = CameraUtil.selectPictureSize(mCamera, displayMetrics.heightPixels, displayMetrics.widthPixels);//landscape
        if (pictureSize == null) {
            pictureSize = CameraUtil.selectPictureSize(mCamera, displayMetrics.widthPixels, displayMetrics.heightPixels);//portrait
        }
        if (pictureSize != null) {
            params.setPictureSize(pictureSize.width, pictureSize.height);
        }

        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous-picture focus is set only when the camera lists it as supported.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        mCamera.setParameters(params);

        // Set orientation
        int orientation = getResources().getConfiguration().orientation;
        // In portrait the preview is turned 90 degrees, and setupImageDisplay turns the captured
        // still by the same amount, because the display orientation does not rotate the picture
        // data.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mCamera.setDisplayOrientation(90);
        } else {
            mCamera.setDisplayOrientation(0);
        }

        // Create our Preview view and set it as the content of our activity.
        CameraPreview cameraPreview = new CameraPreview(getActivity(), mCamera);
        // onPause removes this view, and a new one is added when the camera is reopened.
        preview.addView(cameraPreview);

        // Capture is allowed only from this point on.
        safeToTakePicture = true;
    }

    /**
     * Decodes the bytes to a bitmap sampled for the screen size, rotates it 90 degrees in
     * portrait, and crops the card area. It then swaps the result into previewImage and hides the
     * live preview.
     */
    private void setupImageDisplay(byte[] data)
    {
        //Get the size
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Bitmap cameraBitmap = BitmapUtil.fromBytesAsSampledBitmap(data, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

        //Rotate the view at a proper orientation
        int orientation = getResources().getConfiguration().orientation;

        int rotateDegrees = 0;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            rotateDegrees = 90;
        }

        if (rotateDegrees != 0 )
            cameraBitmap = BitmapUtil.rotateImage(cameraBitmap, rotateDegrees, true);

        Bitmap cropped = cropPartOfBitmapPortrait(cameraBitmap);
        previewImageView.setImageBitmap(cropped);

        // The old still is recycled only after the ImageView holds the new one, so the view never
        // draws a recycled bitmap.
        if (previewImage != null)
            previewImage.recycle();

        previewImage = cropped;

        //Switch to showing the image
        mCamera.stopPreview();
        preview.setVisibility(View.INVISIBLE);
        previewImageView.setVisibility(View.VISIBLE);
        updateUiState();
    }

    /**
     * In Camera state this leaves the screen. In Preview it hides the still, restarts the live
     * preview and returns the button to CAPTURE, but previewImage is kept until the next capture
     * replaces it.
     */
    @OnClick(R.id.backButton) void backButtonOnClick() {
        switch (state) {
            case Camera:
                getAppActivity().onBackPressed();
                break;
            case Preview:
                preview.setVisibility(View.VISIBLE);
                previewImageView.setVisibility(View.GONE);
                mCamera.startPreview();

                state = CameraState.Camera;
                updateUiState();
                break;
        }
    }


    // Start region: Utility methods

    private void submitScannedCard()
    {
        // An empty array is sent when there is no still.
        byte[] imageData = new byte[0];
        if (previewImage != null) {
            imageData = getBytesFromBitmap(previewImage);
        }

        // The indicator is hidden in the callback, and only if the view still exists.
        showActivityIndicator();

        // cardType picks the manager call; MAXICARE passes null where CORPORATE_ID passes
        // affiliationId.
        switch (cardType) {
            case MAXICARE:
                MedicalProfilesManager.getSharedInstance().addMaxicareCard(getProfileId(), getCardNumber(), null, imageData, (success, error) -> {
                    if (getView() == null) {
                        return;
                    }
                    hideActivityIndicator();

                    if (success) {
                        LorladorAnalytics.getSharedInstance().trackLinkHMO("Maxicare");
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            // Pops back to the entry named View Medical ID Screen, leaving that
                            // entry on the stack because the flag is 0.
                            fragmentManager.popBackStack("View Medical ID Screen", 0);
                        }
                    }
                    else {
                        // On failure the manager's error text is shown as a long toast, and the
                        // screen stays in Preview so the user can submit again.
                        ToastUtil.make(getAppActivity(), error, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case CORPORATE_ID:
                MedicalProfilesManager.getSharedInstance().addCorporateCard(getProfileId(), getCardNumber(), getAffiliationId(), imageData, (success, error) -> {
                    if (getView() == null) {
                        return;
                    }
                    hideActivityIndicator();

                    if (success) {
                        LorladorAnalytics.getSharedInstance().trackLinkCorporateId();
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack("View Medical ID Screen", 0);
                        }
                    }
                    else {
                        ToastUtil.make(getAppActivity(), error, Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }

    /**
     * The bitmap is scaled through toAspectFitScaled with a 1024 by 1024 bound and encoded. The
     * result of toAspectFitScaled is recycled once its bytes are taken.
     */
    private byte[] getBytesFromBitmap(Bitmap bitmap) {
        Bitmap newImage = BitmapUtil.toAspectFitScaled(bitmap, 1024, 1024);
        byte[] result = BitmapUtil.toBytes(newImage);
        newImage.recycle();
        return result;
    }

    /**
     * Cuts a centered rectangle 0.6 of the width wide and 1.6 times that tall. For a 1080 by 1920
     * bitmap, newWidth is 648 and newHeight is 1036.8, so x is 540 - 324 = 216 and y is round(960
     * - 518.4) = 442, giving a 648 by 1037 crop. The source is recycled only when a crop is made.
     */
    private static Bitmap cropPartOfBitmapPortrait(Bitmap bitmap) {
        double scale = 0.6;
        double height = ((double)bitmap.getHeight());
        double width = ((double)bitmap.getWidth());

        double newWidth = width * scale;
        double newHeight = newWidth * 1.6;

        int x = (int) (Math.round((width/2) - (newWidth/2)));
        int y = (int) Math.round((height/2) - (newHeight/2));
        int widthR = (int) (Math.round(newWidth));
        int heightR = (int) (Math.round(newHeight));

        // A rectangle that passes the bottom, or starts at or beyond the top or left edge, is
        // skipped and the bitmap is returned uncropped; for 1920 by 1080, newHeight 1843.2 makes y
        // negative.
        if (y + heightR <= bitmap.getHeight() && y > 0 && x > 0) {
            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, x, y, widthR, heightR);
            bitmap.recycle();
            bitmap = tempBitmap;
        }

        return bitmap;
    }

    // End region: Utility methods
}
