/*
 * Binds one Message into a chat row: subclasses supply the avatar, content and time views, and
 * updateObject fills them. The avatar is loaded with Picasso from the message's avatar URL under
 * an offline network policy, over a placeholder chosen by the sender's user type. Placeholder
 * bitmaps are rendered from SVG assets on first use and then kept in static fields shared by every
 * holder. Content is parsed as HTML, and the time view shows either a sending label or the
 * formatted date.
 */
package com.lorlador.lorlador.messages.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.messages.db.Message;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.DateFormat;

public abstract class BaseMessageViewHolder extends ViewHolder<Message> {
    /**
     * Static caches, each filled on first need, so each asset is rendered at most once per process
     * while these fields stay set.
     */
    private static Bitmap   clientPlaceHolder;
    private static Bitmap   therapistPlaceHolder;
    private static Bitmap   opsPlaceHolder;

    /**
     * Short date plus short time in the default locale's format.
     */
    private DateFormat    timeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);



    /**
     * Subclasses return views from their own bindings, so updateObject never touches a layout
     * directly.
     */
    protected abstract ImageView getAvatarView();
    protected abstract TextView getContentView();
    protected abstract TextView getTimeView();



    @Override
    public void updateObject(Message message) {
        Drawable    placeHolder;
        String      avatarUrl = message.getUserAvatarUrl();

        placeHolder = getPlaceholder(getAvatarView().getContext(), message);

        // A null or empty URL skips Picasso and shows the placeholder.
        if (!TextUtils.isEmpty(avatarUrl)) {
            // NetworkPolicy.OFFLINE makes Picasso serve the image only from its cache, so an
            // uncached avatar keeps showing the placeholder.
            Picasso.with(getAvatarView().getContext())
                .load(avatarUrl)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .placeholder(placeHolder)
                .into(getAvatarView());
        } else {
            getAvatarView().setImageDrawable(placeHolder);
        }

        getContentView().setText(Html.fromHtml(message.getContent()));

        // Displays "Sending..." status while the message is still being sent
        if (message.getStatus() == Message.Status.Sending) {
            getTimeView().setText(R.string.str_sending);
        } else {
            // Any other status shows the message date.
            getTimeView().setText(timeFormat.format(message.getDate()));
        }
    }



    /**
     * Clients and therapists get their own avatar placeholder; any other user type gets the app
     * logo with padding.
     */
    protected Drawable getPlaceholder(Context context, Message message) {
        Drawable    placeHolder;
        Resources   resources = context.getResources();

        if (message.getUserType() == Message.UserType.Client) {
            if (clientPlaceHolder == null) {
                clientPlaceHolder = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/menu_avatar_placeholder.svg", 25, 25, 1);
            }
            placeHolder = new BitmapDrawable(resources, clientPlaceHolder);
        } else if (message.getUserType() == Message.UserType.Therapist) {
            if (therapistPlaceHolder == null) {
                therapistPlaceHolder = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_favorite_avatar.svg", 25, 25, 1);
            }
            placeHolder = new BitmapDrawable(resources, therapistPlaceHolder);
        } else {
            // Any other user gets the app logo
            if (opsPlaceHolder == null) {
                opsPlaceHolder = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/app_logo.svg", 25, 25, 1, true);
            }

            // Five density-independent pixels converted to pixels, for example 10 px at density
            // 2.0.
            int         padding = Math.round(5 * resources.getDisplayMetrics().density);
            placeHolder = DrawableUtil.createPaddedDrawable(new BitmapDrawable(resources, opsPlaceHolder), padding);
        }

        return placeHolder;
    }
}
