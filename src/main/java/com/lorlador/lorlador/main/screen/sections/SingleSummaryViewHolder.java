/*
 * A compound view that shows a one-line summary of one booked service and asks a Listener to go
 * back when the user taps it or flings it downward. Every constructor calls init, which inflates
 * the layout into this FrameLayout and routes all touches through a GestureDetector. updateObject
 * fills the profile name, the service icon and a label built from ServiceOptions plus the cached
 * ServiceType and add-on type. It always hides the lock icon, so showLock must be called after
 * updateObject to take effect.
 */
package com.lorlador.lorlador.main.screen.sections;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderServiceSummarySingleBinding;
import com.lorlador.lorlador.main.screen.model.AddOnTypeOptions;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.AddOnChoice;
import com.lorlador.lorlador.services.db.AddOnOption;
import com.lorlador.lorlador.services.db.BookingAddOn;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;

import java.util.List;
import java.util.Locale;

public class SingleSummaryViewHolder extends FrameLayout {

    /**
     * Set in init by every constructor, so it is non-null once the view is built.
     */
    private ViewholderServiceSummarySingleBinding binding;

    /**
     * Optional; goBack does nothing while it is null.
     */
    private Listener listener;

    public SingleSummaryViewHolder(Context context) {
        super(context);
        init(context);
    }

    public SingleSummaryViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleSummaryViewHolder(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SingleSummaryViewHolder(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the inflated layout becomes a child of this view, and the binding
        // is made on the view that inflate returns.
        binding = ViewholderServiceSummarySingleBinding.bind(
                LayoutInflater.from(context).inflate(
                        R.layout.viewholder_service_summary_single, this, true
                )
        );

        // Device-specific threshold in pixels per second, scaled for screen density; slower
        // downward flings are ignored.
        final int minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly vertical downward fling counts, since Y grows downward. For
                // example, velocityX -300 and velocityY 1200 goes back if 1200 exceeds the
                // threshold. Any upward fling has a negative velocityY and never does.
                if (Math.abs(velocityX) < Math.abs(velocityY) && velocityY > minFlingVelocity) {
                    goBack();
                    return true;
                }
                return false;
            }

            public boolean onSingleTapUp(MotionEvent e) {
                goBack();
                return true;
            }

            // Returning true claims the gesture, so the touch listener returns true on ACTION_DOWN
            // and later events reach onFling and onSingleTapUp.
            public boolean onDown(MotionEvent e) {
                return true;
            }
        };

        final GestureDetector gestureDetector = new GestureDetector(context, listener);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves the ripple or drawable hotspot to the finger position before the pressed
                // state changes.
                v.drawableHotspotChanged(event.getX(), event.getY());

                // The touch listener takes every event, so the pressed highlight is driven here.
                // Any move, cancel or up clears it, so a press shows only until the finger moves.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setPressed(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        v.setPressed(false);
                        break;
                }

                // This result decides whether the rest of the gesture is delivered to this
                // listener.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Expects a non-null profile with a non-null gender, and non-null lists from
     * getExtPackageItemIds and getAddOns.
     */
    public void updateObject(ServiceOptions options) {
        BookingProfile profile = options.getBookingProfile();

        binding.profileName.setText(profile.getDisplayName());

        ServicesManager servicesManager = ServicesManager.getSharedInstance();

        // Read from the ServicesManager cache and may be null; then the icon is cleared and no
        // service name appears.
        ServiceType serviceType = servicesManager.getCachedServiceType(options.getTypeId());
        updateIcon(binding.serviceIcon, serviceType != null ?
                serviceType.getIconUrlGender(profile.getGender().raw) : null);

        // Stays empty unless the type uses Package pricing and a package is chosen.
        String packageTitle = "";
        if (serviceType != null) {
            if (serviceType.getPricing() == ServiceType.Pricing.Package) {
                if (options.getServicePackage() != null) {
                    packageTitle = options.getServicePackage().getTitle();
                }
            }
        }

        StringBuilder text = new StringBuilder();

        // When package items are checked, the label lists the checked items in getExtPackageItems
        // order, each followed by a space. Checked ids with no matching item are skipped. For
        // example, items A(1), B(2), C(3) with checked [3, 1] gives "A C ".
        if (options.getExtPackageItemIds().size() > 0) {
            List<ExtPackageItem> items = options.getExtPackageItems();
            List<Long> checked = options.getExtPackageItemIds();
            for (ExtPackageItem item : items) {
                text.append(checked.contains(Long.valueOf(item.getId())) ?
                        String.format("%s ", item.getLabel()) : "");
            }
        } else {
            // Otherwise the label is name and package title joined by a space. An empty title
            // leaves a trailing space, as in "Massage ".
            text.append(String.format(Locale.US, "%s %s",
                    serviceType != null ? serviceType.getDisplayName() : "",
                    packageTitle
            ));
        }

        // Hidden first so that a previous add-on does not stay visible after a rebind.
        binding.iconAddOnContainer.setVisibility(View.GONE);

        List<AddOnTypeOptions> addOns = options.getAddOns();
        if (addOns.size() > 0) {
            AddOnTypeOptions addOnOptions = addOns.get(0);
            BookingAddOn addOnType = addOnOptions != null ? servicesManager.getCachedAddOnType(addOnOptions.getTypeId()) : null;

            // The add-on icon and " + label" appear only when there is exactly one add-on and its
            // type is in the cache. With two or more add-ons nothing is added and the container
            // stays hidden.
            if (addOns.size() == 1) {
                if (addOnType != null) {
                    updateIcon(binding.iconAddOn, addOnType.getIconUrl());

                    text.append(String.format(" + %s", addOnType.getLabel()));

                    binding.iconAddOnContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        binding.serviceText.setText(text.toString());
        binding.iconLock.setVisibility(View.GONE);
    }

    /**
     * NetworkPolicy.OFFLINE makes Picasso load only from its cache and skip the network. A null or
     * empty URL clears the image.
     */
    private static void updateIcon(ImageView imageView, String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            Picasso.with(imageView.getContext()).load(urlString).networkPolicy(NetworkPolicy.OFFLINE).into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    private String addOnText(BookingAddOn entry, AddOnTypeOptions options) {
        StringBuilder builder = new StringBuilder();
        int choiceSize = 0;
        for (AddOnOption option : entry.getOptions()) {
            if (choiceSize >= 1) {
                break;
            }

            choiceSize++;

            List<AddOnChoice> choices = option.getChoices();
            AddOnChoice choice = option.getChoice(options.getChoiceId(option.getId()));
            if (choice == null && choices.size() > 0) {
                choice = choices.get(0);
            }

            if (choice != null) {
                builder.append(", ");
                builder.append(choice.getLabel());
            }
        }

        return String.format("%s%s", entry.getLabel(), builder);
    }

    private void goBack() {
        if (listener != null) {
            listener.onGoBack(SingleSummaryViewHolder.this);
        }
    }

    public void showLock(boolean visible) {
        binding.iconLock.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Notified on a tap or a qualifying downward fling, with the view that received it.
     */
    public interface Listener {
        void onGoBack(SingleSummaryViewHolder viewHolder);
    }
}
