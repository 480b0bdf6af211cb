/*
 * Shows a paged referral tutorial as an interstitial screen. initializeData builds an ordered list
 * of pages, each pairing a view holder with an analytics screen name, and the inner adapter serves
 * those holders to the pager. The first page depends on the user's referral count, and a later
 * referral reload may swap it and force the pager to rebuild. createView wires the pager so that
 * the visible page is tracked and, once scrolling stops, the neighbouring pages are reset and the
 * current one is animated; it uses the adapter and page list that initializeData creates, so those
 * must exist first.
 */
package com.lorlador.lorlador.interstitials.tutorial.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.account.db.User;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenTutorialReferralBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialScreen;
import com.lorlador.lorlador.interstitials.tutorial.view.BaseViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.CallViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.FacebookViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.InstagramViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.Intro2ViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.IntroViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.SMSViewHolder;
import com.lorlador.lorlador.interstitials.tutorial.view.TwitterViewHolder;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.ui.adapter.EmptyPagerAdapter;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReferralTutorialScreen extends BaseInterstitialScreen {

    /**
     * Set in initializeViewBinding and read by createView, trackScreen and animateScreen.
     */
    private ScreenTutorialReferralBinding binding;
    private InternalPagerAdapter adapter;
    /**
     * Pager order follows this list; index 0 always holds one of the two intro pages, which the
     * reload callback relies on when it replaces that slot.
     */
    private List<Page> pages;
    /**
     * Created on the first Facebook share and reused for later shares from this screen.
     */
    private CallbackManager fbCallbackManager;

    // MARK: - Local Classes

    private static class Page {

        /**
         * The holder keeps its view once created, so the adapter reuses it instead of inflating
         * again.
         */
        public final BaseViewHolder viewHolder;
        public final String screenName;

        private Page(BaseViewHolder holder, String screenName) {
            this.viewHolder = holder;
            this.screenName = screenName;
        }
    }

    // MARK: - Factory Methods

    public static ReferralTutorialScreen newInstance() {
        return new ReferralTutorialScreen();
    }

    // MARK: - BaseDialog Abstract Methods

    @Override
    public int getLayoutId() {
        return R.layout.screen_tutorial_referral;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed without attaching, leaving the attach to the caller of this
        // binding.
        binding = ScreenTutorialReferralBinding.inflate(inflater, parent, false);
        return binding;
    }

    // MARK: - BaseDialog Lifecycle Methods

    @Override
    public void initializeData(Bundle savedInstanceState) {
        pages = new ArrayList<>();

        adapter = new InternalPagerAdapter();

        final AccountManager accountManager = AccountManager.getSharedInstance();
        final User currentUser = accountManager.getCurrentUser();
        // A missing user counts as zero referrals, so it gets the same intro page as a user
        // without referrals.
        final int startReferralCount = currentUser != null ? currentUser.getReferralCount() : 0;

        // Both intro pages are built up front so the reload callback can swap between them without
        // creating new holders.
        final Page intro1 = new Page(new IntroViewHolder(), "Tutorials - Users without Earnings");
        final Page intro2 = new Page(new Intro2ViewHolder(), "Tutorials - Users with Earnings");

        // For example, a user with 3 referrals starts on intro2, and one with 0 starts on intro1.
        if (startReferralCount == 0) {
            pages.add(intro1);
        } else {
            pages.add(intro2);
        }

        // SMS, Facebook and Twitter subclass their holders to route onShare through ReferralHelper
        // with this screen and a source label; Instagram and Call use their holders unchanged.
        pages.add(new Page(new SMSViewHolder() {
            @Override
            protected void onShare() {
                ReferralHelper.referViaSMS(ReferralTutorialScreen.this, "Tutorials - SMS");
            }
        }, "Tutorials - SMS"));

        pages.add(new Page(new FacebookViewHolder() {
            @Override
            protected void onShare() {
                if (fbCallbackManager == null) {
                    fbCallbackManager = CallbackManager.Factory.create();
                }

                ReferralHelper.referViaFacebookShare(ReferralTutorialScreen.this, "Tutorials - Facebook", fbCallbackManager);
            }
        }, "Tutorials - Facebook"));

        pages.add(new Page(new InstagramViewHolder(),"Tutorials - Instagram"));

        pages.add(new Page(new TwitterViewHolder() {
            @Override
            protected void onShare() {
                ReferralHelper.referViaTwitter(ReferralTutorialScreen.this, "Tutorials - Twitter");
            }
        }, "Tutorials - Twitter"));

        pages.add(new Page(new CallViewHolder(), "Tutorials - Call"));

        // The first page changes only if the reload succeeds and the count differs from the
        // starting one; e.g. a start of 0 and a reloaded count of 2 puts intro2 at index 0.
        accountManager.reloadUserReferrals(new BaseManager.FinishCallback() {
            @Override
            public void onFinish(boolean success, String error) {
                if (success) {
                    final User currentUser = AccountManager.getSharedInstance().getCurrentUser();
                    final int finalReferralCount = currentUser != null ? currentUser.getReferralCount() : 0;
                    if (finalReferralCount != startReferralCount) {
                        // Refresh the intro screen
                        if (finalReferralCount == 0) {
                            pages.set(0, intro1);
                        } else {
                            pages.set(0, intro2);
                        }
                        // Because getItemPosition returns POSITION_NONE, this notification makes
                        // the pager re-instantiate every page, so the swapped intro appears.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void createView(View rootView, Bundle savedInstanceState) {
        // Set the adapter on the pager
        binding.pager.setAdapter(adapter);

        // Add a custom page change listener; once scrolling settles, the neighbouring pages are
        // reset and the current page is animated
        binding.pager.clearOnPageChangeListeners();
        // Clearing earlier listeners first keeps a second createView from stacking duplicate
        // callbacks on the same pager.
        binding.pager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int pageIdx) {
                trackScreen();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Work waits for the idle state so resets and animation do not run mid-swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    final int currentIdx = binding.pager.getCurrentItem();
                    // Both neighbours are checked against the list bounds, so the first and last
                    // pages reset only their one existing neighbour.
                    if ((currentIdx - 1) >= 0 && (currentIdx - 1) < pages.size()) {
                        resetScreen(currentIdx - 1);
                    }
                    if ((currentIdx + 1) < pages.size()) {
                        resetScreen(currentIdx + 1);
                    }

                    animateScreen();
                }
            }
        });

        // Set the view pager
        binding.pageIndicator.setViewPager(binding.pager);
        // Runs once after the first layout, so the initial page animates even though no
        // scroll-idle event has fired yet.
        binding.pager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Remove the layout change listener so that we don't execute this code again
                view.removeOnLayoutChangeListener(this);

                // Animate the current page
                animateScreen();
            }
        });

        // Set the back button
        binding.backButton.setOnClickListener((view) -> backButtonClicked());

        // Track the current screen
        trackScreen();
    }

    // MARK: - Private Methods

    private void trackScreen() {
        // Looks up the page by the pager's current index and reports its screen name.
        if (binding.pager != null) {
            final Page currentPage = pages.get(binding.pager.getCurrentItem());
            LorladorAnalytics.getSharedInstance().trackScreen(currentPage.screenName);
        }
    }

    /**
     * Passes true, the same flag a first bind uses, so a page left off-screen is rebound as if
     * newly created before it is shown again.
     */
    private void resetScreen(int pageIndex) {
        // Get the view holder for the page
        final Page page = pages.get(pageIndex);
        final BaseViewHolder viewHolder = page.viewHolder;

        // Reset the view (only if already created)
        if (viewHolder.getView() != null) {
            viewHolder.updateObject(true);
        }
    }

    private void animateScreen() {
        if (binding.pager != null) {
            final int pageIndex = binding.pager.getCurrentItem();
            // Only the current page is animated; neighbours are reset instead by the scroll
            // listener.
            final Page page = pages.get(pageIndex);
            page.viewHolder.animate();
        }
    }

    // MARK: - Action Methods

    void backButtonClicked() {
        // Goes through onBackPressed, which pops a child fragment if any, otherwise starts the
        // closing reveal animation.
        onBackPressed();
    }

    // MARK: - Local Classes - InternalPageAdapter

    private class InternalPagerAdapter extends EmptyPagerAdapter {
        /**
         * Each position maps to its page's holder; the view itself is returned as the item key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Get the view holder
            final BaseViewHolder viewHolder = pages.get(position).viewHolder;

            // Create the view if needed
            final boolean firstBind;
            // A holder's view is created only once and then reused on later instantiations, with
            // firstBind telling updateObject which case applies.
            if (viewHolder.getView() == null) {
                viewHolder.createAndHoldView(container.getContext());
                firstBind = true;
            } else {
                firstBind = false;
            }

            // Update the object
            viewHolder.updateObject(firstBind);

            // Add the view to the container
            final View view = viewHolder.getView();
            // The reused view must have been removed by the base adapter's destroyItem before
            // being added again here.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page reports as changed, forcing the pager to rebuild all items after
            // notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
