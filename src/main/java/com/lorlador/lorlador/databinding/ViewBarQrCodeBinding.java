/*
 * Binds a QR/bar code camera layout, inflated into a container the caller supplies, to typed
 * references for its camera preview and graphic overlay. inflate adds the layout to parent and
 * then passes parent itself to bind, so the container also serves as the binding root. bind
 * resolves both children by ID, or fails with the name of the first one it cannot find.
 */
package com.lorlador.lorlador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.widget.barcode.CameraSourcePreview;
import com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay;

public final class ViewBarQrCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  private ViewBarQrCodeBinding(@NonNull View rootView, @NonNull GraphicOverlay graphicOverlay,
      @NonNull CameraSourcePreview preview) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This binding has only the inflate form that takes a parent, so a container is required; the
    // explicit check fails fast with the message "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // and parent is bound instead, so getRoot yields the caller's container and the child lookups
    // search beneath it.
    inflater.inflate(R.layout.view_bar_qr_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBarQrCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ViewBarQrCodeBinding(rootView, graphicOverlay, preview);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null. For
    // example, if the overlay was found but the preview was not, id is R.id.preview and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
