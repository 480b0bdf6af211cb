/*
 * Shows a support chat and, for logged-in users, a medical chat as tabs over a pager whose swiping
 * is disabled, so only tab selection moves between pages. Opening the medical tab while medical
 * messages exist goes through MedicalLockActivity once per activity instance, and a successful
 * result unlocks it. onCreateContent must build the screens and titles before the pager and tabs,
 * because the adapter's page count and the tab array both come from titles. Page changes update
 * the per-channel visibility flags in SupportChatHelper.
 */
package com.lorlador.lorlador.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.chat.info.SupportChatContext;
import com.lorlador.lorlador.chat.manager.SupportChatManager;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.chat.screen.BaseChatScreen;
import com.lorlador.lorlador.chat.screen.MedicalChatScreen;
import com.lorlador.lorlador.chat.screen.SupportChatScreen;
import com.lorlador.lorlador.chat.view.SupportMessageItem;
import com.lorlador.lorlador.databinding.ActivitySupportChatBinding;
import com.lorlador.lorlador.ui.activity.AppActivity;
import com.lorlador.lorlador.ui.widget.LockViewPager;

public class SupportChatActivity extends AppActivity {

    private ActivitySupportChatBinding binding;

    private String[] titles;
    private TabLayout.Tab[] tabs;

    private LockViewPager viewPager;
    private TabLayout tabLayout;

    private ActivityResultLauncher<Intent> pinlockLauncher;

    private SupportChatChannel channel;
    private SupportChatContext chatContext;

    private BaseChatScreen supportChatScreen;
    private BaseChatScreen medicalChatScreen;

    /**
     * Records a successful unlock so later medical tab selections skip the lock. As a plain field,
     * it resets to false whenever the activity is recreated.
     */
    private boolean accessedMedicalBefore = false;

    public static Intent getLaunchIntent(Context context) {

        return getLaunchIntent(context, null);
    }

    public static Intent getLaunchIntent(Context context, SupportChatChannel channel) {

        return getLaunchIntent(context, channel, null);
    }

    public static Intent getLaunchIntent(Context context, SupportChatChannel channel, SupportChatContext chatContext) {

        // SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward rather than
        // stacking a second chat screen.
        Intent launchIntent = new Intent(context, SupportChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (channel != null) {
            // The channel travels as its enum ordinal, and getChannel maps it back through
            // values(). For example, ordinal 1 becomes values()[1].
            launchIntent.putExtra("channel", channel.ordinal());
        }

        if (chatContext != null) {
            launchIntent.putExtra("chatContext", chatContext);
        }

        return launchIntent;
    }

    public SupportChatChannel getChannel() {

        // The channel is resolved once and cached. Without an extra it defaults to CUSTOMER.
        if (channel == null && getIntent().hasExtra("channel")) {
            channel = SupportChatChannel.values()[getIntent().getIntExtra("channel", 0)];
        }

        if (channel == null) {
            channel = SupportChatChannel.CUSTOMER;
        }

        return channel;
    }


    public SupportChatContext getChatContext() {

        // Returns null when the launch intent carried no chat context. Both chat screens read it
        // through the listener.
        if (chatContext == null && getIntent().hasExtra("chatContext")) {
            chatContext = getIntent().getParcelableExtra("chatContext");
        }

        return chatContext;
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_support_chat;
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        /* support chat screen */
        binding = ActivitySupportChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        /* set child views */
        setScreens();
        setTitle();
        setViewPager();
        setTabLayout();
        setListeners();

        /* select tab */
        if (getChannel() == SupportChatChannel.CUSTOMER_MEDICAL && tabs.length > 1) {
            tabLayout.selectTab(tabs[1]);
        } else {
            tabLayout.selectTab(tabs[0]);
        }
    }


    private void setScreens() {

        // One listener serves both screens. Transfers select the target tab first, which goes
        // through the tab listener and may open the lock screen, and then hand the message to the
        // target screen.
        BaseChatScreen.Listener listener = new BaseChatScreen.Listener() {

            @Override
            public SupportChatContext getChatContext(BaseChatScreen screen) {

                return SupportChatActivity.this.getChatContext();
            }

            @Override
            public void onTransferToMedical(BaseChatScreen screen, SupportMessageItem item) {

                /* select medical tab */
                tabLayout.selectTab(tabs[1]);

                /* pass msg to medical screen for relaying */
                medicalChatScreen.setPendingSupportMessageItem(item);
            }

            @Override
            public void onTransferToSupport(BaseChatScreen screen, SupportMessageItem item) {

                /* select support tab */
                tabLayout.selectTab(tabs[0]);

                /* pass msg to support screen for relaying */
                supportChatScreen.setPendingSupportMessageItem(item);
            }
        };

        supportChatScreen = SupportChatScreen.newInstance()
                .listener(listener);

        medicalChatScreen = MedicalChatScreen.newInstance()
                .listener(listener);
    }

    private void setTitle() {

        if (AccountManager.getSharedInstance().isLoggedIn()) {
            // The number of titles fixes both the tab count and the adapter's page count.
            titles = new String[]{"support", "medical"};
        } else {
            titles = new String[]{"support"};
        }
    }


    private void setViewPager() {

        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
    }


    private void setTabLayout() {

        tabs = new TabLayout.Tab[titles.length];

        for (int i = 0; i < titles.length; i++) {
            tabs[i] = tabLayout.newTab().setText(titles[i]);
            tabLayout.addTab(tabs[i]);

            // Each tab gets an inflated TextView as its custom view, with the tab's own text
            // copied onto it.
            TextView titleView = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_dashboard_typeface, null);
            titleView.setText(tabs[i].getText());
            tabs[i].setCustomView(titleView);
        }
    }


    private void setListeners() {

        // registerForActivityResult must run while the activity is being created, which is why
        // setListeners stays in onCreateContent. Any result other than RESULT_AUTHENTICATED, such
        // as backing out, reselects the support tab so the tab strip matches the page still shown.
        pinlockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            if (result.getResultCode() == MedicalLockActivity.RESULT_AUTHENTICATED) {

                accessedMedicalBefore = true;

                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            } else {

                tabLayout.selectTab(tabs[0]);
            }
        });

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips selections that match the current page. This stops the tab-0 reselection
                // after a failed unlock from doing anything, since the pager never left page 0.
                if (tab.getPosition() != viewPager.getCurrentItem()) {
                    if (tab.getPosition() == 1) {
                        // For example, with 3 medical messages and no unlock yet, the lock screen
                        // opens and the pager stays where it is. With 0 messages or a prior
                        // unlock, page 1 shows at once.
                        if (SupportChatManager.getSharedInstance().getMessages(SupportChatChannel.CUSTOMER_MEDICAL).size() > 0
                                && !accessedMedicalBefore) {
                            /* medical messages available - request for pin lock authentication */
                            pinlockLauncher.launch(MedicalLockActivity.getLaunchIntent(SupportChatActivity.this));
                        } else {
                            /* no medical messages or already unlocked - show chat screen as usual */
                            viewPager.setCurrentItem(1);
                        }
                    } else {
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Swiping is disabled so the pager cannot reach the medical page without going through the
        // tab listener and its lock check.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                /* mark only the channel of the shown page as visible */
                SupportChatHelper.setVisible(SupportChatChannel.CUSTOMER, (position == 0));
                // Exactly one of the two channels is marked visible, matching the page just
                // selected.
                SupportChatHelper.setVisible(SupportChatChannel.CUSTOMER_MEDICAL, (position == 1));
            }
        });
        binding.backButton.setOnClickListener(v -> finish());
    }


    /**
     * Returns the two screens created in setScreens instead of building new fragments. Any
     * position other than 1 yields the support screen.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 1:
                    return medicalChatScreen;
            }

            return supportChatScreen;
        }

        @Override
        public int getCount() {

            return titles.length;
        }


        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so pages are re-fetched from getItem.
            return POSITION_NONE;
        }
    }
}
