/*
 * Shows one booking profile and lets the user edit, save or delete it. The profile is held in a
 * BookingProfileInfo built from the cached profile, or a blank one when the profile is new, and
 * updateUI binds it into the layout. updateView animates between a read view and an edit form.
 * Swiping the search option pager saves that option to the server after a one-second delay,
 * tracked by two cancellation tokens. Save, delete and link actions either call
 * BookingProfilesManager with a callback that checks getView() before touching the UI, or open
 * another screen through Transition. The fields info and isEditing are read and changed by
 * updateUI, updateView and every click handler.
 */
package com.lorlador.lorlador.profiles.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.info.UploadFileInfo;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.booking.info.BookingSearchOption;
import com.lorlador.lorlador.databinding.ScreenBookingProfileDetailsBinding;
import com.lorlador.lorlador.favorites.screen.FavoritesRankScreen;
import com.lorlador.lorlador.favorites.ui.FavoriteService;
import com.lorlador.lorlador.favorites.ui.FavoriteServiceViewHolder;
import com.lorlador.lorlador.helper.PhotoPickerHelper;
import com.lorlador.lorlador.profiles.BookingProfileDetailsActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfileSubType;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.info.BookingProfileInfo;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.profiles.screen.linking.ManageLinkScreen;
import com.lorlador.lorlador.profiles.screen.linking.RequestLinkScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.LinkedMedicalScreen;
import com.lorlador.lorlador.profiles.screen.medical_profile.ViewMedicalProfileScreen;
import com.lorlador.lorlador.profiles.ui.SubtypeListViewHolder;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.adapter.EmptyPagerAdapter;
import com.lorlador.lorlador.ui.adapter.TextWatcherAdapter;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.DrawableUtil;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.ListViewUtil;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookingProfileDetailsScreen extends AppScreen
{
    /**
     * Marks a profile that is not saved yet. getProfileId falls back to it,
     * reloadCachedBookingProfile gives it to blank profiles, and update uses it to choose between
     * addProfile and updateProfile.
     */
    public static final long ProfileIdNew = -100;

    /**
     * Delay in milliseconds between a pager selection and the network save. Another selection
     * inside this window removes the pending post, so only the last choice is sent.
     */
    private static final long BookingSearchOptionSaveDelay = 1000; // ms

    private ScreenBookingProfileDetailsBinding binding;
    private boolean isEditing;
    /**
     * Working copy of the profile. Edits change it in place, and nothing reaches the server until
     * update() or saveBookingSearchOption sends it.
     */
    private BookingProfileInfo info;
    /**
     * Gender-specific default avatar. It is rebuilt in updateUI, updateView and updatePhoto, and
     * updatePhoto shows it only when there is no bitmap and no photo URL.
     */
    private BitmapDrawable myselfPlaceholder;

    private Handler handler;
    /**
     * Token for the server request started by the delayed save. Cleared in that request's
     * callback.
     */
    private BaseManager.CancellationToken networkingRequestCancellationToken;
    /**
     * Token that removes the delayed save Runnable from handler before it runs.
     */
    private BaseManager.CancellationToken saveDelayedCancellationToken;

    private PhotoPickerHelper photoPickerHelper;

    /**
     * One adapter per service category, filled by updateList on resume and after each gender
     * change.
     */
    private InternalAdapter healthAdapter;
    private InternalAdapter wellnessAdapter;
    private InternalAdapter medicalAdapter;

    /**
     * Subtype chooser anchored to btnSelectSubtype. updateUI builds a new one on every call.
     */
    private ListPopupWindow subTypeListPopUpView;

    /**
     * Opens a blank, unsaved profile straight into edit mode.
     */
    public static BookingProfileDetailsScreen newInstance()
    {
        return BookingProfileDetailsScreen.newInstance(ProfileIdNew, true);
    }

    /**
     * Opens an existing profile without an isEditing argument, so isEditing() returns false and
     * the screen starts in read mode.
     */
    public static BookingProfileDetailsScreen newInstance(long profileId)
    {
        BookingProfileDetailsScreen f = new BookingProfileDetailsScreen();
        f.getSafeArguments().putLong("profileId", profileId);
        return f;
    }

    public static BookingProfileDetailsScreen newInstance(long profileId, boolean editing)
    {
        BookingProfileDetailsScreen f = new BookingProfileDetailsScreen();
        f.getSafeArguments().putLong("profileId", profileId);
        f.getSafeArguments().putBoolean("isEditing", editing);
        return f;
    }

    private long getProfileId()
    {
        // Returns ProfileIdNew when no id argument was supplied.
        return getSafeArguments().getLong("profileId", ProfileIdNew);
    }

    private boolean isEditing()
    {
        // Bundle.getBoolean returns false when the key is absent, as happens with the
        // single-argument factory.
        return getSafeArguments().getBoolean("isEditing");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.screen_booking_profile_details;
    }

    @Override
    public void initializeData(Bundle savedInstanceState)
    {
        super.initializeData(savedInstanceState);

        setHasOptionsMenu(true);
        // isEditing and info must be set here, because initializeToolbar and createView read
        // info.getId() and info.getBookingProfileType() right after.
        this.isEditing = isEditing();
        this.reloadCachedBookingProfile();

        this.handler = new Handler();
        this.healthAdapter = new InternalAdapter();
        this.wellnessAdapter = new InternalAdapter();
        this.medicalAdapter = new InternalAdapter();

        // The picked-photo callback is supplied later, in overlayCameraIconClicked.
        this.photoPickerHelper = new PhotoPickerHelper(this, 512, "BookingProfile");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_profile_details, menu);

        MenuItem item = menu.findItem(R.id.save);

        ((TextView)item.getActionView()).setText(R.string.str_save);
        // The Save action in the menu goes straight to update(), skipping the read/edit toggle in
        // btnUpdateClicked.
        item.getActionView().setOnClickListener(v -> update());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LorladorAnalytics.getSharedInstance().trackScreen("Booking Profile Details");
    }

    @Override
    public void initializeToolbar(Toolbar toolbar)
    {
        super.initializeToolbar(toolbar);

        // For an id of ProfileIdNew the title is "add", otherwise "edit".
        getAppActivity().setCenterTitle(getAppActivity().getString(info.getId() == ProfileIdNew ?
                R.string.str_add_booking_profile : R.string.str_edit_booking_profile));

        ToolbarUtil.installBackButton(toolbar, getAppActivity());

        // The toolbar is hidden. updateView switches the layout's own title views toolbarTitle and
        // toolbarTitleUpdate instead.
        toolbar.setVisibility(View.GONE);

        // Defaults the type to Friend. updateUI calls getBookingProfileType().name() when there is
        // no subtype, and compares the type with Friend to decide whether to show the relationship
        // row.
        if (info.getBookingProfileType() == null)
            info.setBookingProfileType(BookingProfileType.Friend);
    }

    @Override
    public void createView(View view, Bundle savedInstanceState)
    {
        super.createView(view, savedInstanceState);
        binding = ScreenBookingProfileDetailsBinding.bind(view);
        // The first render uses cached data. The reloadProfiles callback below renders again once
        // the server copy has arrived.
        updateUI(view);

        binding.female.setOnClickListener(v -> femaleButtonClicked());

        binding.male.setOnClickListener(v -> maleButtonClicked());

        binding.btnLink.setOnClickListener(v -> btnLinkClicked());

        binding.btnManageLink.setOnClickListener(v -> btnManageLinkClicked());

        binding.delete.setOnClickListener(v -> deleteButtonClicked());

        binding.btnMedical.setOnClickListener(v -> btnMedicalClicked());

        binding.closeButton.setOnClickListener(v -> closeButtonClicked());

        binding.btnUpdate.setOnClickListener(v -> btnUpdateClicked());

        binding.btnSelectSubtype.setOnClickListener(v -> btnSelectSubtypeClicked());

        binding.overlayCameraIcon.setOnClickListener(v -> overlayCameraIconClicked());

        // For an existing id, reloadCachedBookingProfile replaces info with a new
        // BookingProfileInfo from the refreshed cache. For a new profile, info is not null, so the
        // current object is kept.
        BookingProfilesManager.getSharedInstance().reloadProfiles((success, message) -> {
            reloadCachedBookingProfile();
            updateUI(view);
        });
    }

    private void updateUI(View view)
    {
        // Returns early when the fragment has no view, for example when the reloadProfiles
        // callback arrives after the screen is gone.
        if (getView() == null)
            return;

        Context context = view.getContext();

        // The medical section depends on isAllowedToOwn here. updateView uses a different rule
        // (own profile or Child subtype).
        binding.medicalContainer.setVisibility(info.isAllowedToOwn() ? View.VISIBLE : View.GONE);
        binding.btnMedical.setText(info.getLinkStatus() == BookingProfileLinkStatus.Owned ? "View Medical ID" : "Add Medical ID");
        binding.btnManageLink.setVisibility(info.getLinkStatus() == BookingProfileLinkStatus.Owned ? View.VISIBLE : View.GONE);
        binding.txtObfuscatedId.setVisibility(info.getObfuscatedId() != null && info.getLinkStatus() == BookingProfileLinkStatus.Owned ? View.VISIBLE : View.GONE);

        if (binding.txtObfuscatedId.getVisibility() == View.VISIBLE)
            binding.txtObfuscatedId.setText(info.getObfuscatedId());

        binding.linkContainer.setVisibility(info.isAllowedToLink() ? View.VISIBLE : View.GONE);
        // Link button label: Pending gives the pending text, Linked gives the view text, and every
        // other status gives the link prompt.
        if (info.getLinkStatus() == BookingProfileLinkStatus.Pending)
            binding.btnLink.setText(R.string.pending_link_request);
        else if (info.getLinkStatus() == BookingProfileLinkStatus.Linked)
            binding.btnLink.setText(R.string.view_linked_account);
        else
            binding.btnLink.setText(R.string.link_account);

        if (info.getGender() == Gender.Female) {
            this.myselfPlaceholder = new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_female.svg", 86, 86, 1));
        } else {
            this.myselfPlaceholder = new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_male.svg", 86, 86, 1));
        }

        boolean myself = info.isMyself();
        // Also true when the screen was opened in edit mode. Further down this hides the booking
        // preference and delete sections.
        boolean newProfile = info.getId() == ProfileIdNew || isEditing;

        // INVISIBLE hides the update button on the user's own profile but keeps its space in the
        // layout.
        binding.btnUpdate.setVisibility(myself ? View.INVISIBLE : View.VISIBLE);

        // Brings btnUpdate's label in line with the current mode.
        setEditing(isEditing);
        binding.bookingProfileGender.setVisibility(View.GONE);
        binding.header.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        binding.nameSection.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        binding.genderSection.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        binding.myselfSection.setVisibility(View.VISIBLE);
        // The relationship row shows only while editing a profile whose type is not Friend.
        binding.llRelationship.setVisibility(isEditing && info.getBookingProfileType() != BookingProfileType.Friend ? View.VISIBLE : View.GONE);
        binding.btnSelectSubtype.setText(info.getBookingProfileSubType() != null ? info.getBookingProfileSubType().name() : "Select a relationship");

        binding.myselfName.setText(info.getName());
        binding.name.setText(info.getName());
        binding.name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s)
            {
                info.setName(binding.name.getText().toString().trim());
            }
        });

        // Falls back to the type's name when no subtype is set.
        binding.txtSubtype.setText(info.getBookingProfileSubType() != null ? info.getBookingProfileSubType().name() : info.getBookingProfileType().name());

        binding.femaleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
             new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_female_disabled.svg", 75, 90, 1)),
             new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_female.svg", 75, 90, 1))));
        binding.maleIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
             new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_male_disabled.svg", 75, 90, 1)),
             new BitmapDrawable(context.getResources(), SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_gender_male.svg", 75, 90, 1))));

        ((ViewPager.LayoutParams)binding.pagerDetail.getLayoutParams()).isDecor = true;
        // Sets the gender buttons, the header icon and info's gender, and refills the three lists.
        genderChanged(info.getGender());

        // The pager holds no page views; it supplies only titles and a count, one per
        // BookingSearchOption. Titles are looked up by position, so the string array must follow
        // the enum's order.
        binding.pager.setAdapter(new EmptyPagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position)
            {
                return getResources().getStringArray(R.array.str_arr_service_option)[position];
            }

            @Override
            public int getCount()
            {
                return BookingSearchOption.values().length;
            }
        });

        // Listeners from earlier updateUI calls are removed first. setCurrentItem runs before the
        // new listener is added, so restoring the stored option does not trigger a save.
        binding.pager.clearOnPageChangeListeners();
        binding.pager.setCurrentItem(info.getBookingSearchOption().ordinal(), false);
        binding.pager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position)
            {
                // The position maps to the enum by ordinal. A save runs only when the option
                // differs from info. After a failed save, info is set back first and then the
                // pager is moved, so the restore does not start another save.
                BookingSearchOption option = BookingSearchOption.values()[position];
                if (info.getBookingSearchOption() != option)
                    saveBookingSearchOption(option);
            }
        });
        searchOptionChanged();

        // Both sections stay hidden for new profiles and profiles opened in edit mode. The delete
        // section is also hidden for the user's own profile.
        binding.bookingPreferenceSection.setVisibility((newProfile ? View.GONE : View.VISIBLE));
        binding.deleteSection.setVisibility((myself || newProfile ? View.GONE : View.VISIBLE));

        binding.listViewHealth.setAdapter(healthAdapter);
        // The id passed on is FavoriteService.id, taken from InternalAdapter.getItemId and paired
        // with this screen's profile id.
        binding.listViewHealth.setOnItemClickListener((parent, view1, position, id) -> Transition.nextScreen(BookingProfileDetailsScreen.this, FavoritesRankScreen.newInstance(getProfileId(), id), "Favorites Rank Screen"));

        ListViewUtil.setListViewHeightBasedOnChildren(binding.listViewHealth);


        binding.listViewMedical.setAdapter(medicalAdapter);
        binding.listViewMedical.setOnItemClickListener((parent, view12, position, id) -> Transition.nextScreen(BookingProfileDetailsScreen.this, FavoritesRankScreen.newInstance(getProfileId(), id), "Favorites Rank Screen"));
        ListViewUtil.setListViewHeightBasedOnChildren(binding.listViewMedical);

        binding.listViewWellness.setAdapter(wellnessAdapter);
        binding.listViewWellness.setOnItemClickListener((parent, view13, position, id) -> Transition.nextScreen(BookingProfileDetailsScreen.this, FavoritesRankScreen.newInstance(getProfileId(), id), "Favorites Rank Screen"));
        ListViewUtil.setListViewHeightBasedOnChildren(binding.listViewWellness);

        // Every subtype is listed in enum order, so a click position maps straight to
        // BookingProfileSubType.values()[position] in setSubType.
        SubtypeAdapter subtypeAdapter = new SubtypeAdapter();
        subTypeListPopUpView = new ListPopupWindow(getAppActivity());
        subTypeListPopUpView.setAdapter(subtypeAdapter);
        subTypeListPopUpView.setAnchorView(binding.btnSelectSubtype);
        subTypeListPopUpView.setModal(true);
        subTypeListPopUpView.setOnItemClickListener((parent, view14, position, id) -> {
            setSubType(position);
            subTypeListPopUpView.dismiss();
        });

        subtypeAdapter.updateList(Arrays.asList(BookingProfileSubType.values()));
        subtypeAdapter.notifyDataSetChanged();

        Bitmap bitmap = SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_camera.svg", 36, 28, 1);
        binding.overlayCameraIcon.setImageDrawable(ToolbarUtil.navigationIcon(context.getResources(), bitmap));
        binding.overlayCameraIcon.setVisibility(isEditing ? View.VISIBLE : View.GONE);

        // Logged on every updateUI call, so also after the reloadProfiles refresh.
        LorladorAnalytics.getSharedInstance().trackScreen(info.getId() == ProfileIdNew ? "Create Booking Profile" : "Edit Booking Profile");
    }

    /**
     * Updates only the label and info. The choice reaches the server on the next update() or
     * delayed option save.
     */
    private void setSubType(int position)
    {
        binding.btnSelectSubtype.setText(BookingProfileSubType.values()[position].name());
        info.setBookingProfileSubType(BookingProfileSubType.values()[position]);
    }

    /**
     * Uses the cached profile when the id is not new and the cache has it. If info is still null,
     * it gets blank defaults. For example, id 42 missing from the cache on the first call leaves
     * info with id ProfileIdNew, so a later update() would add rather than update. If info already
     * exists and the cache misses, info is kept.
     */
    private void reloadCachedBookingProfile()
    {
        long profileId = getProfileId();

        if (profileId != ProfileIdNew)
        {
            BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(profileId);
            if (profile != null)
                info = new BookingProfileInfo(profile);
        }

        if (info == null)
        {
            info = new BookingProfileInfo();
            info.setId(ProfileIdNew);
            info.setName("");
            info.setGender(Gender.Female);
            info.setBookingSearchOption(BookingSearchOption.FavoritesFirst);
        }
    }

    /**
     * Adapter for one service category. Each row's item id is its FavoriteService.id, which the
     * list click handlers pass on.
     */
    private static class InternalAdapter extends ViewHolderArrayAdapter<FavoriteService>
    {
        private InternalAdapter()
        {
            super(new ArrayList<>());
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).id;
        }

        @Override
        public ViewHolder<FavoriteService> getNewViewHolder(int viewType) {
            return new FavoriteServiceViewHolder();
        }
    }

    /**
     * Adapter for the subtype popup. The item id is the list position, which matches the enum
     * ordinal because the full values() array is loaded in order.
     */
    private static class SubtypeAdapter extends ViewHolderArrayAdapter<BookingProfileSubType>
    {
        SubtypeAdapter()
        {
            super(new ArrayList<>());
        }

        @Override
        public ViewHolder<BookingProfileSubType> getNewViewHolder(int position)
        {
            return new SubtypeListViewHolder();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
    }

    /**
     * Animates between read view and edit form according to isEditing. btnUpdateClicked calls it
     * after entering edit mode, and a successful update() calls it after leaving. Each branch
     * fades the outgoing part over 200 ms and changes visibilities in the animation's end
     * callback.
     */
    private void updateView()
    {

        Context context = requireActivity();
        if (info.getGender() == Gender.Female) {
            this.myselfPlaceholder = new BitmapDrawable(context.getResources(),
                SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_booking_profile_female.svg", 86, 86, 1));
        } else {
            this.myselfPlaceholder = new BitmapDrawable(context.getResources(),
                SVGUtil.bitmapFromAsset(context, "LorladorStyleKit/icon_booking_profile_male.svg", 86, 86, 1));
        }
        boolean myself = info.isMyself();

        // The medical divider and section show for the user's own profile or a Child subtype.
        binding.medicalDivider.setVisibility(myself || info.getBookingProfileSubType() == BookingProfileSubType.Child ? View.VISIBLE : View.GONE);
        binding.medicalContainer.setVisibility(myself || info.getBookingProfileSubType() == BookingProfileSubType.Child ? View.VISIBLE : View.GONE);

        binding.myselfSection.setVisibility(View.VISIBLE);

        if (isEditing)
        {
            // Entering edit: the header fades out, and when that ends the read-only sections are
            // hidden and the editable block and update title fade in.
            binding.header.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    binding.bookingPreferenceSection.setVisibility(View.GONE);
                    binding.listViewWellness.setVisibility(View.GONE);
                    binding.listViewMedical.setVisibility(View.GONE);
                    binding.listViewHealth.setVisibility(View.GONE);
                    binding.txtMedical.setVisibility(View.GONE);
                    binding.txtHealth.setVisibility(View.GONE);
                    binding.txtWellness.setVisibility(View.GONE);
                    binding.header.setVisibility(View.GONE);
                    binding.toolbarTitle.setVisibility(View.GONE);
                    binding.nameSection.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                    binding.genderSection.setVisibility(isEditing ? View.VISIBLE : View.GONE);
                    binding.llRelationship.setVisibility(isEditing && info.getBookingProfileType() != BookingProfileType.Friend ? View.VISIBLE : View.GONE);
                    binding.overlayCameraIcon.setVisibility(isEditing ? View.VISIBLE : View.GONE);

                    //Update section save
                    binding.llEditable.setAlpha(0);
                    // Alpha is set to 0 before the view is made visible, so it appears only
                    // through the fade.
                    binding.llEditable.setVisibility(View.VISIBLE);
                    binding.llEditable.animate().alpha(1f).setDuration(200).setListener(null).start();

                    binding.toolbarTitleUpdate.setAlpha(0f);
                    binding.toolbarTitleUpdate.setVisibility(View.VISIBLE);
                    binding.toolbarTitleUpdate.animate().alpha(1f).setDuration(200).setListener(null).start();
                }
            }).start();

            // These fade in parallel with the header. Their GONE state is applied in the header's
            // end callback above.
            binding.bookingPreferenceSection.animate().alpha(0f)
                .setListener(null)
                .setDuration(200).start();
            binding.listViewWellness.animate().alpha(0f)
                .setListener(null)
                .setDuration(200).start();
        }
        else
        {
            // Leaving edit: the editable block fades out, then the header, preferences and lists
            // are shown again.
            binding.llEditable.animate().alpha(0f).setDuration(200).setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    binding.llEditable.setVisibility(View.GONE);
                    // Same ordering as in edit mode: transparent first, then visible, then fade
                    // in.
                    binding.header.setAlpha(0);
                    binding.header.setVisibility(View.VISIBLE);
                    binding.header.animate().alpha(1f).setListener(null).setDuration(200).start();

                    binding.bookingPreferenceSection.setVisibility(View.VISIBLE);
                    // These two were faded to alpha 0 when editing began, so they are faded back
                    // to 1 here, not only made visible.
                    binding.bookingPreferenceSection.animate().alpha(1f).setListener(null).setDuration(200).start();
                    binding.listViewWellness.setVisibility(View.VISIBLE);
                    binding.listViewWellness.animate().alpha(1f).setListener(null).setDuration(200).start();
                    binding.listViewMedical.setVisibility(View.VISIBLE);
                    binding.listViewHealth.setVisibility(View.VISIBLE);
                    binding.txtMedical.setVisibility(View.VISIBLE);
                    binding.txtHealth.setVisibility(View.VISIBLE);
                    binding.txtWellness.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            }).start();
        }

        binding.name.setText(info.getName());
        binding.name.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s)
            {
                info.setName(binding.name.getText().toString().trim());
            }
        });

        // Brings the gender controls and lists back in line with info after the mode switch.
        genderChanged(info.getGender());
    }

    /**
     * Cancels the pending delayed save and the in-flight request, then clears both tokens so
     * neither is cancelled twice.
     */
    private void cancelActiveRequest()
    {
        if (networkingRequestCancellationToken != null)
        {
            networkingRequestCancellationToken.cancel();
            networkingRequestCancellationToken = null;
        }

        if (saveDelayedCancellationToken != null)
        {
            saveDelayedCancellationToken.cancel();
            saveDelayedCancellationToken = null;
        }
    }

    /**
     * Applies the option to info and the message at once, then sends it after
     * BookingSearchOptionSaveDelay. The value it reverts to is whatever info held when this call
     * began. For example, A then B then C within one second sends only C, and a failure reverts to
     * B.
     */
    private void saveBookingSearchOption(BookingSearchOption option)
    {
        // A new choice drops both a pending delayed save and an in-flight request.
        cancelActiveRequest();
        BookingSearchOption originalValue = info.getBookingSearchOption();
        info.setBookingSearchOption(option);
        searchOptionChanged();
        binding.bookingPreferenceProgress.setVisibility(View.VISIBLE);

        Runnable runnable = () -> {
            if (binding.bookingPreferenceProgress!= null)
                binding.bookingPreferenceProgress.setVisibility(View.VISIBLE);
            // updateProfile sends the whole info object, including any unsaved name, gender or
            // subtype edits.
            networkingRequestCancellationToken = BookingProfilesManager.getSharedInstance().updateProfile(info, (success, message) -> {
                if (getView() == null)
                    return;
                // The spinner is hidden only after the profile list reload that follows the update
                // has finished.
                BookingProfilesManager.getSharedInstance().reloadProfiles(((success1, message1) -> {
                    if (getView() == null)
                        return;
                    binding.bookingPreferenceProgress.setVisibility(View.GONE);
                }));
                // Both tokens are cleared so a later save does not cancel a request that has
                // already finished.
                networkingRequestCancellationToken = null;
                saveDelayedCancellationToken = null;

                // No error is shown on success, on a null message, or on a message equal to
                // "Canceled" ignoring case.
                if (success || message == null || message.equalsIgnoreCase("Canceled"))
                    return;

                // On failure the error is shown and the option, pager and message are moved back
                // to the earlier value.
                showError("Save Error", message);
                info.setBookingSearchOption(originalValue);
                binding.pager.setCurrentItem(originalValue.ordinal());
                searchOptionChanged();
            });
        };

        handler.postDelayed(runnable, BookingSearchOptionSaveDelay);
        // Wraps removeCallbacks so that cancelActiveRequest can drop the post before it runs.
        saveDelayedCancellationToken = () -> handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume()
    {
        // The photo and lists are refreshed on every resume, for example when returning from
        // FavoritesRankScreen or another pushed screen.
        super.onResume();

        updatePhoto();
        updateList();
    }

    /**
     * Sets only the flag and the button label. Visibilities are changed by updateUI or updateView.
     */
    private void setEditing(boolean isEditing)
    {
        this.isEditing = isEditing;
        binding.btnUpdate.setText(isEditing ? "Save" : "Update");
    }

    private void updatePhoto()
    {
        // A photo that was picked but not yet uploaded, held in info's file info, takes
        // precedence.
        updatePhoto(info.getFileInfo() != null ? info.getFileInfo().imageBitmap : null);
    }

    /**
     * Order of preference: the given bitmap, then the profile's photo URL, then the gender
     * placeholder. Returns early when the image view is missing.
     */
    private void updatePhoto(Bitmap bitmap)
    {
        if (binding.myselfIcon == null)
            return;
        if (info.getGender() == Gender.Female) {
            this.myselfPlaceholder = new BitmapDrawable(getAppActivity().getResources(),
                SVGUtil.bitmapFromAsset(getAppActivity(), "LorladorStyleKit/icon_booking_profile_female.svg", 86, 86, 1));
        } else {
            this.myselfPlaceholder = new BitmapDrawable(getAppActivity().getResources(),
                SVGUtil.bitmapFromAsset(getAppActivity(), "LorladorStyleKit/icon_booking_profile_male.svg", 86, 86, 1));
        }

        if (bitmap != null)
        {
            binding.myselfIcon.setImageBitmap(bitmap);
        }
        else if (!TextUtils.isEmpty(info.getPhotoUrl()))
        {
            // NetworkPolicy.OFFLINE makes Picasso serve only from its cache, with no network
            // fetch.
            Picasso.with(binding.myselfIcon.getContext()).load(info.getPhotoUrl()).networkPolicy(NetworkPolicy.OFFLINE)
                    .noFade().into(binding.myselfIcon);
        } else {

            binding.myselfIcon.setImageDrawable(myselfPlaceholder);
        }
    }

    /**
     * A new profile gets three empty lists. Otherwise the cached service types are copied, split
     * by category, and wrapped in FavoriteService together with info's current gender.
     */
    private void updateList()
    {
        if (info.getId() == ProfileIdNew)
        {
            healthAdapter.updateListAntNotify(new ArrayList<>(), true);
            wellnessAdapter.updateListAntNotify(new ArrayList<>(), true);
            medicalAdapter.updateListAntNotify(new ArrayList<>(), true);
            return;
        }

        List<ServiceType> serviceTypeList = new ArrayList<>(ServicesManager.getSharedInstance().getCachedServiceTypesList());

        List<ServiceType> healthList = ListUtil.findAll(serviceTypeList, input -> input.getCategory() == ServiceType.Category.Health);
        healthAdapter.updateListAntNotify(ListUtil.collect(healthList, input -> new FavoriteService(input, info.getGender())), true);

        List<ServiceType> wellnessList = ListUtil.findAll(serviceTypeList, input -> input.getCategory() == ServiceType.Category.Wellness);
        wellnessAdapter.updateListAntNotify(ListUtil.collect(wellnessList, input -> new FavoriteService(input, info.getGender())), true);

        List<ServiceType> medicalList = ListUtil.findAll(serviceTypeList, input -> input.getCategory() == ServiceType.Category.Medical);
        medicalAdapter.updateListAntNotify(ListUtil.collect(medicalList, input -> new FavoriteService(input, info.getGender())), true);
    }

    //region Actions
    void femaleButtonClicked()
    {
        // Gender can change only when the link status is None; any other status keeps the current
        // gender.
        if (info.getLinkStatus() == BookingProfileLinkStatus.None)
            genderChanged(Gender.Female);
    }

    void maleButtonClicked()
    {
        if (info.getLinkStatus() == BookingProfileLinkStatus.None)
            genderChanged(Gender.Male);
    }

    /**
     * A Linked profile opens LinkedMedicalScreen. Every other status opens RequestLinkScreen.
     */
    void btnLinkClicked()
    {
        if (info.getLinkStatus() == BookingProfileLinkStatus.Linked)
            Transition.nextScreen(this, LinkedMedicalScreen.newInstance(getProfileId()), "RequestLinkScreen");
        else
            Transition.nextScreen(this, RequestLinkScreen.newInstance(getProfileId()), "RequestLinkScreen");
    }

    void btnManageLinkClicked()
    {
        Transition.nextScreen(this, ManageLinkScreen.newInstance(getProfileId()), "ManageLinkScreen");
    }

    /**
     * Sets the button activation, writes the gender into info, swaps the header icon and label,
     * and rebuilds the lists for the new gender. Nothing is sent to the server here.
     */
    private void genderChanged(Gender gender)
    {
        binding.female.setActivated(gender == Gender.Female);
        binding.male.setActivated(gender == Gender.Male);

        info.setGender(gender);

        if (binding.female.isActivated()) {
            binding.profileGenderIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
                    new BitmapDrawable(getAppActivity().getResources(),  SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female_disabled.svg", 75, 90, 1)),
                    new BitmapDrawable(getAppActivity().getResources(),  SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female.svg", 75, 90, 1))));
        } else {
            binding.profileGenderIcon.setImageDrawable(DrawableUtil.createActivateDrawable(
                    new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male_disabled.svg", 75, 90, 1)),
                    new BitmapDrawable(getAppActivity().getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male.svg", 75, 90, 1))));
        }

        binding.profileGenderIcon.setActivated(true);
        binding.profileGenderText.setText(gender.name());
        updateList();
    }

    /**
     * Picks the message by the option's ordinal, so the message array needs one entry per
     * BookingSearchOption.
     */
    private void searchOptionChanged()
    {
        if (binding.bookingPreferenceMessage != null)
            binding.bookingPreferenceMessage.setText(getResources().getStringArray(R.array.str_arr_service_option_message)[info.getBookingSearchOption().ordinal()]);
    }

    /**
     * Asks for confirmation first. Only the positive button calls delete(); cancelling does
     * nothing.
     */
    void deleteButtonClicked()
    {
        PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_cancel.svg");

        new LorladorAlertDialog()
                .setTitle("DELETE PROFILE?")
                .setIcon(drawable)
                .setNegativeButton("CANCEL")
                .setPositiveButton("DELETE")
                .setListener(new LorladorAlertDialog.Listener()
                {
                    @Override
                    public void onClick(int which, String input)
                    {
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            delete();
                    }

                    @Override
                    public void onCancel() {}
                })
                .showSafe(getChildFragmentManager(), "ProfileDelete");
    }

    /**
     * Any link status other than None opens the medical profile view. None opens
     * SyncAccountScreen.
     */
    void btnMedicalClicked()
    {
        if (info.getLinkStatus() != BookingProfileLinkStatus.None)
            Transition.nextScreen(this, ViewMedicalProfileScreen.newInstance(getProfileId()), "View Medical ID Screen");
        else
            Transition.nextScreen(this, SyncAccountScreen.newInstance(getProfileId()), "Sync Account Screen");
    }

    void closeButtonClicked()
    {
        getAppActivity().onBackPressed();
    }

    /**
     * In read mode the button switches to edit mode; in edit mode it saves.
     */
    void btnUpdateClicked()
    {
        if (isEditing)
        {
            update();
        } else {
            LorladorAnalytics.getSharedInstance().trackScreen("Update Booking profile");
            setEditing(true);
            updateView();
        }
    }

    /**
     * The subtype list opens only for profiles whose link status is None.
     */
    void btnSelectSubtypeClicked()
    {
        if (info.getLinkStatus() == BookingProfileLinkStatus.None)
        {
            subTypeListPopUpView.show();
        }
    }

    void overlayCameraIconClicked()
    {
        // The picked photo is stored in info and shown right away. It is sent with the next
        // update().
        photoPickerHelper.showDialog((bitmap, filename) -> {

            info.setFileInfo(new UploadFileInfo(bitmap, filename));
            updatePhoto(bitmap);
        });
    }
    //endregion

    private void update()
    {
        // The name watcher stores trimmed text, so a name of only spaces becomes "" and fails
        // here. The field is then cleared and focused.
        if (TextUtils.isEmpty(info.getName()))
        {
            showError("Save Error", "Please provide the name.");
            binding.name.setText("");
            binding.name.requestFocus();
            return;
        }

        // The id is captured before the request, so for a new profile the result intent carries
        // ProfileIdNew (-100).
        final long id = info.getId();
        final boolean adding = id == ProfileIdNew;

        showActivityIndicator();

        // Returns when the view is gone. On success it leaves edit mode, sets an OK result with
        // the profile id when hosted by BookingProfileDetailsActivity, and closes the screen.
        BaseManager.FinishCallback callback = (success, message) -> {
            if (getView() == null)
                return;

            hideActivityIndicator();

            if (success)
            {
                setEditing(false);
                updateView();

                if (getActivity() instanceof BookingProfileDetailsActivity)
                {
                    Intent intent = new Intent();
                    intent.putExtra("profileId", id);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }

                // When resumed, a confirmation dialog closes the screen once dismissed. Otherwise
                // the screen goes back at once.
                if (isResumed()) {
                    showInfoAndDismiss("Profile\nSaved");
                } else {
                    getAppActivity().onBackPressed();
                }
            } else {
                showError("Save Error", message);
            }
        };

        // The sentinel id decides whether the profile is added or updated.
        if (adding)
        {
            BookingProfilesManager.getSharedInstance().addProfile(info, callback);
        }
        else
        {
            BookingProfilesManager.getSharedInstance().updateProfile(info, callback);
        }
    }

    private void delete()
    {
        showActivityIndicator();

        // Both outcomes are handled only while the view still exists. Success closes the screen
        // the same way update() does.
        BookingProfilesManager.getSharedInstance().removeProfile(info.getId(), (success, message) -> {
            if (getView() == null)
                return;

            hideActivityIndicator();

            if (success)
            {
                // info still holds the link status from before the removal, so a Linked profile is
                // tracked as a removed linked profile.
                if (info.getLinkStatus() == BookingProfileLinkStatus.Linked)
                    LorladorAnalytics.getSharedInstance().trackRemoveMedicalIdLinkedBookingProfile();
                if (isResumed()) {
                    showInfoAndDismiss("Profile\nRemoved");
                } else {
                    getAppActivity().onBackPressed();
                }
            } else {
                BookingProfileDetailsScreen.this.showError("Delete Error", message);
            }
        });
    }

    private void showError(String title, String message)
    {
        // Shown as a child fragment dialog under a fixed tag.
        LorladorErrorDialog.createBasicErrorMessage(title, message).showSafe(getChildFragmentManager(), "ProfileError");
    }

    /**
     * Shows a check-mark dialog with the message. When it is dismissed and the fragment is still
     * attached, it goes back.
     */
    private void showInfoAndDismiss(String message)
    {
        PictureDrawable drawable = SVGUtil.drawableFromAsset(getActivity(), "LorladorStyleKit/icon_alert_check.svg");

        new LorladorInfoDialog()
                .setTitle(message)
                .setIcon(drawable)
                .setListener(dialog -> {
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }).showSafe(getChildFragmentManager(), "ProfileInfo");
    }
}
