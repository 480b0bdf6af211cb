/*
 * Shows a service's HTML overlay in a full-screen WebView. launch picks the overlay URL from the
 * booking profile's gender and puts it, with the display name, into the intent extras;
 * onCreateContent reads them back. The WebView stays transparent behind a progress view until a
 * page finishes. It then fades in, unless the main document failed to load. Entry and exit use
 * fade transitions.
 */
package com.lorlador.lorlador.main.overlay;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenServiceOverlayBinding;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.ui.activity.AppActivity;

public class ServiceOverlayActivity extends AppActivity {

    /**
     * These keys are shared by launch and the getters, so both sides must use the same constants.
     */
    private static final String OverlayHtmlUrl = "OverlayHtmlUrl";
    private static final String DisplayName = "DisplayName";

    private WebView webView;
    private View progress;

    public static void launch(Activity activity, ServiceType serviceType, BookingProfile bookingProfile) {
        Intent intent = new Intent(activity, ServiceOverlayActivity.class);
        // The overlay URL depends on the raw gender value of the booking profile.
        intent.putExtra(OverlayHtmlUrl, serviceType.getOverlayHtmlUrlGender(bookingProfile.getGender().raw));
        intent.putExtra(DisplayName, serviceType.getDisplayName());
        activity.startActivity(intent);
    }

    protected String getOverlayHtmlUrl() {
        return getIntent().getStringExtra(OverlayHtmlUrl);
    }

    protected String getDisplayName() {
        return getIntent().getStringExtra(DisplayName);
    }

    private ScreenServiceOverlayBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.screen_service_overlay;
    }

    @Override
    protected void initializeViewBinding() {
        // Stored both in the base class field and in this class's typed field.
        super.binding = binding = ScreenServiceOverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreateContent(Bundle savedInstanceState) {

        LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Ad details");

        webView = binding.webView;
        progress = binding.progress;

        binding.backButton.setOnClickListener(v -> backButtonClicked());

        progress.setVisibility(View.VISIBLE);
        // Starting at zero alpha hides a partly loaded page until onPageFinished fades the view
        // in.
        webView.setAlpha(0.0f);
        webView.setWebViewClient(new WebViewClient() {

            final View progressView = progress;
            // Reset at every page start, so a failed load does not stop a later successful one
            // from fading in.
            private boolean errorFlag = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView.setVisibility(View.VISIBLE);
                errorFlag = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a failure of the main document sets the error flag. After such a failure
                // the view stays transparent while the progress view still goes away.
                if (!errorFlag && view.getAlpha() < 1.0f) {
                    // Animates from the current alpha to 1 over 300 ms. The alpha check skips the
                    // animation when the view is already fully visible, for example on a later
                    // page load.
                    ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 1.0f).setDuration(300).start();
                }
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images or scripts are ignored and do not block
                // the fade-in.
                if (request.isForMainFrame()) {
                    errorFlag = true;
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy when one exists, even an expired one, and
        // goes to the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        final String url = getOverlayHtmlUrl();
        // Posting with zero delay defers loadUrl until after onCreateContent has returned.
        webView.postDelayed(() -> {
            webView.loadUrl(url);
        }, 0);

        LorladorAnalytics.getSharedInstance().trackScreen("Service Overlay - " + getDisplayName());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_none);

    }

    @Override
    public void finish() {
        super.finish();
        // Every path that finishes the activity, including the back button, gets the fade-out
        // exit.
        overridePendingTransition(R.anim.fade_none, R.anim.fade_out);
    }

    void backButtonClicked() {
        // Behaves exactly like the system back action.
        onBackPressed();
    }
}
