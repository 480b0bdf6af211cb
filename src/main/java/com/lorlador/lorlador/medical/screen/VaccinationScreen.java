/*
 * Shows the vaccination package items that fit the profile's age in a fading pager, and keeps at
 * most one chosen item in the host MedicalActivity's bottom sheet. initializeData loads the cached
 * service, picks the age category and filters the item list. createView then hands that list to
 * the adapter, so it relies on initializeData having run first. BaseAdapter builds one holder per
 * page and keeps it by position, which lets a selection deselect every other page. The More Info
 * path fetches an item's details and opens VaccinationInfoScreen with a listener that sends its
 * Select back through the same holder.
 */
package com.lorlador.lorlador.medical.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.databinding.ScreenVaccinationBinding;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackageCategory;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.ui.CartItem;
import com.lorlador.lorlador.medical.screen.ui.VaccinationPagerViewHolder;
import com.lorlador.lorlador.personal_info.api.data.PersonalInfoData;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class VaccinationScreen extends BaseMedicalScreen {

    /**
     * The ids go in the arguments Bundle, and a missing key reads back as 0. The medical profile
     * is held in a field, and kept in the arguments for a re-created screen.
     */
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

    protected PersonalInfo getMedicalProfile() {
        return medicalProfile;
    }

    protected void setMedicalProfile(PersonalInfo medicalProfile) {
        this.medicalProfile = medicalProfile;
    }

    /**
     * Starts with an empty list; createView fills it through updateList with the filtered items.
     */
    private class BaseAdapter extends ViewHolderPagerAdapter<ExtPackageItem> {

        private BaseAdapter() {
            super(new ArrayList<ExtPackageItem>());
        }

        @Override
        public ViewHolder<ExtPackageItem> getNewViewHolder(int position) {
            // Each anonymous holder captures its page position, which both the cart check and the
            // deselect loop depend on.
            VaccinationPagerViewHolder holder = new VaccinationPagerViewHolder() {
                @Override
                protected double getBaseFee() {
                    // Reads serviceType, which is set in initializeData, so it holds a value only
                    // after that has run.
                    return serviceType.getBaseFee();
                }

                @Override
                public boolean isInCart(ExtPackageItem item) {
                    // The host must be a MedicalActivity. The check wraps the list entry at this
                    // holder's position in a CartItem and asks the bottom sheet whether it holds
                    // it.
                    return ((MedicalActivity) (VaccinationScreen.this.getActivity())).isInBottomSheet(new CartItem(VaccinationScreen.this.extPackageItems.get(position)));
                }

                @Override
                protected void onSelected(boolean newState, ExtPackageItem item) {

                    // Single selection: selecting page 2 of pages 0 to 3 deselects the holders at
                    // 0, 1 and 3, empties the bottom sheet and adds only this item. Only holders
                    // already created are in the array. Deselecting just empties the sheet.
                    if (newState) {
                        for (int x = 0; x < holders.size(); x++) {
                            if (x != position) {
                                VaccinationPagerViewHolder _holder = holders.get(x);
                                _holder.deselect();
                            }
                        }
                        ((MedicalActivity)(VaccinationScreen.this.getActivity())).clearBottomSheet();
                        ((MedicalActivity)(VaccinationScreen.this.getActivity())).addToBottomSheet(new CartItem(item));
                    } else {
                        ((MedicalActivity)(VaccinationScreen.this.getActivity())).clearBottomSheet();
                    }
                }

                @Override
                protected BookingProfile getBookingProfile() {
                    // Read from the profiles cache by the stored id, and it may be null, which the
                    // More Info request below allows for.
                    return BookingProfilesManager.getSharedInstance().getCachedProfile(getProfileId());
                }

                @Override
                protected void onMoreInfo(ExtPackageItem item) {
                    VaccinationPagerViewHolder viewHolder = this;
                    // Adapts the info screen's toggle to this holder. An item not yet in the cart
                    // is selected, which clears the others; otherwise it is deselected and the
                    // sheet emptied.
                    VaccinationInfoScreen.Listener listener = new VaccinationInfoScreen.Listener() {
                        @Override
                        public void onSelect(ExtPackageItem item) {
                            if (!isInCart(item)) {
                                select();
                                onSelected(true, item);
                            } else {
                                deselect();
                                onSelected(false, item);
                            }
                        }

                        @Override
                        public boolean isInCart(ExtPackageItem item) {
                            return viewHolder.isInCart(item);
                        }
                    };
                    BookingProfile profile = this.getBookingProfile();
                    // Sends profile id 0 when no profile is cached. Non-null details open the info
                    // screen; otherwise an error dialog is shown through the context's fragment
                    // manager, which requires the context to be a FragmentActivity.
                    ServicesManager.getSharedInstance().getExtPackageItemDetails(item.getId(), profile != null ? profile.getId() : 0, (details, error) -> {
                        if(details != null) {
                            Transition.nextScreen(VaccinationScreen.this, VaccinationInfoScreen.newInstance(item, details, listener));
                        } else {
                            LorladorErrorDialog.createBasicErrorMessage("Vaccination Info", error).showSafe(((FragmentActivity)getContext()).getSupportFragmentManager(), "More Info Error");
                        }
                    });
                }
            };
            // Keyed by position, so a holder built again for the same page replaces the earlier
            // one in the array.
            holders.put(position, holder);
            return holder;
        }

        @Override
        public void updateList(List<ExtPackageItem> newList) {
            super.updateList(newList);
            // Called after the base update so the pager redraws pages for the new list.
            this.notifyDataSetChanged();
        }

        SparseArray<VaccinationPagerViewHolder>
                holders = new SparseArray<>();
    }

    /**
     * The profile must be non-null, since its id is read at once. The medical profile goes both in
     * the field and in the arguments for re-creation.
     */
    public static VaccinationScreen newInstance(ServiceType serviceType, BookingProfile profile, PersonalInfo medicalProfile) {
        VaccinationScreen screen = new VaccinationScreen();
        screen.setArguments(new Bundle());
        screen.setServiceId(serviceType.getId());
        screen.setProfileId(profile.getId());
        screen.setMedicalProfile(medicalProfile);
        screen.setArgumentsObject("medicalProfile", medicalProfile);
        return screen;
    }

    /**
     * Looked up from the services cache by the stored service id; it supplies the items, the age
     * categories and the base fee.
     */
    private BookingService serviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LorladorAnalytics.getSharedInstance().trackScreen("Vaccination - Selection");
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_vaccination;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        this.vaccinationAdapter = new BaseAdapter();
        this.serviceType = ServicesManager.getSharedInstance().getCachedServiceType(this.getServiceId());
        this.extPackageItems = new ArrayList<>();
        this.extPackageItems = this.serviceType.getExtPackageItems();

        // On a re-created screen the field is empty, so the profile is read back from the
        // arguments as PersonalInfoData.
        if (getMedicalProfile() == null) setMedicalProfile(getArgumentsObject("medicalProfile", PersonalInfoData.class));

        // Determine what category this profile will fit into
        int medicalProfileAge = this.getAge(getMedicalProfile().getBirthDate());

        // The first category whose inclusive min..max range contains the age is taken. If none
        // does, extPackageCategory stays null, and the filter below removes every item.
        for (ExtPackageCategory category : this.serviceType.getExtPackageCategories()) {
            // Both bounds are inclusive. For example, an age of 24 with categories 0..11 and
            // 12..60 skips the first and picks the second; an age of exactly 12 also picks the
            // second.
            if (medicalProfileAge >= category.getCriteriaAgeMin() && medicalProfileAge <= category.getCriteriaAgeMax()) {
                this.extPackageCategory = category;
                break;
            }
        }

        // remove the ones not in the category of an age.
        Iterator<ExtPackageItem> iterator = this.extPackageItems.iterator();
        while (iterator.hasNext()) {
            ExtPackageItem item = iterator.next();
            // An item stays only if its category ids contain the chosen category's id; for
            // example, ids [3, 5] are kept when the category id is 5.
            if(this.extPackageCategory == null || !item.getCategoryIds().contains(this.extPackageCategory.getId())){
                iterator.remove();
            }
        }
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenVaccinationBinding.bind(view);
        // The adapter is attached before its list is filled, and updateList's notifyDataSetChanged
        // lets the pager pick up the filtered items.
        binding.vaccinationPager.setAdapter(this.vaccinationAdapter);
        this.vaccinationAdapter.updateList(extPackageItems);
        binding.vaccinationPager.setAnimationEnabled(true);
        binding.vaccinationPager.setFadeEnabled(true);
        binding.vaccinationPager.setFadeFactor(0.6f);
        // The dimension is truncated to whole pixels by the int cast.
        binding.vaccinationPager.setPageMarginSides((int) getResources().getDimension(R.dimen.dimensions_vaccination_pager_padding));
        // With no matching category, the header subtitle and icon keep their layout defaults, and
        // the pager is empty.
        if (this.extPackageCategory != null) {
            binding.headerSubTitle.setText(this.extPackageCategory.getLabel());
        }
        if (this.extPackageCategory != null && !TextUtils.isEmpty(this.extPackageCategory.getIconUrl())) {
            // Like the item screen, the icon is served only from Picasso's cache.
            Picasso.with(binding.headerIcon.getContext()).load(this.extPackageCategory.getIconUrl()).networkPolicy(NetworkPolicy.OFFLINE).into(binding.headerIcon);
        }
        binding.backButton.setOnClickListener(v -> this.backButtonPressed());
        binding.btnDone.setOnClickListener(v -> this.doneButtonPressed());
    }

    // Age in months, counted in whole years
    private int getAge(Date _birthDate) {
        // 2 whole years, with the birthday still ahead this year, are returned as 24.
        return DateUtil.wholeYearsSince(_birthDate) * 12;
    }

    void backButtonPressed(){
        this.triggerBackPress();
    }

    void doneButtonPressed(){
        triggerFinishAndGo();
    }

    @Override
    void onChartItemRemoval() {

    }

    private ScreenVaccinationBinding binding;
    private ExtPackageCategory extPackageCategory;
    private List<ExtPackageItem> extPackageItems;
    private BaseAdapter vaccinationAdapter;
    private PersonalInfo medicalProfile;
}
