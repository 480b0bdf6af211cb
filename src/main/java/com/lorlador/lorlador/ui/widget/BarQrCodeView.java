package com.lorlador.lorlador.ui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewBarQrCodeBinding;
import com.lorlador.lorlador.ui.widget.barcode.BarcodeGraphic;
import com.lorlador.lorlador.ui.widget.barcode.BarcodeGraphicTracker;
import com.lorlador.lorlador.ui.widget.barcode.BarcodeTrackerFactory;
import com.lorlador.lorlador.ui.widget.barcode.CameraSource;
import com.lorlador.lorlador.ui.widget.barcode.CameraSourcePreview;
import com.lorlador.lorlador.ui.widget.barcode.DefaultBarQrCodeViewFailListener;

import java.io.IOException;

/**
 * Wrapper view around {@link CameraSourcePreview} to allow read bar/qr code.
 */
public class BarQrCodeView extends FrameLayout {

    private ViewBarQrCodeBinding binding;
    private CameraSourcePreview mPreview;
    private com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private Handler handler;
    private CameraSource mCameraSource;
    private Listener listener;
    private FailListener failListener;
    /**
     * Codes are still detected while paused. They are dropped when delivered.
     */
    private boolean detectionPaused;

    public BarQrCodeView(Context context) {
        super(context);
        init();
    }

    public BarQrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarQrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BarQrCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * A listener that handles the barcode detection event.
     *
     * @param listener the listener instance.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Sets listener that handles the fail of camera requirement errors.
     *
     * @param failListener the fails listener.
     */
    public void setFailListener(FailListener failListener) {
        this.failListener = failListener;
    }

    /**
     * Returns {@code true} if code detection is paused. Otherwise, {@code false}.
     *
     * @return {@code true} if detection is paused. Otherwise, {@code false}.
     */
    public final boolean isDetectionPaused() {
        return detectionPaused;
    }

    /**
     * Sets whether code detection is paused.
     *
     * @param pause {@code true} if detection is paused. Otherwise, {@code false}.
     */
    public final void setDetectionPaused(boolean pause) {
        this.detectionPaused = pause;
    }

    private void init() {
        // inflate layout
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.view_bar_qr_code, this, true);
        binding = ViewBarQrCodeBinding.bind(view);

        mPreview = binding.preview;
        mGraphicOverlay = binding.graphicOverlay;
        handler = new Handler(getContext().getMainLooper());

        // A default fail listener is installed so errors are reported without setup. Passing null
        // to setFailListener silences them.
        setFailListener(new DefaultBarQrCodeViewFailListener());
    }

    /**
     * Creates the camera source if needed and starts it.
     *
     * @return {@code true} if the camera source was started. Otherwise, {@code false}.
     * @see android.app.Activity#onResume()
     */
    public boolean onResume() {

        // The source is built once and reused across pause and resume. It is rebuilt only after a
        // failed start has cleared it.
        if (mCameraSource == null)
            createCameraSource();

        return startCameraSource();
    }

    /**
     * Stops the camera.
     *
     * @see android.app.Activity#onPause()
     */
    public void onPause() {

        // Stops the preview but keeps mCameraSource for the next onResume.
        if (mPreview != null)
            mPreview.stop();

    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     *
     * @see android.app.Activity#onDestroy()
     */
    public void onDestroy() {

        if (mPreview != null)
            mPreview.release();

        // Drops posted detections so the listener is not called after destroy.
        handler.removeCallbacksAndMessages(null);

    }


    /**
     * The handler for a successful barcode read. It passes the raw value to the listener on the main thread.
     */
    private final BarcodeGraphicTracker.BarcodeUpdateListener fBarcodeListener = new BarcodeGraphicTracker.BarcodeUpdateListener() {

        @Override
        public void onBarcodeDetected(final Barcode barcode) {
            // Empty raw values are ignored. Delivery is posted to the main looper, and the pause
            // flag is checked then, not at detection time.
            if (TextUtils.isEmpty(barcode.rawValue))
                return;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    triggerOnBarcodeDetected(barcode.rawValue);
                }
            });
        }
    };

    private void triggerOnBarcodeDetected(String code) {
        if (listener != null && !isDetectionPaused()) {
            listener.onCodeDetected(this, code);
        }
    }


    /**
     * Builds the {@link CameraSource} for the rear-facing camera with continuous auto-focus and a frame rate of 15fps.
     */
    @SuppressWarnings("deprecation")
    private void createCameraSource() {

        final Context context = getContext();
        final BarcodeDetector detector = new BarcodeDetector.Builder(context).build();
        final BarcodeTrackerFactory factory = new BarcodeTrackerFactory(mGraphicOverlay, fBarcodeListener);
        detector.setProcessor(new MultiProcessor.Builder<>(factory).build());

        // Only a warning is logged. The camera source is still built.
        if (!detector.isOperational()) {
            Log.w("Barcode Detector", "Detector dependencies are not yet available.");
        }

        // Preview size and frame rate are requests passed to the builder.
        mCameraSource = new CameraSource.Builder(context, detector)
                .setFacing(0) // back camera
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build();
    }

    private void triggerOnCameraPermissionError() {
        if (failListener != null) {
            failListener.onCameraPermissionError(this);
        }
    }

    private void triggerOnCameraStartError(Exception e) {
        if (failListener != null) {
            failListener.onCameraStartError(this, e);
        }
    }

    /**
     * Starts the current camera source, if any.
     * <p>
     * Permission and start failures are reported to the fail listener.
     * </p>
     */
    private boolean startCameraSource() {

        final Context context = getContext();

        // With no camera source this returns false without notifying the fail listener.
        if (mCameraSource != null) {
            final int code = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            // Permission is not requested here. The caller must obtain it and call onResume again.
            if (code != PackageManager.PERMISSION_GRANTED) {
                triggerOnCameraPermissionError();
                return false;
            } else {
                try {
                    mPreview.start(mCameraSource, mGraphicOverlay);
                    return true;
                } catch (final IOException e) {
                    // The failed source is released and cleared so the next onResume builds a new
                    // one. A SecurityException keeps the source.
                    mCameraSource.release();
                    mCameraSource = null;
                    triggerOnCameraStartError(e);
                    return false;
                } catch (final SecurityException e) {
                    triggerOnCameraPermissionError();
                    return false;
                }
            }
        }

        return false;
    }

    public interface Listener {
        void onCodeDetected(BarQrCodeView view, String code);
    }

    public interface FailListener {
        void onCameraPermissionError(BarQrCodeView view);

        void onCameraStartError(BarQrCodeView view, Exception e);
    }
}
