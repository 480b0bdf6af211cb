/*
 * Lists notification settings, each with a switch. The shown list mirrors AccountManager's cached
 * settings: updateList clears it and refills it from the cache, and the first onResume after
 * initializeData also asks AccountManager to reload the settings and refreshes once that succeeds.
 * Turning a switch sends the change through AccountManager and shows an activity indicator until
 * the answer arrives. The notifications permission rule is evaluated on every resume.
 */
package com.lorlador.lorlador.notifications.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenNotificationsBinding;
import com.lorlador.lorlador.notifications.db.NotificationSetting;
import com.lorlador.lorlador.notifications.viewholder.NotificationsViewHolder;
import com.lorlador.lorlador.permissions.AppPermissionsHelper;
import com.lorlador.lorlador.permissions.rules.NotificationsPermissionRule;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationsScreen extends AppScreen {
    private ScreenNotificationsBinding binding;
    private List<NotificationSetting> notificationSettingsList;
    private NotificationsSettingsListAdapter listAdapter;
    private AppPermissionsHelper notificationsPermissionsHelper;


    /**
     * Set in initializeData and cleared on the first onResume, so the reload request runs once per
     * initializeData.
     */
    private boolean initial;

    @Override
    public void initializeToolbar(Toolbar toolbar) {
        super.initializeToolbar(toolbar);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_notifications;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        notificationSettingsList = new ArrayList<>();
        // The adapter starts with its own empty list; updateNotifSettingListAdapter then hands it
        // notificationSettingsList filled from the cache.
        listAdapter = new NotificationsSettingsListAdapter(new ArrayList<>());
        // Called directly because updateList returns early while getView() is null, which it is
        // before createView.
        updateNotifSettingListAdapter();
        initial = true;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);
        binding = ScreenNotificationsBinding.bind(view);
        binding.backButton.setOnClickListener((v)-> backButtonClicked());
        notificationsPermissionsHelper = new AppPermissionsHelper(this, new NotificationsPermissionRule());
        binding.listView.setAdapter(listAdapter);

        LorladorAnalytics.getSharedInstance().trackScreen("Notifications");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills from the cache on every resume so changes made elsewhere are shown.
        updateList();
        if (initial) {
            initial = false;
            AccountManager.getSharedInstance().reloadNotificationsSettings(new BaseManager.FinishCallback() {
                @Override
                public void onFinish(boolean success, String errorMessage) {
                    // On failure the list keeps the cached content already shown.
                    if (success) {
                        updateList();
                    }
                }
            });
        }
        notificationsPermissionsHelper.evaluate(enabled -> {
        });
    }

    private void updateList() {
        if (getView() == null) return;
        // Clearing first matters: without it the cached settings would be appended again on every
        // refresh, duplicating rows.
        notificationSettingsList.clear();
        updateNotifSettingListAdapter();
    }

    private void updateNotifSettingListAdapter() {
        List<NotificationSetting> cachedNotifSettings = AccountManager.getSharedInstance().getCachedNotificationSettings();
        // A null cache leaves the list empty.
        if (cachedNotifSettings != null) {
            notificationSettingsList.addAll(cachedNotifSettings);
        }
        listAdapter.updateList(notificationSettingsList);
        listAdapter.notifyDataSetChanged();
    }

    private void showDialog(String header, String message) {
        // No dialog is shown once the screen is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        LorladorErrorDialog.createBasicErrorMessage(header, message)
                .showSafe(getChildFragmentManager(), "NotificationsScreenDialog");
    }

    private void backButtonClicked() {
        getAppActivity().onBackPressed();
    }

    /**
     * Serves as both the list adapter and the callback for switch changes in each row.
     */
    private class NotificationsSettingsListAdapter extends ViewHolderArrayAdapter<NotificationSetting> implements NotificationsViewHolder.NotificationsViewHolderCallback {

        NotificationsSettingsListAdapter(List<NotificationSetting> objects) {
            super(objects);
        }


        @Override
        public ViewHolder<NotificationSetting> getNewViewHolder(int position) {
            // Create new view holder.
            return new NotificationsViewHolder(this);
        }

        @Override
        public boolean reuseViews() {
            return false;
        }

        @Override
        public void updateList(List<NotificationSetting> objects) {
            super.updateList(objects);
            notifyDataSetChanged();
        }


        @Override
        public void toggleCheckChanged(NotificationsViewHolder viewHolder, NotificationSetting object, boolean on, Switch aSwitch) {
                // The switch is disabled while the request runs, so it cannot be toggled again. It
                // is re-enabled when the request finishes. On failure it is set back to its
                // previous value and an error dialog is shown.
                aSwitch.setEnabled(false);
                showActivityIndicator();
                AccountManager.UpdateNotificationCallback finishCallback = (newPushOption, errorMessage) -> {
                    if (getActivity() == null) {
                        return;
                    }
                    hideActivityIndicator();
                    if (null != newPushOption) {
                        // On success the switch takes the value AccountManager returned, which may
                        // differ from the requested one.
                        aSwitch.setChecked(newPushOption.isPushEnabled());
                        aSwitch.setEnabled(true);
                    } else {
                        // On failure the switch is turned back, e.g. a switch just turned on is
                        // set off again.
                        aSwitch.setChecked(!on);
                        aSwitch.setEnabled(true);
                        showDialog("Update error", errorMessage);
                    }
                };
                // The request carries the setting's notification type and the requested on/off
                // state.
                AccountManager.getSharedInstance().updateNotificationSetting(object.getNotificationType(), on, finishCallback);

        }
    }

}
