/*
 * Implements BarQrCodeView.FailListener by showing a long toast through the failing view's
 * context. One message is for a missing camera permission and one for a camera that failed to
 * start.
 */
package com.lorlador.lorlador.ui.widget.barcode;

import android.widget.Toast;

import com.lorlador.lorlador.ui.widget.BarQrCodeView;

/**
 * Tells the user why the scanner's camera did not start.
 */
public class DefaultBarQrCodeViewFailListener implements BarQrCodeView.FailListener {

    @Override
    public void onCameraPermissionError(BarQrCodeView view) {
        Toast.makeText(view.getContext(), "Camera permission is needed to scan codes", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCameraStartError(BarQrCodeView view, Exception e) {
        // The exception is not shown to the user; every start failure gets the same message.
        Toast.makeText(view.getContext(), "Unable to start the camera", Toast.LENGTH_LONG).show();
    }
}
