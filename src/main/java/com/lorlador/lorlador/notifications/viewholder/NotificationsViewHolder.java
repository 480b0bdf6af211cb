/*
 * Shows one notification setting as a name, a description and an on/off switch, and reports
 * toggles to a callback. createAndHoldView wires the switch listener and its SVG-drawn track and
 * thumb once per holder. updateObject then stores the current NotificationSetting and pushes its
 * values into the views. The listener compares the switch state with the stored setting, so only
 * states that differ from the setting reach the callback.
 */
package com.lorlador.lorlador.notifications.viewholder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderNotificationSettingBinding;
import com.lorlador.lorlador.notifications.db.NotificationSetting;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.SVGUtil;

public class NotificationsViewHolder extends ViewHolder<NotificationSetting> {

    private ViewholderNotificationSettingBinding binding;
    private NotificationSetting setting;
    private NotificationsViewHolderCallback callback;

    public NotificationsViewHolder(NotificationsViewHolderCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_notification_setting;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderNotificationSettingBinding.bind(view);
        return binding;
    }

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);
        // binding is read straight after the super call, so it must already be set by then; this
        // listener also fires for the programmatic setChecked made in updateObject.
        binding.toggleNotification.setOnCheckedChangeListener((buttonView, isChecked) ->
                toggleCheckChanged((Switch) buttonView, isChecked));

        // Track images are rasterised at 45 by 30 and the thumb at 30 by 30; the off and on
        // bitmaps are handed to createCheckDrawable in that order.
        BitmapDrawable onBitmap = new BitmapDrawable(context.getResources(),
                SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/switch_enabled.svg", 45.0F, 30.0F, 1));
        BitmapDrawable offBitmap = new BitmapDrawable(context.getResources(),
                SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/switch_disabled.svg", 45.0F, 30.0F, 1));
        BitmapDrawable thumbBitmap = new BitmapDrawable(context.getResources(),
                SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/switch_thumb.svg", 30.0F, 30.0F, 1));

        binding.toggleNotification.setThumbDrawable(thumbBitmap);
        binding.toggleNotification.setTrackDrawable(DrawableUtil.createCheckDrawable(offBitmap, onBitmap));
    }

    @Override
    public void updateObject(NotificationSetting setting) {
        // A null setting leaves the previous text, switch state and stored setting in place.
        if (setting == null) {
            Log.d("VIEWHOLDER", "Object is empty.");
            return;
        }

        // Stored before setChecked below, because setChecked triggers toggleCheckChanged, which
        // must compare against this new setting.
        this.setting = setting;

        binding.notificationName.setText(setting.getNotificationDisplayName());
        binding.toggleNotification.setEnabled(true);
        binding.toggleNotification.setChecked(setting.isPushEnabled());
        binding.description.setText(setting.getNotificationDescription());
    }

    private void toggleCheckChanged(Switch switchObject, boolean isChecked) {
        // Check if there is a callback, and also if there has been an actual change in the toggle.
        if (setting.isPushEnabled() != isChecked && callback != null) {
            // Example: binding a setting with push enabled calls setChecked(true), isPushEnabled()
            // equals isChecked, and nothing is sent; a user flip to off gives true != false and
            // reaches the callback. The stored setting is not changed here.
            callback.toggleCheckChanged(this, setting, isChecked, switchObject);
        }
    }

    public interface NotificationsViewHolderCallback {
        void toggleCheckChanged(NotificationsViewHolder holder, NotificationSetting setting, boolean isChecked, Switch switchObject);
    }
}
