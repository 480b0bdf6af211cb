/*
 * Medical-channel chat screen: it binds the medical chat layout and hands its views to
 * BaseChatScreen through the overridden getters, so the base class can run message listing,
 * loading more, sending and attachments against this layout. The channel returned by getChannel
 * selects CUSTOMER_MEDICAL conversations. Beyond the shared chat controls, a privacy row opens a
 * bottom sheet with privacy information.
 */
package com.lorlador.lorlador.chat.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenMedicalChatBinding;

public class MedicalChatScreen extends BaseChatScreen {
    /**
     * Assigned in createView and read by every view getter below, so none of them may be used
     * before createView runs.
     */
    private ScreenMedicalChatBinding binding;

    public static MedicalChatScreen newInstance() {
        return new MedicalChatScreen();
    }

    @Override
    protected SupportChatChannel getChannel() {
        return SupportChatChannel.CUSTOMER_MEDICAL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_medical_chat;
    }

    @Override
    public void createView(View v, Bundle args) {
        // Bound before super.createView so the getters already return real views if the base class
        // reads them during its own setup.
        binding = ScreenMedicalChatBinding.bind(v);
        super.createView(v, args);
        // Reported under its own screen name, separate from the general support chat.
        LorladorAnalytics.getSharedInstance().trackScreen("Medical Chat", null);

        setupClickListeners();
    }

    private void setupClickListeners() {
        // Each control only forwards to the matching BaseChatScreen handler; the behaviour lives
        // in the base class.
        binding.loadMoreButton.setOnClickListener(v -> loadMoreButtonClicked());
        binding.addAttachmentButton.setOnClickListener(v -> addAttachmentButtonClicked());
        binding.attachmentRemove.setOnClickListener(v -> attachmentRemoveClicked());
        binding.sendButton.setOnClickListener(v -> sendButtonClicked());
        // Only this screen wires a privacy row; the general support chat has none.
        binding.privacyLayout.setOnClickListener(v -> privacyLayoutClicked());
    }

    @Override
    protected View getStartMsg() {
        return binding.startMsg;
    }

    @Override
    protected View getLoadMoreButton() {
        return binding.loadMoreButton;
    }

    @Override
    protected ListView getListView() {
        return binding.listView;
    }

    @Override
    protected EditText getMessageText() {
        return binding.messageText;
    }

    @Override
    protected View getAttachmentSection() {
        return binding.attachmentSection;
    }

    @Override
    protected ImageView getAttachmentPreview() {
        return binding.attachmentPreview;
    }

    @Override
    protected TextView getAttachmentLabel() {
        return binding.attachmentLabel;
    }

    private void privacyLayoutClicked() {
        // Shown through the child fragment manager with no tag, so repeated taps are not
        // deduplicated by tag.
        MedicalPrivacyDialogScreen.newInstance().showSafe(getChildFragmentManager(), null);
    }
}
