/*
 * Shows one featured booking, decoded from JSON arguments, as a header (video, image or gradient)
 * with tags, price and rich content, and lets the user move booking profiles from a picker list
 * into a cart. Profiles flow from BookingProfilesAdapter's list into currentProfiles through
 * ReviewCartAdapter.addToCart or onActivityResult, and each gets a chip in cartProfiles in the
 * same order. Per-profile package ID maps are combined with the cart into BookingOptions, which
 * are cached and priced by BookingManager. The booking's action type decides what the buttons do:
 * open the map, launch test selection, start an assessment or consult payment, open a web link, or
 * join a waitlist through a bottom sheet. Lifecycle callbacks and click handlers share the flags
 * onRestoreState, onEditTest and animating, each setting and consuming them in turn. createView
 * and both adapters read featuredBooking and the cached profiles that initializeData loads, so
 * that method has to run first.
 */
package com.lorlador.lorlador.selection.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.db.PromoInfo;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.api.data.ResponseError;
import com.lorlador.lorlador.assessment.AssessmentHelper;
import com.lorlador.lorlador.booking.db.BookingTotal;
import com.lorlador.lorlador.booking.db.BookingTotalItem;
import com.lorlador.lorlador.booking.info.ConsultationInfo;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.FeaturedBookingChatPayload;
import com.lorlador.lorlador.corporate_health.api.data.CorporatePartnerData;
import com.lorlador.lorlador.databinding.ScreenServiceInfoBinding;
import com.lorlador.lorlador.featured.api.data.FeaturedCategoryData;
import com.lorlador.lorlador.featured.model.FeaturedBooking;
import com.lorlador.lorlador.featured.model.FeaturedBookingTag;
import com.lorlador.lorlador.featured.model.FeaturedContent;
import com.lorlador.lorlador.main.MapActivity;
import com.lorlador.lorlador.main.screen.model.BookingOptions;
import com.lorlador.lorlador.medical.MedicalActivity;
import com.lorlador.lorlador.medical.db.ExtPackage;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.medical.screen.MedicalIdRequiredDialog;
import com.lorlador.lorlador.menu.medical.screen.medical.UploadPrescriptionActivity;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.profiles.BookingProfilesActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.db.BookingProfileType;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.ScheduledBookingActivity;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.scheduling.manager.ScheduleManager;
import com.lorlador.lorlador.selection.ui.CartProfileView;
import com.lorlador.lorlador.selection.ui.FeaturedContentView;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.telemed.screen.ConsultPaymentDialog;
import com.lorlador.lorlador.ui.dialog.LorladorErrorDialog;
import com.lorlador.lorlador.ui.listener.OnFlingGestureListener;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.transition.Transition;
import com.lorlador.lorlador.ui.util.ViewUtils;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.DataUtil;
import com.lorlador.lorlador.util.ListUtil;
import com.lorlador.lorlador.util.NetworkUtil;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.util.VideoUtil;
import com.lorlador.lorlador.waitlist.WaitlistManager;
import com.lorlador.lorlador.waitlist.model.WaitlistOption;
import com.lorlador.lorlador.waitlist.model.WaitlistRecordNew;
import com.lorlador.lorlador.waitlist.model.WaitlistType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ServiceInfoScreen extends AppScreen {

    /**
     * Request code for picking tests for a profile not yet in the cart. onActivityResult inserts
     * that profile at the front of currentProfiles only for this code.
     */
    public static final int REQUEST_MEDICAL_ACTIVITY_ADD = 99;
    /**
     * Request code for editing the tests of a profile already in the cart. onActivityResult then
     * only replaces that profile's entries in the two package ID maps.
     */
    public static final int REQUEST_MEDICAL_ACTIVITY_EDIT = 100;
    /**
     * Set while a picked profile fades out of the picker. onClickPreSelected refuses new picks
     * until a Handler clears it 300 ms after the fade ends, so two rows cannot be moved at once.
     */
    private boolean animating;
    /**
     * The header weight animation started by animateToWeights. It is cancelled before a new one
     * starts, so two animators never write the weights at the same time.
     */
    private ValueAnimator currentAnimator;
    private AssessmentHelper assessmentHelper;
    private FeaturedBooking featuredBooking;
    private FeaturedCategoryData featuredCategory;
    private CorporatePartnerData corpDetail;
    private boolean isCorporate;
    private BookingProfilesAdapter bookingProfilesAdapter;
    private ReviewCartAdapter reviewCartAdapter;
    /**
     * Profiles in the cart, newest first, because every insert goes to index 0. The chips in
     * cartProfiles and the rows of ReviewCartAdapter follow this same order, and removeFromCart
     * relies on that to find a chip by index.
     */
    private List<BookingProfile> currentProfiles;
    /**
     * Snapshot of the cached profiles. onActivityResult looks profiles up here by ID. The picker
     * adapter works on its own copy, so removing picked rows leaves this list whole.
     */
    private List<BookingProfile> listBookingProfiles;
    /**
     * Maps a profile ID to the package item IDs chosen for that profile. It is filled from test
     * selection results or copied from the featured service, and read when building BookingOptions
     * and review rows.
     */
    private LongSparseArray<List<Long>> mapExtPackageItemIds;
    /**
     * Maps a profile ID to the package IDs chosen for that profile. It is filled and read
     * alongside mapExtPackageItemIds.
     */
    private LongSparseArray<List<Long>> mapExtPackageIds;
    /**
     * When true, the next onStart keeps the current panel layout instead of collapsing it, and
     * then clears the flag. onViewStateRestored, onActivityResult and addToCart set it.
     */
    private boolean onRestoreState;
    /**
     * Chooses what tapping a profile does in select-tests mode: true opens the prescription
     * upload, false opens test selection. The upload and select-test buttons set it.
     */
    private boolean onUploadState;
    /**
     * Set just before an edit of a cart profile's tests is launched. On return, onBackToThisScreen
     * does not slide the picker in, and toggleProfileSelectionView clears the flag instead of
     * changing the picker.
     */
    private boolean onEditTest;
    /**
     * The running spacer-height animator. togglePanelView cancels it before starting the next one.
     */
    private Animator currentCartSpacerAnimator;
    private Animator currentContentSpacerAnimator;
    private ScreenServiceInfoBinding binding;
    private boolean isMuted = false;
    /**
     * Holder passed to the surface texture listener from VideoUtil. toggleMuteState reads the
     * player back from it.
     */
    private final VideoUtil.MediaPlayerReference mediaPlayerRef = new VideoUtil.MediaPlayerReference();

    /**
     * Smallest guideline offset, in pixels from the top of rootCont: the bottom of the logo plus a
     * padding. It is zero until setupGuidelinePositions runs after the first layout.
     */
    private int minGuidelineY = 0;
    /**
     * Guideline offset before any scrolling: the header bottom. adjustLayoutForScroll does nothing
     * while this or minGuidelineY is still zero.
     */
    private int initialGuidelineY = 0;
    /**
     * True while the waitlist sheet fades or slides. Every show and hide path checks it first and
     * clears it in onAnimationEnd, so the animations do not overlap.
     */
    private boolean isBottomSheetWaitlistAnimating = false;
    
    /**
     * Current header percent height. animateToWeights interpolates from this value and writes it
     * back on every frame, so an interrupted animation resumes from where it stopped.
     */
    private float currentVideoWeight = 0.4f;
    /**
     * Current content weight, kept beside currentVideoWeight. updateLayoutWeights uses values
     * above 0.6 to switch to the light content background.
     */
    private float currentRelativeWeight = 0.6f;
    
    private int lastScrollY = 0;
    
    /**
     * Packs the three models as JSON strings plus the corporate flag into the arguments, and
     * initializeData decodes them. isCorporate later makes trackScreen read corpDetail instead of
     * featuredCategory.
     */
    public static ServiceInfoScreen newInstance(String featuredBooking, String featuredCategory, String corpDetail, boolean isCorporate) {
        ServiceInfoScreen screen = new ServiceInfoScreen();
        Bundle args = new Bundle();
        args.putString("featuredBooking", featuredBooking);
        args.putString("featuredCategory", featuredCategory);
        args.putString("corpDetail", corpDetail);
        args.putBoolean("isCorporate", isCorporate);
        screen.setArguments(args);
        return screen;
    }

    /**
     * Decodes the arguments and resets the cart maps and flags before any view exists, then
     * snapshots the cached profiles.
     */
    @Override
    public void initializeData(Bundle parameters) {
        super.initializeData(parameters);
        // With no arguments, all three models become null and isCorporate becomes false. Most of
        // the screen reads featuredBooking without a null check, so the arguments must carry a
        // booking that decodes.
        featuredBooking = getArguments() != null ? DataUtil.jsonToObject(getArguments().getString("featuredBooking"), FeaturedBooking.class) : null;
        featuredCategory = getArguments() != null ? DataUtil.jsonToObject(getArguments().getString("featuredCategory"), FeaturedCategoryData.class) : null;
        corpDetail = getArguments() != null ? DataUtil.jsonToObject(getArguments().getString("corpDetail"), CorporatePartnerData.class) : null;
        isCorporate = getArguments() != null && getArguments().getBoolean("isCorporate");
        currentProfiles = new ArrayList<>();
        mapExtPackageItemIds = new LongSparseArray<>();
        mapExtPackageIds = new LongSparseArray<>();
        onRestoreState = false;
        onUploadState = false;
        animating = false;
        assessmentHelper = new AssessmentHelper(this);
        // Loaded here because initProfileList, called from createView, copies this list into the
        // picker adapter.
        listBookingProfiles();
    }

    /**
     * Builds the view from the binding, wires the buttons, then runs the init steps in a fixed
     * order. Later steps overwrite values that earlier steps set on the same views.
     */
    @Override
    public void createView(View parent, Bundle savedState) {

        // onCreateView may already have inflated the binding. It is reused then, so the views it
        // returned stay the same objects.
        if (binding == null) {
            binding = ScreenServiceInfoBinding.inflate(LayoutInflater.from(getContext()));
        }

        // The incoming parent is replaced by the binding root, so the insets listener and
        // super.createView act on the inflated hierarchy.
        parent = binding.getRoot();
        
        // Sets the top and bottom padding to the system bar insets and keeps the side padding. The
        // insets are returned as they came, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(parent, (view, windowInsets) -> {
            int topPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            int bottomPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int currentPaddingStart = view.getPaddingLeft();
            int currentPaddingEnd = view.getPaddingRight();
            view.setPadding(currentPaddingStart, topPadding, currentPaddingEnd, bottomPadding);
            return windowInsets;
        });
        // Asks for a fresh inset dispatch, so the listener runs even if insets were already
        // delivered before it was set.
        ViewCompat.requestApplyInsets(parent);
        
        super.createView(parent, savedState);
        
        binding.backButton.setOnClickListener(v -> backButtonClicked());
        binding.btnClose.setOnClickListener(v -> btnCloseClicked());
        binding.btnCTA.setOnClickListener(v -> btnGetServiceClicked(binding.btnCTA));
        binding.btnAdd.setOnClickListener(v -> btnAddClicked());
        binding.txtCart.setOnClickListener(v -> txtCartClicked());
        binding.btnCart.setOnClickListener(v -> btnCartClicked());
        // View binding fields for views missing from some layout variants can be null, so these
        // two listeners are set only when the views exist.
        if (binding.getEarlyAccessButton != null) {
            binding.getEarlyAccessButton.setOnClickListener(v -> onGetEarlyAccessButtonClicked());
        }
        if (binding.btnCloseWaitlistSheet != null) {
            binding.btnCloseWaitlistSheet.setOnClickListener(v -> onCloseWaitlistSheetClicked());
        }
        binding.btnConfirm.setOnClickListener(v -> btnConfirmClicked());
        binding.btnChatRight.setOnClickListener(v -> btnChatRightClicked(v));
        binding.btnChatLeft.setOnClickListener(v -> btnChatLeftClicked(v));
        binding.btnAddProfile.setOnClickListener(v -> btnAddProfileClicked());
        binding.btnUpload.setOnClickListener(v -> btnUploadClicked());
        binding.btnSelectTest.setOnClickListener(v -> btnSelectTestClicked());
        binding.btnMuteUnmute.setOnClickListener(v -> btnMuteUnmuteClicked());
        
        // With a header video or image, the cart bar is titled "Who's Joining" and shows a down
        // arrow. Otherwise it keeps the cart icon.
        if (featuredBooking != null && (videoExists() || headerImageExists())) {
            binding.txtCart.setText("Who's Joining");
            if (binding.btnCartIcon != null) {
                binding.btnCartIcon.setImageResource(R.drawable.arrow_down);
            }
        } else {
            if (binding.btnCartIcon != null) {
                binding.btnCartIcon.setImageResource(R.drawable.icon_cart_cart_copy);
            }
        }
        
        initFab();
        initProfileList();
        initGestureListener();
        initBackground();
        // initDetails sets the CTA label to the action label, and initCTAButton runs right after
        // it so the "not available" or "coming soon" text can replace that label.
        // btnGetServiceClicked compares the button text against those two strings.
        initDetails();
        initCTAButton();
        initContent();
        // Runs after initDetails and initContent because it recomputes description, tag and price
        // visibility and the header size from the action type.
        initActionTypeConditions();
        LorladorAnalytics.getSharedInstance().trackScreen("Booking - " + featuredBooking.getLabel()
                , Prop.start().opt("featured_booking_id", String.valueOf(featuredBooking.getId())).end());

        // Runs after initActionTypeConditions, so the video mode's 0.4 percent height replaces
        // what initLayoutForActionType set.
        initVideoParams();
        // Posted so it runs after the first layout pass. setupGuidelinePositions reads on-screen
        // positions and heights, which are zero before layout.
        binding.getRoot().post(this::setupGuidelinePositions);
    }

    /**
     * True when a full header background URL is set. This check and videoExists together decide
     * between the media header and the gradient header across the screen.
     */
    private boolean headerImageExists() {
        return !TextUtils.isEmpty(featuredBooking.getHeaderFullBgUrl());
    }

    /**
     * True when a header video URL is non-empty.
     */
    private boolean videoExists() {
        return !TextUtils.isEmpty(featuredBooking.getHeaderVideoUrl());
    }


    /**
     * Chooses between the video header and the static header. Video needs the TextureView, the
     * mute button and a URL, and any missing part falls back to showHeaderImagePlaceholder.
     */
    private void initVideoParams() {
        if (binding.videoBackground != null && binding.btnMuteUnmute != null && featuredBooking != null && videoExists()) {
            initVideo();
            if (binding.headerPlaceholderImage != null) {
                binding.headerPlaceholderImage.setVisibility(View.GONE);
            }
        } else {
            showHeaderImagePlaceholder();
        }

        // With any header media, the cart label reads "who's joining" and the total shows a
        // profile count instead of a price. Without media, the small title is hidden.
        if (featuredBooking != null && (videoExists() || headerImageExists())) {
            if (binding.btnMuteUnmute != null) {
                initMuteBtnParams();
            }
            binding.bookingForLabel.setText(R.string.who_s_joining);
            binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
        }else{
            binding.titleTv.setVisibility(View.GONE);
        }

        // The video surface does not take clicks or focus, so touches pass to views under it.
        if (binding.videoBackground != null) {
            binding.videoBackground.setClickable(false);
            binding.videoBackground.setFocusable(false);
        }
        
        // Posted so the reorder happens after layout. bringChildToFront moves the button to the
        // end of its parent's draw order, above the video.
        if (binding.btnMuteUnmute != null && binding.btnMuteUnmute.getVisibility() == View.VISIBLE) {
            binding.btnMuteUnmute.post(() -> {
                ViewGroup parent = (ViewGroup) binding.btnMuteUnmute.getParent();
                if (parent != null) {
                    parent.bringChildToFront(binding.btnMuteUnmute);
                    binding.btnMuteUnmute.bringToFront();
                }
            });
        }
    }

    /**
     * Sets 16 dp top and right margins, converted with the screen density. For example, a density
     * of 2.0 gives 32 px.
     */
    private void initMuteBtnParams() {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.btnMuteUnmute.getLayoutParams();

        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        params.topMargin = margin;
        params.rightMargin = margin;

        binding.btnMuteUnmute.setLayoutParams(params);
    }


    /**
     * Switches the header to video mode: the video and mute button are shown, and the gradient,
     * placeholder and large title are hidden. Playback always starts unmuted at 40 percent of the
     * parent height.
     */
    private void initVideo() {
        binding.videoBackground.setVisibility(View.VISIBLE);
        binding.btnMuteUnmute.setVisibility(View.VISIBLE);
        binding.txtTitle.setVisibility(View.GONE);
        binding.titleTv.setVisibility(View.VISIBLE);
        binding.background.setVisibility(View.GONE);
        if (binding.headerPlaceholderImage != null) {
            binding.headerPlaceholderImage.setVisibility(View.GONE);
        }
        if (binding.videoFrameLayout != null) {
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoFrameLayout.getLayoutParams();
            videoParams.matchConstraintPercentHeight = 0.4f;
            binding.videoFrameLayout.setLayoutParams(videoParams);
        }
        
        isMuted = false;
        binding.btnMuteUnmute.setSvgSrc(isMuted ? "LorladorStyleKit/icon_sound_off.svg" : "LorladorStyleKit/icon_sound_on.svg");
        
        binding.btnMuteUnmute.setClickable(true);
        binding.btnMuteUnmute.setEnabled(true);
        binding.btnMuteUnmute.setFocusable(true);

        // Playback is handed to the VideoUtil listener, which gets the URL, the initial mute flag
        // and mediaPlayerRef for later mute toggles.
        binding.videoBackground.setSurfaceTextureListener(
                VideoUtil.createSurfaceTextureListener(
                        requireContext(),
                        featuredBooking.getHeaderVideoUrl(),
                        isMuted,
                        mediaPlayerRef
                )
        );
    }
    
    /**
     * Static header: hides the video and mute button and shows the gradient background. It also
     * loads the full header image over the gradient when its URL is set, and otherwise keeps the
     * placeholder image hidden.
     */
    private void showHeaderImagePlaceholder() {
        if (binding.videoBackground != null) {
            binding.videoBackground.setVisibility(View.GONE);
        }
        if (binding.btnMuteUnmute != null) {
            binding.btnMuteUnmute.setVisibility(View.GONE);
        }
        if (binding.background != null) {
            binding.background.setVisibility(View.VISIBLE);
        }
        if (binding.headerPlaceholderImage != null && featuredBooking != null) {
            if (headerImageExists()) {
                binding.headerPlaceholderImage.setVisibility(View.VISIBLE);
                Picasso.with(binding.headerPlaceholderImage.getContext())
                        .load(featuredBooking.getHeaderFullBgUrl())
                        .into(binding.headerPlaceholderImage);
            } else {
                binding.headerPlaceholderImage.setVisibility(View.GONE);
            }
        } else if (binding.headerPlaceholderImage != null) {
            binding.headerPlaceholderImage.setVisibility(View.GONE);
        }
        // The large title is hidden whenever header media exists, including when a video URL
        // exists but the video views are missing and this fallback ran.
        if (binding.txtTitle != null && featuredBooking != null && (videoExists() || headerImageExists())) {
            binding.txtTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the screen analytics event on every resume, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    /**
     * With an empty cart, slides the picker out and resets the panel, unless a restore is pending
     * or the review panel is already raised.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A non-empty cart keeps whatever layout it has.
        if (!currentProfiles.isEmpty()) return;

        // The second test matches the raised position that animatePageUp gives the review panel:
        // 20 percent of its height, rounded. For example, a 1500 px panel resting at 300 px counts
        // as raised. The restore flag is used only once.
        if (onRestoreState || (int) binding.contCartReview.getTranslationY() == Math.round(binding.contCartReview.getMeasuredHeight() * .2f)) {
            onRestoreState = false;
            return;
        }

        if (binding.contProfiles.getVisibility() == View.VISIBLE) {
            toggleChatButtons();
            Animation a = AnimationUtil.outToRightAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a);
        }
        resetPanelView();
    }

    /**
     * Fragments receive this before onStart, so setting onRestoreState here makes the next onStart
     * skip its reset. The chips and totals are then rebuilt from currentProfiles and the CTA
     * slides back in.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        onRestoreState = true;
        onBackToThisScreen();
        showCTAButton();
    }

    /**
     * cartProfiles keeps one extra trailing child after the profile chips, and chips are kept in
     * the order of currentProfiles. So the profile count is the child count minus one. For example,
     * two chips plus the trailing child give 3 children and a count of 2.
     */
    private int getCartProfilesCount() {
        return binding.cartProfiles.getChildCount() - 1;
    }

    /**
     * Rebuilds the chip row from currentProfiles, removes those profiles from the picker, and
     * refreshes the panel, totals and buttons. It is used after state restore and after a test
     * selection result.
     */
    public void onBackToThisScreen() {
        int cartProfilesCount = getCartProfilesCount();
        // Removing index 0 count times clears every chip and leaves only the trailing child.
        for (int i = 0; i < cartProfilesCount; i++) {
            binding.cartProfiles.removeViewAt(0);
        }

        // With an empty cart only the chips are cleared. The CTA, panel and totals stay as they
        // were.
        if (currentProfiles == null || currentProfiles.isEmpty()) return;

        for (BookingProfile p : currentProfiles) {
            CartProfileView cp = new CartProfileView(getAppActivity());
            cp.update(p);
            // Each chip is inserted just before the trailing child, so chip order matches
            // currentProfiles.
            binding.cartProfiles.addView(cp, binding.cartProfiles.getChildCount() - 1);
            // Picker rows are matched by ID, not by object equality, so a carted profile cannot be
            // picked again even if it is a different instance.
            Iterator<BookingProfile> i = bookingProfilesAdapter.mData.iterator();
            while (i.hasNext()) {
                BookingProfile bp = i.next();
                if (bp.getId() == p.getId())
                    i.remove();
            }
            bookingProfilesAdapter.notifyDataSetChanged();
        }

        hideCTAButton();

        // && binds tighter than ||, so the picker slides in when it is GONE, or when it is
        // INVISIBLE and still has rows. A GONE picker slides in even when it has no rows.
        if (!onEditTest && (binding.contProfiles.getVisibility() == View.GONE || binding.contProfiles.getVisibility() == View.INVISIBLE && !bookingProfilesAdapter.mData.isEmpty())) {
            toggleChatButtons();
            Animation a = AnimationUtil.inFromRightAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a);
        }
        compressPanelView();
        // Only pre-selected, select-tests and extended types build options here. Every other type
        // leaves it null, and calculateBooking then returns without a request.
        BookingOptions bo = null;
        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_PRE_SELECTED) {
            bo = BookingOptions.generateBookingOptions(featuredBooking, getFinalList());
        } else if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_SELECT_TESTS
                || featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_PRE_SELECTED_EXTENDED) {
            bo = BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
        }
        // Without header media the total is priced through calculateBooking. With media it shows
        // the profile count, for example "2 profiles".
        if (!videoExists() && !headerImageExists()) {
            calculateBooking(bo);
        } else {
            binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
        }
        toggleProfileSelectionView();
        toggleAddButtonView();
    }

    /**
     * Handles the results of both test-selection requests. MedicalActivity's RESULT_SELECT_AND_GO
     * is accepted as well as RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects both long array extras to be present whenever the result is accepted, because
        // the loops iterate them without a null check.
        if (requestCode == REQUEST_MEDICAL_ACTIVITY_ADD
                || requestCode == REQUEST_MEDICAL_ACTIVITY_EDIT) {
            if (resultCode == Activity.RESULT_OK || resultCode == MedicalActivity.RESULT_SELECT_AND_GO) {
                onRestoreState = true;
                List<Long> extPackages = new ArrayList<>();
                for (long ids : data.getLongArrayExtra("extPackageIds")) {
                    extPackages.add(ids);
                }
                List<Long> extPackageItems = new ArrayList<>();
                for (long ids : data.getLongArrayExtra("extPackageItemIds")) {
                    extPackageItems.add(ids);
                }

                // If both lists come back empty, the cart and maps stay unchanged and
                // onRestoreState stays true.
                if (!extPackages.isEmpty() || !extPackageItems.isEmpty()) {
                    // The profile ID defaults to -1 when the extra is missing. The maps are then
                    // left untouched, and the lookup can only succeed for an existing ID.
                    long id = data.getLongExtra("ProfileId", -1);
                    BookingProfile profile = ListUtil.find(listBookingProfiles, c -> c.getId() == id);
                    if (requestCode == REQUEST_MEDICAL_ACTIVITY_ADD && profile != null) {
                        // An add request puts the profile at the front, the same order addToCart
                        // uses.
                        currentProfiles.add(0, profile);
                        toggleProfileSelectionView();
                        toggleAddButtonView();
                    }
                    if (id >= 0) {
                        mapExtPackageIds.put(id, extPackages);
                        mapExtPackageItemIds.put(id, extPackageItems);
                    }
                    // Options are cached before pricing so the next screen can read the same
                    // selection.
                    BookingOptions bo = BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
                    BookingOptions.cacheBookingOptions(getAppActivity(), bo);
                    calculateBooking(bo);
                    // Cleared before onBackToThisScreen so the chips are rebuilt now. onStart will
                    // not see a pending restore from this path.
                    onRestoreState = false;
                    onBackToThisScreen();
                }
            }
        }
    }

    /**
     * reOrientTop depends on the scroll offset, the spacer height and the drag indicator's top, so
     * it runs on scrolls and on layout changes of each of those views.
     */
    private void initContent() {
        binding.scrollContent.setScrollListener((v, scrollY) -> {
            reOrientTop();
            adjustLayoutForScroll(scrollY);
        });

        binding.scrollContent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            reOrientTop();
        });

        binding.contentSpacer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            reOrientTop();
        });

        binding.indDragTop.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            reOrientTop();
        });
    }
    
    /**
     * Moves the guideline linearly from initialGuidelineY toward minGuidelineY over the first 600
     * dp of scroll. For example, with initial 800, min 200, density 2 (1200 px range) and scrollY
     * 600, the offset is 600*600/1200 = 300, so the guideline sits at 500.
     */
    private void adjustLayoutForScroll(int scrollY) {
        if (binding.expandGuideline == null || minGuidelineY == 0 || initialGuidelineY == 0) return;
        
        int maxScrollForCollapse = dpToPx(600);
        int clampedScrollY = Math.min(scrollY, maxScrollForCollapse);
        
        int guidelineRange = initialGuidelineY - minGuidelineY;
        int guidelineOffset = (guidelineRange * clampedScrollY) / maxScrollForCollapse;
        
        int currentGuidelineY = initialGuidelineY - guidelineOffset;
        
        binding.expandGuideline.setGuidelineBegin(currentGuidelineY);

        // The logo padding shrinks from 20 dp to 0 as scroll progress goes from 0 to 1. At half of
        // the collapse range it is 10 dp, so minGuidelineY follows the logo as the header closes.
        int bottomPadding = dpToPx(20);
        float scrollProgress = (float) clampedScrollY / (float) maxScrollForCollapse;
        int scrollOffset = (int) (bottomPadding * (1.0f - scrollProgress));
        int[] logoLocation = new int[2];
        int[] rootContLocation = new int[2];
        binding.lorladorLogoTv.getLocationOnScreen(logoLocation);
        binding.rootCont.getLocationOnScreen(rootContLocation);
        
        int calculatedMinGuidelineY = logoLocation[1] + binding.lorladorLogoTv.getHeight() - rootContLocation[1] + scrollOffset;
        // When the measured minimum changed and is positive, it is stored and the guideline is
        // recomputed against it in the same call.
        if (calculatedMinGuidelineY != minGuidelineY && calculatedMinGuidelineY > 0) {
            minGuidelineY = calculatedMinGuidelineY;
            guidelineOffset = ((initialGuidelineY - minGuidelineY) * clampedScrollY) / maxScrollForCollapse;
            currentGuidelineY = initialGuidelineY - guidelineOffset;
            binding.expandGuideline.setGuidelineBegin(currentGuidelineY);
        }
        
        // Within 100 dp of the minimum, the title and mute button are hidden. Above that, they
        // come back only when header media exists.
        if (currentGuidelineY <= minGuidelineY + dpToPx(100)) {
            if (binding.titleTv.getVisibility() == View.VISIBLE) {
                binding.titleTv.setVisibility(View.GONE);
            }
            if (binding.btnMuteUnmute.getVisibility() == View.VISIBLE) {
                binding.btnMuteUnmute.setVisibility(View.GONE);
            }
        } else if (videoExists() || headerImageExists()) {
            if (binding.titleTv.getVisibility() != View.VISIBLE) {
                binding.titleTv.setVisibility(View.VISIBLE);
            }
            if (binding.btnMuteUnmute.getVisibility() != View.VISIBLE) {
                binding.btnMuteUnmute.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Animates the header weights over duration ms with deceleration. A target within 0.01 of the
     * current video weight is skipped, even if the content weight would change.
     */
    private void animateToWeights(float videoWeight, float relativeWeight, int duration) {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        
        if (Math.abs(videoWeight - currentVideoWeight) <= 0.01f) {
            return;
        }
        
        currentAnimator = ValueAnimator.ofFloat(0f, 1f);
        currentAnimator.setDuration(duration);
        currentAnimator.setInterpolator(new DecelerateInterpolator());
        
        final float startVideoWeight = currentVideoWeight;
        final float startRelativeWeight = currentRelativeWeight;
        
        currentAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            
            // Linear interpolation from the start values. For example, going from 0.4 to 0.2,
            // progress 0.5 gives 0.3.
            float newVideoWeight = startVideoWeight + (videoWeight - startVideoWeight) * progress;
            float newRelativeWeight = startRelativeWeight + (relativeWeight - startRelativeWeight) * progress;
            
            updateLayoutWeights(newVideoWeight, newRelativeWeight);
            
            currentVideoWeight = newVideoWeight;
            currentRelativeWeight = newRelativeWeight;
        });
        
        currentAnimator.start();
    }
    
    /**
     * Has an effect only without header media: the header percent height follows videoWeight, and
     * a content weight above 0.6 switches to a light background and hides the title and mute
     * button.
     */
    private void updateLayoutWeights(float videoWeight, float relativeWeight) {
        FeaturedBooking.ActionType actionType = featuredBooking.getActionType();

        if (!videoExists() && !headerImageExists()) {
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoFrameLayout.getLayoutParams();
            
            if (videoParams != null) {
                videoParams.matchConstraintPercentHeight = videoWeight;
                binding.videoFrameLayout.setLayoutParams(videoParams);
            }
        }
        
        if (!videoExists() && !headerImageExists()) {
            if (relativeWeight > 0.6f) {
                binding.relativeLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));

                if (binding.titleTv.getVisibility() == View.VISIBLE) {
                    binding.titleTv.setVisibility(View.GONE);
                    binding.btnMuteUnmute.setVisibility(View.GONE);
                }
            } else {
                if (binding.titleTv.getVisibility() != View.VISIBLE) {
                    binding.titleTv.setVisibility(View.VISIBLE);
                    binding.btnMuteUnmute.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initActionTypeConditions() {

        binding.txtDescription.setText(featuredBooking.getHeaderDescription());
        binding.txtDescription.setVisibility(TextUtils.isEmpty(featuredBooking.getHeaderDescription()) ? View.VISIBLE : View.GONE);
        FeaturedBooking.ActionType actionType = featuredBooking.getActionType();
        // The description shows only when its text is non-empty.
        binding.txtDescription.setVisibility(TextUtils.isEmpty(featuredBooking.getHeaderDescription()) ? View.GONE : View.VISIBLE);
        binding.contTags.setVisibility(featuredBooking.getTags() == null || featuredBooking.getTags().isEmpty() ? View.GONE : View.VISIBLE);
        // Price is hidden for select-tests, COVID consultation and waitlist types, and shown for
        // every other type.
        boolean shouldShowPrice = (actionType != FeaturedBooking.ActionType.BOOK_SELECT_TESTS
                && actionType != FeaturedBooking.ActionType.BOOK_CONSULTATION_COVID
                && actionType != FeaturedBooking.ActionType.SELECT_WAITLIST);
        binding.txtPrice.setVisibility(shouldShowPrice ? View.VISIBLE : View.GONE);
        
        // Applies 0.3/0.7 but records 0.2/0.8 as current. A later resetPanelView target of 0.2
        // therefore falls within 0.01 and animates nothing.
        if (!videoExists() && !headerImageExists()) {
            updateLayoutWeights(0.3f, 0.7f);
            currentVideoWeight = 0.2f;
            currentRelativeWeight = 0.8f;
        }
        
        // Without header media, this sets the percent height to 0.35 and replaces the 0.3 set just
        // before.
        initLayoutForActionType();
    }
    
    /**
     * Sizes the header container. Without media it takes 35 percent of the parent height and has
     * no ratio. With media the percent is set to 0 and the fixed ratio in dimensionRatio decides
     * its height from its width.
     */
    private void initLayoutForActionType() {

        if (binding.videoFrameLayout == null || binding.relativeLayout == null) return;
        FeaturedBooking.ActionType actionType = featuredBooking.getActionType();
        ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) binding.videoFrameLayout.getLayoutParams();
        if (!videoExists() && !headerImageExists()) {

                if (videoLayoutParams != null) {
                    videoLayoutParams.matchConstraintPercentHeight = 0.35f;
                    videoLayoutParams.dimensionRatio = null;

                    binding.videoFrameLayout.setLayoutParams(videoLayoutParams);
                }

        } else {
            if (videoLayoutParams != null) {

                    videoLayoutParams.matchConstraintPercentHeight = 0f;
                    videoLayoutParams.dimensionRatio = "1242:1172";

                    binding.videoFrameLayout.setLayoutParams(videoLayoutParams);

            }
        }
    }
    

    /**
     * Used for telemedicine when the tapped profile is neither linked nor owned. The dialog
     * receives only that profile's ID.
     */
    private void showMedicalIdRequiredDialog(BookingProfile profile) {
        MedicalIdRequiredDialog.newInstance(Collections.singletonList(profile.getId()))
                .showSafe(getChildFragmentManager(), "id_dialog");
    }


    /**
     * Keeps the drag indicator drawn at max(spacerHeight - scrollY, 0) inside its parent. For
     * example, with spacer 500 and top 300: scrollY 0 gives translation 200 (drawn at 500), and
     * scrollY 1000 gives -300 (pinned at 0).
     */
    private void reOrientTop() {
        if (binding.scrollContent == null) return;
        int bottom = -Math.min(
                binding.scrollContent.getScrollY() + binding.indDragTop.getTop() - binding.contentSpacer.getHeight(),
                binding.indDragTop.getTop()
        );
        binding.indDragTop.setTranslationY(bottom);
    }

    /**
     * Picks the medical or general chat icon for both chat buttons. A null category leaves the
     * icons from the layout.
     */
    private void initFab() {
        if (featuredBooking.getCategory() != null) {
            if (featuredBooking.getCategory() == ServiceType.Category.Medical){
                binding.btnChatLeft.setSvgSrc("LorladorStyleKit/icon_medical_chat_btn.svg");
                binding.btnChatRight.setSvgSrc("LorladorStyleKit/icon_medical_chat_btn.svg");
            }else{
                binding.btnChatLeft.setSvgSrc("LorladorStyleKit/icon_general_chat_btn.svg");
                binding.btnChatRight.setSvgSrc("LorladorStyleKit/icon_general_chat_btn.svg");
            }
        }
    }

    /**
     * Builds the CTA background from the action color with 25 dp corners. Color.parseColor throws
     * on a string it cannot parse, so the action color must be a valid color.
     */
    private void initCTAButton() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(featuredBooking.getActionColor()));
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25, getAppActivity().getResources().getDisplayMetrics()));
        binding.btnCTA.setBackground(gradientDrawable);

        // "Not available" takes precedence over "coming soon". Either text later blocks the button
        // in btnGetServiceClicked.
        if(featuredBooking.isNotAvailable()) {
            binding.btnCTA.setText(getResources().getString(R.string.not_available));
        }else {
            if (featuredBooking.getComingSoon()) {
                binding.btnCTA.setText(getResources().getString(R.string.str_coming_soon));
            }
        }

        // Lab test bookings replace the single CTA with the upload and select-test buttons.
        boolean isLabTestBooking = (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_SELECT_TESTS);
        binding.btnCTA.setVisibility(isLabTestBooking ? View.GONE : View.VISIBLE);
        
        binding.contLabTestButtons.setVisibility(isLabTestBooking ? View.VISIBLE : View.GONE);
    }

    private void listBookingProfiles() {
        listBookingProfiles = BookingProfilesManager.getSharedInstance().getCachedProfiles();
    }

    private void initProfileList() {
        // The adapter gets a copy, so picked rows can be removed from it while listBookingProfiles
        // keeps every profile for ID lookups.
        List<BookingProfile> list = new ArrayList<>(listBookingProfiles);
        bookingProfilesAdapter = new BookingProfilesAdapter(getContext(), list);
        binding.listProfiles.setAdapter(bookingProfilesAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        binding.listProfiles.setLayoutManager(layoutManager);

        reviewCartAdapter = new ReviewCartAdapter(getContext());
        binding.listCartReview.setAdapter(reviewCartAdapter);
        binding.listCartReview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
    }

    /**
     * Fills the header from the booking: text colors (white when none is set), title, icon, the
     * first two tags, the price and the content section. The CTA text is set last.
     */
    private void initDetails() {

        String headerTextColor = featuredBooking.getHeaderTextColor();
        binding.txtTitle.setTextColor(headerTextColor != null ? Color.parseColor(headerTextColor) : Color.WHITE);
        binding.txtLabel.setTextColor(headerTextColor != null ? Color.parseColor(headerTextColor) : Color.WHITE);
        binding.txtDuration.setTextColor(headerTextColor != null ? Color.parseColor(headerTextColor) : Color.WHITE);
        binding.txtDescription.setTextColor(headerTextColor != null ? Color.parseColor(headerTextColor) : Color.WHITE);

        binding.txtTitle.setText(featuredBooking.getLabel());
        if(!TextUtils.isEmpty(featuredBooking.getHeaderIconUrl())){
            // NetworkPolicy.OFFLINE makes Picasso answer only from its caches, so an icon that was
            // never loaded before does not appear.
            Picasso.with(binding.iconService.getContext())
                    .load(featuredBooking.getHeaderIconUrl())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(binding.iconService);
        }

        // indexOf returns the first equal element, so only tags at positions 0 and 1 are used. A
        // tag equal to an earlier one reports that earlier position.
        for (FeaturedBookingTag tag : featuredBooking.getTags()) {
            if (featuredBooking.getTags().indexOf(tag) == 0) {
                if(!TextUtils.isEmpty(featuredBooking.getTags().get(0).getIconUrl())){
                    Picasso.with(binding.iconLabel.getContext())
                            .load(featuredBooking.getTags().get(0).getIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(binding.iconLabel);
                }

                if(!TextUtils.isEmpty(featuredBooking.getTags().get(0).getLabel())) {
                    binding.labelLayout.setVisibility(View.VISIBLE);
                    binding.txtLabel.setText(featuredBooking.getTags().get(0).getLabel());
                }
            }

            if (featuredBooking.getTags().indexOf(tag) == 1) {
                if(!TextUtils.isEmpty(featuredBooking.getTags().get(1).getIconUrl())){
                    Picasso.with(binding.iconDuration.getContext())
                            .load(featuredBooking.getTags().get(1).getIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(binding.iconDuration);
                }

                if(!TextUtils.isEmpty(featuredBooking.getTags().get(1).getLabel())) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.txtDuration.setText(featuredBooking.getTags().get(1).getLabel());
                }
            }
        }

        // Telemedicine shows the consult fee. Every other type shows the total fee.
        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_TELEMEDICINE) {
            binding.txtPrice.setText(CurrencyUtils.formatPrice(featuredBooking.getFeeConsult()));
        } else {
            binding.txtPrice.setText(CurrencyUtils.formatPrice(featuredBooking.getFeeTotal()));
        }

        // Linked content opens a detail screen for that content and this booking. External links
        // open through any app that handles ACTION_VIEW.
        binding.contentDetails.setListener(new FeaturedContentView.Listener() {
            @Override
            public void onLinkedContentSelected(FeaturedContent content) {
                Transition.nextScreen(ServiceInfoScreen.this, ServiceInfoDetailScreen.newInstance(content, featuredBooking));
            }

            @Override
            public void onExternalLinkSelected(String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                requireActivity().startActivity(i);
            }
        });
        binding.contentDetails.setFeaturedContent(featuredBooking.getFeaturedContent());

        binding.btnCTA.setText(featuredBooking.getActionLabel());
    }

    /**
     * Paints the header gradient from the start color at the bottom to the end color at the top,
     * and tints the picker by category. String.format turns a null color into "null", which
     * parseColor rejects, so both header colors must be set.
     */
    private void initBackground() {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setColors(new int[]{
                Color.parseColor(String.format("%s", featuredBooking.getHeaderStartColor())),
                Color.parseColor(String.format("%s", featuredBooking.getHeaderEndColor())),
        });
        mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setSize(450, 450);
        binding.background.setBackground(mDrawable);
        // Medical, Health and every other category each get their own translucent picker
        // background.
        String bgColor;
        if (featuredBooking.getCategory() == ServiceType.Category.Medical) {
            bgColor = "#D9698CAF";
        } else if (featuredBooking.getCategory() == ServiceType.Category.Health) {
            bgColor = "#BF7F8AAC";
        } else {
            bgColor = "#BF62ADA8";
        }
        binding.contProfiles.setBackgroundColor(Color.parseColor(String.format("%s", bgColor)));
    }

    /**
     * An upward fling opens the cart review only when the cart has profiles. For waitlist
     * bookings, it also fades the sheet in after 320 ms, just after the 300 ms slide. A downward
     * fling always collapses.
     */
    private void initGestureListener(){
        OnFlingGestureListener onFlingGestureListener = new OnFlingGestureListener() {
            @Override
            public void onBottomToTop() {
                if(!currentProfiles.isEmpty()) {
                    animatePageUp();
                    
                    if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                        new Handler().postDelayed(() -> {
                            if (binding.bottomSheetWaitlist != null && !isBottomSheetWaitlistAnimating) {
                                if (binding.bottomSheetWaitlist.getVisibility() != View.VISIBLE) {
                                    isBottomSheetWaitlistAnimating = true;
                                    binding.bottomSheetWaitlist.setVisibility(View.VISIBLE);
                                    binding.bottomSheetWaitlist.bringToFront();
                                    binding.bottomSheetWaitlist.setTranslationY(0f);
                                    
                                    binding.bottomSheetWaitlist.setAlpha(0f);
                                    binding.bottomSheetWaitlist.animate()
                                            .alpha(1f)
                                            .setDuration(350)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    isBottomSheetWaitlistAnimating = false;
                                                }
                                            })
                                            .start();
                                    
                                    setupRadioButtons();
                                }
                            }
                        }, 320);
                    }
                }
            }

            @Override
            public void onTopToBottom() {
                animatePageDown();
            }
        };

        // The touch is consumed only when the fling listener does not handle it
        binding.contCart.setOnTouchListener((v, event) -> {
            if (!onFlingGestureListener.onTouch(v, event)) {
                return true;
            }
            return false;
        });
        binding.indDragBtm.setOnTouchListener((v, event) -> {
            if (!onFlingGestureListener.onTouch(v, event)) {
                return true;
            }
            return false;
        });
    }

    /**
     * Unless the review panel is already fully below (translation equal to its height), slides the
     * root back to 0 and the review panel out, and fades the cart bar in. Chat buttons still
     * marked VISIBLE are restored.
     */
    private void animatePageDown(){
        if(binding.contCartReview.getTranslationY() != binding.contCartReview.getMeasuredHeight()) {
            ObjectAnimator animY = ObjectAnimator.ofFloat(binding.rootCont, "translationY", new float[]{0});
            animY.setDuration(300);
            animY.start();
            ObjectAnimator animY2 = ObjectAnimator.ofFloat(binding.contCartReview, "translationY", new float[]{binding.contCartReview.getMeasuredHeight()});
            animY2.setDuration(300);
            animY2.start();

            binding.cart.setVisibility(View.VISIBLE);
            binding.cart.animate().alpha(1.0f).setDuration(400).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.cart.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            binding.btnCart.animate().alpha(1.0f).start();
        }
        showLastVisibleChatButton();

        // After the 300 ms slide, the picker comes back only if animatePageUp left it INVISIBLE
        // and it still has rows.
        new Handler().postDelayed(() -> {
            if(!bookingProfilesAdapter.mData.isEmpty()) {
                if(binding.contProfiles.getVisibility() == View.INVISIBLE) {
                    Animation a = AnimationUtil.inFromRightAnimation();
                    a.setAnimationListener(null);
                    binding.contProfiles.setVisibility(View.VISIBLE);
                    binding.contProfiles.startAnimation(a);
                }
            }
        }, 300);
    }

    /**
     * Raises the cart review. The root moves up by 80 percent of its height, and the review panel
     * settles at 20 percent of its own height. For example, a 2000 px root goes to -1600, and a
     * 1500 px panel stops at 300.
     */
    private void animatePageUp(){
        LorladorAnalytics.getSharedInstance().trackScreen("Cart - " + featuredBooking.getLabel()
                , Prop.start().opt("featured_booking_id", String.valueOf(featuredBooking.getId())).end());

        // Bottom padding of 20 percent and an 80 dp list margin keep the last rows clear of the
        // part of the panel that stays below the screen.
        binding.contCartReview.setPadding(0, 0, 0, (int) (binding.contCartReview.getMeasuredHeight() * .2f));
        int bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80,
                getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.listCartReview.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        binding.listCartReview.setLayoutParams(layoutParams);

        // The picker is set INVISIBLE rather than GONE here, which lets animatePageDown tell it
        // apart and bring it back.
        if (binding.contProfiles.getVisibility() == View.VISIBLE) {
            Animation a = AnimationUtil.outToRightAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a);
        }

        ObjectAnimator animY = ObjectAnimator.ofFloat(binding.rootCont,"translationY", new float[]{-binding.rootCont.getMeasuredHeight() + (binding.rootCont.getMeasuredHeight() * .2f)});
        animY.setDuration(300);
        animY.start();

        // The review panel animates only when it sits below its raised spot or is INVISIBLE. It
        // first jumps fully below so the slide always starts from the bottom.
        if ((binding.contCartReview.getTranslationY() > binding.contCartReview.getMeasuredHeight() * .2f)
                || binding.contCartReview.getVisibility() == View.INVISIBLE) {
            binding.contCartReview.setTranslationY(binding.contCartReview.getMeasuredHeight());
            binding.contCartReview.setVisibility(View.VISIBLE);
            ObjectAnimator animY2 = ObjectAnimator.ofFloat(binding.contCartReview, "translationY", new float[]{binding.contCartReview.getMeasuredHeight() * .2f});
            animY2.setDuration(300);
            animY2.start();
        }

        binding.cart.animate().alpha(0.0f).setDuration(400).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.cart.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        binding.btnCart.animate().alpha(0.0f).start();
        hideVisibleChatButton();
    }

    /**
     * Flips both chat button containers between shown and hidden with fade and scale. It returns
     * with no change when the right button is visible while the picker is visible, or when the
     * left button is visible while the picker is hidden.
     */
    private void toggleChatButtons() {
        boolean isContChatRightVisible = binding.contChatRight.getVisibility() == View.VISIBLE;
        boolean isContChatLeftVisible = binding.contChatLeft.getVisibility() == View.VISIBLE;

        if (isContChatRightVisible && binding.contProfiles.getVisibility() == View.VISIBLE)
            return;
        if (isContChatLeftVisible && (binding.contProfiles.getVisibility() == View.GONE || binding.contProfiles.getVisibility() == View.INVISIBLE))
            return;

        float contChatRightAlpha = isContChatRightVisible ? 0.0f : 1.0f;
        float contChatRightScaleX = isContChatRightVisible ? 0.0f : 1.0f;
        float contChatRightScaleY = isContChatRightVisible ? 0.0f : 1.0f;
        binding.contChatRight.setVisibility(View.VISIBLE);
        binding.contChatRight.animate().alpha(contChatRightAlpha).scaleX(contChatRightScaleX).scaleY(contChatRightScaleY).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is captured before the animation starts, so the end state is the
                // opposite of what it was when the call began.
                binding.contChatRight.setVisibility(isContChatRightVisible ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

        float contChatLeftAlpha = isContChatLeftVisible ? 0.0f : 1.0f;
        float contChatLeftScaleX = isContChatLeftVisible ? 0.0f : 1.0f;
        float contChatLeftScaleY = isContChatLeftVisible ? 0.0f : 1.0f;
        binding.contChatLeft.setVisibility(View.VISIBLE);
        binding.contChatLeft.animate().alpha(contChatLeftAlpha).scaleX(isContChatLeftVisible ? 0.0f : 1.0f).scaleY(contChatLeftScaleY).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.contChatLeft.setVisibility(isContChatLeftVisible ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Fades and shrinks the visible chat buttons but leaves them VISIBLE.
     * showLastVisibleChatButton uses that VISIBLE state to know which to restore, and the click
     * handlers ignore containers at alpha 0.
     */
    private void hideVisibleChatButton() {
        boolean isVisibleRight = binding.contChatRight.getVisibility() == View.VISIBLE;
        boolean isVisibleLeft = binding.contChatLeft.getVisibility() == View.VISIBLE;

        if(isVisibleLeft) {
            binding.contChatLeft.setVisibility(View.VISIBLE);
            binding.contChatLeft.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.contChatLeft.setVisibility(View.VISIBLE);
                }
            }).start();
        }

        if(isVisibleRight) {
            binding.contChatRight.setVisibility(View.VISIBLE);
            binding.contChatRight.animate().alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.contChatRight.setVisibility(View.VISIBLE);
                }
            }).start();
        }
    }

    /**
     * Restores alpha and scale of chat containers still marked VISIBLE, undoing
     * hideVisibleChatButton.
     */
    private void showLastVisibleChatButton() {
        boolean isVisibleRight = binding.contChatRight.getVisibility() == View.VISIBLE;
        boolean isVisibleLeft = binding.contChatLeft.getVisibility() == View.VISIBLE;

        if(isVisibleLeft) {
            binding.contChatLeft.setVisibility(View.VISIBLE);
            binding.contChatLeft.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.contChatLeft.setVisibility(View.VISIBLE);
                }
            }).start();
        }

        if(isVisibleRight) {
            binding.contChatRight.setVisibility(View.VISIBLE);
            binding.contChatRight.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.contChatRight.setVisibility(View.VISIBLE);
                }
            }).start();
        }
    }

    /**
     * Returns the header to its default weight (0.2 without media, 0.4 with media), collapses the
     * cart spacer and slides the CTA back in.
     */
    private void resetPanelView() {
        if (!videoExists() && !headerImageExists()) {
            animateToWeights(0.2f, 0.8f, 150);
        } else {
            animateToWeights(0.4f, 0.6f, 150);
        }

        togglePanelView(false);
        showCTAButton();
    }

    private void compressPanelView() {
        togglePanelView(true);
    }

    /**
     * Animates the cart spacer's minimum height from its current value to 132 dp when showing
     * details, or to 0 otherwise. For example, at density 3 it grows to 396 px.
     */
    private void togglePanelView(boolean showDetails) {
        final DisplayMetrics displayMetrics = binding.cartSpacer.getResources().getDisplayMetrics();

        // Cancelled first, so a reversed toggle starts from the height reached so far instead of
        // two animators fighting.
        if (currentCartSpacerAnimator != null) currentCartSpacerAnimator.cancel();

        final float spacerHeight = showDetails ? 132.0f : 0.0f;
        final int animTo = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacerHeight, displayMetrics));
        ObjectAnimator anim1 = ObjectAnimator.ofInt(binding.cartSpacer, "minimumHeight",
                binding.cartSpacer.getMinimumHeight(), animTo);
        anim1.setDuration(300);
        anim1.start();
        currentCartSpacerAnimator = anim1;
    }

    /**
     * Slides in the lab test button pair for select-tests bookings and the single CTA for every
     * other type, then sets it VISIBLE at the end.
     */
    private void showCTAButton() {
        View target;
        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_SELECT_TESTS) {
            target = binding.contLabTestButtons;
        } else {
            target = binding.btnCTA;
        }

        Animation anim = AnimationUtil.inFromBottomAnimation();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(anim);
    }

    /**
     * Mirror of showCTAButton: slides the same target down and sets it GONE when the animation
     * ends.
     */
    private void hideCTAButton() {
        View target;
        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_SELECT_TESTS) {
            target = binding.contLabTestButtons;
        } else {
            target = binding.btnCTA;
        }

        Animation anim = AnimationUtil.outToBottomAnimation();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(anim);
    }

    /**
     * Returns the cart list itself, so anything built from it sees the current cart.
     */
    private List<BookingProfile> getFinalList() {
        return currentProfiles;
    }


    /**
     * Pluralizes by count: 1 gives "1 profile", while 0 and 3 give "0 profiles" and "3 profiles".
     */
    private String getProfileCountText(int count) {
        String profileText = count == 1 ? "profile" : "profiles";
        return count + " " + profileText;
    }

    /**
     * Requests a price for the options and, on success, stores the total for the review rows and
     * updates the total text. A null options value sends no request. Results that arrive after the
     * view is gone, or that carry no total, change nothing.
     */
    private void calculateBooking(BookingOptions bookingOptions) {
        if (bookingOptions == null) return;
        BookingManager.getSharedInstance().calculateBooking(bookingOptions.createBookingInfo(), null, (bookingTot, error) -> {
            if (getView() == null) {
                return;
            }
            if (bookingTot != null) {
                reviewCartAdapter.bookingTotal = bookingTot;
                if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                    binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
                } else {
                    binding.txtTotal.setText(CurrencyUtils.formatPrice(bookingTot.getTotal()));
                }
                reviewCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The corporate path reads the category enum and corpDetail. The other path reads
     * featuredCategory. Each path needs its own model to be non-null.
     */
    private void trackScreen() {
        if (isCorporate) {
            LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Service"
                    , Prop.start()
                            .set("category_name", featuredBooking.getCategory().toString())
                            .set("category_label", featuredBooking.getLabel())
                            .set("entry_name", featuredBooking.getName())
                            .set("entry_label", featuredBooking.getLabel())
                            .set("tab_name", corpDetail.getName())
                            .set("tab_label", corpDetail.getLabel()).end());
        } else {
            LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Service"
                    , Prop.start()
                            .set("category_name", featuredCategory.getName())
                            .set("category_label", featuredCategory.getLabel())
                            .set("entry_name", featuredBooking.getName())
                            .set("entry_label", featuredBooking.getLabel()).end());
        }

    }


    /**
     * Finishes the hosting activity with a fade-in and slide-out-to-bottom transition.
     */
    void backButtonClicked() {
        getAppActivity().finish();
        getAppActivity().overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
    }

    /**
     * Hides the picker fully (GONE). The panel is reset only when no chips remain in the cart.
     */
    void btnCloseClicked() {
        toggleChatButtons();
        Animation a = AnimationUtil.outToRightAnimation();
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contProfiles.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.contProfiles.startAnimation(a);
        if(getCartProfilesCount() < 1) {
            resetPanelView();
        }
    }

    /**
     * Ignores taps while the button shows the "coming soon" or "not available" text. Web link
     * bookings open their URL, and an empty URL does nothing. Every other type opens profile
     * selection.
     */
    void btnGetServiceClicked(View target) {
        if (binding.btnCTA.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_coming_soon))
                || binding.btnCTA.getText().toString().equalsIgnoreCase(getResources().getString(R.string.not_available))) {
            return;
        }

        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.WEB_LINK) {
            if (featuredBooking.getFeaturedWebLink() != null) {
                String webLinkUrl = featuredBooking.getFeaturedWebLink().getWebLinkUrl();
                if (!TextUtils.isEmpty(webLinkUrl)) {
                    // Any exception while opening the link or tracking shows a short message, and
                    // the screen stays as it is. The event is sent only after the activity starts.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkUrl));
                        requireActivity().startActivity(i);
                        LorladorAnalytics.getSharedInstance().trackEvent("Opened Dashboard Web Link",
                                Prop.start().opt("url", webLinkUrl)
                                        .set("category_name", featuredCategory.getName())
                                        .set("category_label", featuredCategory.getLabel())
                                        .set("entry_name", featuredBooking.getName())
                                        .set("entry_label", featuredBooking.getLabel()).end());
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Unable to open the link. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return;
        }

        showProfileSelection(target);
    }

    /**
     * && binds tighter than ||, so an INVISIBLE picker always slides in, while a GONE picker
     * slides in only when it still has rows.
     */
    void btnAddClicked() {
        if (binding.contProfiles.getVisibility() == View.INVISIBLE || binding.contProfiles.getVisibility() == View.GONE && !bookingProfilesAdapter.mData.isEmpty()) {
            toggleChatButtons();
            Animation a = AnimationUtil.inFromRightAnimation();
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a);
        }
    }

    /**
     * Tapping the cart title collapses the review page.
     */
    void txtCartClicked(){
           animatePageDown();
    }

    /**
     * Raises the cart review. For waitlist bookings with profiles in the cart, the sheet also
     * fades in after 320 ms unless it is already shown or animating.
     */
    void btnCartClicked() {
        animatePageUp();
        
        if (featuredBooking != null && 
            featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
            if (!currentProfiles.isEmpty() && 
                binding.bottomSheetWaitlist != null && 
                !isBottomSheetWaitlistAnimating && 
                binding.bottomSheetWaitlist.getVisibility() != View.VISIBLE) {
                
                new Handler().postDelayed(() -> {
                    isBottomSheetWaitlistAnimating = true;
                    binding.bottomSheetWaitlist.setVisibility(View.VISIBLE);
                    binding.bottomSheetWaitlist.bringToFront();
                    binding.bottomSheetWaitlist.setTranslationY(0f);
                    
                    binding.bottomSheetWaitlist.setAlpha(0f);
                    binding.bottomSheetWaitlist.animate()
                            .alpha(1f)
                            .setDuration(350)
                            .setInterpolator(new DecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    isBottomSheetWaitlistAnimating = false;
                                }
                            })
                            .start();
                    
                    setupRadioButtons();
                }, 320);
            }
        }
    }

    
    /**
     * With a waitlist configuration, reloads that waitlist type and fills the sheet only if the
     * reload succeeded and the type is cached. Otherwise fixed texts are used. A failed reload
     * leaves the sheet as it was.
     */
    private void setupRadioButtons() {
        if (featuredBooking.getFeaturedWaitlist() != null) {
            long waitlistTypeId = featuredBooking.getFeaturedWaitlist().getTypeId();
            
            WaitlistManager.getSharedInstance().reloadInfo(waitlistTypeId, (success, error) -> {
                WaitlistType type = WaitlistManager.getSharedInstance().cachedType(waitlistTypeId);
                if (success && error == null && type != null) {
                    updateWaitlistUI(type);
                }
            });
        } else {
            setupDefaultRadioButtons();
        }
    }
    
    /**
     * Sets title and subtitle from the type's HTML. The option texts are filled only when the type
     * has at least two options, and the default selection is applied in every case.
     */
    private void updateWaitlistUI(WaitlistType type) {
        if (type == null) return;
        
        TextView waitlistTitle = binding.bottomSheetWaitlist.findViewById(R.id.waitlistTitle);
        TextView waitlistSubtitle = binding.bottomSheetWaitlist.findViewById(R.id.waitlistSubtitle);
        RadioButton optionRingOnly = binding.bottomSheetWaitlist.findViewById(R.id.optionRingOnly);
        RadioButton optionRingPlusProgram = binding.bottomSheetWaitlist.findViewById(R.id.optionRingPlusProgram);
        
        if (waitlistTitle != null) {
            waitlistTitle.setText(Html.fromHtml(type.getTitle()));
        }
        if (waitlistSubtitle != null) {
            waitlistSubtitle.setText(Html.fromHtml(type.getDescription()));
        }
        
        List<WaitlistOption> options = type.getOptions();
        if (options != null && options.size() >= 2) {
            if (optionRingOnly != null) {
                optionRingOnly.setText(Html.fromHtml(
                        "<b>Lorlador Ring (Health Tracker Only)</b><br/>" +
                        "<b>\u20b112,000</b><br/>" +
                        "\u2022 For users who want advanced health and sleep metrics<br/>" +
                        "\u2022 No ongoing fees"));
            }
            if (optionRingPlusProgram != null) {
                optionRingPlusProgram.setText(Html.fromHtml(
                        "<b>Lorlador Ring + Smart Sleep Program</b><br/>" +
                        "<b>\u20b114,999</b><br/>" +
                        "\u2022 Lorlador Ring, 1-month FREE Sleep Plan (\u20b1499/month after)<br/>" +
                        "\u2022 \u20b15,000 in baseline lab tests with analysis<br/>" +
                        "\u2022 Personalized AI insights<br/>" +
                        "\u2022 Free Doctor Telehealth Consults<br/>" +
                        "\u2022 Discounts on sleep-related services"));
            }
        }
        
        setupDefaultSelection();
    }
    
    /**
     * Same option texts as updateWaitlistUI, for when no waitlist configuration exists, followed
     * by the default selection.
     */
    private void setupDefaultRadioButtons() {
        RadioButton optionRingOnly = binding.bottomSheetWaitlist.findViewById(R.id.optionRingOnly);
        RadioButton optionRingPlusProgram = binding.bottomSheetWaitlist.findViewById(R.id.optionRingPlusProgram);
        
        
        if (optionRingOnly != null) {
            optionRingOnly.setText(Html.fromHtml(
                    "<b>Lorlador Ring (Health Tracker Only)</b><br/>" +
                    "<b>\u20b112,000</b><br/>" +
                    "\u2022 For users who want advanced health and sleep metrics<br/>" +
                    "\u2022 No ongoing fees"));
        }
        if (optionRingPlusProgram != null) {
            optionRingPlusProgram.setText(Html.fromHtml(
                    "<b>Lorlador Ring + Smart Sleep Program</b><br/>" +
                    "<b>\u20b114,999</b><br/>" +
                    "\u2022 Lorlador Ring, 1-month FREE Sleep Plan (\u20b1499/month after)<br/>" +
                    "\u2022 \u20b15,000 in baseline lab tests with analysis<br/>" +
                    "\u2022 Personalized AI insights<br/>" +
                    "\u2022 Free Doctor Telehealth Consults<br/>" +
                    "\u2022 Discounts on sleep-related services"));
        }
        
        setupDefaultSelection();
    }
    
    /**
     * Saves each selection change to private preferences and tracks it. On first run the full plan
     * is checked and saved. On later runs the saved choice is restored.
     */
    private void setupDefaultSelection() {
        RadioGroup radioGroup = binding.bottomSheetWaitlist.findViewById(R.id.waitlistOptions);
        RadioButton optionRingOnly = binding.bottomSheetWaitlist.findViewById(R.id.optionRingOnly);
        RadioButton optionRingPlusProgram = binding.bottomSheetWaitlist.findViewById(R.id.optionRingPlusProgram);
        if (radioGroup != null && optionRingOnly != null && optionRingPlusProgram != null) {
            // The listener is set before the restore below, so a restored check that changes the
            // selection also writes and tracks.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Service"
                        , Prop.start()
                                .set("entry_name", featuredBooking.getName())
                                .set("entry_label", featuredBooking.getLabel())
                                .set("booking_name", featuredBooking.getName())
                                .set("booking_label", featuredBooking.getLabel()).end());
                SharedPreferences prefs = requireContext().getSharedPreferences("SmartSleepPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                if (checkedId == optionRingPlusProgram.getId()) {
                    editor.putString("selectedOption", "full_plan");
                } else if (checkedId == optionRingOnly.getId()) {
                    editor.putString("selectedOption", "ring_only");
                }

                editor.apply();
            });

            SharedPreferences prefs = requireContext().getSharedPreferences("SmartSleepPref", Context.MODE_PRIVATE);

            if (prefs.getBoolean("isFirstRun", true)) {
                optionRingPlusProgram.setChecked(true);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("selectedOption", "full_plan");
                editor.putBoolean("isFirstRun", false);
                editor.apply();
            } else {
                // A missing value defaults to the full plan. Any stored value other than
                // "full_plan" selects the ring-only option.
                String selectedOption = prefs.getString("selectedOption", "full_plan");
                radioGroup.check(selectedOption.equals("full_plan")
                        ? optionRingPlusProgram.getId()
                        : optionRingOnly.getId());
            }
        }
    }
    
    /**
     * Joins the waitlist with the selected option and the cart profiles, after checking network
     * and cached options. The sheet fades out right after the request is sent, without waiting for
     * the result.
     */
    void onGetEarlyAccessButtonClicked() {
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            LorladorErrorDialog.createBasicErrorMessage("Error", "No internet connection")
                    .showSafe(getChildFragmentManager(), "no_internet_dialog");
            return;
        }
        
        boolean ringOnlySelected = binding.waitlistOptions.getCheckedRadioButtonId() == binding.optionRingOnly.getId();
        
        // The booking must have a waitlist configuration here. Nothing on this path checks it for
        // null.
        long waitlistTypeId = featuredBooking.getFeaturedWaitlist().getTypeId();
        
        WaitlistType type = WaitlistManager.getSharedInstance().cachedType(waitlistTypeId);
        // At least two options are required because the radio choice maps to positions 0 and 1.
        if (type == null || type.getOptions() == null || type.getOptions().size() < 2) {
            LorladorErrorDialog.createBasicErrorMessage("Error", "Waitlist options not loaded. Please try again.")
                    .showSafe(getChildFragmentManager(), "Error");
            return;
        }
        
        WaitlistOption selectedOption = null;
        long optionId = 0;
        // Ring only maps to option 0, and the other choice maps to option 1.
        if (ringOnlySelected) {
            selectedOption = type.getOptions().get(0);
            optionId = selectedOption.getId();
        } else {
            selectedOption = type.getOptions().get(1);
            optionId = selectedOption.getId();
        }
        
        List<BookingProfile> profiles = currentProfiles != null ? currentProfiles : new ArrayList<>();
        
        WaitlistRecordNew record = WaitlistRecordNew.create(optionId, profiles);
        
        // Success shows the success dialog. Failure shows an error only while the view still
        // exists.
        WaitlistManager.getSharedInstance().createRecord(waitlistTypeId, record, (success, error) -> {
            if (success && error == null) {
                showWaitlistSuccessDialog();
            } else if (getView() != null) {
                LorladorErrorDialog.createBasicErrorMessage("Error", "Unable to join the waitlist. Please try again.")
                        .showSafe(getChildFragmentManager(), "waitlist_error_dialog");
            }
        });
        
        if (binding.bottomSheetWaitlist != null && 
            !isBottomSheetWaitlistAnimating &&
            binding.bottomSheetWaitlist.getVisibility() == View.VISIBLE) {
            isBottomSheetWaitlistAnimating = true;
            binding.bottomSheetWaitlist.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                                isBottomSheetWaitlistAnimating = false;
                                binding.bottomSheetWaitlist.setVisibility(View.GONE);
                                // Alpha is reset to 1 after hiding, so the next slide-in path
                                // starts from a fully opaque sheet.
                                binding.bottomSheetWaitlist.setAlpha(1f);
                        }
                    })
                    .start();
        }
    }
    
    /**
     * Slides the sheet down by its own height, then sets it GONE and resets translation so the
     * next show starts in place.
     */
    void onCloseWaitlistSheetClicked() {
        if (binding.bottomSheetWaitlist != null && 
            !isBottomSheetWaitlistAnimating &&
            binding.bottomSheetWaitlist.getVisibility() == View.VISIBLE) {
            isBottomSheetWaitlistAnimating = true;
            binding.bottomSheetWaitlist.animate()
                    .translationY(binding.bottomSheetWaitlist.getHeight())
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isBottomSheetWaitlistAnimating = false;
                            binding.bottomSheetWaitlist.setVisibility(View.GONE);
                            binding.bottomSheetWaitlist.setTranslationY(0f);
                        }
                    })
                    .start();
        }
    }
    
    /**
     * For waitlist bookings, raises the review page and slides the sheet up after 320 ms. An empty
     * cart does nothing. For other types, builds and caches options from a non-empty cart and
     * opens the map.
     */
    void btnConfirmClicked() {
        if (featuredBooking != null && 
            featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
            if (!currentProfiles.isEmpty()) {
                if (binding.bottomSheetWaitlist != null && 
                    !isBottomSheetWaitlistAnimating && 
                    binding.bottomSheetWaitlist.getVisibility() != View.VISIBLE) {
                    animatePageUp();
                    
                    new Handler().postDelayed(() -> {
                        LorladorAnalytics.getSharedInstance().trackScreen("Dashboard Service Details"
                                , Prop.start()
                                        .set("entry_name", featuredBooking.getName())
                                        .set("entry_label", featuredBooking.getLabel())
                                        .set("booking_name", featuredBooking.getName())
                                        .set("booking_label", featuredBooking.getLabel()).end());
                        isBottomSheetWaitlistAnimating = true;
                        binding.bottomSheetWaitlist.setVisibility(View.VISIBLE);
                        binding.bottomSheetWaitlist.bringToFront();
                        
                        // A sheet that was never laid out reports height 0. An unspecified measure
                        // then gives a height, so the slide starts fully off screen.
                        int height = binding.bottomSheetWaitlist.getHeight();
                        if (height == 0) {
                            binding.bottomSheetWaitlist.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            );
                            height = binding.bottomSheetWaitlist.getMeasuredHeight();
                        }
                        binding.bottomSheetWaitlist.setTranslationY(height);
                        binding.bottomSheetWaitlist.setAlpha(1f);
                        
                        binding.bottomSheetWaitlist.animate()
                                .translationY(0f)
                                .setDuration(350)
                                .setInterpolator(new DecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        isBottomSheetWaitlistAnimating = false;
                                    }
                                })
                                .start();
                        
                        setupRadioButtons();
                    }, 320);
                }
            }
            return;
        }
        
        if(!currentProfiles.isEmpty()) {
            // Only BOOK_PRE_SELECTED uses the options without package maps. Every other type,
            // including telemedicine, goes through the map-based builder.
            BookingOptions bookingOptions = featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_PRE_SELECTED ?
                    BookingOptions.generateBookingOptions(featuredBooking, getFinalList()) :
                    BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
            BookingOptions.cacheBookingOptions(getContext(), bookingOptions);
            MapActivity.launch(getAppActivity());
        }
    }



    /**
     * Taps are ignored while the container is INVISIBLE or faded to alpha 0 by
     * hideVisibleChatButton.
     */
    void btnChatRightClicked(View v){
        View contHolder = (View)v.getParent();
        if(contHolder.getVisibility() != View.INVISIBLE && contHolder.getAlpha() != 0.0f) {
            launchSupportChat();
        }
    }

    void btnChatLeftClicked(View v){
        View contHolder = (View)v.getParent();
        if(contHolder.getVisibility() != View.INVISIBLE && contHolder.getAlpha() != 0.0f) {
            launchSupportChat();
        }
    }

    /**
     * Opens support chat for the booking's category, with a payload holding the booking and the
     * current cart.
     */
    private void launchSupportChat() {
        SupportChatHelper.launch(
                getAppActivity(),
                featuredBooking.getCategory(),
                SupportChatContextBuilder.create("Featured Booking")
                        .withPayload(new FeaturedBookingChatPayload(featuredBooking, currentProfiles))
                        .build());
    }

    void btnAddProfileClicked() {
        BookingProfilesActivity.launch(getAppActivity());
    }

    /**
     * Sets upload mode before showing the picker, so the next profile tap opens the prescription
     * upload.
     */
    void btnUploadClicked() {
        onUploadState = true;
        contLabTestClicked();
    }

    /**
     * Clears upload mode, so the next profile tap opens test selection.
     */
    void btnSelectTestClicked() {
        onUploadState = false;
        contLabTestClicked();
    }

    void btnMuteUnmuteClicked() {
        toggleMuteState();
    }

    /**
     * VideoUtil flips the player and the icon and returns the new state, which is kept for the
     * next toggle.
     */
    private void toggleMuteState() {
        isMuted = VideoUtil.toggleMuteState(
                mediaPlayerRef.get(),
                binding.btnMuteUnmute,
                isMuted
        );
    }

    /**
     * Hides the lab test buttons, slides in a hidden picker that still has rows, and expands the
     * cart spacer.
     */
    private void contLabTestClicked() {

        Animation a = AnimationUtil.outToBottomAnimation();
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.contLabTestButtons.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        binding.contLabTestButtons.startAnimation(a);

        if((binding.contProfiles.getVisibility() == View.GONE || binding.contProfiles.getVisibility() == View.INVISIBLE)
                && !bookingProfilesAdapter.mData.isEmpty()) {
            toggleChatButtons();
            Animation a2 = AnimationUtil.inFromRightAnimation();
            a2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a2);
        }
        compressPanelView();
    }


    /**
     * Hides the add button when the chip count reaches the group maximum or the picker is empty.
     * The button shrinks to 0, then becomes INVISIBLE with its scale reset to 1 for the next show.
     * For example, with a maximum of 2 and 2 chips it hides.
     */
    private void toggleAddButtonView(){
        if(getCartProfilesCount() >= featuredBooking.getGroupMaxSessions() || bookingProfilesAdapter.mData.isEmpty()) {
            binding.btnAdd.setVisibility(View.VISIBLE);
            binding.btnAdd.animate().scaleY(0).scaleX(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.btnAdd.setVisibility(View.INVISIBLE);
                    binding.btnAdd.setScaleX(1);
                    binding.btnAdd.setScaleY(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }else{
            binding.btnAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * During a test edit it only clears onEditTest. Otherwise it slides a visible picker out when
     * the picker is empty, the cart is full or the cart has no chips, and it shows the picker when
     * both lists have entries.
     */
    private void toggleProfileSelectionView(){
        if(!onEditTest) {
            if ((bookingProfilesAdapter.mData.isEmpty() && binding.contProfiles.getVisibility() == View.VISIBLE )
                    || (getCartProfilesCount() >= featuredBooking.getGroupMaxSessions() && binding.contProfiles.getVisibility() == View.VISIBLE)
                    || (getCartProfilesCount() == 0 && binding.contProfiles.getVisibility() == View.VISIBLE)) {
                toggleChatButtons();
                Animation animation = AnimationUtil.outToRightAnimation();
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.contProfiles.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animation.setDuration(300);
                binding.contProfiles.startAnimation(animation);
            } else if (!bookingProfilesAdapter.mData.isEmpty() && !currentProfiles.isEmpty()) {
                binding.contProfiles.setVisibility(View.VISIBLE);
            }
        } else {
            onEditTest = false;
        }
    }

    /**
     * Slides the tapped CTA away and brings in the picker: always when GONE, or when INVISIBLE
     * with rows, since && binds tighter than ||. Then it expands the cart spacer.
     */
    private void showProfileSelection(View target) {
        Animation a = AnimationUtil.outToBottomAnimation();
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(a);
        if (binding.contProfiles.getVisibility() == View.GONE
                || binding.contProfiles.getVisibility() == View.INVISIBLE && !bookingProfilesAdapter.mData.isEmpty()) {
            toggleChatButtons();
            Animation a2 = AnimationUtil.inFromRightAnimation();
            a2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.contProfiles.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            binding.contProfiles.startAnimation(a2);
        }
        compressPanelView();
    }

    /**
     * An assessment takes precedence over a consult. With neither configured, the added profile
     * stays in the cart with no further step.
     */
    private void evalAssessmentConsults(BookingProfile bookingProfile) {
        if (featuredBooking.getFeaturedAssessment() != null)
            showAssessment(bookingProfile);
        else if (featuredBooking.getFeaturedConsult() != null)
            showConsultPayment(bookingProfile);
    }

    /**
     * Success finishes the activity. Otherwise the newest cart profile, the one just added at
     * index 0, is removed and the panel resets.
     */
    private void showAssessment(BookingProfile bookingProfile) {
        assessmentHelper.show(featuredBooking, bookingProfile, success -> {
            if (success)
                getAppActivity().finish();
            else {
                reviewCartAdapter.removeFromCart(currentProfiles.get(0));
                toggleProfileSelectionView();
                toggleAddButtonView();
                resetPanelView();
            }
        });
    }

    /**
     * Dismissing the payment dialog removes the newest cart profile. Proceeding attaches the
     * payment token when a method was chosen, then verifies the schedule.
     */
    private void showConsultPayment(BookingProfile bookingProfile) {
        final ConsultationInfo consultationInfo = ConsultationInfo.fromFeaturedBooking(featuredBooking, bookingProfile);

        ConsultPaymentDialog.newInstance(consultationInfo, featuredBooking.getFeeConsult())
                .listener(new ConsultPaymentDialog.Listener() {
                    @Override
                    public void onDismiss(ConsultPaymentDialog dialog) {
                        reviewCartAdapter.removeFromCart(currentProfiles.get(0));
                        toggleProfileSelectionView();
                        toggleAddButtonView();
                        resetPanelView();
                    }

                    @Override
                    public void onProceed(ConsultPaymentDialog dialog, PaymentMethod paymentMethod, PromoInfo promoItem) {
                        if (paymentMethod != null)
                            consultationInfo.setPaymentMethodToken(paymentMethod.getToken());
                        verifyScheduledConsult(consultationInfo, promoItem);
                    }
                })
                .showSafe(getChildFragmentManager(), "consult_payment");
    }

    /**
     * Shows a progress indicator while the schedule is verified. Success opens the scheduled
     * booking screen. An error shows a dialog only when it carries a message. Callbacks after the
     * view is gone do nothing.
     */
    private void verifyScheduledConsult(ConsultationInfo consultationInfo, PromoInfo promoItem) {
        showActivityIndicator();
        ScheduleManager.getSharedInstance().verifyConsultationSchedule(consultationInfo, promoItem, new ScheduleManager.VerifyBookingScheduleCallback() {

            @Override
            public void onSuccess(NewScheduleInfo data) {
                if (getView() == null) {
                    return;
                }
                hideActivityIndicator();
                ScheduledBookingActivity.launch(getAppActivity(), data);
            }

            @Override
            public void onError(ResponseError error) {
                if (getView() == null) {
                    return;
                }

                hideActivityIndicator();
                if (error != null && error.getMessage() != null) {
                    LorladorErrorDialog.createBasicErrorMessage(null, error.getMessage())
                            .showSafe(getChildFragmentManager(), "error_dialog");
                }
            }
        });
    }
    
    /**
     * Builds a full-screen translucent dialog in code: a centered 300 dp card with a check icon
     * and a message. Other sizes are raw pixels. It closes and leaves the screen after 2.5 s or on
     * a tap.
     */
    private void showWaitlistSuccessDialog() {
        Dialog dialog = new Dialog(requireContext(), 
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        
        FrameLayout rootContainer = new FrameLayout(requireContext());
        rootContainer.setBackgroundColor(Color.parseColor("#80000000"));
        rootContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        
        LinearLayout container = new LinearLayout(requireContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(48, 48, 48, 48);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#8FA8B2"));
        background.setCornerRadius(20);
        container.setBackground(background);
        
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics()),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);

        FrameLayout iconContainer = new FrameLayout(requireContext());
        LinearLayout.LayoutParams iconContainerParams = new LinearLayout.LayoutParams(
                120, 120);
        iconContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconContainerParams.bottomMargin = 24;
        iconContainer.setLayoutParams(iconContainerParams);
        GradientDrawable iconBackground = new GradientDrawable();
        iconBackground.setShape(GradientDrawable.OVAL);
        iconBackground.setColor(Color.WHITE);
        iconContainer.setBackground(iconBackground);

        SVGImageView iconImageView = new SVGImageView(requireContext());
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                60, 60);
        iconParams.gravity = Gravity.CENTER;
        iconImageView.setLayoutParams(iconParams);
        iconImageView.setImageResource(R.drawable.icon_circle_check_blue);
        iconContainer.addView(iconImageView);

        AppTextView messageText = new AppTextView(requireContext());
        messageText.setText("Successfully joined\nthe Waitlist!");
        messageText.setTextColor(Color.WHITE);
        messageText.setTextSize(24);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTypeface(ViewUtils.getTypeFace(requireContext(), "HelveticaNeue-Bold.ttf"));
        messageText.setLineSpacing(4, 1.2f);

        container.addView(iconContainer);
        container.addView(messageText);

        rootContainer.addView(container);

        dialog.setContentView(rootContainer);
        dialog.setCancelable(true);
        
        dialog.show();

        // Checks isShowing first, so a dialog already closed by the back key or a tap does not
        // trigger a second navigation from here.
        new Handler().postDelayed(() -> {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                dialog.dismiss();
                navigateToLorladorMenuScreen();
            }
        }, 2500);

        // A tap always navigates, even if the dialog was already dismissed.
        rootContainer.setOnClickListener(v -> {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                dialog.dismiss();
            }
            navigateToLorladorMenuScreen();
        });
    }
    
    /**
     * Leaves the screen with the same transition as the back button.
     */
    private void navigateToLorladorMenuScreen() {
        getAppActivity().finish();
        getAppActivity().overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
    }
    



    /**
     * Measures, relative to rootCont, the guideline's lowest position (logo bottom plus 20 dp) and
     * its starting position. It then places the guideline at the start.
     */
    private void setupGuidelinePositions() {
        int[] logoLocation = new int[2];
        int[] rootLocation = new int[2];
        binding.lorladorLogoTv.getLocationOnScreen(logoLocation);
        binding.rootCont.getLocationOnScreen(rootLocation);
        
        int topSpace = logoLocation[1] + binding.lorladorLogoTv.getHeight() - rootLocation[1] + dpToPx(20);
        minGuidelineY = topSpace;
        
        if (featuredBooking != null && (videoExists() || headerImageExists()) ) {
            int[] videoLocation = new int[2];
            int[] rootLocation2 = new int[2];
            binding.videoFrameLayout.getLocationOnScreen(videoLocation);
            binding.rootCont.getLocationOnScreen(rootLocation2);
            
            int videoTopRelativeToRoot = videoLocation[1] - rootLocation2[1];
            int videoHeight = binding.videoFrameLayout.getHeight();
            int videoBottom = videoTopRelativeToRoot + videoHeight;
            // The video's top offset cancels out, leaving the video height minus 20 dp. For
            // example, a 900 px video at density 3 gives 840.
            initialGuidelineY = videoBottom  - videoTopRelativeToRoot - dpToPx(20);
        } else {
            int[] headerLocation = new int[2];
            int[] rootLocation2 = new int[2];
            binding.contHeaderLayout.getLocationOnScreen(headerLocation);
            binding.rootCont.getLocationOnScreen(rootLocation2);
            
            int headerTopRelativeToRoot = headerLocation[1] - rootLocation2[1];
            int headerHeight = binding.contHeaderLayout.getHeight();
            
            // Without header media, the guideline starts at the bottom of the header container.
            initialGuidelineY = headerTopRelativeToRoot + headerHeight;
        }
        
        binding.expandGuideline.setGuidelineBegin(initialGuidelineY);
    }
    
    /**
     * Truncates toward zero. For example, 20 dp at density 2.625 gives 52.5, stored as 52.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Inflates the binding into the container and pads only the bottom by the system bar inset. A
     * view holds one inset listener, so the one createView sets on this same root replaces this
     * one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenServiceInfoBinding.inflate(inflater, container, false);
        
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            int bottomPadding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int currentPaddingStart = view.getPaddingLeft();
            int currentPaddingEnd = view.getPaddingRight();
            int currentPaddingTop = view.getPaddingTop();
            view.setPadding(currentPaddingStart, currentPaddingTop, currentPaddingEnd, bottomPadding);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(binding.getRoot());
        
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
    }
    
    /**
     * Returns 0; the view is built from ScreenServiceInfoBinding in onCreateView and createView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Picker of profiles not yet in the cart. The outer screen reads and edits mData directly:
     * picks remove rows, cart removals put rows back, and onBackToThisScreen drops carted IDs.
     */
    private class BookingProfilesAdapter extends RecyclerView.Adapter<BookingProfilesAdapter.ViewHolder> {

        private final List<BookingProfile> mData;
        private final LayoutInflater mInflater;

        BookingProfilesAdapter(Context context, List<BookingProfile> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.viewholder_medical_profile_cart, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds avatar, name and relationship, and routes row taps by action type. The placeholder
         * avatar is rendered from an SVG asset at 80x80 on each bind.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final BookingProfile thisProfile = mData.get(position);
            final BitmapDrawable userPlaceholderDrawable = new BitmapDrawable(getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 80f, 80f, 1));
            if (!TextUtils.isEmpty(thisProfile.getPhotoUrl())) {
                Picasso.with(holder.iconProfile.getContext())
                        .load(thisProfile.getPhotoUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(userPlaceholderDrawable).resize(80, 80).into(holder.iconProfile);
            } else {
                holder.iconProfile.setImageDrawable(userPlaceholderDrawable);
            }
            holder.txtName.setText(thisProfile.getDisplayName());
            // Myself rows hide the relationship. Other rows show the enum name of the profile
            // type.
            if (thisProfile.getBookingProfileType() == BookingProfileType.Myself) {
                holder.txtRelationship.setVisibility(View.INVISIBLE);
            } else {
                holder.txtRelationship.setText(thisProfile.getBookingProfileType().name());
            }

            // The position is captured at bind time and used when the fade ends.
            // notifyItemRangeChanged after each removal rebinds the rows below, so their captured
            // positions move with them.
            final int finalPosition = holder.getAdapterPosition();
            holder.itemView.setOnClickListener(v -> {
                // Telemedicine needs a Linked or Owned profile. Any other status opens the medical
                // ID dialog instead.
                if(thisProfile.getLinkStatus() != BookingProfileLinkStatus.Linked
                        && thisProfile.getLinkStatus() != BookingProfileLinkStatus.Owned
                        && featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_TELEMEDICINE ){
                    showMedicalIdRequiredDialog(thisProfile);
                }else{
                    FeaturedBooking.ActionType actionType = featuredBooking.getActionType();

                    // Pre-selected, telemedicine, extended and waitlist types add the profile
                    // directly. Select-tests goes through test selection. Any other type ignores
                    // the tap.
                    if(actionType == FeaturedBooking.ActionType.BOOK_PRE_SELECTED
                            || actionType == FeaturedBooking.ActionType.BOOK_TELEMEDICINE
                            || actionType == FeaturedBooking.ActionType.BOOK_PRE_SELECTED_EXTENDED) {
                        onClickPreSelected(thisProfile, finalPosition, v);
                    }

                    if(actionType == FeaturedBooking.ActionType.BOOK_SELECT_TESTS) {
                        onClickSelectTest(thisProfile);
                    }

                    if(actionType == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                        onClickPreSelected(thisProfile, finalPosition, v);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mData.size();
        }


        /**
         * Moves a tapped profile into the cart. The chip is added at once and the row fades for
         * 150 ms, then the row leaves the picker and the profile enters currentProfiles. Picks are
         * refused when the cart is full or another pick is animating.
         */
        private void onClickPreSelected(final BookingProfile thisProfile, final int finalPosition, View v){
            if(getCartProfilesCount() >= featuredBooking.getGroupMaxSessions())
                return;
            if(animating)
                return;
            // Only a profile found at position 1 or later in the cart stops here. Position 0 and
            // absence both continue.
            if(currentProfiles.indexOf(thisProfile) > 0)
                return;
            animating = true;
            CartProfileView p = new CartProfileView(getAppActivity());
            p.update(thisProfile);
            p.setAlpha(0f);
            // The chip goes in first at index 0, so it lines up with addToCart's insert at the
            // front of currentProfiles.
            binding.cartProfiles.addView(p,0);
            v.animate().alpha(0f).setDuration(150).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mData.remove(finalPosition);
                    BookingProfilesAdapter.this.notifyItemRemoved(finalPosition);
                    BookingProfilesAdapter.this.notifyItemRangeChanged(finalPosition, mData.size());
                    if(getCartProfilesCount() >= featuredBooking.getGroupMaxSessions()) {
                        // Once the chip count reaches the group maximum, the trailing child of
                        // cartProfiles is hidden. For example, with a maximum of 3 this happens on
                        // the third chip.
                        binding.cartProfiles.getChildAt(binding.cartProfiles.getChildCount() - 1).setVisibility(View.INVISIBLE);
                    }
                    reviewCartAdapter.addToCart(thisProfile);
                    // The lock stays on for 300 ms after the fade, so a fast second tap cannot
                    // start another move.
                    new Handler().postDelayed(() -> animating = false, 300);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
            // Runs right after the chip is added, while the row is still fading and mData still
            // holds it.
            toggleProfileSelectionView();
            toggleAddButtonView();
        }

        /**
         * In upload mode, opens the prescription upload for this profile. Otherwise, when the cart
         * has room and lacks the profile, caches the current options and opens test selection with
         * the ADD request code. onActivityResult adds the profile to the cart.
         */
        private void onClickSelectTest(final BookingProfile thisProfile){
            if(onUploadState) {
                UploadPrescriptionActivity.launch(getAppActivity(), thisProfile.getId(), -1);
            } else {
                if(getCartProfilesCount() >= featuredBooking.getGroupMaxSessions())
                    return;
                if(currentProfiles.contains(thisProfile))
                    return;
                BookingOptions bo = BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
                BookingOptions.cacheBookingOptions(getContext(), bo);
                MedicalActivity.launch(getAppActivity(), ServiceInfoScreen.this, featuredBooking.getFeaturedService().getTypeId(),
                        mapExtPackageIds.get(thisProfile.getId()), mapExtPackageItemIds.get(thisProfile.getId()),
                        featuredBooking.getFeaturedService().getExtendedPackageIds(), featuredBooking.getFeaturedService().getExtendedPackageItemIds(),
                        thisProfile, REQUEST_MEDICAL_ACTIVITY_ADD);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CircleImageView iconProfile;
            TextView txtName, txtRelationship;

            ViewHolder(View itemView) {
                super(itemView);
                iconProfile = itemView.findViewById(R.id.iconProfile);
                txtName = itemView.findViewById(R.id.txtName);
                txtRelationship = itemView.findViewById(R.id.txtRelationship);
            }

            /**
             * Row taps use the listener set in onBindViewHolder.
             */
            @Override
            public void onClick(View view) {
            }
        }
    }

    /**
     * Review list with one row per cart profile. Prices come from bookingTotal by position.
     * addToCart and removeFromCart also update the chips, the picker, the package maps and the
     * total text.
     */
    private class ReviewCartAdapter extends RecyclerView.Adapter<ReviewCartAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        /**
         * Latest priced total. Its items are matched to currentProfiles by position, and rows
         * beyond its item count use fallbacks.
         */
        private BookingTotal bookingTotal;

        ReviewCartAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.viewholder_review_cart, parent, false));
        }

        /**
         * Fills a cart row: service text by action type, name, price, avatar, remove and add-test
         * actions. The item at this position is used only when the total has that many items.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            BookingTotalItem item = null;
            if (bookingTotal != null && bookingTotal.getItems().size() > position) {
                item = bookingTotal.getItems().get(position);
            }

            StringBuilder pkgs = new StringBuilder();
            if ((featuredBooking.getActionType() != FeaturedBooking.ActionType.BOOK_PRE_SELECTED
                    && featuredBooking.getActionType() != FeaturedBooking.ActionType.BOOK_TELEMEDICINE)) {
                // Waitlist rows hide both charge fields. Other test types list the labels of the
                // profile's cached items, then its packages.
                if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                    holder.txtCharge.setVisibility(View.GONE);
                    holder.txtPriceCharge.setVisibility(View.GONE);
                } else {
                    if (mapExtPackageItemIds.get(currentProfiles.get(position).getId()) != null &&
                            !mapExtPackageItemIds.get(currentProfiles.get(position).getId()).isEmpty()) {
                        List<Long> itemIds = mapExtPackageItemIds.get(currentProfiles.get(position).getId());
                        ServicesManager servicesManager = ServicesManager.getSharedInstance();

                        for (Long id : itemIds) {
                            ExtPackageItem s = servicesManager.getCachedExtPackageItem(id);
                            if (s != null) {
                                // Each found label is followed by ", ", and labels missing from
                                // the cache add nothing.
                                pkgs.append(String.format("%s, ", s.getLabel()));
                            } else {
                                pkgs.append("");
                            }

                        }
                    }

                    if (mapExtPackageIds.get(currentProfiles.get(position).getId()) != null && mapExtPackageIds.get(currentProfiles.get(position).getId()).size() > 0) {
                        List<Long> packageIds = mapExtPackageIds.get(currentProfiles.get(position).getId());
                        ServicesManager servicesManager = ServicesManager.getSharedInstance();

                        for (Long id : packageIds) {
                            ExtPackage s = servicesManager.getCachedExtPackage(id);
                            if (s != null) {
                                pkgs.append(String.format("%s, ", s.getLabel()));
                            } else {
                                pkgs.append("");
                            }
                        }
                    }

                    // Trims the final ", ". For example, labels A and B build "A, B, " and end as
                    // "A, B".
                    if (pkgs.length() > 0) {
                        pkgs.delete(pkgs.length() - 2, pkgs.length());
                    }
                }
            }else{
                // Pre-selected and telemedicine rows show the booking label as the service.
                pkgs.append(featuredBooking.getLabel());
            }
            holder.txtService.setText(pkgs.toString());
            holder.txtRelationship.setText(currentProfiles.get(position).getDisplayName());
            
            // Waitlist rows replace the service text with a fixed string resource and hide price,
            // charge and the add-test button.
            if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                holder.txtService.setText(R.string.smart_sleep);
                holder.txtPrice.setVisibility(View.GONE);
                holder.txtCharge.setVisibility(View.GONE);
                holder.btnAddTest.setVisibility(View.GONE);
            } else {
                // Until a total covers this position, the price falls back to the booking's
                // service fee.
                holder.txtPrice.setText(CurrencyUtils.formatPrice(item != null ? item.getService() : featuredBooking.getFeeService()));
            }

            final BitmapDrawable userPlaceholderDrawable = new BitmapDrawable(getResources(), SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 80f, 80f, 1));
            final BookingProfile thisProfile = currentProfiles.get(position);
            if (!TextUtils.isEmpty(thisProfile.getPhotoUrl())) {
                Picasso.with(holder.iconProfile.getContext())
                        .load(thisProfile.getPhotoUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(80, 80).noFade()
                        .placeholder(userPlaceholderDrawable)
                        .into(holder.iconProfile);
            } else {
                holder.iconProfile.setImageDrawable(userPlaceholderDrawable);
            }
            // The base charge shows 0 until a total covers this row.
            holder.txtPriceCharge.setText(CurrencyUtils.formatPrice(item != null ? item.getBase() : 0.0d));
            holder.iconRemove.setOnClickListener(v -> removeFromCart(thisProfile));

            FeaturedBooking.ActionType actionType = featuredBooking.getActionType();
            // The add-test button is shown only for the extended and select-tests types.
            boolean labTestActionType = actionType == FeaturedBooking.ActionType.BOOK_PRE_SELECTED_EXTENDED || actionType == FeaturedBooking.ActionType.BOOK_SELECT_TESTS;
            holder.btnAddTest.setVisibility( labTestActionType ? View.VISIBLE : View.GONE );
            holder.btnAddTest.setOnClickListener(v -> {
                // The condition holds for every type except telemedicine. It sets onEditTest so
                // the return to this screen does not reopen the picker.
                if (!(featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_TELEMEDICINE)
                        || featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_CONSULTATION_COVID) {
                    onEditTest = true;
                    MedicalActivity.launch(getAppActivity(), ServiceInfoScreen.this, featuredBooking.getFeaturedService().getTypeId(),
                            mapExtPackageIds.get(thisProfile.getId()), mapExtPackageItemIds.get(thisProfile.getId()),
                            featuredBooking.getFeaturedService().getExtendedPackageIds(), featuredBooking.getFeaturedService().getExtendedPackageItemIds(),
                            thisProfile, REQUEST_MEDICAL_ACTIVITY_EDIT);
                }
            });
        }

        /**
         * The last row reports type 0 and the others type 1. onCreateViewHolder inflates the same
         * layout for both.
         */
        @Override
        public int getItemViewType(int position) {
            return position == currentProfiles.size() - 1 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return currentProfiles.size();
        }

        /**
         * Puts the profile at the front and starts the step for its type. Telemedicine and COVID
         * go to assessment or consult payment without pricing. Extended copies the service's
         * package IDs for this profile and prices. Every other type prices the plain options.
         */
        void addToCart(BookingProfile thisProfile) {
            currentProfiles.add(0, thisProfile);
            notifyItemInserted(0);
            notifyItemRangeChanged(0, currentProfiles.size());

            if(featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_TELEMEDICINE
                    || featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_CONSULTATION_COVID) {
                evalAssessmentConsults(thisProfile);
            }else if(featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_PRE_SELECTED_EXTENDED) {
                // Set before the service check and cleared only when the service is missing.
                onRestoreState = true;
                
                if (featuredBooking.getFeaturedService() == null) {
                    Toast.makeText(getContext(), "Service details unavailable. Please try again later.", Toast.LENGTH_SHORT).show();
                    onRestoreState = false;
                    return;
                }
                
                // Copies the lists, so later edits to one profile's selection do not change the
                // featured service's lists or other profiles.
                List<Long> packageIds = new ArrayList<>(featuredBooking.getFeaturedService().getExtendedPackageIds());
                List<Long> packageItemIds = new ArrayList<>(featuredBooking.getFeaturedService().getExtendedPackageItemIds());
                
                mapExtPackageIds.put(thisProfile.getId(), packageIds);
                mapExtPackageItemIds.put(thisProfile.getId(), packageItemIds);
                
                BookingOptions bo = BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
                BookingOptions.cacheBookingOptions(getAppActivity(), bo);
                calculateBooking(bo);
            }else{
                BookingOptions bo = BookingOptions.generateBookingOptions(featuredBooking, getFinalList());
                BookingManager.getSharedInstance().calculateBooking(bo.createBookingInfo(), null, (bookingTot, error) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bookingTot != null) {
                        bookingTotal = bookingTot;
                        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                            binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
                        } else {
                            binding.txtTotal.setText(CurrencyUtils.formatPrice(bookingTot.getTotal()));
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            
            // Waitlist totals show the count right away, without waiting for the price request.
            if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
            }
        }

        /**
         * The chip at index idx in cartProfiles is taken to be the same profile as
         * currentProfiles[idx], since both are kept in the same order. The profile is put back
         * into the picker at roughly the same position.
         */
        void removeFromCart(BookingProfile thisProfile) {
            // Without a chip for each cart entry at the same index, this would remove the wrong
            // chip.
            int idx = currentProfiles.indexOf(thisProfile);
            binding.cartProfiles.removeViewAt(idx);

            // An empty picker gets the profile appended. Otherwise an index past the end is
            // clamped to the last slot. For example, size 2 with index 3 inserts at 1, and index 2
            // appends.
            if (bookingProfilesAdapter.mData.isEmpty()) {
                bookingProfilesAdapter.mData.add(thisProfile);
            } else if (bookingProfilesAdapter.mData.size() > 0){
                if (idx > bookingProfilesAdapter.mData.size()) {
                    idx = bookingProfilesAdapter.mData.size() - 1;
                }
                bookingProfilesAdapter.mData.add(idx, thisProfile);
            }
            bookingProfilesAdapter.notifyDataSetChanged();
            currentProfiles.remove(thisProfile);

            notifyDataSetChanged();
            toggleAddButtonView();
            
            if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
            }

            // An empty cart collapses the review page and resets the header instead of pricing.
            if (currentProfiles.isEmpty()) {
                animatePageDown();
                resetPanelView();
            } else {
                BookingOptions bo;
                // For test types, the removed profile's package entries are dropped before the
                // options are rebuilt, so they are not priced.
                if ((featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_SELECT_TESTS
                        || featuredBooking.getActionType() == FeaturedBooking.ActionType.BOOK_PRE_SELECTED_EXTENDED)) {
                    mapExtPackageIds.remove(thisProfile.getId());
                    mapExtPackageItemIds.remove(thisProfile.getId());
                    bo = BookingOptions.generateBookingOptions(featuredBooking, mapExtPackageIds, mapExtPackageItemIds, getFinalList());
                } else {
                    bo = BookingOptions.generateBookingOptions(featuredBooking, getFinalList());
                }

                BookingOptions.cacheBookingOptions(getAppActivity(), bo);
                BookingManager.getSharedInstance().calculateBooking(bo.createBookingInfo(), null, (bookingTot, error) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bookingTot != null) {
                        bookingTotal = bookingTot;
                        if (featuredBooking.getActionType() == FeaturedBooking.ActionType.SELECT_WAITLIST) {
                            binding.txtTotal.setText(getProfileCountText(currentProfiles.size()));
                        } else {
                            binding.txtTotal.setText(CurrencyUtils.formatPrice(bookingTot.getTotal()));
                        }
                        notifyDataSetChanged();
                    } else {
                        // A failed price clears the total text, except for waitlist bookings,
                        // which keep the count.
                        if (featuredBooking.getActionType() != FeaturedBooking.ActionType.SELECT_WAITLIST) {
                            binding.txtTotal.setText("");
                        }
                    }
                });
            }
        }

        public void update() {
            notifyAll();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CircleImageView iconProfile;
            TextView txtService, txtPrice, txtRelationship, txtCharge, txtPriceCharge;
            View iconRemove, btnAddTest;

            ViewHolder(View itemView) {
                super(itemView);
                iconProfile = itemView.findViewById(R.id.iconProfile);
                txtService = itemView.findViewById(R.id.txtService);
                txtPrice = itemView.findViewById(R.id.txtPrice);
                txtRelationship = itemView.findViewById(R.id.txtRelationship);
                txtCharge = itemView.findViewById(R.id.txtCharge);
                txtPriceCharge = itemView.findViewById(R.id.txtPriceCharge);
                iconRemove = itemView.findViewById(R.id.iconRemove);
                btnAddTest = itemView.findViewById(R.id.btnAddTest);
            }

            @Override
            public void onClick(View view) {
            }
        }
    }
}
