/*
 * Shows the user's notifications in two sections, "new" for unread items and "earlier" for read
 * ones. createView hides both headers and starts getNotificationList, whose AccountManager
 * callback hides the progress view and either fills the sections or shows the empty state with a
 * toast. Tapping a row passes its NotificationData to the NotificationHelper built in
 * initializeData. The settings icon opens NotificationsActivity.
 */
package com.lorlador.lorlador.notifications.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenNotificationListBinding;
import com.lorlador.lorlador.notifications.NotificationHelper;
import com.lorlador.lorlador.notifications.NotificationsActivity;
import com.lorlador.lorlador.notifications.data.NotificationData;
import com.lorlador.lorlador.notifications.viewholder.NotificationListViewHolder;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.screen.AppScreen;

import java.util.List;

public class NotificationListScreen extends AppScreen {


    private ScreenNotificationListBinding binding;
    private NotificationHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.screen_notification_list;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);
        // The Source calls getAppActivity each time the helper asks, so the helper gets the
        // screen's current activity rather than one captured here.
        helper = new NotificationHelper(new NotificationHelper.Source() {
            @Override
            public AppActivity getActivity() {
                return NotificationListScreen.this.getAppActivity();
            }

            @Override
            public AppScreen getAppScreen() {
                return NotificationListScreen.this;
            }
        });
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenNotificationListBinding.bind(view);
        binding.closeButton.setOnClickListener(v -> closeButtonClicked());
        binding.iconSetting.setOnClickListener(v -> iconSettingClicked());

        // Headers and dividers start hidden; loadList shows each one only if its container
        // received at least one row.
        binding.txtNewNotification.setVisibility(View.GONE);
        binding.dividerNew.setVisibility(View.GONE);

        binding.txtEarlierNotification.setVisibility(View.GONE);
        binding.dividerEarlier.setVisibility(View.GONE);

        getNotificationList();
    }

    @Override
    public void onResume() {
        super.onResume();

        LorladorAnalytics.getSharedInstance().trackScreen("Notifications");
    }

    private void getNotificationList(){
        binding.listProgress.getRoot().setVisibility(View.VISIBLE);
        AccountManager accountManager = AccountManager.getSharedInstance();
        accountManager.getNotificationList((items, errorMessage) -> {
            // The result can arrive after the view is gone, so this returns before touching
            // binding.
            if(getView() == null)
                return;

            binding.listProgress.getRoot().setVisibility(View.GONE);

            // A null list means failure: the empty state is shown and errorMessage is toasted. An
            // empty non-null list goes to loadList, which shows the empty state without a toast.
            if(items != null){
                loadList(items);
            }else{
                binding.contEmptyState.setVisibility(View.VISIBLE);
                Toast.makeText(getAppActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }

        });

    }

    private void loadList(List<NotificationData> data){
        binding.contEmptyState.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);

        // Each item gets its own new holder and view, appended to the existing children; nothing
        // is cleared first.
        for(NotificationData item : data){
            NotificationListViewHolder viewHolder = new NotificationListViewHolder();
            viewHolder.createAndHoldView(getAppActivity());
            viewHolder.updateObject(item);

            View view = viewHolder.getView();
            // The item is kept as the view's tag so the click handler reads the data of the row
            // that was clicked.
            view.setTag(item);
            view.setOnClickListener(v -> {
                NotificationData notificationData = (NotificationData) v.getTag();
                helper.redirectToScreen(notificationData);
            });

            // Read items go under "earlier", unread ones under "new".
            if(item.isRead()){
                binding.contEarlierNotification.addView(viewHolder.getView());
            }else{
                binding.contNewNotification.addView(viewHolder.getView());
            }

        }

        if(binding.contEarlierNotification.getChildCount() > 0){
            binding.txtEarlierNotification.setVisibility(View.VISIBLE);
            binding.dividerEarlier.setVisibility(View.VISIBLE);
        }

        if(binding.contNewNotification.getChildCount() > 0){
            binding.txtNewNotification.setVisibility(View.VISIBLE);
            binding.dividerNew.setVisibility(View.VISIBLE);
        }

    }

    private void closeButtonClicked(){
        getAppActivity().onBackPressed();
    }

    private void iconSettingClicked(){
        NotificationsActivity.launch(getAppActivity());
    }

}
