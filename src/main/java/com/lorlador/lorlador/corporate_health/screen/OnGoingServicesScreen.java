/*
 * Shows one corporate health service in progress for one event: the member's photo, name and
 * employee number, a QR card that expands and collapses, a detail area with an icon, a description
 * or a countdown, a footer, and a list of process steps. The data is passed to newInstance, or,
 * when no event was passed, found by event id and service type id in the shared
 * CorporateHealthManager response. The same search runs again for each CorporateEventListUpdated
 * event received between onResume and onPause. Each match calls reloadData, which redraws every
 * section from the three m* fields.
 */
package com.lorlador.lorlador.corporate_health.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.eventbus.EventBusInterface;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventDetailListData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventPersonalInfoData;
import com.lorlador.lorlador.corporate_health.api.data.CorporateEventServicesData;
import com.lorlador.lorlador.corporate_health.manager.CorporateHealthManager;
import com.lorlador.lorlador.corporate_health.model.CorporateEventResponse;
import com.lorlador.lorlador.databinding.ScreenCorporateOngoingServiceBinding;
import com.lorlador.lorlador.databinding.ViewCorpHealtcareProcessBinding;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.util.ViewListenerUtil;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.QrUtil;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Receives bus events through onEventMainThread; it is registered only while resumed.
 */
public class OnGoingServicesScreen extends AppScreen implements EventBusInterface {

    /**
     * Bound in createView; every view update goes through it, so reloadData can only run after
     * createView.
     */
    private ScreenCorporateOngoingServiceBinding binding;
    /**
     * The matched event, the member's personal info and the matched service of that event. They
     * are replaced together on each successful lookup, and every section and the list adapter read
     * them.
     */
    private CorporateEventData mCorporateEventData;
    private CorporateEventPersonalInfoData mPersonalInfo;
    private CorporateEventServicesData mCorporateEventServicesData;

    /**
     * Together with serviceTypeId, the key used to find the event and its service in the shared
     * response; both stay 0 when not set by newInstance.
     */
    private long eventId = 0L;
    private long serviceTypeId = 0L;

    /**
     * The one running countdown. setCountdown cancels and replaces it, and onDestroyView cancels
     * it, because its ticks write to binding.
     */
    private CountDownTimer mCountDownTimer;

    //Card heights measured on the first expand, used for the expand/collapse animation
    private int mainQRHeight = 0;
    /**
     * Both stay 0 until the first expand; the pair being 0 is the sign that nothing has been
     * measured yet.
     */
    private int detailQrHeight = 0;

    /**
     * The values are set straight on the fields; when event is null, createView looks up the data
     * itself using eventId and serviceTId.
     */
    public static OnGoingServicesScreen newInstance(long eventId, long serviceTId, CorporateEventData event, CorporateEventPersonalInfoData info, CorporateEventServicesData serviceData) {

        OnGoingServicesScreen ongoingScreen = new OnGoingServicesScreen();

        ongoingScreen.mCorporateEventData = event;
        ongoingScreen.mPersonalInfo = info;
        ongoingScreen.mCorporateEventServicesData = serviceData;
        ongoingScreen.eventId = eventId;
        ongoingScreen.serviceTypeId = serviceTId;

        return ongoingScreen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_corporate_ongoing_service;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        binding = ScreenCorporateOngoingServiceBinding.bind(view);
        binding.closeButton.setOnClickListener(v -> closeButtonClicked());
        // The screen starts collapsed: only the detail card with its expand arrow is visible.
        binding.mainQrCard.setVisibility(View.GONE);
        binding.detailQrCard.setVisibility(View.VISIBLE);

        expandQROnClick();

        // With no event passed in, the shared response is searched. Example: eventId 5 and
        // serviceTypeId 2 match the event whose id is 5, then its service whose type id is 2. The
        // loops never break, so each match calls reloadData and the last match stays in the
        // fields. With no match, nothing is filled in and the views keep their layout defaults.
        if (mCorporateEventData == null) {
            CorporateEventResponse response = CorporateHealthManager.getSharedInstance().getCorporateEventResponse();

            if (response != null && response.getEvents() != null) {
                for (int x = 0; x < response.getEvents().size(); x++) {
                    if (eventId == response.getEvents().get(x).getId()) {

                        if (response.getEvents().get(x).getServices() != null && response.getEvents().get(x).getServices().size() > 0) {
                            for (int y = 0; y < response.getEvents().get(x).getServices().size(); y++) {
                                if (serviceTypeId == response.getEvents().get(x).getServices().get(y).getType().getId()) {
                                    mCorporateEventData = response.getEvents().get(x);
                                    mPersonalInfo = response.getPersonalInfo();
                                    mCorporateEventServicesData = response.getEvents().get(x).getServices().get(y);
                                    reloadData();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            reloadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means list updates are only handled while
        // the screen is resumed.
        CorporateHealthManager.getSharedInstance().getEventBus().register(this);
        CorporateHealthManager.getSharedInstance().restart();
    }

    @Override
    public void onPause() {
        super.onPause();
        CorporateHealthManager.getSharedInstance().getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views go away, since onTick and onFinish write to binding.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(Object event) {
        // Same search as in createView, but it also requires a non-empty event list; bus events of
        // any other type are ignored.
        if (event instanceof CorporateHealthManager.CorporateEventListUpdated) {
            CorporateEventResponse response = CorporateHealthManager.getSharedInstance().getCorporateEventResponse();

            if (response != null && response.getEvents() != null && response.getEvents().size() > 0) {
                for (int x = 0; x < response.getEvents().size(); x++) {
                    if (eventId == response.getEvents().get(x).getId()) {

                        if (response.getEvents().get(x).getServices() != null && response.getEvents().get(x).getServices().size() > 0) {
                            for (int y = 0; y < response.getEvents().get(x).getServices().size(); y++) {
                                if (serviceTypeId == response.getEvents().get(x).getServices().get(y).getType().getId()) {
                                    mCorporateEventData = response.getEvents().get(x);
                                    mPersonalInfo = response.getPersonalInfo();
                                    mCorporateEventServicesData = response.getEvents().get(x).getServices().get(y);
                                    reloadData();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Photos first, then labels and detail sections, then a fresh adapter so that the list
     * re-reads the detail list of the service just matched.
     */
    private void reloadData() {
        updatePhoto(binding.detailQrProfilePic, mPersonalInfo.getPhotoUrl());
        updatePhoto(binding.profilePic, mPersonalInfo.getPhotoUrl());
        updateLabels();

        //RecyclerView
        OnGoingServicesScreen.HealthcareProcessAdapter adapter = new HealthcareProcessAdapter(getContext());
        binding.onGoingServiceRecycler.setAdapter(adapter);
    }

    private void updateLabels() {
        if (mPersonalInfo != null && mCorporateEventData != null) {
            // setContentBg needs mCorporateEventServicesData and its detail to be non-null; its
            // own comment explains the choice of background.
            setContentBg();

            binding.corpName.setText(mCorporateEventData.getPartner().getLabel());
            // The header texts, the detail sections and the list below all read the matched
            // mCorporateEventServicesData.
            binding.onGoingService.setText(mCorporateEventServicesData.getType().getLabel());
            binding.onGoingServiceDesc.setText(mCorporateEventServicesData.getDetail().getTitle());

            binding.name.setText(mPersonalInfo.getName());
            // The employee number is shown with the fixed prefix "Employee No. " on both cards.
            binding.employeeNo.setText("Employee No. " + mCorporateEventData.getEmployeeNumber());

            // Both the collapsed and the expanded card encode the same getClientMemberQR value, so
            // the code is identical whichever card is visible. The bitmap size is based on the
            // display metrics.
            binding.qr.setImageBitmap(QrUtil.generateQRCode(mCorporateEventData.getClientMemberQR(), binding.qr.getResources().getDisplayMetrics()));
            binding.mainQRDescription.setText(mCorporateEventData.getLabel() + " (#" + mCorporateEventData.getId() + ")");
            // Formats the start date with the full English month name, the day without padding and
            // a four-digit year, independent of the device locale.
            binding.date.setText(new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(mCorporateEventData.getStartDate()));

            binding.mainQrName.setText(mPersonalInfo.getName());
            binding.mainQREmployeeNo.setText("Employee No. " + mCorporateEventData.getEmployeeNumber());
            binding.mainQR.setImageBitmap(QrUtil.generateQRCode(mCorporateEventData.getClientMemberQR(), binding.qr.getResources().getDisplayMetrics()));
            binding.description.setText(mCorporateEventData.getLabel() + " (#" + mCorporateEventData.getId() + ")");
            binding.mainQRDate.setText(new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(mCorporateEventData.getStartDate()));

            // The order matters. setDetailIcon hides the footer views in every branch it takes,
            // and then setFooter shows them again if a footer exists. Its timer branch hides
            // detailDesc, and then setDetailDesc shows it again if a description exists.
            setDetailIcon();
            setDetailDesc();
            setFooter();
        }
    }

    /**
     * Shows the placeholder avatar first. With a URL, Picasso loads the photo with
     * NetworkPolicy.OFFLINE, so only a cached copy is used and the placeholder stays otherwise.
     * Without a URL, a female or male icon is chosen by gender, and any other gender value keeps
     * the placeholder. All three 80 by 80 drawables are built from SVG assets on every call.
     */
    private void updatePhoto(ImageView imageView, String photoUrl) {
        if (mPersonalInfo != null) {
            imageView.setVisibility(View.VISIBLE);

            BitmapDrawable placeHolderDrawable = new BitmapDrawable(
                    imageView.getResources(),
                    SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/menu_avatar_placeholder.svg", 80, 80, 1)
            );
            BitmapDrawable femaleDrawable = new BitmapDrawable(
                    imageView.getResources(),
                    SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_female.svg", 80, 80, 1)
            );
            BitmapDrawable maleDrawable = new BitmapDrawable(
                    imageView.getResources(),
                    SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_gender_male.svg", 80, 80, 1)
            );

            imageView.setImageDrawable(placeHolderDrawable);

            if (!TextUtils.isEmpty(photoUrl)) {
                Picasso.with(imageView.getContext())
                        .load(photoUrl)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(placeHolderDrawable)
                        .noFade()
                        .into(imageView);
            } else {
                switch (mPersonalInfo.getGender()) {
                    case Female:
                        imageView.setImageDrawable(femaleDrawable);
                        break;

                    case Male:
                        imageView.setImageDrawable(maleDrawable);
                        break;
                }
            }
        }
    }

    /**
     * Picks white carets when color equals "#74BACD" (ignoring case) and blue carets for any other
     * value; color must not be null.
     */
    private void expandQRSetColor(String color) {
        if (color.equalsIgnoreCase("#74BACD")) {
            binding.detailQRExpandArrow.setSvgSrc("LorladorStyleKit/icon_caret_down_white.svg");
            binding.mainQRExpandArrow.setSvgSrc("LorladorStyleKit/icon_caret_up_white.svg");
        } else {
            binding.detailQRExpandArrow.setSvgSrc("LorladorStyleKit/icon_caret_down_blue.svg");
            binding.mainQRExpandArrow.setSvgSrc("LorladorStyleKit/icon_caret_up_blue.svg");
        }
    }

    /**
     * Expanding swaps the detail card for the main card, then animates the main card's height from
     * the detail height up to the main height over 500 ms. Example: with detail 300 px and main
     * 700 px, the card grows from 300 to 700. Collapsing runs the same animation in reverse and
     * swaps the cards back when it ends.
     */
    private void expandQROnClick() {
        binding.detailQRExpandArrow.setOnClickListener(v -> {

            binding.detailQrCard.setVisibility(View.GONE);
            binding.detailQrCard.clearAnimation();
            binding.mainQrCard.setVisibility(View.VISIBLE);

            // Waits for one layout pass after making the main card visible, so getHeight returns
            // the laid-out size rather than 0.
            ViewListenerUtil.oneTimeOnGlobalLayoutListener(binding.mainQrCard, () -> {

                // Measured only on the first expand. Later expands reuse the stored values,
                // because by then the animation has fixed the card's layout height.
                if (mainQRHeight == 0 && detailQrHeight == 0) {
                    mainQRHeight = binding.mainQrCard.getHeight();
                    detailQrHeight = binding.detailQrCard.getHeight();
                }

                ValueAnimator heightAnimator = ValueAnimator.ofInt(detailQrHeight, mainQRHeight);

                // Each frame writes the animated value into the layout params and sets them again,
                // which makes the card lay out at the new height.
                heightAnimator.addUpdateListener(animation -> {
                    int val = (int) animation.getAnimatedValue(); //height
                    ViewGroup.LayoutParams layoutparams = binding.mainQrCard.getLayoutParams();
                    layoutparams.height = val;
                    binding.mainQrCard.setLayoutParams(layoutparams);
                });

                heightAnimator.setDuration(500);
                heightAnimator.start();
            });
        });

        binding.mainQRExpandArrow.setOnClickListener(v -> {

            // Uses the heights stored by the first expand; the main card can only be tapped after
            // an expand has made it visible.
            ValueAnimator heightAnimator = ValueAnimator.ofInt(mainQRHeight, detailQrHeight);

            heightAnimator.addUpdateListener(animation -> {
                int val = (int) animation.getAnimatedValue(); //height
                ViewGroup.LayoutParams layoutparams = binding.mainQrCard.getLayoutParams();
                layoutparams.height = val;
                binding.mainQrCard.setLayoutParams(layoutparams);
            });

            // The visibility swap waits for the end of the animation, so the main card shrinks
            // before the detail card reappears.
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.detailQrCard.setVisibility(View.VISIBLE);
                    binding.mainQrCard.setVisibility(View.GONE);
                }
            });

            heightAnimator.setDuration(500);
            heightAnimator.start();
        });

    }

    private void setContentBg() {

        // Unlike the other detail helpers, this one does not check for null, so it needs a
        // matched service that has a detail. A detail icon uses the split
        // header/content background; otherwise the full background is shown.
        if (mCorporateEventServicesData.getDetail().getDetailIconUrl() != null) {
            binding.headerBg.setVisibility(View.VISIBLE);
            binding.contentBg.setVisibility(View.VISIBLE);
            binding.fullBg.setVisibility(View.INVISIBLE);
        } else {
            binding.headerBg.setVisibility(View.INVISIBLE);
            binding.contentBg.setVisibility(View.INVISIBLE);
            binding.fullBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks one detail visual by priority: the back icon, then the detail icon, then a timer with
     * remaining time above 0. If none applies, the views keep their current state. The event must
     * have at least one service, and the service must have a detail.
     */
    private void setDetailIcon() {

        if (mCorporateEventData.getServices() != null && mCorporateEventData.getServices().size() > 0) {
            if (mCorporateEventServicesData.getDetail() != null) {

                if (mCorporateEventServicesData.getDetail().getBackIconUrl() != null) {
                    binding.detailIconLayout.setVisibility(View.VISIBLE);
                    binding.detailIcon.setVisibility(View.VISIBLE);
                    binding.detailTimer.setVisibility(View.GONE);
                    binding.timerBg.setVisibility(View.GONE);
                    binding.timerProgress.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.footerDesc.setVisibility(View.GONE);

                    // Icons load from cache only and without the fade-in, like the other images on
                    // this screen.
                    Picasso.with(binding.detailIcon.getContext())
                            .load(mCorporateEventServicesData.getDetail().getBackIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .noFade()
                            .into(binding.detailIcon);
                } else if (mCorporateEventServicesData.getDetail().getDetailIconUrl() != null) {
                    binding.detailIconLayout.setVisibility(View.VISIBLE);
                    binding.detailIcon.setVisibility(View.VISIBLE);
                    binding.detailTimer.setVisibility(View.GONE);
                    binding.timerBg.setVisibility(View.GONE);
                    binding.timerProgress.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.footerDesc.setVisibility(View.GONE);

                    Picasso.with(binding.detailIcon.getContext())
                            .load(mCorporateEventServicesData.getDetail().getDetailIconUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .noFade()
                            .into(binding.detailIcon);
                } else if (mCorporateEventServicesData.getDetail().getTimer() != null && mCorporateEventServicesData.getDetail().getTimer().getRemaining_in_seconds() > 0) {
                    binding.detailIconLayout.setVisibility(View.VISIBLE);
                    binding.detailIcon.setVisibility(View.GONE);
                    binding.detailTimer.setVisibility(View.VISIBLE);
                    binding.detailDesc.setVisibility(View.GONE);
                    binding.timerBg.setVisibility(View.VISIBLE);
                    binding.timerProgress.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.footerDesc.setVisibility(View.GONE);

                    setCountdown(mCorporateEventServicesData.getDetail().getTimer().getTotal_in_seconds(), mCorporateEventServicesData.getDetail().getTimer().getRemaining_in_seconds());
                }
            }
        }
    }

    /**
     * The back description takes precedence and is shown in white; otherwise the detail
     * description is shown in black_80. If there is neither, detailDesc keeps the visibility an
     * earlier step gave it.
     */
    private void setDetailDesc() {

        if (mCorporateEventData.getServices() != null && mCorporateEventData.getServices().size() > 0) {
            if (mCorporateEventServicesData.getDetail() != null) {
                if (mCorporateEventServicesData.getDetail().getBackDescription() != null) {
                    binding.detailDesc.setVisibility(View.VISIBLE);
                    binding.detailDesc.setText(mCorporateEventServicesData.getDetail().getBackDescription());
                    binding.detailDesc.setTextColor(getResources().getColor(R.color.white));
                } else if (mCorporateEventServicesData.getDetail().getDetailDescription() != null) {
                    binding.detailDesc.setVisibility(View.VISIBLE);
                    binding.detailDesc.setText(mCorporateEventServicesData.getDetail().getDetailDescription());
                    binding.detailDesc.setTextColor(getResources().getColor(R.color.black_80));
                }
            }
        }
    }

    /**
     * When a footer exists, shows its title and its cache-only icon. The notice row is shown only
     * when notice text exists, and otherwise it is left as it is.
     */
    private void setFooter() {

        if (mCorporateEventData.getServices() != null && mCorporateEventData.getServices().size() > 0) {
            if (mCorporateEventServicesData.getDetail() != null) {
                if (mCorporateEventServicesData.getDetail().getFooter() != null) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.footerDesc.setVisibility(View.VISIBLE);
                    binding.footerDesc.setText(mCorporateEventServicesData.getDetail().getFooter().getTitle());
                    Picasso.with(binding.footerIcon.getContext())
                            .load(mCorporateEventServicesData.getDetail().getFooter().getIcon_url())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .noFade()
                            .into(binding.footerIcon);

                    // The notice is nested in the footer check, so it never appears without a
                    // footer.
                    if (mCorporateEventServicesData.getDetail().getFooter_notice_text() != null) {
                        binding.footerNoticeLayout.setVisibility(View.VISIBLE);
                        binding.footerNotice.setVisibility(View.VISIBLE);
                        binding.footerNotice.setText(mCorporateEventServicesData.getDetail().getFooter_notice_text());
                    }
                }
            }
        }

    }

    /**
     * The progress bar works in milliseconds: max = total × 1000, and progress = elapsed = total ×
     * 1000 − time left. Example: total 600 and remaining 240 give max 600000; the first tick, near
     * 240000 ms left, shows "04:00" with progress about 360000. total × 1000 is cast to int, so
     * totals must stay under about 2,147,483 seconds.
     */
    private void setCountdown(long total_in_seconds, long remaining_in_seconds) {
        binding.timerProgress.setMax((int) (total_in_seconds * 1000));

        // Cancels any earlier countdown so that only one timer writes to the ring and its text.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks once per second and counts down the remaining seconds, not the total.
        mCountDownTimer = new CountDownTimer(remaining_in_seconds * 1000, 1000) {

            @Override
            public void onTick(long currTime) {

                // Minutes are not wrapped at 60. Example: 5400000 ms gives m = 90 and s = 0, shown
                // as "90:00".
                long m = TimeUnit.MILLISECONDS.toMinutes(currTime);
                long s = TimeUnit.MILLISECONDS.toSeconds(currTime) - TimeUnit.MINUTES.toSeconds(m);

                binding.timer.setText("" + String.format("%02d:%02d", m, s));
                binding.timerProgress.setProgress((int) (total_in_seconds * 1000 - currTime));
            }

            @Override
            public void onFinish() {
                // On finish the text is pinned to zero and the bar set full, since the last tick
                // may fire before the time runs out.
                binding.timer.setText("00:00");
                binding.timerProgress.setProgress((int) (total_in_seconds * 1000));
            }
        }.start();
    }

    /**
     * Returns an empty string for names of 10 characters or fewer; longer names are cut to their
     * first pos characters plus "..". Example: "abcdefghijkl" (12 characters) with pos 4 gives
     * "abcd..". pos must not exceed the name's length.
     */
    private String formatName(String name, int pos) {
        String temp = "";
        int maxNameLength = 10;
        if (name.length() > maxNameLength) {
            temp = name.substring(0, pos) + "..";
        }
        return temp;
    }

    /**
     * A null manager does nothing. Otherwise the screen replaces the container resId with slide
     * animations and is pushed on the back stack under tag, so back returns to the previous
     * screen.
     */
    public void display(FragmentManager fManager, int resId, String tag) {
        if (fManager == null) {
            return;
        }
        // Only add the screen if no fragment with this tag is already shown
        if (fManager.findFragmentByTag(tag) == null) {
            // commit throws IllegalStateException when the manager's state is already saved; it is
            // caught and printed, and the screen is then not shown.
            try {
                fManager
                        .beginTransaction()
                        .setCustomAnimations(
                                R.animator.enter_from_left,
                                R.animator.exit_to_right,
                                R.animator.enter_from_right,
                                R.animator.exit_to_left)
                        .replace(resId, this, tag)
                        .addToBackStack(tag)
                        .commit();
            } catch (IllegalStateException e) {

                e.printStackTrace();
            }
        }
    }

    void closeButtonClicked() {
        // When User clicks the button, you will get informed here
        getAppActivity().onBackPressed();
    }

    /**
     * An inner class, so it reads the screen's current mCorporateEventServicesData when it binds
     * rows. Both the item count and the rows come from its detail's detail list, which therefore
     * must be non-null.
     */
    class HealthcareProcessAdapter extends RecyclerView.Adapter<OnGoingServicesScreen.HealthcareProcessAdapter.HealthcareProcessViewHolder> {
        private final LayoutInflater mInflater;

        HealthcareProcessAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public OnGoingServicesScreen.HealthcareProcessAdapter.HealthcareProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's layout params come from it.
            final View itemView = mInflater.inflate(R.layout.view_corp_healtcare_process, parent, false);
            return new OnGoingServicesScreen.HealthcareProcessAdapter.HealthcareProcessViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(OnGoingServicesScreen.HealthcareProcessAdapter.HealthcareProcessViewHolder holder, int position) {
            holder.bind(
                    position,
                    mCorporateEventServicesData.getDetail().getDetailList());
        }

        @Override
        public int getItemCount() {
            return mCorporateEventServicesData.getDetail().getDetailList().size();
        }

        public class HealthcareProcessViewHolder extends RecyclerView.ViewHolder {

            /**
             * This row-level binding hides the screen's binding field inside the holder.
             */
            private ViewCorpHealtcareProcessBinding binding;

            public HealthcareProcessViewHolder(View view) {
                super(view);
                binding = ViewCorpHealtcareProcessBinding.bind(view);
            }

            /**
             * Fills one row: a cache-only icon, the title, and the subtitle or an empty string.
             * The empty string clears text left from an earlier row when a view is recycled.
             */
            void bind(int position, List<CorporateEventDetailListData> detailData) {

                Picasso.with(binding.icServices.getContext())
                        .load(detailData.get(position).getIconUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .noFade()
                        .into(binding.icServices);

                binding.serviceType.setText(detailData.get(position).getTitle());
                binding.serviceDesc.setText(detailData.get(position).getSubTitle() != null ? detailData.get(position).getSubTitle() : "");

                setValue(binding.check, detailData.get(position));

                binding.onGoingService.setOnClickListener(v -> {
                });
            }

            /**
             * Every branch sets the loading spinner, the check icon and the value text, so a
             * recycled row never keeps another row's state. Sub-items show their end title in its
             * color when both exist, and a check otherwise. Main items show a check when done and
             * the spinner while not done.
             */
            private void setValue(SVGImageView check, CorporateEventDetailListData detailData) {

                if (detailData.getIsSubItem()) {

                    if (detailData.getEndTitle() != null && detailData.getEndTitleColor() != null) {
                        binding.loading.setVisibility(View.GONE); //progress button
                        check.setVisibility(View.GONE); //check icon

                        binding.value.setVisibility(View.VISIBLE);
                        binding.value.setText(detailData.getEndTitle());
                        // The color string must be in a form Color.parseColor accepts, such as
                        // #RRGGBB; otherwise it throws IllegalArgumentException.
                        binding.value.setTextColor(Color.parseColor(detailData.getEndTitleColor()));

                    } else {
                        binding.loading.setVisibility(View.GONE); //progress button
                        check.setVisibility(View.VISIBLE); //check icon
                        binding.value.setVisibility(View.GONE); //value text
                        check.setSvgSrc("LorladorStyleKit/icon_check_blue_circle.svg");
                    }
                } else {
                    if (detailData.getIsDone()) {
                        binding.loading.setVisibility(View.GONE); //progress
                        check.setVisibility(View.VISIBLE); //check icon
                        binding.value.setVisibility(View.GONE); //value text
                        check.setSvgSrc("LorladorStyleKit/icon_check_blue_circle.svg");
                    } else {
                        binding.loading.setVisibility(View.VISIBLE);//progress
                        check.setVisibility(View.GONE); //check icon
                        binding.value.setVisibility(View.GONE); //value text
                    }
                }
            }
        }

    }

}
