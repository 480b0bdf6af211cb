/*
 * Shows a camera's preview on this surface by following the holder callbacks. The preview starts
 * when the surface is created, is stopped and restarted on each format or size change, and is
 * stopped when the surface is destroyed. The caller opens and releases the camera; errors here are
 * logged or ignored, not thrown.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorlador.lorlador.util.Logger;

import java.io.IOException;

/**
 * Live preview of an open camera; it starts when its surface exists and stops when it goes.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A change event without a surface leaves the preview as it is.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before setPreviewDisplay is called again, because the display
            // must not change while a preview runs.
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // not started yet
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
        } catch (RuntimeException ignored) {
            // the owner released the camera already
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Logger.logError(CameraPreview.class, "Could not start the camera preview: " + e);
        }
    }
}
