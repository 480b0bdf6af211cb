/*
 * Help screen whose SMS, messenger and viber contact buttons are shown only while
 * IdentificationManager holds a non-empty value for each, plus links to three policy pages.
 * createView first sets the buttons from the settings already held. It then reloads settings and
 * redraws after a successful reload, if the view still exists. Each click handler rereads its
 * value at click time, opens an external activity and records an analytics event.
 */
package com.lorlador.lorlador.help.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.IntentUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

public class HelpScreen extends AppScreen {
    @BindView(R.id.send_sms)

    View sendSms;

    @BindView(R.id.send_messenger)
    View sendMessenger;

    @BindView(R.id.send_viber)
    View sendViber;

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);

        getAppActivity().setCenterTitle(getActivity().getString(R.string.str_help));
        ToolbarUtil.installBackButton(toolbar, getAppActivity());
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        // set the background color on the window itself
        getActivity().getWindow().setBackgroundDrawableResource(R.color.prenatalBackground);

        // Draws from the settings already held, so the buttons are right before the reload below
        // completes.
        updateDisplay();

        IdentificationManager.getSharedInstance().reloadSettings(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String error) {
                // The reload may finish after the view is destroyed, when unbind has set the bound
                // fields to null, so it stops here.
                if (getView() == null) {
                    return;
                }

                // A failed reload leaves the earlier display in place.
                if (success) {
                    updateDisplay();
                }
            }
        });

        LorladorAnalytics.getSharedInstance().trackScreen("Help");
    }

    private void updateDisplay() {
        IdentificationManager identificationManager = IdentificationManager.getSharedInstance();

        // TextUtils.isEmpty treats null and "" alike; GONE also removes the button's space from
        // the layout.
        sendSms.setVisibility(TextUtils.isEmpty(identificationManager.getSupportSMS()) ? View.GONE : View.VISIBLE);
        sendMessenger.setVisibility(TextUtils.isEmpty(identificationManager.getSupportFBMessenger()) ? View.GONE : View.VISIBLE);
        sendViber.setVisibility(TextUtils.isEmpty(identificationManager.getSupportViber()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.send_sms)
    void sendSMSButtonClicked() {
        String number = IdentificationManager.getSharedInstance().getSupportSMS();

        // The value is reread because it may have changed since the buttons were drawn.
        if (TextUtils.isEmpty(number)) {
            return;
        }

        Intent sendSMSIntent = new Intent(Intent.ACTION_SENDTO);
        // The number is appended to the scheme unescaped.
        sendSMSIntent.setData(Uri.parse("smsto:" + number));
        sendSMSIntent.putExtra("sms_body", "");

        try {
            startActivity(sendSMSIntent);
            // Feedback is recorded only when startActivity returned without throwing.
            LorladorAnalytics.getSharedInstance().trackSentFeedback();
        } catch (ActivityNotFoundException e) {
            // No app handled SENDTO. API 19 and later fall back to a plain-text ACTION_SEND aimed
            // at the default SMS app, and older versions to ACTION_VIEW with the mms-sms type.
            Intent send;
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(getActivity());

                send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra("address", number);
                send.putExtra(Intent.EXTRA_TEXT, "");


                // getDefaultSmsPackage returns null when there is no default SMS app, and the
                // intent then stays open to any plain-text handler in the chooser.
                if (defaultSmsPackageName != null) {
                    send.setPackage(defaultSmsPackageName);
                }
            } else {
                send = new Intent(Intent.ACTION_VIEW);
                send.setData(Uri.parse("sms:"));
                send.setType("vnd.android-dir/mms-sms");
                send.putExtra("address", number);
                send.putExtra("sms_body", "");
            }

            try {
                // The chooser gets one last try; if nothing can handle it, a toast is shown and no
                // feedback is recorded.
                startActivity(Intent.createChooser(send, "Send SMS"));
                LorladorAnalytics.getSharedInstance().trackSentFeedback();
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getActivity(), "No activity to send sms", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.send_messenger)
    void sendMessengerButtonClicked() {
        String facebookPageID = IdentificationManager.getSharedInstance().getSupportFBMessenger();

        if (TextUtils.isEmpty(facebookPageID)) {
            return;
        }

        // The stored value is parsed as the whole URI, so it must be a full link rather than a
        // bare page ID.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(facebookPageID));
        startActivity(intent);

        // Logged as a screen event, unlike the SMS path, which records sent feedback.
        LorladorAnalytics.getSharedInstance().trackScreen("Message via Messenger");
    }

    @OnClick(R.id.send_viber)
    void sendViberButtonClicked() {
        String viberLink = IdentificationManager.getSharedInstance().getSupportViber();

        if (TextUtils.isEmpty(viberLink)) {
            return;
        }

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(viberLink));
        startActivity(intent);

        LorladorAnalytics.getSharedInstance().trackScreen("Message via Viber");
    }

    @OnClick(R.id.tos)
    void tosButtonClicked() {
        // Each policy link passes an ACTION_VIEW intent to IntentUtil.startActivityExcludingApp
        // and then logs a screen view.
        IntentUtil.startActivityExcludingApp(requireContext(), new Intent(android.content.Intent.ACTION_VIEW, Uri
                .parse("http://company.example/terms-of-service/")));
        LorladorAnalytics.getSharedInstance().trackScreen("Terms of Service");
    }

    @OnClick(R.id.privacy)
    void privacyButtonClicked() {
        IntentUtil.startActivityExcludingApp(requireContext(), new Intent(android.content.Intent.ACTION_VIEW, Uri
                .parse("http://www.company.example/privacy-policy/")));
        LorladorAnalytics.getSharedInstance().trackScreen("Privacy Policy");
    }

    @OnClick(R.id.refund)
    void refundButtonClicked() {
        IntentUtil.startActivityExcludingApp(requireContext(), new Intent(android.content.Intent.ACTION_VIEW, Uri
                .parse("http://www.company.example/refund-policy/")));
        LorladorAnalytics.getSharedInstance().trackScreen("Refund Policy");
    }

    @Override
    public int getLayoutId() {
        // This layout must contain send_sms, send_messenger, send_viber, tos, privacy and refund,
        // since the binding looks up each one as required.
        return R.layout.screen_help;
    }
}
