/*
 * Binds the row marking where a conversation moved between the support chat and the medical chat.
 * updateObject picks one of two layouts by the item's channel, and one of four strings by channel
 * and by whether the item marks a move to or from the other chat. The toMedical and toSupport
 * buttons pass the currently bound item to an optional Listener. updateObject must therefore run
 * before a tap for the listener to get a non-null item.
 */
package com.lorlador.lorlador.chat.view;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ViewholderSupportChatItemTransferredBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

public class TransferredSupportMessageViewHolder
    extends ViewHolder<SupportMessageItem>
{

    private SupportMessageItem item;
    private ViewholderSupportChatItemTransferredBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_support_chat_item_transferred;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderSupportChatItemTransferredBinding.bind(view);
        return binding;
    }

    /**
     * Callbacks for the two navigation buttons; each gets the holder and the item bound at the
     * time of the tap.
     */
    public interface Listener {
        void toMedicalItem(TransferredSupportMessageViewHolder holder, SupportMessageItem item);
        void toSupportItem(TransferredSupportMessageViewHolder holder, SupportMessageItem item);
    }

    private Listener listener;

    public TransferredSupportMessageViewHolder listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // Setting binding from getView() here means setupClickListeners, called next, has views to
        // attach to.
        binding = ViewholderSupportChatItemTransferredBinding.bind(getView());

        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.toMedical.setOnClickListener((v) -> {
            toMedicalClicked();
        });
        binding.toSupport.setOnClickListener((v) -> {
            toSupportClicked();
        });
    }

    @Override
    public void updateObject(SupportMessageItem item) {
        this.item = item;

        // Example: isTransferTo with CUSTOMER shows the "to" layout with the to-medical string;
        // isTransferTo false with CUSTOMER_MEDICAL shows the "from" layout with the from-support
        // string.
        if (item.isTransferTo) {
            // The channel alone decides which layout is visible; isTransferTo only decides which
            // string it shows.
            if (item.channel == SupportChatChannel.CUSTOMER) {

                binding.transferredToLayout.setVisibility(View.VISIBLE);
                binding.transferredFromLayout.setVisibility(View.GONE);

                binding.transferred.setText(R.string.str_transferred_to_medical_chat);

            } else if (item.channel == SupportChatChannel.CUSTOMER_MEDICAL) {

                binding.transferredToLayout.setVisibility(View.GONE);
                binding.transferredFromLayout.setVisibility(View.VISIBLE);

                binding.transferredFrom.setText(R.string.str_transferred_to_support_chat);
            }

        } else {
            if (item.channel == SupportChatChannel.CUSTOMER) {

                binding.transferredToLayout.setVisibility(View.VISIBLE);
                binding.transferredFromLayout.setVisibility(View.GONE);

                binding.transferred.setText(R.string.str_transferred_from_medical_chat);

            } else if (item.channel == SupportChatChannel.CUSTOMER_MEDICAL) {

                binding.transferredToLayout.setVisibility(View.GONE);
                binding.transferredFromLayout.setVisibility(View.VISIBLE);

                binding.transferredFrom.setText(R.string.str_transferred_from_support_chat);
            }
        }
    }

    private void toMedicalClicked() {
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.toMedicalItem(this, item);
        }
    }

    private void toSupportClicked() {
        if (listener != null) {
            listener.toSupportItem(this, item);
        }
    }
}
