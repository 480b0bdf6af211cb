/*
 * Shows one scheduled entity as a stack of offset cards in a FrameLayout: one card per service for
 * a group booking, or a single consultation card, plus a summary card when a group has more than
 * one service. A touch on the container reports the selection to the listener, flips isExpanded,
 * and runs a resize animation for each card. Expanding lays the cards out vertically and shows a
 * details panel filled by updateDetails. Collapsing shrinks the cards, restacks them and slides
 * the summary card back in. The fields isExpanded, animating, containerHeight, rightMostMargin and
 * the card lists are written by updateObject and the animation callbacks. setListener and
 * showCards must be called before updateObject, because getDimension, the touch handler and the
 * initial card visibility depend on them.
 */
package com.lorlador.lorlador.scheduling.ui;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.payment.api.data.PaymentMethod;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.scheduling.db.ScheduleStatus;
import com.lorlador.lorlador.scheduling.db.ScheduledBooking;
import com.lorlador.lorlador.scheduling.db.GroupBookingEntity;
import com.lorlador.lorlador.scheduling.db.ScheduledEntity;
import com.lorlador.lorlador.ui.animation.ResizeAnimation;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.AnimationUtil;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduledBookingContainerViewHolder extends ViewHolder<ScheduledEntity> {

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.parentContainer)
    RelativeLayout parentContainer;

    @BindView(R.id.bottomContainer)
    View bottomContainer;

    @BindView(R.id.iconLocation)
    SVGImageView iconLocation;

    @BindView(R.id.txtLocation)
    TextView txtLocation;

    @BindView(R.id.contLocation)
    View contLocation;

    @BindView(R.id.txtLocationName)
    TextView txtLocationName;

    @BindView(R.id.paymentCardView)
    ImageView paymentCardView;

    @BindView(R.id.txtBookingFee)
    TextView txtBookingFee;

    @BindView(R.id.txtDiscountPromo)
    TextView txtDiscountPromo;

    @BindView(R.id.txtPaymentMethod)
    TextView txtPaymentMethod;

    @BindView(R.id.txtSubtotal)
    TextView txtSubtotal;

    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;

    @BindView(R.id.buttonsContainer)
    View buttonsContainer;

    @BindView(R.id.iconReschedule)
    ViewGroup iconReschedule;

    /**
     * True from a tap until the animation sequence ends; while true, further taps on the container
     * are ignored.
     */
    private boolean animating;
    private ScheduledEntity baseSchedule;

    /**
     * Width given to every card and to the details panel, set from the screen width in
     * updateObject.
     */
    private int containerWidth;

    /**
     * Each list's index matches the card's child index in container, because cards are added in
     * list order before the summary card; startResize relies on this when it calls
     * getChildAt(position).
     */
    private List<ScheduledBookingServiceViewHolder> scheduledBookingServiceViewHolders = new ArrayList<>();
    private List<ScheduledConsultationViewHolder> scheduledConsultationViewHolders = new ArrayList<>();
    /**
     * Stays null unless the group booking has more than one service; only that case reaches the
     * code that uses it.
     */
    private GroupBookingSummaryCardViewHolder groupBookingSummaryCardViewHolder = null;
    private ScheduledBookingListViewListener listener;
    private int currentStartTime;
    private boolean isExpanded = false;
    /**
     * Set by showCards; when true, new cards are added visible instead of invisible.
     */
    private boolean reloadFromCancel = false;
    /**
     * Left margin of the last card added, reused so that the details panel and the expanded cards
     * line up with it.
     */
    private int rightMostMargin = 0;
    /**
     * Zero until the first expand, which records the container's measured height once and keeps it
     * for later expands and collapses.
     */
    private int containerHeight = 0;


    @Override
    public void updateObject(ScheduledEntity schedule) {
        // Assigned before the init methods run, because both of them read baseSchedule.
        baseSchedule = schedule;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Cards take 85% of the screen width, for example 1080 px wide gives 918 px.
        containerWidth = (int) (displayMetrics.widthPixels * .85f);

        // Group bookings get one card per service; every other entity gets a single consultation
        // card.
        if (schedule instanceof GroupBookingEntity) {
            initForBookingSchedule();
        } else {
            initForConsultationSchedule();
        }

        getView().setTag(schedule);

        baseSchedule = schedule;

        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only acts when the listener has no new schedule pending, the card is not
                    // dimmed and no animation is running. Finished, timed-out and cancelled
                    // schedules are dimmed to 0.4 alpha, so they cannot expand.
                    if (listener.getNewSchedule() == null && parentContainer.getAlpha() == 1 && !animating) {
                        parentContainerClicked(parentContainer, baseSchedule);
                        updateDetails(baseSchedule);
                    }
                }
                // Returning true consumes every touch event, so child views under the container do
                // not receive these touches.
                return true;
            }
        });

        // Space left for the details panel once the expanded card height and the footer are taken
        // from the screen height.
        int initialHeight = displayMetrics.heightPixels - (getDimension(R.dimen.dimension_scheduled_booking_expanded_height) + getDimension(R.dimen.dimension_scheduled_booking_cards_footer));
        // Works out to the larger of initialHeight and the detailed-view dimension. For example, a
        // 1920 px screen with 300 + 200 px taken gives 1420, which is kept when the dimension is
        // 600.
        int bottomContainerHeight = initialHeight < getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height) ? initialHeight + (getDimension(R.dimen.dimension_scheduled_booking_detailed_view_height) - initialHeight) : initialHeight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = bottomContainerHeight;
        // Uses the left margin of the last card from init, so the panel lines up under the cards.
        layoutParams.leftMargin = rightMostMargin;
        bottomContainer.setLayoutParams(layoutParams);
    }

    private void initForConsultationSchedule() {
        final int bottomMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5);
        int leftMargin;
        // Cards are shifted left by 2 px for each consultation in the entity, although only one
        // consultation card is built.
        int sequenceMargin = bottomMargin - baseSchedule.getConsultations().size() * 2;

        // The consultation card is created, bound to the whole schedule and given the stacked
        // background (false, false, true) that collapsing later restores.
        ScheduledConsultationViewHolder consultationViewHolder = new ScheduledConsultationViewHolder();
        consultationViewHolder.createAndHoldView(getContext());
        consultationViewHolder.updateObject(baseSchedule);
        consultationViewHolder.setBackground(false, false, true);

        // With no payment method, rescheduling is hidden on the card, matching the hidden
        // reschedule icon in updateDetails.
        if (baseSchedule.getPaymentMethod() == null) {
            consultationViewHolder.hideReschedule();
        }
        consultationViewHolder.setListener(new ScheduledBookingServiceViewHolder.Listener() {
            @Override
            public void onReschedule() {
                listener.onReschedule(baseSchedule);
            }

            @Override
            public void onCancel() {
                listener.onCancel(baseSchedule, getView());
            }

            @Override
            public void onTappedAttachments() {
                // Unlike the service cards, a consultation forwards attachment taps to the
                // listener along with the root view.
                Log.d("ScheduledBooking", "onTappedAttachments");
                listener.onTappedAttachment(baseSchedule, getView());
            }
        });


        // With exactly one consultation the index becomes 2. For example, margin 10 gives
        // sequenceMargin 8 and leftMargin 8 + 4 = 12.
        int stackingIndex = 0;
        if (baseSchedule.getConsultations().size() == 1) {
            stackingIndex += 2;
        }

        leftMargin = sequenceMargin + stackingIndex * 2;

        rightMostMargin = leftMargin;

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(leftMargin, 0, bottomMargin, 0);

        scheduledConsultationViewHolders.add(consultationViewHolder);
        // Cards start invisible unless this is a reload after a cancel; the resize code makes them
        // visible.
        consultationViewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
        container.addView(consultationViewHolder.getView(), layoutParams);

        // A finished, timed-out or cancelled consultation dims the whole card stack.
        if (baseSchedule.getScheduleStatus() == ScheduleStatus.FINISHED || baseSchedule.getScheduleStatus() == ScheduleStatus.TIMED_OUT || baseSchedule.getScheduleStatus() == ScheduleStatus.CANCELLED) {
            parentContainer.setAlpha(.4f);
        }
    }

    private void initForBookingSchedule() {
        final int bottomMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5);
        int leftMargin;
        // Each service moves the base margin 2 px left. For example, margin 10 with 3 services
        // gives 4.
        int sequenceMargin = bottomMargin - baseSchedule.getServices().size() * 2;

        int stackIndex = 0;
        // Card i gets leftMargin sequenceMargin + 4i, because stackIndex grows by 2 and is
        // doubled. With the numbers above that gives 4, 8 and 12, and rightMostMargin ends at 12.
        for (ScheduledBooking booking : baseSchedule.getServices()) {
            final ScheduledBookingServiceViewHolder viewHolder = new ScheduledBookingServiceViewHolder();
            viewHolder.createAndHoldView(getContext());
            viewHolder.updateObject(booking);
            viewHolder.setBackground(false, false, true);

            if (baseSchedule.getPaymentMethod() == null) {
                viewHolder.hideReschedule();
            }
            viewHolder.setListener(new ScheduledBookingServiceViewHolder.Listener() {
                @Override
                public void onReschedule() {
                    listener.onReschedule(baseSchedule);
                }

                @Override
                public void onCancel() {
                    listener.onCancel(baseSchedule, getView());
                }

                @Override
                public void onTappedAttachments() {
                    // Attachment taps on service cards are only logged and are not passed to the
                    // listener.
                    Log.d("SCHBookingContVH", "onTappedAttachments");
                }
            });

            int stackingIndex = stackIndex;
            // A single service gets the same +4 offset as a single consultation, so both land at
            // margin + 2.
            if (baseSchedule.getServices().size() == 1) {
                stackingIndex += 2;
            }

            leftMargin = sequenceMargin + stackingIndex * 2;

            rightMostMargin = leftMargin;

            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(leftMargin, 0,
                    bottomMargin, 0);

            scheduledBookingServiceViewHolders.add(viewHolder);
            viewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
            container.addView(viewHolder.getView(), layoutParams);
            stackIndex += 2;

            // Any one service in a dimmed state dims the whole stack; later services never reset
            // the alpha.
            if (booking.getScheduleStatus() == ScheduleStatus.FINISHED || booking.getScheduleStatus() == ScheduleStatus.TIMED_OUT || booking.getScheduleStatus() == ScheduleStatus.CANCELLED) {
                parentContainer.setAlpha(.4f);
            }
        }

        // The summary card is added last, so it sits after every service card in child order. Its
        // margin continues the sequence: 4 + 6 × 2 = 16 in the 3-service example.
        if (baseSchedule.getServices().size() > 1) {
            final GroupBookingSummaryCardViewHolder viewHolder = new GroupBookingSummaryCardViewHolder();
            viewHolder.createAndHoldView(getContext());
            viewHolder.updateObject(baseSchedule);
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(sequenceMargin + stackIndex * 2, 0, bottomMargin, 0);
            viewHolder.getView().setVisibility(reloadFromCancel ? View.VISIBLE : View.INVISIBLE);
            container.addView(viewHolder.getView(), layoutParams);
            groupBookingSummaryCardViewHolder = viewHolder;

            // Only finished or timed-out summaries dim here; cancelled is not checked for the
            // summary.
            if (groupBookingSummaryCardViewHolder.getStatus() == ScheduleStatus.FINISHED || groupBookingSummaryCardViewHolder.getStatus() == ScheduleStatus.TIMED_OUT) {
                parentContainer.setAlpha(.4f);
            }
        }
    }

    private void updateDetails(ScheduledEntity scheduledEntity) {
        // Fills the details panel that expanding reveals; it is called on each accepted tap,
        // before the panel is shown.
        txtTotalAmount.setText(CurrencyUtils.formatPrice(scheduledEntity.getTotalAmount()));

        if (scheduledEntity instanceof GroupBookingEntity) {

            // The location type is compared without regard to case; any type other than condo or
            // home, including an empty one, gets the hotel icon.
            if ("condo".equalsIgnoreCase(scheduledEntity.getUserLocation().getType())) {
                iconLocation.setSvgSrc("LorladorStyleKit/icon_location_condo.svg");
            } else if ("home".equalsIgnoreCase(scheduledEntity.getUserLocation().getType())) {
                iconLocation.setSvgSrc("LorladorStyleKit/icon_location_home.svg");
            } else {
                iconLocation.setSvgSrc("LorladorStyleKit/icon_location_hotel.svg");
            }

            txtLocationName.setText(scheduledEntity.getUserLocation().getLabel());
            txtLocation.setText(scheduledEntity.getUserLocation().getAddress());
        } else {
            // Only group bookings carry a user location here; for other entities the whole
            // location block is hidden.
            contLocation.setVisibility(View.GONE);
        }

        PaymentMethod method = scheduledEntity.getPaymentMethod();

        if (method != null) {
            txtPaymentMethod.setText(PaymentMethodUtil.cardIdentifier(method));
            paymentCardView.setImageBitmap(PaymentMethodUtil.imageIcon(getContext(), method));
        } else {
            // With no payment method, the method text, card image and reschedule icon are all
            // hidden.
            txtPaymentMethod.setVisibility(View.GONE);
            paymentCardView.setVisibility(View.GONE);
            iconReschedule.setVisibility(View.GONE);
        }

        txtSubtotal.setText(CurrencyUtils.formatPrice(scheduledEntity.getSubTotalAmount()));
        txtBookingFee.setText(CurrencyUtils.formatPrice(scheduledEntity.getBookingFee()));
        // With a promo, shows the exact discount with a leading minus and the code in brackets;
        // otherwise shows a fixed message.
        txtDiscountPromo.setText(scheduledEntity.getPromo() != null ? "-" + CurrencyUtils.formatExactAmount(scheduledEntity.getDiscountAmount()) + " (" + scheduledEntity.getPromo().getCode() + ")" : "No promo code used");
    }

    /**
     * Both icon taps forward the current schedule to the listener; delete also passes the root
     * view.
     */
    @OnClick(R.id.iconReschedule)
    void iconRescheduleClicked(View view) {
        listener.onReschedule(baseSchedule);
    }

    @OnClick(R.id.iconDelete)
    void iconDeleteClicked(View view) {
        listener.onCancel(baseSchedule, getView());
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_scheduled_booking_container;
    }

    /**
     * Collapses only when expanded. Unlike a tap, it does not notify onSelect or set animating.
     */
    public void performCardClick() {
        if (isExpanded) {
            isExpanded = false;
            prepareResize(baseSchedule);
        }
    }

    /**
     * Order matters: the listener sees the selection before isExpanded flips. animating is set
     * before prepareResize so that taps during the animation are rejected.
     */
    private void parentContainerClicked(View view, ScheduledEntity scheduledEntity) {
        listener.onSelect(scheduledEntity, view);
        isExpanded = !isExpanded;
        animating = true;
        prepareResize(scheduledEntity);
    }

    /**
     * Runs the expand or collapse sequence for every card, based on the isExpanded value already
     * set.
     */
    public void prepareResize(final ScheduledEntity scheduledEntity) {
        int childContainerSize = container.getChildCount();
        // More than one child happens only for a group with several services, where the summary
        // card exists. On expand it slides out to the right and is detached when the slide ends.
        // Because it is the last child, the service cards keep their indexes.
        if (childContainerSize > 1 && isExpanded) {
            final Animation out = AnimationUtil.outToRightAnimation();
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    final ViewGroup group = (ViewGroup) groupBookingSummaryCardViewHolder.getView().getParent();
                    group.removeView(groupBookingSummaryCardViewHolder.getView());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The summary's height is pinned to its measured height and the card made visible
            // before the slide-out starts.
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) groupBookingSummaryCardViewHolder.getView().getLayoutParams();
            layoutParams.height = groupBookingSummaryCardViewHolder.getView().getMeasuredHeight();
            groupBookingSummaryCardViewHolder.getView().setLayoutParams(layoutParams);
            groupBookingSummaryCardViewHolder.getView().setVisibility(View.VISIBLE);
            groupBookingSummaryCardViewHolder.getView().startAnimation(out);
        }

        int timeTaken = isExpanded ? 300 : 1000;
        // Picks the card count from the list that matches the entity type.
        int childViewHolderSize = scheduledEntity instanceof GroupBookingEntity ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();
        // Expanding walks the cards top to bottom. Card i gets topMargin i × (expanded height −
        // margin), so 300 and 10 give 0, 290 and 580.
        if (isExpanded) {
            int topMargin = 0;
            for (int i = 0; i < childViewHolderSize; i++) {
                startResize(scheduledEntity, i, topMargin, timeTaken);
                topMargin = topMargin +
                        getDimension(R.dimen.dimension_scheduled_booking_expanded_height) -
                        getDimension(R.dimen.dimension_scheduled_booking_margin_5);
                timeTaken += 500;
            }
        } else {
            // Collapsing walks the cards from last to first with no top offset.
            for (int i = childViewHolderSize - 1; i >= 0; i--) {
                startResize(scheduledEntity, i, 0, timeTaken);
                timeTaken += 500;
            }
        }
    }

    /**
     * Sets up one card's layout for the new state, then posts its resize animation and notifies
     * the listener.
     */
    private void startResize(final ScheduledEntity baseSchedule, final int position, int topMargin, int timer) {
        // containerHeight is captured only once, at the first expand.
        if (isExpanded && containerHeight == 0) {
            containerHeight = container.getMeasuredHeight();
        }

        // The card's details are hidden before it grows; expand() runs later, when its animation
        // starts.
        if (isExpanded) {
            if (baseSchedule instanceof GroupBookingEntity) {
                scheduledBookingServiceViewHolders.get(position).hideDetailsForExpand();
            } else {
                scheduledConsultationViewHolders.get(position).hideDetailsForExpand();
            }
        }

        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getChildAt(position).getLayoutParams();
        // Expanding starts from the expanded-card dimension. Collapsing starts from the recorded
        // container height and targets the card's current layout height.
        int startHeight = isExpanded ? getDimension(R.dimen.dimension_scheduled_booking_expanded_height) : containerHeight;
        // Every card is aligned to the last card's margin, so the stacked offsets disappear while
        // it is resized.
        layoutParams.leftMargin = rightMostMargin;
        layoutParams.height = isExpanded ? containerHeight : layoutParams.height;

        int childViewHolderSize = baseSchedule instanceof GroupBookingEntity ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();
        // When there are several cards, each card after the first gets its top offset, zero height
        // and invisibility on expand, and starts from zero height on collapse.
        if (position != 0 && childViewHolderSize > 1) {
            if (isExpanded) {
                layoutParams.topMargin = topMargin;
                layoutParams.height = 0;
                final View viewAtIndex = container.getChildAt(position);
                viewAtIndex.setVisibility(View.INVISIBLE);
            } else {
                startHeight = 0;
            }
        }
        container.getChildAt(position).setLayoutParams(layoutParams);

        // A final copy is needed because startHeight is read inside the posted Runnable.
        final int fromHeight = startHeight;
        final Runnable animate = new Runnable() {
            @Override
            public void run() {
                // The animation is built from the resolved start height and the height already
                // written into the card's layout params.
                final ResizeAnimation resizeAnimation = new ResizeAnimation(container.getChildAt(position),
                        fromHeight,
                        layoutParams.height);
                resizeAnimation.setDuration(300);
                resizeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Expanded backgrounds: the first card gets (true, false, false), the last
                        // (false, true, false) and the middle ones all false. A single card counts
                        // as first. Collapsing restores the stacked style (false, false, true).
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
                        int childViewHolderSize = baseSchedule instanceof GroupBookingEntity ? scheduledBookingServiceViewHolders.size() : scheduledConsultationViewHolders.size();
                        // The last card's end finishes the sequence: the details panel is shown on
                        // expand or hidden on collapse, and animating is cleared.
                        if (position == childViewHolderSize - 1) {
                            if (isExpanded) {
                                bottomContainer.setVisibility(View.VISIBLE);
                            } else {
                                if (childViewHolderSize == 1) {
                                    animating = false;
                                }
                                bottomContainer.setVisibility(View.GONE);
                            }
                            animating = false;
                        }
                        // After the first card collapses in a multi-card group, the stack is
                        // rebuilt. Consultations always have one card, so only group bookings with
                        // a summary card reach this code.
                        if (!isExpanded && position == 0) {
                            if (childViewHolderSize > 1) {
                                final Animation in = AnimationUtil.inFromRightAnimation();
                                final int bottomMargin = getDimension(R.dimen.dimension_scheduled_booking_margin_5);

                                // Recomputed exactly as in initForBookingSchedule, so card i again
                                // gets sequenceMargin + 4i.
                                final int sequenceMargin = bottomMargin - childViewHolderSize * 2;

                                int stackIndex = 2;
                                for (int i = 1; i < childViewHolderSize; i++) {
                                    if (baseSchedule instanceof GroupBookingEntity) {
                                        // Cards after the first are hidden while their stacked
                                        // height and margins are restored, and reappear when the
                                        // summary slides in.
                                        scheduledBookingServiceViewHolders.get(i).getView().setVisibility(View.GONE);
                                        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scheduledBookingServiceViewHolders.get(i).getView().getLayoutParams();
                                        layoutParams.height = containerHeight;
                                        layoutParams.setMargins(sequenceMargin + stackIndex * 2, 0, containerHeight, 0);
                                        scheduledBookingServiceViewHolders.get(i).getView().setLayoutParams(layoutParams);
                                    } else {
                                        scheduledConsultationViewHolders.get(i).getView().setVisibility(View.GONE);
                                        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scheduledConsultationViewHolders.get(i).getView().getLayoutParams();
                                        layoutParams.height = containerHeight;
                                        layoutParams.setMargins(sequenceMargin + stackIndex * 2, 0, containerHeight, 0);
                                        scheduledConsultationViewHolders.get(i).getView().setLayoutParams(layoutParams);
                                    }

                                    stackIndex += 2;
                                }
                                // The summary view must already have been detached by the
                                // slide-out listener, because addView rejects a view that still
                                // has a parent.
                                container.addView(groupBookingSummaryCardViewHolder.getView());
                                groupBookingSummaryCardViewHolder.getView().setVisibility(View.VISIBLE);
                                in.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        if (baseSchedule instanceof GroupBookingEntity) {
                                            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scheduledBookingServiceViewHolders.get(0).getView().getLayoutParams();
                                            layoutParams.height = containerHeight;
                                            // Card 0 returns to the base margin, the leftmost
                                            // position in the stack.
                                            layoutParams.setMargins(sequenceMargin, 0, containerHeight, 0);
                                            scheduledBookingServiceViewHolders.get(0).getView().setLayoutParams(layoutParams);
                                            for (int i = 1; i < scheduledBookingServiceViewHolders.size(); i++) {
                                                scheduledBookingServiceViewHolders.get(i).getView().setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scheduledConsultationViewHolders.get(0).getView().getLayoutParams();
                                            layoutParams.height = containerHeight;
                                            layoutParams.setMargins(sequenceMargin, 0, containerHeight, 0);
                                            scheduledConsultationViewHolders.get(0).getView().setLayoutParams(layoutParams);
                                            for (int i = 1; i < scheduledConsultationViewHolders.size(); i++) {
                                                scheduledConsultationViewHolders.get(i).getView().setVisibility(View.VISIBLE);
                                            }
                                        }
                                        groupBookingSummaryCardViewHolder.getView().clearAnimation();
                                        // animating is cleared again here, since the slide-in ends
                                        // after the last card's resize.
                                        animating = false;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                groupBookingSummaryCardViewHolder.getView().startAnimation(in);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                container.getChildAt(position).startAnimation(resizeAnimation);
            }
        };
        final Handler handler = new Handler();
        // Expanding animates at once, while collapsing waits 500 ms. The card is made visible
        // right away, which undoes the invisibility set above for the later cards.
        handler.postDelayed(animate, isExpanded ? 0 : 500);
        container.getChildAt(position).setVisibility(View.VISIBLE);
        if (isExpanded) {
            // The listener gets one onExpand or onShrink call for each card, not one per gesture;
            // collapse() runs on each card before onShrink.
            listener.onExpand(baseSchedule);
        } else {
            if (baseSchedule instanceof GroupBookingEntity) {
                scheduledBookingServiceViewHolders.get(position).collapse();
            } else {
                scheduledConsultationViewHolders.get(position).collapse();
            }
            listener.onShrink(baseSchedule);
        }
    }

    /**
     * Only affects cards created by later updateObject calls.
     */
    public void showCards(boolean reloadFromCancel) {
        this.reloadFromCancel = reloadFromCancel;
    }

    /**
     * Returns the declared layout height, not a measured size, so it is a negative constant when
     * the layout uses match_parent or wrap_content.
     */
    public int getHeight() {
        return ((RelativeLayout.LayoutParams) this.parentContainer.getLayoutParams()).height;
    }

    public boolean hasServices() {
        // True once init has added at least one card; the null check covers calls made before the
        // views are bound.
        return container != null && container.getChildCount() > 0;
    }

    public void setListener(ScheduledBookingListViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentStartTime(int startTime) {
        this.currentStartTime = startTime;
    }


    /**
     * Every call parses the three scheduling strings, so non-numeric values throw
     * NumberFormatException, and a granularity of zero throws ArithmeticException, even for plain
     * dimensions.
     */
    private int getDimension(int resourceId) {
        final int startTime = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingStartMinute());
        final int endTime = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingEndMinute());
        final int granularity = Integer.parseInt(IdentificationManager.getSharedInstance().getSchedulingGranularityMinute());
        final int noOfSlots = (endTime - startTime) / granularity;
        // Most resources are returned directly. The default-height resource, or an id equal to
        // containerHeight, is stretched so that the timeline reaches the listener's height offset.
        if ((resourceId != R.dimen.dimension_scheduled_booking_default_height) &&
                (resourceId != containerHeight)){
            return (int) getContext().getResources().getDimension(resourceId);
        } else {
            // For example, minutes 480 to 1200 with granularity 30 give 24 slots. A dimension of
            // 120 gives 20 × 24 = 480. An offset of 600 leaves 120, so gap = 5 and the result is
            // 125. When slots is zero, the gap division throws.
            final int defaultHeight = (int) ((getContext().getResources().getDimension(R.dimen.dimension_scheduled_booking_default_height) / 6)) * noOfSlots;
            int remainFactor = defaultHeight > listener.getTimelineHeightOffset() ? 0 : listener.getTimelineHeightOffset() - defaultHeight;
            int gap = remainFactor/noOfSlots;
            return (int) getContext().getResources().getDimension(resourceId) + gap;
        }
    }
}
