/*
 * Binds messages from other senders into the others' row layout. It does all the base class
 * binding and also fills in the sender's full name.
 */
package com.lorlador.lorlador.messages.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMessagesItemOthersBinding;
import com.lorlador.lorlador.messages.db.Message;

public class OtherMessageViewHolder extends BaseMessageViewHolder {
    private ViewholderMessagesItemOthersBinding     binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_messages_item_others;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderMessagesItemOthersBinding.bind(view);

        return binding;
    }

    @Override
    public void updateObject(Message message) {
        super.updateObject(message);

        // Runs after the base binding, so the sender's name is set on top of the shared avatar,
        // content and time.
        binding.userView.setText(message.getUserFullName());
    }

    @Override
    protected ImageView getAvatarView() {
        return binding.avatarView;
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
