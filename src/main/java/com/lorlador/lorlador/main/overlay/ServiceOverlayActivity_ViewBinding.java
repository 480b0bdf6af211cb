/*
 * Binds the overlay activity's web view, progress view and back button, sending back-button taps
 * to backButtonClicked. Unbind clears both fields and the back listener, and throws if called a
 * second time.
 */
package com.lorlador.lorlador.main.overlay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlador.lorlador.R;

public class ServiceOverlayActivity_ViewBinding implements Unbinder {
  private ServiceOverlayActivity target;

  private View backButtonView;

  /**
   * Searches the activity window's decor view, so the content layout must already be set or the
   * required lookups below throw.
   */
  public ServiceOverlayActivity_ViewBinding(ServiceOverlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOverlayActivity_ViewBinding(final ServiceOverlayActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Bound as a plain View with no type check, so any kind of view at this id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOverlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
