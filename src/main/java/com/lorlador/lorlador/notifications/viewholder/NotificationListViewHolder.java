/*
 * Binds one notification entry into a row: a coloured circular icon background, an icon loaded by
 * Picasso, HTML-formatted message text and a formatted date. updateObject reads the
 * NotificationData fields and hands the icon parts to setIcon, and both write through the binding
 * stored by initializeViewBinding, so that must have run before either is called.
 */
package com.lorlador.lorlador.notifications.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderNotificationListBinding;
import com.lorlador.lorlador.notifications.data.NotificationData;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NotificationListViewHolder extends ViewHolder<NotificationData> {

    /**
     * The pattern gives a two-digit day, an English short month name and a four-digit year;
     * Locale.US keeps the month name in English whatever the device locale is.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    private ViewholderNotificationListBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_notification_list;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderNotificationListBinding.bind(view);
        return binding;
    }

    @Override
    public void updateObject(NotificationData object) {
        // Bind the data to the UI
        setIcon(object.getIconUrl(), object.getIconScaleType(), object.getIconBackgroundColor());
        binding.txtNotification.setText(Html.fromHtml(object.getFormattedMsg()));
        binding.txtDate.setText(sdf.format(object.getTimestamp()));
    }

    public void setIcon(String url, String fit, String color) {
        // color must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; any
        // other string makes it throw IllegalArgumentException.
        int backgroundColor = Color.parseColor(color);
        int shape = GradientDrawable.OVAL;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setShape(shape);
        binding.contIcon.setBackground(gradientDrawable);
        // Matched case-insensitively, so "aspect_fit" also gives FIT_CENTER; any other value,
        // including an empty string, falls to CENTER_INSIDE, and a null fit throws.
        if (fit.equalsIgnoreCase("ASPECT_FIT")) {
            binding.iconNotification.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            binding.iconNotification.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // With a null or empty url no load starts; any pending load is cancelled and the view is
        // cleared.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(binding.iconNotification.getContext()).load(url).into(binding.iconNotification);
        } else {
            Picasso.with(binding.iconNotification.getContext()).cancelRequest(binding.iconNotification);
            binding.iconNotification.setImageDrawable(null);
        }
    }
}
