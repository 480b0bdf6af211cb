/*
 * ViewGroup that lays one SurfaceView over its whole area and starts a CameraSource on it. start
 * records the source and overlay and marks a start as requested. The camera starts only when a
 * start is requested and the surface exists, so whichever of start and surfaceCreated comes second
 * triggers it. Once started, the overlay gets the preview size, swapped in portrait, and is
 * cleared. stop keeps the source for a later start, while release frees it and drops it.
 */
package com.lorlador.lorlador.ui.widget.barcode;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.lorlador.lorlador.util.Logger;

import java.io.IOException;

/**
 * Shows a CameraSource's preview; the camera starts once the surface exists.
 */
@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * Stays true until a start succeeds, so a start that failed or waits for the surface is tried
     * again on surfaceCreated.
     */
    private boolean startRequested = false;
    private boolean surfaceAvailable = false;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | SecurityException e) {
                    Logger.logError(CameraSourcePreview.class, "Could not start the camera: " + e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; a later start waits for the next surfaceCreated.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        if (cameraSource == null) {
            // A null source first stops the current one, while it is still known.
            stop();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (cameraSource != null) {
            startRequested = true;
            // Starts now if the surface already exists; otherwise surfaceCreated starts it.
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceAvailable) {
            return;
        }
        // If this source is already running, start returns at once without changes.
        cameraSource.start(surfaceView.getHolder());
        Camera.Size size = cameraSource.getPreviewSize();
        if (overlay != null && size != null) {
            // Frames are landscape; in portrait the overlay sees them turned.
            if (isPortrait()) {
                // Example: a 1024x768 preview in portrait is given to the overlay as 768x1024.
                overlay.setCameraInfo(size.height, size.width);
            } else {
                overlay.setCameraInfo(size.width, size.height);
            }
            overlay.clear();
        }
        // Cleared only after a start succeeds; if start throws, the request stays pending.
        startRequested = false;
    }

    private boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, the surface included, fills the group's whole area.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
