/*
 * Shows the package prices of one service type for one booking profile in two pagers, a narrow
 * icon strip and a main detail pager, kept in step by a sync listener, and passes the chosen
 * package id to a listener. The service, profile and current package ids live in the fragment
 * arguments, and every page change writes the current package id back there.
 * ensureDataAvailability must run before reloadData, because it fills packagePriceList and
 * tintColor, which both adapters and reloadSelection read, and it dismisses the dialog when no
 * prices are cached. A services-updated event received while the dialog is resumed runs both steps
 * again.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.databinding.ScreenPackageSelectionBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.main.dialog.view.PackagePriceIconViewHolder;
import com.lorlador.lorlador.main.dialog.view.PackagePriceViewHolder;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.PackagePrice;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.pager.AlphaPageTransformer;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.pager.SyncPageChangeListener;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.AppScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PackageSelectionDialog extends BaseInterstitialDialog {

    // Data //

    private EventBusInterface events = new EventBusInterface() {
        // Ignores every event except a services update; on one, it fetches the cached prices again
        // and redraws, unless none were found and the dialog was dismissed.
        @Override public void onEventMainThread(Object event) {
            if (!(event instanceof ServicesManager.ServicesUpdated)) return;

            if (ensureDataAvailability()) reloadData();
        }
    };

    /**
     * True from createView until the first onResume, so that first resume skips the reloadData
     * that createView has just run.
     */
    private boolean initial;

    // Services
    private List<PackagePrice> packagePriceList;
    /**
     * Gender-specific color of the service type; icon view holders read it each time they ask for
     * their tint.
     */
    private int tintColor;

    // Views //

    private ScreenPackageSelectionBinding binding;
    private IconAdapter iconAdapter;
    private MainAdapter adapter;

    // Lifecycle //

    public static PackageSelectionDialog newInstance(ServiceType serviceType, BookingProfile profile, PackagePrice packagePrice) {
        // Stores ids, not objects, in the arguments; a null packagePrice leaves its key unset, so
        // getPackagePriceId falls back to 0 and reloadData keeps the pager's current page unless
        // some price has id 0.
        PackageSelectionDialog dialog = new PackageSelectionDialog();
        // The setters below write into getArguments(), so the bundle has to exist before they run.
        dialog.setArguments(new Bundle());

        dialog.setServiceId(serviceType.getId());
        dialog.setProfileId(profile.getId());
        if (packagePrice != null) dialog.setPackagePriceId(packagePrice.getId());

        return dialog;
    }

    protected void setServiceId(long serviceId) {
        getArguments().putLong("serviceId", serviceId);
    }

    protected long getServiceId() {
        return getArguments().getLong("serviceId", 0);
    }

    protected void setProfileId(long profileId) {
        getArguments().putLong("profileId", profileId);
    }

    protected long getProfileId() {
        return getArguments().getLong("profileId", 0);
    }

    protected void setPackagePriceId(long packagePriceId) {
        getArguments().putLong("packagePriceId", packagePriceId);
    }

    protected long getPackagePriceId() {
        return getArguments().getLong("packagePriceId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_package_selection;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        super.initializeData(savedInstanceState);

        // Both adapters start with empty lists; createView attaches them to the pagers and
        // reloadData fills them.
        iconAdapter = new IconAdapter();
        adapter = new MainAdapter();
    }

    @Override
    public void createView(final View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        // Get binding
        binding = ScreenPackageSelectionBinding.bind(view);

        // Set before the availability check, so it holds even when createView returns early.
        initial = true;

        // Check presence of necessary data for displaying
        if (!ensureDataAvailability()) return;

        // Pad the icon pager by a quarter of the container width when the container height changes
        binding.servicesContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // The listener fires on every layout pass, but padding changes only when the container
            // height changes; e.g. a width of 400 px gives 100 px on each side, leaving the middle
            // 200 px for the icon page.
            View refPagerIcon = binding.servicesPagerIcon;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int viewWidth = v.getWidth();
                if (bottom - top != oldBottom - oldTop) {
                    int ofs = viewWidth / 4;
                    refPagerIcon.setPadding(ofs, 0, ofs, 0);
                }
            }
        });

        // Setup pager icon list
        binding.servicesPagerIcon.setAdapter(iconAdapter);

        // Setup main pager
        binding.servicesPager.setAdapter(adapter);

        // Setup transition
        binding.servicesPagerIcon.setPageTransformer(false, new AlphaPageTransformer(0.5f) {
            View pager = binding.servicesPagerIcon;
            @Override
            public void transformPage(View page, float position) {
                // Converts position into page widths from the padded start: position times the
                // inner width, minus the left padding, over the inner width. With a measured width
                // of 400 and 100 px padding on each side, vW is 200, so 0.5 maps to 0 and 1.5 maps
                // to 1.
                int pL = pager.getPaddingLeft();
                int pR = pager.getPaddingRight();
                float vW = pager.getMeasuredWidth() - pL - pR;
                super.transformPage(page, (position * vW - pL) / vW);
            }
        });
        // The main pager uses the transformer's default fade.
        binding.servicesPager.setPageTransformer(false, new AlphaPageTransformer());

        // Keep the icon pager in sync and refresh the selection on page change
        binding.servicesPager.clearOnPageChangeListeners();
        // Only the main pager gets listeners; through the sync listener its movement drives the
        // icon pager.
        binding.servicesPager.addOnPageChangeListener(new SyncPageChangeListener(binding.servicesPager, binding.servicesPagerIcon));
        binding.servicesPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Each selected page updates the stored package id and the text below the pagers.
                reloadSelection();
            }
        });

        // Setup scroll
        binding.packageScroll.setScrollListener(new AppScrollView.ScrollListener() {
            @Override
            public void onScroll(AppScrollView view, int t) {
                evaluateScroll();
            }
        });
        // Checks the scroll indicators again when the content height changes, e.g. after new
        // description text; the getView check skips callbacks that arrive once the fragment view
        // is gone.
        binding.packageScroll.getChildAt(0).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop && getView() != null) evaluateScroll();
            }
        });

        // Setup button
        binding.selectPackage.setOnClickListener(v -> selectPackageButtonClicked());

        // Load data
        reloadData();

        // Log analytics
        ServiceType serviceType = ServicesManager.getSharedInstance().getCachedServiceType(getServiceId());
        // Reads the same cached service and profile that ensureDataAvailability has already
        // checked by this point.
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(getProfileId());
        LorladorAnalytics.getSharedInstance().trackScreen("Select A Package", new Prop()
                .opt("type", serviceType.getDisplayName())
                .opt("profile_gender", profile.getGender().raw)
                .end());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes reload because no events arrive while paused, so the cache may have
        // changed unseen.
        if (!initial && ensureDataAvailability()) reloadData();
        initial = false;

        // Subscribe for service updates
        ServicesManager.getSharedInstance().getEventBus().register(events);
    }

    /**
     * Unregisters to pair with the registration in onResume, so events are handled only while
     * resumed.
     */
    @Override
    public void onPause() {
        // Unsubscribe from service updates
        ServicesManager.getSharedInstance().getEventBus().unregister(events);

        super.onPause();
    }

    // Displaying //

    private void evaluateScroll() {
        // The top indicator shows once the view has scrolled at all, and the bottom one while
        // content remains below; e.g. with 900 px of content in a 600 px view it shows until
        // scrollY reaches 300.
        int scrollY = binding.packageScroll.getScrollY();
        binding.packageScrollTop.setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
        int scrollHeight = binding.packageScroll.getHeight();
        int contentHeight = binding.packageScroll.getChildAt(0).getHeight();
        binding.packageScrollBottom.setVisibility(contentHeight - scrollY > scrollHeight ? View.VISIBLE : View.INVISIBLE);
    }

    // Data //

    private boolean ensureDataAvailability() {
        // Replaces packagePriceList on every call, including one that fails; an empty list for the
        // service and the profile's gender dismisses the dialog, using dismissAllowingStateLoss so
        // this can run from an event or a resume.
        ServicesManager servicesManager = ServicesManager.getSharedInstance();
        ServiceType serviceType = servicesManager.getCachedServiceType(getServiceId());
        BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfileSafe(getProfileId());

        packagePriceList = servicesManager.getCachedServicePackagePrices(serviceType, profile.getGender().raw);
        if (packagePriceList.size() == 0) {
            dismissAllowingStateLoss();
            return false;
        }

        tintColor = serviceType.getColorGender(profile.getGender().raw);
        return true;
    }

    private void reloadData() {
        iconAdapter.updateList(packagePriceList);
        adapter.updateList(packagePriceList);

        // Reselect current pager position
        long packagePriceId = getPackagePriceId();
        // Looks for the stored id; with no match the pagers keep their current page, and
        // reloadSelection then stores that page's id instead.
        int pos = -1;
        for (int i = 0; i < packagePriceList.size(); i++) {
            PackagePrice packagePrice = packagePriceList.get(i);
            if (packagePrice.getId() == packagePriceId) { pos = i; break; }
        }
        if (pos >= 0) {
            // Both pagers jump without animation, and the icon pager is set directly rather than
            // through the sync listener.
            binding.servicesPagerIcon.setCurrentItem(pos, false);
            binding.servicesPager.setCurrentItem(pos, false);
        }

        reloadSelection();
    }

    // Actions //

    private void reloadSelection() {
        // Reads the main pager's current page and writes that package's id to the arguments,
        // making it the value later reloads and the Select button use.
        PackagePrice packagePrice = packagePriceList.get(binding.servicesPager.getCurrentItem());
        setPackagePriceId(packagePrice.getId());

        binding.packageDescription.setText(packagePrice.getDescription());
        // Locale.US keeps the minute count in ASCII digits whatever the device locale.
        binding.packageDuration.setText(String.format(Locale.US, "TAKES APPROXIMATELY %d MINS", packagePrice.getDuration()));

        // Returns the description scroll to the top for the newly shown package.
        binding.packageScroll.smoothScrollTo(0, 0);
    }

    private void selectPackageButtonClicked() {
        // The inherited cancelled flag is cleared before dismiss; the listener then gets the id
        // last stored by reloadSelection, the visible page.
        cancelled = false;
        dismiss();
        if (listener != null) listener.onSelectPackage(getPackagePriceId());
    }

    // Adapter //

    private abstract class BaseAdapter extends ViewHolderPagerAdapter<PackagePrice> {

        /**
         * Each adapter starts empty; updateList replaces the items and notifies the pager so it
         * rebuilds its pages.
         */
        private BaseAdapter() { super(new ArrayList<>()); }

        @Override
        public void updateList(List<PackagePrice> items) {
            super.updateList(items);
            notifyDataSetChanged();
        }
    }

    private class IconAdapter extends BaseAdapter {

        @Override public ViewHolder<PackagePrice> getNewViewHolder(int viewType) {
            // The holder reads tintColor when it asks for it, not when it is created, so it sees
            // the value from the latest ensureDataAvailability.
            return new PackagePriceIconViewHolder() {
                @Override protected int getTintColor() {
                    return tintColor;
                }
            };
        }
    }

    private class MainAdapter extends BaseAdapter {

        @Override public ViewHolder<PackagePrice> getNewViewHolder(int viewType) {
            return new PackagePriceViewHolder();
        }
    }

    // Listener //

    private Listener listener;

    /**
     * Receives the package price id chosen with the Select button.
     */
    public interface Listener {
        void onSelectPackage(long packagePriceId);
    }

    /**
     * Returns this so the call can be chained onto newInstance; the listener is a plain field
     * outside the arguments, so it is not kept when the fragment is recreated.
     */
    public PackageSelectionDialog listener(Listener listener) {
        this.listener = listener;
        return this;
    }

}
