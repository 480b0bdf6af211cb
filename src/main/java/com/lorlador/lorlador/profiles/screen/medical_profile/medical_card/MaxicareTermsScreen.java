/*
 * Shows the Maxicare terms of service in a web view and lets the user go on to Maxicare linking
 * only after scrolling to the bottom of the page. The web view client hides the progress bar when
 * the page finishes loading. The scroll callback's bottom event enables the accept button, and the
 * accept handler opens the linking screen for the profile in Add mode.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.util.LorladorLink;
import com.lorlador.lorlador.databinding.ScreenMaxicareTermsBinding;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare.MaxicareLinkingScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.widget.CompatWebView;

public class MaxicareTermsScreen extends AppScreen {


    public static MaxicareTermsScreen newInstance(long profileId) {
        MaxicareTermsScreen screen = new MaxicareTermsScreen();
        screen.getSafeArguments().putLong("profileId", profileId);
        return screen;
    }

    private long getProfileId() {
        return getSafeArguments().getLong("profileId");
    }

    private ScreenMaxicareTermsBinding binding;
    /**
     * Set once by onBottomReached and never cleared; until then accept taps are ignored.
     */
    private boolean acceptTermsEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.screen_maxicare_terms;
    }

    @Override
    public void createView(View view, @Nullable Bundle savedInstanceState) {
        // Binding is assigned before super.createView, and setupWebView and its callbacks return
        // early while it is null.
        binding = ScreenMaxicareTermsBinding.bind(view);
        super.createView(view, savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Maxicare TOS");
        binding.btnAcceptTerms.setOnClickListener(v -> btnAcceptTermsOnClick());
        binding.backButton.setOnClickListener(v -> backButtonOnClick());

        setupWebView();
    }

    private void setupWebView() {
        if (binding == null) {
            return;
        }
        binding.progressBar.animate();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding == null) {
                    return;
                }
                super.onPageFinished(view, url);
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        binding.webView.setOnScrollChangedCallback(new CompatWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onBottomReached() {
                // Reaching the bottom is the only thing that unlocks accepting; scroll position
                // changes are otherwise ignored.
                enableAcceptTermsButton();
            }
        });
        binding.webView.loadUrl(LorladorLink.MAXICARE_TERMS_OF_SERVICE.get());
    }

    private void enableAcceptTermsButton() {
        acceptTermsEnabled = true;
        // Only the colour changes here; the button is clickable before and after, and
        // acceptTermsEnabled does the gating.
        binding.btnAcceptTerms.setBackgroundColor(getResources().getColor(R.color.polo_blue));
    }

    //EVENT HANDLERS ==========

    void btnAcceptTermsOnClick() {
        if (acceptTermsEnabled) {
            // Passes the profile id and the Add state's value to the linking screen.
            MaxicareLinkingScreen screen = MaxicareLinkingScreen.newInstance(getProfileId(), MaxicareLinkingScreen.UIState.Add.getValue());
            Transition.nextScreen(this, screen, "Maxicare Linking Screen");
        }
    }

    void backButtonOnClick() {
        getActivity().onBackPressed();
    }
}
