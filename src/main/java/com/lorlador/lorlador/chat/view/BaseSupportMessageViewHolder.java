/*
 * Shared binding logic for one support-chat row. Subclasses supply the time, content and
 * attachment-preview views, and updateObject fills them from a SupportMessageItem. An attachment
 * with a preview URL loads as an image, one without shows its name underlined, and an item with no
 * attachment shows the message text. Only the last item of a message shows the time row, which
 * holds either the send status or the formatted timestamp. Subclasses route taps on the content
 * view through contentViewClicked, which reaches the Listener only when the bound attachment has a
 * URL.
 */
package com.lorlador.lorlador.chat.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.chat.model.SupportAttachment;
import com.lorlador.lorlador.chat.model.SupportMessageStatus;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;

public abstract class BaseSupportMessageViewHolder
    extends ViewHolder<SupportMessageItem>
{
    public interface Listener {
        void onAttachmentClicked(BaseSupportMessageViewHolder holder, SupportAttachment attachment);
    }

    protected abstract TextView getTimeView();

    protected abstract TextView getContentView();

    protected abstract ImageView getAttachmentPreview();

    private SupportMessageItem item;
    private SimpleDateFormat simpleDateFormat;
    private Listener listener;

    /**
     * Returns this so that creating the holder and setting its listener can be chained; with no
     * listener set, taps are ignored.
     */
    public BaseSupportMessageViewHolder listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        // A subclass may return null here when its binding is not set yet, hence the check;
        // clipping to the outline makes the image follow the shape of the view's outline.
        ImageView attachmentPreview = getAttachmentPreview();
        if (attachmentPreview != null) {
            attachmentPreview.setClipToOutline(true);
        }

        if (simpleDateFormat == null) {
            // Gives a two-digit day, abbreviated month, four-digit year and 12-hour time with an
            // AM/PM marker, in the default locale; the result is upper-cased when shown.
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm aaa");
        }
    }

    @Override
    public void updateObject(SupportMessageItem item) {
        this.item = item;

        if (item.attachment != null) {
            String previewUrl = item.attachment.getPreviewUrl();
            if (!TextUtils.isEmpty(previewUrl)) {
                getAttachmentPreview().setVisibility(View.VISIBLE);
                Picasso.with(getAttachmentPreview().getContext())
                    .load(previewUrl)
                    .placeholder(R.drawable.bg_message_attachment)
                    .into(getAttachmentPreview());

                getContentView().setText(null);
            } else {
                getAttachmentPreview().setVisibility(View.GONE);

                String name = item.attachment.getName();
                if (TextUtils.isEmpty(name)) {
                    name = "Attachment";
                }
                getContentView().setText(Html.fromHtml(String.format("\ud83d\udcce <u>%s</u>", name)));
            }
            // The preview branch clears the text, so the content view stays visible only in the
            // name branch, whose text is never empty.
            getContentView().setVisibility(getContentView().length() > 0 ? View.VISIBLE : View.GONE);

        } else {
            getAttachmentPreview().setVisibility(View.GONE);
            getContentView().setText(item.message.getText());
            getContentView().setVisibility(View.VISIBLE);
        }

        // Non-last items keep their old time text but are hidden below; for the last item, a
        // SENDING or FAILED status is shown instead of the timestamp.
        if (item.last) {
            if (item.message.getStatus() == SupportMessageStatus.SENDING) {
                getTimeView().setText(R.string.str_sending);

            } else if (item.message.getStatus() == SupportMessageStatus.FAILED) {
                getTimeView().setText(getContext().getResources().getString(R.string.str_failed));

            } else {
                getTimeView().setText(simpleDateFormat.format(item.message.getTimestamp()).toUpperCase());
            }
        }
        getTimeView().setVisibility(item.last ? View.VISIBLE : View.GONE);
    }

    protected void contentViewClicked() {
        showAttachment();
    }

    private void showAttachment() {
        // Taps do nothing before an item is bound, for items without an attachment, and for
        // attachments without a URL.
        if (item != null && item.attachment != null
            && !TextUtils.isEmpty(item.attachment.getUrl()) && listener != null)
        {
            listener.onAttachmentClicked(this, item.attachment);
        }
    }
}
