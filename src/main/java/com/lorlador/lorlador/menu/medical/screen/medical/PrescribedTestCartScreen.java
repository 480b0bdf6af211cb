/*
 * Builds the order summary for one prescription booking. createView restores the order data and
 * profile id, loads the cached profile, asks BookingManager to price the booking and sets up a
 * one-row cart list. The pricing callback stores the returned BookingTotal in the adapter and
 * refreshes the total text and the row. The row's add-test button opens MedicalActivity with
 * request code 99, and onActivityResult writes the returned package ids into the booking, reprices
 * it and caches the options. Confirm caches the current options and opens MapActivity.
 */
package com.lorlador.lorlador.menu.medical.screen.medical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.db.BookingTotalItem;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.databinding.ScreenPrescribedTestCartBinding;
import com.lorlador.lorlador.databinding.ViewholderReviewCartBinding;
import com.lorlador.lorlador.featured.model.FeaturedService;
import com.lorlador.lorlador.main.MapActivity;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.menu.medical.db.PrescriptionOrderData;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Order summary for one prescription booking. It shows a single cart row for the chosen profile
 * and lets the user add tests through MedicalActivity before confirming. The prescription data and
 * profile id are kept in the arguments Bundle too, so a re-created screen shows the same order.
 */
public class PrescribedTestCartScreen extends AppScreen {
    private ScreenPrescribedTestCartBinding binding;
    private ReviewCartAdapter reviewCartAdapter;
    private PrescriptionOrderData prescriptionOrderData;
    /**
     * Id of the BookingProfile that initProfile looks up in the profile cache; the cart row and
     * the booking options both use that profile.
     */
    private long profileId;
    private BookingProfile bookingProfile;
    /**
     * Package ids the booking held when createView ran. They go to MedicalActivity next to the
     * booking's current ids, and onActivityResult does not reassign them.
     */
    private List<Long> activeExtPackageIds;
    private List<Long> activeExtPackageItemIds;

    /**
     * Both values go into fields on the new instance and into the arguments Bundle, which
     * createView reads them back from after a re-creation.
     */
    public static PrescribedTestCartScreen newInstance(PrescriptionOrderData prescriptionOrderData, long profileId) {
        Bundle bundle = new Bundle();
        bundle.putLong("profileId", profileId);
        PrescribedTestCartScreen fragment = new PrescribedTestCartScreen();
        fragment.setArguments(bundle);
        fragment.prescriptionOrderData = prescriptionOrderData;
        fragment.profileId = profileId;
        // The order data is not put into the Bundle directly; it goes through AppScreen's
        // argument-object helper, and createView reads it back with getArgumentsObject under the
        // same key.
        fragment.setArgumentsObject("prescriptionOrderData", prescriptionOrderData);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_prescribed_test_cart;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding = ScreenPrescribedTestCartBinding.bind(view);

        // Fields set by newInstance are empty when the fragment is re-created through its
        // no-argument constructor, so each value falls back to what the arguments hold.
        if (prescriptionOrderData == null) prescriptionOrderData = getArgumentsObject("prescriptionOrderData", PrescriptionOrderData.class);
        // The current field value is the default, so a missing "profileId" key keeps whatever
        // newInstance set.
        profileId = getArguments().getLong("profileId", profileId);

        // initProfile must run before calculateBooking, because initBookingOptions puts
        // bookingProfile into the options' profile list.
        setupClickListeners();
        initProfile();
        calculateBooking(initBookingOptions());
        initCart();
        initActiveIds();

        // The booking's type id is sent as a string property of the screen event.
        LorladorAnalytics.getSharedInstance().trackScreen("Prescription Booking", Prop.start()
                .opt("featured_booking_id", String.valueOf(
                        prescriptionOrderData.getBooking().getTypeId()
                ))
                .end());
    }

    private void setupClickListeners() {
        // Options are rebuilt at tap time from the current order data, so they include any tests
        // added through onActivityResult. They are cached before MapActivity is launched.
        binding.btnConfirm.setOnClickListener(v -> {
            BookingOptions options = initBookingOptions();

            BookingOptions.cacheBookingOptions(getContext(), options);

            MapActivity.launch(getAppActivity());
        });

        binding.backButton.setOnClickListener(v -> getAppActivity().onBackPressed());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 is the request code that the cart row passes to MedicalActivity.launch.
        if (requestCode == 99) {
            // Result code 3 also carries the selected package ids
            if (resultCode == Activity.RESULT_OK || resultCode == 3) {
                // The extras arrive as primitive long arrays and are boxed into lists for the
                // booking's setters.
                List<Long> extPackageIds = new ArrayList<>();
                for (long extPackageId : data.getLongArrayExtra("extPackageIds")) {
                    extPackageIds.add(extPackageId);
                }
                List<Long> extPackageItemIds = new ArrayList<>();
                for (long extPackageItemId : data.getLongArrayExtra("extPackageItemIds")) {
                    extPackageItemIds.add(extPackageItemId);
                }

                // Writing the ids into the booking means both the repricing below and the row's
                // label text in onBindViewHolder read the new selection.
                prescriptionOrderData.getBooking().setExtendedPackageIds(extPackageIds);
                prescriptionOrderData.getBooking().setExtendedPackageItemIds(extPackageItemIds);

                BookingOptions options = initBookingOptions();
                calculateBooking(options);

                // The same options the confirm button would build are cached right away.
                BookingOptions.cacheBookingOptions(getAppActivity(), options);
            }
        }
    }

    private void initActiveIds() {
        activeExtPackageIds = prescriptionOrderData.getBooking().getExtendedPackageIds();
        activeExtPackageItemIds = prescriptionOrderData.getBooking().getExtendedPackageItemIds();
    }

    /**
     * The booking is always priced for this single profile, wrapped in a one-element list.
     */
    private BookingOptions initBookingOptions() {
        List<BookingProfile> bookingProfiles = new ArrayList<>();
        bookingProfiles.add(bookingProfile);

        return BookingOptions.generateBookingOptions(prescriptionOrderData, bookingProfiles);
    }

    private void initProfile() {
        bookingProfile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
    }

    private void initCart() {
        reviewCartAdapter = new ReviewCartAdapter(getContext());
        binding.listCartReview.setAdapter(reviewCartAdapter);
        binding.listCartReview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * A null options object skips pricing, and the cart keeps its last total.
     */
    private void calculateBooking(BookingOptions bookingOptions) {
        if (bookingOptions == null) return;

        BookingManager.getSharedInstance().calculateBooking(bookingOptions.createBookingInfo(), null, (result, message) -> {
            // The callback can arrive after the view is gone; in that case the result is dropped
            // and no binding is touched.
            if (getView() == null) return;

            if (result != null) {
                // onBindViewHolder reads the row's prices from this total by position, so the
                // total is set before the list is refreshed.
                reviewCartAdapter.bookingTotal = result;

                binding.txtTotal.setText(CurrencyUtils.formatExactAmount(result.getTotal()));

                reviewCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows one cart row for the chosen profile. The row lists the selected test labels, the
     * profile's name and photo, and two prices taken from the latest BookingTotal.
     */
    private class ReviewCartAdapter extends RecyclerView.Adapter<ReviewCartAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        /**
         * Stays null until the first pricing result arrives, and until then the row shows zero
         * prices.
         */
        private BookingTotal bookingTotal;

        ReviewCartAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewholderReviewCartBinding viewholderReviewCartBinding = ViewholderReviewCartBinding.inflate(mInflater, parent, false);
            return new ViewHolder(viewholderReviewCartBinding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BookingTotalItem item = null;
            // An item is used only if the total has an entry at this position. For example, with
            // an empty item list at position 0, item stays null and both price fields show the
            // formatted 0.0.
            if (bookingTotal != null && bookingTotal.getItems().size() > position) {
                item = (BookingTotalItem) bookingTotal.getItems().get(position);
            }

            StringBuilder serviceBuilder = new StringBuilder();

            FeaturedService service = prescriptionOrderData.getBooking();
            List<Long> extPackageIds = service.getExtendedPackageIds();
            List<Long> extPackageItemIds = service.getExtendedPackageItemIds();
            // Package item labels come first, then package labels, each followed by ", ". Ids
            // missing from the ServicesManager cache add nothing.
            if (extPackageItemIds != null && extPackageItemIds.size() > 0) {
                ServicesManager servicesManager = ServicesManager.getSharedInstance();
                for (Long extPackageItemId : extPackageItemIds) {
                    ExtPackageItem extPackageItem = servicesManager.getCachedExtPackageItem(extPackageItemId);
                    serviceBuilder.append(extPackageItem != null ? String.format("%s, ", extPackageItem.getLabel()) : "");
                }
            }
            if (extPackageIds != null && extPackageIds.size() > 0) {
                ServicesManager servicesManager = ServicesManager.getSharedInstance();
                for (Long extPackageId : extPackageIds) {
                    ExtPackage extPackage = servicesManager.getCachedExtPackage(extPackageId);
                    serviceBuilder.append(extPackage != null ? String.format("%s, ", extPackage.getLabel()) : "");
                }
            }
            // Drop the trailing ", " separator
            if (serviceBuilder.length() > 0) {
                serviceBuilder.delete(serviceBuilder.length() - 2, serviceBuilder.length());
            }

            holder.binding.txtService.setText(serviceBuilder.toString());
            holder.binding.txtRelationship.setText(bookingProfile.getDisplayName());
            holder.binding.txtPrice.setText(CurrencyUtils.formatExactAmount((item != null) ? item.getService() : 0.0));

            // The placeholder is rendered from an SVG asset at 80 by 80 on every bind. It is used
            // both while the photo loads and when there is no photo URL.
            BitmapDrawable placeHolder = new BitmapDrawable(getResources(), SVGUtil.bitmapFromAsset(
                    getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 80, 80, 1
            ));
            if (!TextUtils.isEmpty(bookingProfile.getPhotoUrl())) {
                Picasso instance = Picasso.with(holder.binding.iconProfile.getContext());

                // NetworkPolicy.OFFLINE makes Picasso skip the network and serve the photo only
                // from its cache, so an uncached photo leaves the placeholder in place.
                instance.load(bookingProfile.getPhotoUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(80, 80)
                        .noFade()
                        .placeholder(placeHolder)
                        .into(holder.binding.iconProfile);
            } else {
                holder.binding.iconProfile.setImageDrawable(placeHolder);
            }

            holder.binding.txtPriceCharge.setText(CurrencyUtils.formatExactAmount((item != null) ? item.getBase() : 0.0));

            // The single profile row cannot be removed, so its remove icon is hidden.
            holder.binding.iconRemove.setVisibility(View.GONE);

            // MedicalActivity gets the type id, the current and initial package ids, the profile
            // and request code 99. Its result comes back to this screen's onActivityResult.
            holder.binding.btnAddTest.setOnClickListener(v -> {
                MedicalActivity.launch(getAppActivity(), PrescribedTestCartScreen.this,
                        service.getTypeId(), extPackageIds, extPackageItemIds,
                        activeExtPackageIds, activeExtPackageItemIds,
                        bookingProfile, 99);
            });
        }

        public void update() {
            this.notifyAll();
        }

        @Override
        public int getItemCount() {
            // There is only one row, because the order is for a single profile.
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ViewholderReviewCartBinding binding;

            ViewHolder(ViewholderReviewCartBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
