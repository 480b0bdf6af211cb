/*
 * Binds the current user's own messages into the my-message row layout, handing the shared base
 * class that layout's avatar, content and time views.
 */
package com.lorlador.lorlador.messages.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderMessagesItemMyBinding;

public class MyMessageViewHolder extends BaseMessageViewHolder {
    private ViewholderMessagesItemMyBinding     binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_messages_item_my;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        // Keeps the binding so the view getters below can read from it; they can only be used
        // after this has run.
        binding = ViewholderMessagesItemMyBinding.bind(view);

        return binding;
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
