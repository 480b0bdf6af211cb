/*
 * Static helpers for the main booking screens, with no instance state. One group fills preference
 * buttons with SVG icons and price text. Another swaps toolbar title views using YoYo fades, and
 * slides, fades or shifts state panels using the shared durations and interpolators declared at
 * the top. The rest build LorladorAlertDialog popups for promo, mobile number, location, payment,
 * session and cancellation cases and show them through showSafe on a fragment manager under the
 * tag "error_dialog" or "cancel_dialog". The three cancellation dialogs share one builder whose
 * listener sends every exit path, button or cancel, to the same navigation step.
 */
package com.lorlador.lorlador.main.screen.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.AccountManager;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.booking.manager.BookingManager;
import com.lorlador.lorlador.main.helper.StateHelper;
import com.lorlador.lorlador.main.screen.BaseAppointmentScreen;
import com.lorlador.lorlador.main.screen.model.DurationType;
import com.lorlador.lorlador.main.screen.model.GenderType;
import com.lorlador.lorlador.payment.PaymentsActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.settings.UpdateMobileNumberActivity;
import com.lorlador.lorlador.ui.animation.AnimationListenerAdapter;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.widget.SVGImageView;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;
import com.lorlador.lorlador.zen_location.ClientLocationActivity;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public final class MainScreenUIBuilder {

    // Selects between the Up and Down variants of the YoYo fade techniques in changeToolbarTitle;
    // any value other than Up falls through to the Down variants.
    public enum Direction {
        Up, Down;
    }

    // Durations are in milliseconds, as Animation.setDuration expects. StateDuration drives the
    // translate transitions and StateFadeDuration the alpha transitions.
    public static final long StateDuration = 250;
    public static final long StateFadeDuration = 200;

    // Single shared instances reused by every animation in this class: FastOutSlowIn for slides,
    // Accelerate for fade-in and Decelerate for fade-out.
    public static final Interpolator StateInterpolator = new FastOutSlowInInterpolator();
    public static final Interpolator StateFadeInInterpolator = new AccelerateInterpolator();
    public static final Interpolator StateFadeOutInterpolator = new DecelerateInterpolator();

    // Hides both the cost label and the intro indicator, unlike the duration button. The icon is
    // requested at the image view's current width and height, which are zero before the first
    // layout pass.
    public static void formatGenderPreferenceButton(ViewGroup view, GenderType type) {
        view.findViewById(R.id.costView).setVisibility(View.GONE);
        SVGImageView imageView = (SVGImageView) view.findViewById(R.id.imageView);
        imageView.setSvgSrc(type.getAsset(), imageView.getWidth(), imageView.getHeight());
        view.findViewById(R.id.introIndicator).setVisibility(View.GONE);
    }

    // Makes the cost label visible again, since the same button layout may have been formatted as
    // a gender button that hid it. The intro indicator follows displayIntro.
    public static void formatDurationPreferenceButton(ViewGroup view, DurationType type, float cost, boolean displayIntro) {
        view.findViewById(R.id.costView).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.costView)).setText(
                CurrencyUtils.formatPrice(cost));
        SVGImageView imageView = (SVGImageView) view.findViewById(R.id.imageView);
        imageView.setSvgSrc(type.getAsset(), imageView.getWidth(), imageView.getHeight());
        view.findViewById(R.id.introIndicator).setVisibility(displayIntro ? View.VISIBLE : View.GONE);
    }

    // Only Gender.Male selects the male icon; any other value, including a null gender, falls
    // through to the female asset.
    public static void formatProfilePreferenceButton(ViewGroup view, BookingProfile profile) {
        ((TextView) view.findViewById(R.id.name)).setText(profile.getDisplayName());

        SVGImageView iconView = (SVGImageView) view.findViewById(R.id.genderIcon);
        iconView.setSvgSrc((profile.getGender() == Gender.Male)
                        ? "LorladorStyleKit/icon_profile_m.svg"
                        : "LorladorStyleKit/icon_profile_f.svg",
                iconView.getWidth(), iconView.getHeight());
    }

    // Moves view into group if needed, then replaces old with it. When animating, old fades out
    // while view fades in, both over 128 ms. old is detached only when the fade-in ends, so it
    // stays in the hierarchy for the whole fade-out. Without animation, old is removed at once. A
    // null old just shows view.
    public static void changeToolbarTitle(final ViewGroup group, View view, final View old, Direction direction, boolean animate) {
        // A View can have only one parent, and addView throws if the child is still attached
        // elsewhere, so it is detached from any previous parent first.
        if (view.getParent() != group) {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }

            // Added as the last child, so it draws above old while both are present.
            group.addView(view);
        }

        if (animate) {
            if (old != null) {
                YoYo.with((direction == Direction.Up) ? Techniques.FadeOutUp : Techniques.FadeOutDown)
                        .duration(128)
                        .playOn(old);
            }

            YoYo.with((direction == Direction.Up) ? Techniques.FadeInUp : Techniques.FadeInDown)
                    .duration(128)
                    .withListener(new AnimatorListenerAdapter() {

                        // Removal is tied to the end of the incoming animation. Both animations
                        // share the 128 ms length, so old has finished fading by then.
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (old != null) {
                                group.removeView(old);
                            }
                        }
                    })
                    .playOn(view);
        } else if (old != null) {
            group.removeView(old);
        }
    }

    // Only VISIBLE counts as shown. INVISIBLE and GONE both count as hidden, so a request that
    // matches the current state returns without animating. Showing slides the view up from one
    // view-height below its resting place. Hiding slides it down by the same amount and then makes
    // it INVISIBLE, which keeps its layout space. For example, with height 120, showing animates
    // the Y offset from 120 to 0 over 250 ms.
    public static void transitionStateView(final View view, boolean show, boolean animate) {
        if (show == (view.getVisibility() == View.VISIBLE)) return;

        if (show) {
            // Visibility must be set before the slide starts, or the animation would run on a view
            // that is not drawn.
            view.setVisibility(View.VISIBLE);

            if (animate) {
                TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
                animation.setInterpolator(StateInterpolator);
                animation.setDuration(StateDuration);
                view.startAnimation(animation);
            }
        } else {
            if (animate) {
                // Uses the view's current height, so a view that has not been laid out yet has a
                // height of zero and moves by zero pixels.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
                animation.setInterpolator(StateInterpolator);
                animation.setDuration(StateDuration);

                animation.setAnimationListener(new AnimationListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // A view Animation moves only the drawing, not the view itself, so the
                        // view would snap back into sight when the slide ended. Setting INVISIBLE
                        // in onAnimationEnd hides it at the end of the slide instead.
                        view.setVisibility(View.INVISIBLE);
                    }
                });

                view.startAnimation(animation);
            } else {
                // Without animation the view hides immediately, with the same INVISIBLE state as
                // the animated path.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Same show/hide contract as transitionStateView, but it fades alpha 0 to 1 or 1 to 0 over 200
    // ms. Hiding ends in GONE, so the view gives up its layout space rather than keeping it.
    public static void transitionFadeStateView(final View view, boolean show, boolean animate) {
        if (show == (view.getVisibility() == View.VISIBLE)) return;

        if (show) {
            view.setVisibility(View.VISIBLE);

            if (animate) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setInterpolator(StateFadeInInterpolator);
                animation.setDuration(StateFadeDuration);
                view.startAnimation(animation);
            }
        } else {
            if (animate) {
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setInterpolator(StateFadeOutInterpolator);
                animation.setDuration(StateFadeDuration);

                animation.setAnimationListener(new AnimationListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Set only after the fade completes, for the same snap-back reason as the
                        // slide variant. GONE here also collapses the space the view occupied.
                        view.setVisibility(View.GONE);
                    }
                });

                view.startAnimation(animation);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    // Moves the view by putting dy into exactly one margin and zeroing the other, then animates
    // from the old on-screen spot to the new one. The cast requires the view's layout params to be
    // MarginLayoutParams. There is no early return, so repeating a call replays the animation. For
    // example, with dy 40 and up true: topMargin is 40, bottomMargin is 0, and the translate runs
    // from -40 to 0 over 250 ms.
    public static void transitionMoveStateView(View view, int dy, boolean up, boolean animate) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        params.topMargin = (up) ? dy : 0;
        params.bottomMargin = (!up) ? dy : 0;
        // Changing the params fields in place does not relayout by itself, so a layout pass is
        // requested to apply the new margins.
        view.requestLayout();

        if (up) {
            if (animate) {
                // Starting at -dy draws the view where it sat before the top margin was added, and
                // the animation eases it into its new position.
                TranslateAnimation animation = new TranslateAnimation(0, 0, -dy, 0);
                animation.setInterpolator(StateInterpolator);
                animation.setDuration(StateDuration);
                view.startAnimation(animation);
            }
        } else {
            if (animate) {
                // The mirror case for the bottom margin starts at +dy.
                TranslateAnimation animation = new TranslateAnimation(0, 0, dy, 0);
                animation.setInterpolator(StateInterpolator);
                animation.setDuration(StateDuration);
                view.startAnimation(animation);
            }
        }
    }

    // proceed runs only on the positive button. Cancel, the negative button and dismissal do
    // nothing, so the caller's action is skipped.
    public static void displayGroupPrimaryPromoDialog(AppScreen screen, Runnable proceed) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_promo_dialog.svg");

        new LorladorAlertDialog()
                .setMessage("This promo code only applies to the primary requestor of the group, and only to main services. Do you still want to proceed?")
                .setIcon(icon)
                .setNegativeButton("CANCEL")
                .setPositiveButton("PROCEED")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            proceed.run();
                        }
                    }

                    @Override
                    public void onCancel() { }
                })
                .showSafe(screen.getChildFragmentManager(), "error_dialog");
    }

    // Returns false without showing anything when the current user already has a non-empty mobile
    // number. Otherwise it shows the prompt, records the "Mobile Number Validation" screen and
    // returns true, so callers can use the result to stop their own flow.
    public static boolean displayMobileNumberDialog(AppScreen screen) {
        String mobileNumber = AccountManager.getSharedInstance().getCurrentUser().getMobileNumber();
        if (mobileNumber != null && !mobileNumber.isEmpty()) return false;

        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_mobile_phone.svg");

        new LorladorAlertDialog()
                .setTitle("MOBILE NUMBER VALIDATION")
                .setMessage("Please enter your mobile number.")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            UpdateMobileNumberActivity.launch(screen.getAppActivity(), true);
                            // This second analytics event fires only when OK is tapped, separately
                            // from the event recorded when the dialog is shown.
                            LorladorAnalytics.getSharedInstance().trackScreen("Activate Mobile Number", Prop.start()
                                    .set("Source", "Mobile Number Validation Dialog")
                                    .end());
                        }
                    }

                    @Override
                    public void onCancel() { }
                })
                .showSafe(screen.getChildFragmentManager(), "error_dialog");

        LorladorAnalytics.getSharedInstance().trackScreen("Mobile Number Validation");

        return true;
    }

    // Always shows the dialog and returns true. The result carries no condition; it only matches
    // the boolean style of the mobile number check.
    public static boolean displayLocationErrorDialog(AppScreen screen) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_location_dialog.svg");

        new LorladorAlertDialog()
                .setTitle("VERIFY LOCATION")
                .setMessage("Help your provider find you by adding your address")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            // The location screen is opened with "service_screen" as its source
                            // value.
                            ClientLocationActivity.launch(screen.getAppActivity(), "service_screen");
                        }
                    }

                    @Override
                    public void onCancel() { }
                })
                .showSafe(screen.getChildFragmentManager(), "error_dialog");

        return true;
    }

    // Always returns true. This dialog and displayPayment2ErrorDialog both open PaymentsActivity
    // on the positive button and differ only in title, message and button label.
    public static boolean displayPaymentErrorDialog(AppScreen screen) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_delete_cc.svg");

        new LorladorAlertDialog()
                .setTitle("BILLING ERROR")
                .setMessage("Please verify your payment information and try again.")
                .setIcon(icon)
                .setPositiveButton("ADD PAYMENT METHOD")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            PaymentsActivity.launch(screen.getAppActivity());
                        }
                    }

                    @Override
                    public void onCancel() { }
                })
                .showSafe(screen.getChildFragmentManager(), "error_dialog");

        return true;
    }

    public static boolean displayPayment2ErrorDialog(AppScreen screen) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_delete_cc.svg");

        new LorladorAlertDialog()
                .setTitle("PAYMENT ERROR")
                .setMessage("There was a problem processing your credit card; please double check your payment information and try again.")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onClick(int button, String tag) {
                        if (button == DialogInterface.BUTTON_POSITIVE) {
                            PaymentsActivity.launch(screen.getAppActivity());
                        }
                    }

                    @Override
                    public void onCancel() { }
                })
                .showSafe(screen.getChildFragmentManager(), "error_dialog");

        return true;
    }


    // No listener is attached here, and the dialog is marked non-cancelable with
    // setCanCancel(false). Tapping OK triggers no follow-up action from this class.
    public static void displaySessionErrorDialog(AppScreen screen) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_warning.svg");

        new LorladorAlertDialog()
                .setMessage("You need at least 2 services in order to proceed. Add services by tapping the + button.")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setCanCancel(false)
                .showSafe(screen.getChildFragmentManager(), "error_dialog");
    }

    public static void displayMedicalTestErrorDialog(AppScreen screen) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(screen.getAppActivity(),
                "LorladorStyleKit/icon_warning.svg");

        new LorladorAlertDialog()
                .setMessage("You need to select tests in order to proceed.")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setCanCancel(false)
                .showSafe(screen.getChildFragmentManager(), "error_dialog");
    }

    // Takes a Context and FragmentManager directly instead of an AppScreen, so it can be called
    // where no AppScreen is at hand.
    public static void displaySessionDeleteErrorDialog(Context context, FragmentManager manager) {
        PictureDrawable icon = SVGUtil.drawableFromAsset(context, "LorladorStyleKit/icon_warning.svg");

        new LorladorAlertDialog()
                .setMessage("Group booking requires you to have at least 2 main services in order to proceed.")
                .setIcon(icon)
                .setPositiveButton("OK")
                .setCanCancel(false)
                .showSafe(manager, "error_dialog");
    }

    // Each of the three cancellation variants changes only the title and message on the shared
    // cancelDialog builder. They use the tag "cancel_dialog" rather than "error_dialog".
    public static void displayCancelledAppointment(final BaseAppointmentScreen screen) {
        cancelDialog(screen)
                .setTitle("Appointment Cancelled")
                .setMessage("Your appointment has been cancelled.")
                .showSafe(screen.getChildFragmentManager(), "cancel_dialog");
    }

    public static void displayClientCancelledAppointment(final BaseAppointmentScreen screen) {
        cancelDialog(screen)
                .setTitle("Appointment Cancelled")
                .setMessage("You cancelled the appointment.")
                .showSafe(screen.getChildFragmentManager(), "cancel_dialog");
    }

    public static void displayTherapistCancelledAppointment(final BaseAppointmentScreen screen) {
        cancelDialog(screen)
                .setTitle("Appointment Cancelled")
                .setMessage("Your provider has cancelled the appointment.")
                .showSafe(screen.getChildFragmentManager(), "cancel_dialog");
    }

    // Returns a configured but unshown dialog, so callers can add text before calling showSafe.
    // Both onCancel and onClick route to done(), so every way out of the dialog leads to
    // navigation.
    private static LorladorAlertDialog cancelDialog(final BaseAppointmentScreen screen) {
        return new LorladorAlertDialog()
                .setPositiveButton("OK")
                .setListener(new LorladorAlertDialog.Listener() {
                    @Override
                    public void onCancel() {
                        done();
                    }

                    @Override
                    public void onClick(int button, String tag) {
                        // The button value is ignored. Any click, positive or not, leads to the
                        // same navigation as a cancel.
                        done();
                    }

                    private void done() {
                        // When the screen reports that appointments should be finalized, the
                        // booking manager is restarted before the main screen is shown. Otherwise
                        // control moves to whichever active appointment is found in the screen's
                        // group item list.
                        if (screen.shouldFinalizeAppointments()) {
                            BookingManager.getSharedInstance().restart();
                            StateHelper.showMainScreen(screen);
                        } else {
                            StateHelper.findActiveAppointmentAndShowScreen(screen, screen.getGroupItemList());
                        }
                    }
                });
    }
}
