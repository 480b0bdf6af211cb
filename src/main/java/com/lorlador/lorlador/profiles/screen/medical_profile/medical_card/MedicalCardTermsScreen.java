/*
 * Shows a terms page in a web view and lets the user continue to card linking only after scrolling
 * to the bottom. createView loads the page, and the scroll callback's bottom event enables the
 * accept button. The accept handler picks the linking screen by cardType, which is read back from
 * the arguments if the field is null after recreation. A progress bar is hidden once the page
 * finishes loading.
 */
package com.lorlador.lorlador.profiles.screen.medical_profile.medical_card;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.corporate.CorporateCardLinkingScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.medical_card.maxicare.MaxicareLinkingScreen;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.widget.CompatWebView;

public class MedicalCardTermsScreen extends AppScreen {

    private MedicalCardType cardType;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.webView) CompatWebView webView;
    @BindView(R.id.btnAcceptTerms) TextView btnAcceptTerms;

    /**
     * Stays false until onBottomReached fires, and accept taps are ignored until then.
     */
    private boolean acceptTermsEnabled = false;
    /**
     * Loaded by setupWebView whatever the card type.
     */
    private String LORLADOR_TOS_URL = "https://www.medcard.example/maxicare-card-tos";

    /**
     * cardType is kept in a field and also stored in the arguments Bundle with profileId.
     */
    public static MedicalCardTermsScreen newInstance(long profileId, MedicalCardType cardType) {
        MedicalCardTermsScreen maxicareTermsScreen = new MedicalCardTermsScreen();

        maxicareTermsScreen.setArguments(new Bundle());
        maxicareTermsScreen.getArguments().putLong("profileId", profileId);
        maxicareTermsScreen.getArguments().putSerializable("cardType", cardType);

        maxicareTermsScreen.setCardType(cardType);

        return maxicareTermsScreen;
    }

    /**
     * Relies on newInstance having set the arguments; Bundle.getLong gives 0 if profileId is
     * absent.
     */
    private long getProfileId() {
        return getArguments().getLong("profileId");
    }

    public void setCardType(MedicalCardType cardType) {
        this.cardType = cardType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_card_terms;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        LorladorAnalytics.getSharedInstance().trackScreen("Maxicare TOS");
        setupWebView();
    }

    private void setupWebView() {
        if (getView() == null) {
            return;
        }

        // Begin progress bar
        progressBar.animate();

        // Define web view policy
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback can fire after the view is destroyed, so it returns before touching
                // progressBar.
                if (getView() == null)
                {
                    return;
                }

                super.onPageFinished(view, url);
                if (getView() != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setOnScrollChangedCallback(new CompatWebView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {}

            @Override
            public void onBottomReached() {
                enableAcceptTermsButton();
            }
        });
        webView.loadUrl(LORLADOR_TOS_URL);
    }

    private void enableAcceptTermsButton() {
        acceptTermsEnabled = true;
        // Only the color signals the change; the button is clickable all along, and
        // btnAcceptTermsOnClick checks the flag.
        btnAcceptTerms.setBackgroundColor(getResources().getColor(R.color.polo_blue));
    }

    // Start region: Binder event handlers

    @OnClick(R.id.btnAcceptTerms) void btnAcceptTermsOnClick() {
        if (!acceptTermsEnabled) {
            return;
        }

        // A recreated fragment loses the field, so it is read back from the arguments here.
        if (cardType == null && getArguments() != null) {
            cardType = (MedicalCardType) getArguments().getSerializable("cardType");
        }

        // Show card linking screen
        switch (cardType)
        {
            case MAXICARE:
                // Both branches pass the UIState.Add value from MaxicareLinkingScreen as the mode
                // and use the same back stack name.
                Transition.nextScreen(this, MaxicareLinkingScreen.newInstance(getProfileId(), MaxicareLinkingScreen.UIState.Add.getValue()), "Maxicare Linking Screen");
                break;
            case CORPORATE_ID:
                Transition.nextScreen(this, CorporateCardLinkingScreen.newInstance(getProfileId(), MaxicareLinkingScreen.UIState.Add.getValue()), "Maxicare Linking Screen");
                break;
        }
    }

    @OnClick(R.id.backButton) void backButtonOnClick() {
        getActivity().onBackPressed();
    }

    // End region: Binder event handlers

}
