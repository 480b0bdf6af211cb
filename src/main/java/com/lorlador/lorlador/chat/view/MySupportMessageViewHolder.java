/*
 * Binds rows for messages the user sent, reusing the base class for content and time and choosing
 * the bubble background from the item's chat channel. The click listener is attached after the
 * base setup and uses binding, which initializeViewBinding assigns.
 */
package com.lorlador.lorlador.chat.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ViewholderSupportChatItemMyBinding;

public class MySupportMessageViewHolder
    extends BaseSupportMessageViewHolder
{
    private ViewholderSupportChatItemMyBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_support_chat_item_my;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        // Keeps the generated binding so the view getters below can return its child views.
        binding = ViewholderSupportChatItemMyBinding.bind(view);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.contentView.setOnClickListener((v) -> {
            contentViewClicked();
        });
    }

    @Override
    public void updateObject(SupportMessageItem item) {
        super.updateObject(item);

        // Only these two channels set the background; any other channel leaves the background the
        // recycled view already had.
        if (item.channel == SupportChatChannel.CUSTOMER) {
            binding.bubbleLayout.setBackground(ContextCompat.getDrawable(binding.bubbleLayout.getContext(), R.drawable.bg_chat_bubble_support_outgoing));
        } else if (item.channel == SupportChatChannel.CUSTOMER_MEDICAL) {
            binding.bubbleLayout.setBackground(ContextCompat.getDrawable(binding.bubbleLayout.getContext(), R.drawable.bg_chat_bubble_medical_outgoing));
        }
    }

    @Override
    protected ImageView getAttachmentPreview() {
        return binding.attachmentPreview;
    }

    @Override
    protected TextView getContentView() {
        return binding.contentView;
    }

    @Override
    protected TextView getTimeView() {
        return binding.timeView;
    }
}
