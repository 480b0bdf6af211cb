/*
 * Builds one stacked card for a scheduled entity and animates it between a stacked and an expanded
 * layout. updateObject adds card views to binding.container: one per service for a group booking,
 * plus a summary card when there is more than one service, or a single card for a consultation.
 * Each card is offset a few pixels so the cards look stacked. A tap on the container toggles
 * isExpanded and calls prepareResize, which slides the summary card out or back and calls
 * startResize for each card; startResize posts a height animation per card and reports each expand
 * or shrink to the listener. The holder lists, isExpanded, animating, containerHeight and
 * rightMostMargin are shared across these steps.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ViewholderScheduledBookingContainerBinding;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.scheduling.db.ScheduledConsult;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.ui.animation.ResizeAnimation;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrentContainerBookingViewHolder extends ViewHolder<ScheduledEntity> {

    /**
     * Assigned only in initializeViewBinding; every other method reads it, so that must have run
     * before updateObject.
     */
    private ViewholderScheduledBookingContainerBinding binding;
    /**
     * The entity last passed to updateObject; performCardClick and the reschedule and delete
     * handlers act on it.
     */
    private ScheduledEntity baseSchedule;

    /**
     * Service cards in the order they were added to binding.container, so index i here is also
     * container child i, which startResize relies on.
     */
    private List<CurrentCardSingleServiceViewHolder> scheduledBookingServiceViewHolders = new ArrayList<>();
    /**
     * Consultation cards; each initForConsultationSchedule call adds exactly one.
     */
    private List<CurrentCardSingleConsultationViewHolder> scheduledConsultationViewHolders = new ArrayList<>();
    /**
     * Set only for a group booking with more than one service; otherwise it stays null.
     */
    private CurrentCardGroupServiceViewHolder groupBookingSummaryCardViewHolder = null;
    /**
     * True while the cards are spread out. A tap toggles it; performCardClick only clears it.
     */
    private boolean isExpanded = false;
    /**
     * Set true by a tap and cleared when the last card's resize or the summary slide-in ends;
     * while true, the touch handler ignores taps.
     */
    private boolean animating;

    /**
     * Chooses whether newly built cards start VISIBLE or INVISIBLE; it is read only while
     * updateObject builds cards, so showCards must be called before updateObject.
     */
    private boolean reloadFromCancel = false;
    /**
     * Card width used for every card and for the bottom container.
     */
    private int containerWidth;
    private int currentStartTime;
    /**
     * Left margin of the last card placed by the init methods; startResize moves each card to it,
     * and updateObject uses it for the bottom container.
     */
    private int rightMostMargin = 0;
    /**
     * Zero until the first expansion, when the container's measured height is stored once and
     * reused as the expanded card height and the collapse start height.
     */
    private int containerHeight = 0;
    private ScheduledBookingListViewListener listener;

    /**
     * baseSchedule and containerWidth must be set before the init method runs, since the card
     * callbacks use the former and the card sizes use the latter. rightMostMargin is final only
     * after init, which is why the bottom container is sized last.
     */
    @Override
    public void updateObject(final ScheduledEntity scheduledEntity) {
        baseSchedule = scheduledEntity;
        final DisplayMetrics displayMetrics = binding.container.getResources().getDisplayMetrics();

        // For example, a 1080 px wide screen gives 1080 * 0.85 = 918 px cards.
        containerWidth = (int) (displayMetrics.widthPixels * .85f);

        if (scheduledEntity instanceof GroupBookingEntity) {
            initForBookingSchedule();
        } else if (scheduledEntity instanceof ScheduledConsult) {
            initForConsultationSchedule();
        }

        getView().setTag(scheduledEntity);

        // Returns true for every event, so the container consumes the whole gesture. A toggle
        // happens only on ACTION_UP, while listener.getNewSchedule() is null, while the stack is
        // not dimmed to 0.4 by a finished, timed-out or cancelled status, and while no animation
        // runs.
        binding.container.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && listener.getNewSchedule() == null) {
                if (binding.parentContainer.getAlpha() == 1 && !animating) {
                    parentContainerClicked(binding.parentContainer, scheduledEntity);
                    // The detail panel is refreshed on each accepted tap, for both expanding and
                    // collapsing.
                    updateDetails(scheduledEntity);
                }
            }
            return true;
        });

        // Space left for the detail panel: for example, 1920 - (300 + 120) = 1500 px.
        int actualHeight = displayMetrics.heightPixels
                - (getDimension(R.dimen.dimension_scheduled_booking_expanded_height)
                + getDimension(R.dimen.dimension_scheduled_booking_cards_footer));

        // Raises actualHeight to the detailed-view height when it is smaller; 600 against a
        // detailed height of 800 becomes 600 + (800 - 600) = 800.
        if (actualHeight < getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height)) {
            actualHeight = actualHeight
                    + (getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height)
                    - actualHeight);
        }


        // The detail panel takes the card width and lines up with the right-most card.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.bottomContainer.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = actualHeight;
        layoutParams.leftMargin = rightMostMargin;
        binding.bottomContainer.setLayoutParams(layoutParams);
    }


    /**
     * Places the single consultation card. The reschedule action is hidden when there is no
     * payment method, and the whole stack is dimmed for a finished, timed-out or cancelled
     * consultation.
     */
    private void initForConsultationSchedule() {
        final ScheduledConsult scheduledConsult = (ScheduledConsult) baseSchedule;
        // Each card in a stack is shifted 4 px further right than the previous one. With margin_5
        // = 20 px and a group size of 1, sequenceMargin is 18 and the card's left margin is 22.
        int sequenceMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5) - scheduledConsult.getGroupSize() * 2;
        int nextIndex = 0;

        CurrentCardSingleConsultationViewHolder singleConsultationViewHolder = new CurrentCardSingleConsultationViewHolder();
        singleConsultationViewHolder.createAndHoldView(getContext());
        singleConsultationViewHolder.updateObject(scheduledConsult);
        // Uses the same background flags that startResize applies when collapsing, so the card
        // starts in its stacked look.
        singleConsultationViewHolder.setBackground(false, false, true);
        if (scheduledConsult.getPaymentMethod() == null) {
            singleConsultationViewHolder.hideReschedule();
        }

        // The callbacks read the outer listener only when fired, so setListener may be called
        // after this runs.
        singleConsultationViewHolder.setListener(new CurrentCardSingleViewListener() {
            @Override
            public void onReschedule() {
                listener.onReschedule(scheduledConsult);
            }

            @Override
            public void onCancel() {
                listener.onCancel(scheduledConsult, getView());
            }

            @Override
            public void onTappedAttachments() {
                listener.onTappedAttachment(scheduledConsult, getView());
            }
        });

        // Any group size other than 1 leaves nextIndex at 0, which places the card at
        // sequenceMargin itself.
        nextIndex += scheduledConsult.getGroupSize() == 1 ? 2 : 0;
        rightMostMargin = sequenceMargin + (nextIndex * 2);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.setMargins(rightMostMargin, 0, getDimension(R.dimen.dimension_scheduled_booking_margin_5), 0);

        scheduledConsultationViewHolders.add(singleConsultationViewHolder);

        // Cards stay hidden unless showCards(true) came first; startResize makes each card visible
        // when it animates.
        singleConsultationViewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
        binding.container.addView(singleConsultationViewHolder.getView(), layoutParams);
        if (scheduledConsult.getScheduleStatus() == ScheduleStatus.FINISHED ||
                scheduledConsult.getScheduleStatus() == ScheduleStatus.TIMED_OUT ||
                scheduledConsult.getScheduleStatus() == ScheduleStatus.CANCELLED) {
            binding.parentContainer.setAlpha(0.4f);
        }
    }

    /**
     * Adds one card per service, stepping each left margin by 4 px, then a summary card for
     * multi-service groups. Any service, or the summary, in a closed status dims the stack.
     */
    private void initForBookingSchedule() {
        GroupBookingEntity groupBookingEntity = (GroupBookingEntity) baseSchedule;
        // With margin_5 = 20 px and three services, sequenceMargin is 14, the cards sit at 14, 18
        // and 22, and the summary card sits at 26. rightMostMargin ends as the last service card's
        // offset.
        int sequenceMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5) - groupBookingEntity.getGroupSize() * 2;
        int nextIndex = 0;

        for (ScheduledBooking booking : groupBookingEntity.getServices()) {
            CurrentCardSingleServiceViewHolder singleServiceViewHolder = new CurrentCardSingleServiceViewHolder();
            singleServiceViewHolder.createAndHoldView(getContext());
            singleServiceViewHolder.updateObject(booking);
            singleServiceViewHolder.setBackground(false, false, true);

            // Every service card passes the whole group entity, not its own booking, so reschedule
            // and cancel act on the group; an attachment tap only logs.
            singleServiceViewHolder.setListener(new CurrentCardSingleViewListener() {
                @Override
                public void onReschedule() {
                    listener.onReschedule(groupBookingEntity);
                }

                @Override
                public void onCancel() {
                    listener.onCancel(groupBookingEntity, getView());
                }

                @Override
                public void onTappedAttachments() {
                    Log.d("SCHBookingContVH", "onTappedAttachments");
                }
            });

            // A single service gets nextIndex 2, as the consultation path does; otherwise the
            // first card starts at index 0.
            if (groupBookingEntity.getGroupSize() == 1) {
                nextIndex = 2;
            }
            rightMostMargin = sequenceMargin + (nextIndex * 2);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(rightMostMargin, 0, getDimension(R.dimen.dimension_scheduled_booking_margin_5), 0);

            scheduledBookingServiceViewHolders.add(singleServiceViewHolder);
            singleServiceViewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
            binding.container.addView(singleServiceViewHolder.getView(), layoutParams);
            // After the loop nextIndex is one step past the last card; with three services it is
            // 6, so the summary sits at sequenceMargin + 12.
            nextIndex += 2;
            // One closed service is enough to dim the entire stack.
            if (booking.getScheduleStatus() == ScheduleStatus.FINISHED
                    || booking.getScheduleStatus() == ScheduleStatus.TIMED_OUT
                    || booking.getScheduleStatus() == ScheduleStatus.CANCELLED) {
                binding.parentContainer.setAlpha(0.4f);
            }
        }

        // The summary card uses WRAP_CONTENT height, whereas service cards fill the container
        // height.
        if (groupBookingEntity.getGroupSize() > 1) {
            final CurrentCardGroupServiceViewHolder groupSummaryCardViewHolder =
                    new CurrentCardGroupServiceViewHolder();
            groupSummaryCardViewHolder.createAndHoldView(getContext());
            groupSummaryCardViewHolder.updateObject(groupBookingEntity);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(sequenceMargin + (nextIndex * 2), 0,
                    getDimension(R.dimen.dimension_scheduled_booking_margin_5), 0);

            groupSummaryCardViewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
            binding.container.addView(groupSummaryCardViewHolder.getView(), layoutParams);
            groupBookingSummaryCardViewHolder = groupSummaryCardViewHolder;

            // The summary dims the stack only for FINISHED or TIMED_OUT; CANCELLED is checked only
            // on the individual services.
            if (groupSummaryCardViewHolder.getStatus() == ScheduleStatus.FINISHED ||
                    groupSummaryCardViewHolder.getStatus() == ScheduleStatus.TIMED_OUT) {
                binding.parentContainer.setAlpha(0.4f);
            }
        }

    }

    /**
     * Fills the detail panel below the expanded cards with price lines, location and payment
     * method.
     */
    private void updateDetails(ScheduledEntity scheduledEntity) {

        binding.txtTotalAmount.setText(CurrencyUtils.formatPrice(scheduledEntity.getTotalAmount()));


        if (scheduledEntity instanceof GroupBookingEntity
                && scheduledEntity.getUserLocation() != null) {
            // The type is matched case-insensitively: "condo" and "home" get their own icons, and
            // any other type, including null, gets the hotel icon.
            if ("condo".equalsIgnoreCase(scheduledEntity.getUserLocation().getType()))
                binding.iconLocation.setImageResource(R.drawable.icon_location_condo);
            else if ("home".equalsIgnoreCase(scheduledEntity.getUserLocation().getType()))
                binding.iconLocation.setImageResource(R.drawable.icon_location_house);
            else
                binding.iconLocation.setImageResource(R.drawable.icon_location_hotel);

            binding.txtLocationName.setText(scheduledEntity.getUserLocation().getLabel());
            binding.txtLocation.setText(scheduledEntity.getUserLocation().getAddress());
        } else {
            // Consultations, and bookings without a location, hide the location row.
            binding.contLocation.setVisibility(View.GONE);
        }

        final PaymentMethod paymentMethod = scheduledEntity.getPaymentMethod();
        if (paymentMethod != null) {
            binding.txtPaymentMethod.setText(PaymentMethodUtil.cardIdentifier(paymentMethod));
            binding.paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(getContext(),
                    paymentMethod));
        } else {
            // Without a payment method, the card label and icon are hidden along with the
            // reschedule icon.
            binding.txtPaymentMethod.setVisibility(View.GONE);
            binding.paymentCardView.setVisibility(View.GONE);

            binding.iconReschedule.setVisibility(View.GONE);
        }

        binding.txtSubtotal.setText(CurrencyUtils.formatPrice(scheduledEntity.getSubTotalAmount()));
        binding.txtBookingFee.setText(CurrencyUtils.formatPrice(scheduledEntity.getBookingFee()));
        // With a promo, the line is a minus sign, the exact discount and the code in brackets;
        // otherwise it is fixed text.
        binding.txtDiscountPromo.setText(scheduledEntity.getPromo() != null ?
                "-" + CurrencyUtils.formatExactAmount(scheduledEntity.getDiscountAmount())
                        + " (" + scheduledEntity.getPromo().getCode() + ")"
                : "No promo code used");
    }

    /**
     * Collapses only from the expanded state. Unlike a tap, it does not call onSelect and does not
     * set animating.
     */
    public void performCardClick() {
        if (isExpanded) {
            isExpanded = false;
            prepareResize(baseSchedule);
        }
    }

    /**
     * onSelect is called before the toggle. animating is set here so that further taps are ignored
     * until an animation end clears it.
     */
    private void parentContainerClicked(final View currentFocusedView, final ScheduledEntity scheduledEntity) {
        listener.onSelect(scheduledEntity, currentFocusedView);
        isExpanded = !isExpanded;
        animating = true;
        prepareResize(scheduledEntity);
    }

    /**
     * On expand, when the container has more than one child (a summary card exists), the summary
     * slides out and is removed from the container. Each card is then resized: first to last when
     * expanding, last to first when collapsing.
     */
    public void prepareResize(final ScheduledEntity baseSchedule) {
        if (binding.container.getChildCount() > 1) {
            if (isExpanded) {
                Animation animation = AnimationUtil.outToRightAnimation();

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // Removing the summary leaves only service cards as children 0..n-1 while
                    // expanded; it is added back as the last child on collapse.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ViewGroup) groupBookingSummaryCardViewHolder.getView().getParent())
                                .removeView(groupBookingSummaryCardViewHolder.getView());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Pins the summary to its measured height so the slide-out does not re-measure it.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) groupBookingSummaryCardViewHolder.getView().getLayoutParams();
                layoutParams.height = groupBookingSummaryCardViewHolder.getView().getMeasuredHeight();
                groupBookingSummaryCardViewHolder.getView().setLayoutParams(layoutParams);

                groupBookingSummaryCardViewHolder.getView().setVisibility(View.VISIBLE);
                groupBookingSummaryCardViewHolder.getView().startAnimation(animation);
            }
        }

        int condenseDelay = 1000;

        if (isExpanded) {
            condenseDelay = 300;
        }

        // Each expanded card sits one expanded height minus margin_5 below the previous one; with
        // 200 and 20 px the offsets are 0, 180 and 360.
        int topMargin = 0;
        int sizeOfList = baseSchedule instanceof GroupBookingEntity ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();

        if (isExpanded) {
            for (int i = 0; i < sizeOfList; i++) {
                startResize(baseSchedule, i, topMargin, condenseDelay);

                topMargin = topMargin
                        + getDimension(R.dimen.dimension_scheduled_booking_expanded_height)
                        - getDimension(R.dimen.dimension_scheduled_booking_margin_5);
                condenseDelay += 500;
            }
        } else {
            for (int i = sizeOfList - 1; i >= 0; i--) {
                startResize(baseSchedule, i, 0, condenseDelay);
                condenseDelay += 500;
            }
        }
    }

    /**
     * Sets each card's target layout now, then posts the height animation. On expand it also
     * notifies onExpand; on collapse it calls the card's collapse() and onShrink. The listener is
     * therefore called once per card, not once per toggle.
     */
    private void startResize(ScheduledEntity baseSchedule, final int position, final int topMargin,
                             final int condenseDelay) {

        // Measured only the first time the stack expands, while the container still has its
        // stacked height.
        if (isExpanded && containerHeight == 0) {
            containerHeight = binding.container.getMeasuredHeight();
        }

        if (isExpanded) {
            if (baseSchedule instanceof GroupBookingEntity) {
                scheduledBookingServiceViewHolders.get(position).hideDetailsForExpand();
            } else {
                scheduledConsultationViewHolders.get(position).hideDetailsForExpand();
            }
        }

        // getChildAt(position) assumes child order equals holder order: service or consultation
        // cards are added first, in list order, and the summary card, if any, last.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) binding.container.getChildAt(position).getLayoutParams();

        int initialH = isExpanded ?
                getDimension(R.dimen.dimension_scheduled_booking_expanded_height) :
                containerHeight;

        // Moving every card to rightMostMargin stacks them on one left edge during the resize.
        params.leftMargin = rightMostMargin;
        params.height = isExpanded ? containerHeight : params.height;

        boolean isBookingSchedule = baseSchedule instanceof GroupBookingEntity;
        int sizeOfList = isBookingSchedule ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();

        // In a multi-card list, each card after the first is parked at its topMargin with zero
        // height and hidden when expanding, and starts from zero height when collapsing.
        if (position != 0 && sizeOfList > 1) {
            if (isExpanded) {
                params.topMargin = topMargin;
                params.height = 0;
                binding.container.getChildAt(position).setVisibility(View.INVISIBLE);
            } else {
                initialH = 0;
            }
        }

        binding.container.getChildAt(position).setLayoutParams(params);
        final int finalH = initialH;

        // The positions and heights are captured now; the container children must still be in the
        // same order when the posted runnable runs.
        Runnable actualChange = new Runnable() {
            @Override
            public void run() {
                ResizeAnimation a = new ResizeAnimation(
                        binding.container.getChildAt(position),
                        finalH,
                        params.height
                );

                a.setDuration(300);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        // The first expanded card gets the top background, the last gets the
                        // bottom one, and any between get neither.
                        if (isExpanded) {
                            if (baseSchedule instanceof GroupBookingEntity) {
                                scheduledBookingServiceViewHolders.get(position).expand();
                                if (position == 0) {
                                    scheduledBookingServiceViewHolders.get(position).setBackground(true, false, false);
                                } else if (position == scheduledBookingServiceViewHolders.size() - 1) {
                                    scheduledBookingServiceViewHolders.get(position).setBackground(false, true, false);
                                } else {
                                    scheduledBookingServiceViewHolders.get(position).setBackground(false, false, false);
                                }
                            } else {
                                scheduledConsultationViewHolders.get(position).expand();
                                if (position == 0) {
                                    scheduledConsultationViewHolders.get(position).setBackground(true, false, false);
                                } else if (position == scheduledConsultationViewHolders.size() - 1) {
                                    scheduledConsultationViewHolders.get(position).setBackground(false, true, false);
                                } else {
                                    scheduledConsultationViewHolders.get(position).setBackground(false, false, false);
                                }
                            }
                        } else {
                            if (baseSchedule instanceof GroupBookingEntity) {
                                scheduledBookingServiceViewHolders.get(position).setBackground(false, false, true);
                            } else {
                                scheduledConsultationViewHolders.get(position).setBackground(false, false, true);
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        int sizeOfList = baseSchedule instanceof GroupBookingEntity ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();
                        // Only the last index changes the detail panel and clears animating.
                        if (position == sizeOfList - 1) {
                            if (isExpanded) {
                                binding.bottomContainer.setVisibility(View.VISIBLE);
                            } else {
                                if (sizeOfList == 1) {
                                    animating = false;
                                }
                                binding.bottomContainer.setVisibility(View.GONE);
                            }
                            animating = false;
                        }

                        // When the first card finishes collapsing, the other cards are hidden and
                        // re-stacked, and the summary card slides back in before they reappear.
                        if (!isExpanded && position == 0 && sizeOfList > 1) {
                            Animation inAnim = AnimationUtil.inFromRightAnimation();

                            // These offsets repeat the initial stack. With margin_5 = 20 px and 3
                            // cards, sequenceMargin is 14, cards 1 and 2 get 18 and 22, and card 0
                            // is set to 14 once the summary card has slid in.
                            int sequenceMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5) - sizeOfList * 2;
                            int nextIndex = 2;

                            for (int i = 1; i < sizeOfList; i++) {
                                if (baseSchedule instanceof GroupBookingEntity) {
                                    scheduledBookingServiceViewHolders.get(i).getView().setVisibility(View.GONE);
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                            scheduledBookingServiceViewHolders.get(i).getView().getLayoutParams();
                                    params.height = containerHeight;
                                    params.setMargins(sequenceMargin + (nextIndex * 2), 0, getDimension(R.dimen.dimension_scheduled_booking_margin_5), 0);
                                    scheduledBookingServiceViewHolders.get(i).getView().setLayoutParams(params);
                                } else {
                                    scheduledConsultationViewHolders.get(i).getView().setVisibility(View.GONE);
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                            scheduledConsultationViewHolders.get(i).getView().getLayoutParams();
                                    params.height = containerHeight;
                                    // Consultation cards receive containerHeight as their right
                                    // margin here, unlike service cards.
                                    params.setMargins(sequenceMargin + (nextIndex * 2), 0, containerHeight, 0);
                                    scheduledConsultationViewHolders.get(i).getView().setLayoutParams(params);
                                }
                                nextIndex += 2;
                            }

                            // Adds the summary back as the last child, restoring the order where
                            // service cards come first.
                            binding.container.addView(groupBookingSummaryCardViewHolder.getView());
                            groupBookingSummaryCardViewHolder.getView().setVisibility(View.VISIBLE);


                            inAnim.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // After the slide-in, card 0 returns to sequenceMargin and the
                                    // other cards become visible again.
                                    if (baseSchedule instanceof GroupBookingEntity) {
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                                scheduledBookingServiceViewHolders.get(0).getView().getLayoutParams();
                                        params.height = containerHeight;
                                        params.setMargins(sequenceMargin, 0, getDimension(R.dimen.dimension_scheduled_booking_margin_5), 0);
                                        scheduledBookingServiceViewHolders.get(0).getView().setLayoutParams(params);
                                        for (int i = 1; i < scheduledBookingServiceViewHolders.size(); i++) {
                                            scheduledBookingServiceViewHolders.get(i).getView().setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                                                scheduledConsultationViewHolders.get(0).getView().getLayoutParams();
                                        params.height = containerHeight;
                                        params.setMargins(sequenceMargin, 0, containerHeight, 0);
                                        scheduledConsultationViewHolders.get(0).getView().setLayoutParams(params);
                                        for (int i = 1; i < scheduledConsultationViewHolders.size(); i++) {
                                            scheduledConsultationViewHolders.get(i).getView().setVisibility(View.VISIBLE);
                                        }
                                    }


                                    groupBookingSummaryCardViewHolder.getView().clearAnimation();
                                    animating = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });

                            groupBookingSummaryCardViewHolder.getView().startAnimation(inAnim);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // The container is given a hardware layer before each card's resize starts.
                binding.container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                binding.container.getChildAt(position).startAnimation(a);
            }
        };


        // The Handler posts to the current thread's looper, so even with zero delay the runnable
        // runs after this method returns. Expanding starts at once; collapsing waits 500 ms.
        Handler handlerTimer = new Handler();
        handlerTimer.postDelayed(actualChange, isExpanded ? 0 : 500);
        // The card is shown before its animation runs. This also undoes the INVISIBLE set above
        // for parked cards.
        binding.container.getChildAt(position).setVisibility(View.VISIBLE);

        if (isExpanded) {
            listener.onExpand(baseSchedule);
        } else {
            if (isBookingSchedule) {
                scheduledBookingServiceViewHolders.get(position).collapse();
            } else {
                scheduledConsultationViewHolders.get(position).collapse();
            }
            listener.onShrink(baseSchedule);
        }
    }

    /**
     * Takes effect only for cards built by a later updateObject call.
     */
    public void showCards(boolean show) {
        reloadFromCancel = show;
    }

    /**
     * Counts every container child, so a consultation card or the summary card also makes this
     * true.
     */
    public boolean hasServices() {
        return binding.container != null && binding.container.getChildCount() > 0;
    }

    public void setListener(final ScheduledBookingListViewListener listener) {
        this.listener = listener;

    }

    public void setCurrentStartTime(int currentStartTime) {
        this.currentStartTime = currentStartTime;
    }

    // For the default card height, spreads any remaining timeline offset across the time slots.
    private int getDimension(int dimen) {
        // Integer.parseInt throws NumberFormatException if a scheduling setting is not a plain
        // integer.
        int start = Integer.parseInt(IdentificationManager.getSharedInstance()
                .getSchedulingStartMinute());
        int end = Integer.parseInt(IdentificationManager.getSharedInstance()
                .getSchedulingEndMinute());
        int granuality = Integer.parseInt(IdentificationManager.getSharedInstance()
                .getSchedulingGranularityMinute());

        // For example, a start of 480, an end of 1200 and a granularity of 30 give 24 slots. A
        // count of 0 makes the division in the return below throw ArithmeticException.
        int numberOfGranuality = (end - start) / granuality;

        // With a default height of 120 px and 24 slots, height is 20 * 24 = 480. A timeline offset
        // of 720 gives offset 240 and returns 120 + 240 / 24 = 130; an offset of 400 gives 0 and
        // returns 120.
        if (dimen == R.dimen.dimension_scheduled_booking_default_height || dimen == containerHeight) {
            int height = (int) (getContext().getResources()
                    .getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6) * numberOfGranuality;

            int offset = height > listener.getTimelineHeightOffset() ? 0 : listener.getTimelineHeightOffset() - height;


            return (int) getContext().getResources().getDimension(dimen) + (offset / numberOfGranuality);
        } else {
            // Any other dimension is its pixel size, truncated to an int.
            return (int) getContext().getResources().getDimension(dimen);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking_container;
    }

    @Override
    protected ViewBinding initializeViewBinding(final View view) {
        // The only place binding is assigned.
        binding = ViewholderScheduledBookingContainerBinding.bind(view);
        return binding;
    }

    /**
     * Acts on the whole base schedule; the clicked view is not used.
     */
    public void iconRescheduleClicked(View view) {
        listener.onReschedule(baseSchedule);
    }

    /**
     * Passes the root view, not the clicked view, to onCancel.
     */
    public void iconDeleteClicked(View view) {
        listener.onCancel(baseSchedule, getView());
    }
}
