/*
 * Binds rows for messages from other senders. On top of the base content and time handling, it
 * shows the sender's name and, on the last item of a message, an avatar. One placeholder drawable,
 * rendered from an SVG asset during the first createAndHoldView, is shared by every instance. It
 * is shown while an avatar loads and whenever no avatar URL is given.
 */
package com.lorlador.lorlador.chat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderSupportChatItemOthersBinding;
import com.lorlador.lorlador.util.SVGUtil;

public class OtherSupportMessageViewHolder
    extends BaseSupportMessageViewHolder
{
    /**
     * Static, so the SVG is rendered once and the same drawable is reused by every row.
     */
    private static BitmapDrawable placeholder;

    private ViewholderSupportChatItemOthersBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_support_chat_item_others;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderSupportChatItemOthersBinding.bind(view);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        setupClickListeners();

        if (placeholder == null) {
            Bitmap bitmap = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/menu_avatar_placeholder.svg", 40f, 40f, 1);
            placeholder = new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    private void setupClickListeners() {
        if (binding != null) {
            binding.contentView.setOnClickListener((v) -> {
                contentViewClicked();
            });
        }
    }

    @Override
    public void updateObject(SupportMessageItem item) {
        super.updateObject(item);

        if (item.last) {
            String avatarUrl = item.message.getSenderAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(binding.avatarView.getContext())
                    .load(avatarUrl)
                    .placeholder(placeholder)
                    .into(binding.avatarView);
            } else {
                // Cancelling first keeps a pending load for an item this view showed earlier from
                // replacing the placeholder later.
                Picasso.with(binding.avatarView.getContext()).cancelRequest(binding.avatarView);
                binding.avatarView.setImageDrawable(placeholder);
            }
        }
        // INVISIBLE, unlike GONE, keeps the avatar's space on non-last items; their drawable is
        // left as it was.
        binding.avatarView.setVisibility(item.last ? View.VISIBLE : View.INVISIBLE);

        binding.name.setText(item.message.getSenderDisplayName());
        // A null or empty display name gives a length of 0, so the name row collapses.
        binding.name.setVisibility(binding.name.length() > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected ImageView getAttachmentPreview() {
        return (binding != null) ? binding.attachmentPreview : null;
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
