/*
 * Drives a camera for barcode detection. The Builder sets the facing, the wanted preview size and
 * frame rate, and the focus mode. start opens the first camera with that facing, picks the nearest
 * supported size and frame rate, sets NV21 and the focus mode if supported, attaches the surface
 * and starts a worker thread with the preview. onFrame passes one frame at a time to that worker,
 * which hands it to the detector. stop undoes start so it can be called again. release also frees
 * the detector.
 */
package com.lorlador.lorlador.ui.widget.barcode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a camera and feeds its preview frames to a detector, one frame at a time on a worker
 * thread; frames arriving while one is processed are dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private final Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30f;
    private String focusMode;

    /**
     * Non-null only between a successful start and stop; start and stop are synchronized around
     * it.
     */
    private Camera camera;
    private Camera.Size previewSize;
    private ExecutorService worker;
    /**
     * Set by the camera callback and cleared by the worker; volatile so each thread sees the
     * other's write.
     */
    private volatile boolean processing = false;
    /**
     * Grows by one for each frame passed on, not for each frame the camera delivers.
     */
    private int frameId = 0;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Each setter writes straight into the one instance made in the constructor, so build returns
     * that same object.
     */
    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    /**
     * Size of the frames, known once started.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Opens the camera and starts its preview on the surface.
     */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // Already running: returns without changes, so a new holder is ignored until stop.
        if (camera != null) {
            return this;
        }
        camera = openCamera();
        if (camera == null) {
            // Thrown when no camera has the requested facing.
            throw new IOException("No camera facing " + facing);
        }
        try {
            configure(camera);
            camera.setPreviewDisplay(holder);
        } catch (RuntimeException | IOException e) {
            // The camera is released before rethrowing so a failed start does not keep it open. A
            // RuntimeException is wrapped so callers see a single checked type.
            camera.release();
            camera = null;
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        // Reset because a frame task that shutdownNow cancelled before it ran never reaches its
        // finally, which would leave the flag stuck true.
        processing = false;
        // A new executor for each start, since stop shuts the previous one down.
        worker = Executors.newSingleThreadExecutor();
        camera.setPreviewCallback((data, cam) -> onFrame(data));
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            // The callback is removed first so no frame arrives while the camera is being torn
            // down.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
    }

    public void release() {
        // The detector is released as well, so this is for final teardown; stop alone allows a
        // later start.
        stop();
        detector.release();
    }

    private Camera openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                // Takes the lowest-index camera with the wanted facing.
                return Camera.open(i);
            }
        }
        return null;
    }

    private void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        previewSize = closestSize(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        } else {
            // With no supported-size list the camera's current size is kept, so previewSize is
            // never left null.
            previewSize = parameters.getPreviewSize();
        }
        int[] range = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (range != null) {
            parameters.setPreviewFpsRange(range[0], range[1]);
        }
        // NV21 matches the format onFrame declares when it builds each Frame.
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The focus mode is set only if one was requested and the camera lists it.
        if (focusMode != null && focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Example: for 1024x768, 1280x720 scores 256 + 48 = 304 and 800x600 scores 224 +
                // 168 = 392, so 1280x720 wins. On a tie the earlier size is kept.
                int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
                if (diff < bestDiff) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Ranges are in frames per 1000 seconds.
        int wanted = (int) (requestedFps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] range : ranges) {
                // Example: 30 fps is 30000; the range [15000, 30000] scores 15000 and [30000,
                // 30000] scores 0, so the fixed range wins.
                int diff = Math.abs(wanted - range[0]) + Math.abs(wanted - range[1]);
                if (diff < bestDiff) {
                    best = range;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    private void onFrame(byte[] data) {
        // The field is read once, so a concurrent stop that nulls it cannot land between the check
        // and execute.
        final ExecutorService executor = worker;
        if (data == null || executor == null || processing || previewSize == null) {
            return;
        }
        // The flag is set before the task is queued, so frames arriving while this one is
        // processed are dropped.
        processing = true;
        // The worker reads the array after this callback has returned, so it works on its own
        // copy.
        final byte[] copy = data.clone();
        // Size and id are captured now so the Frame describes this data even if a restart changes
        // previewSize.
        final int width = previewSize.width;
        final int height = previewSize.height;
        final int id = frameId++;
        executor.execute(() -> {
            try {
                Frame frame = new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(copy), width, height, ImageFormat.NV21)
                        .setId(id)
                        .setTimestampMillis(System.currentTimeMillis())
                        .build();
                detector.receiveFrame(frame);
            } finally {
                // The flag is cleared even if the detector throws, so later frames are still
                // accepted.
                processing = false;
            }
        });
    }
}
