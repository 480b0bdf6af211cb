/*
 * Shows one booked session as a row: service and add-on icons, a summary text, the profile name, a
 * position number and a lock icon, and it turns touches on the row into select and hold callbacks.
 * createAndHoldView installs a touch listener that manages the pressed state and feeds a
 * GestureDetector. Taps call onSelect, while long presses and qualifying vertical drags call
 * onHold, both with the options last passed to updateObject. Until the binding exists,
 * updateObject, updateIndex and showLock do nothing, and isLocked returns false.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderSessionItemBinding;
import com.lorlador.lorlador.main.screen.model.ServiceOptions;
import com.lorlador.lorlador.medical.db.ExtPackageItem;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.services.db.AvailabilityType;
import com.lorlador.lorlador.services.db.BookingService;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;
import java.util.Locale;

public abstract class SessionItemViewHolder extends ViewHolder<ServiceOptions> {

    /**
     * The last bound options, read by the gesture callbacks and by isAvailable, so updateObject
     * must have run before either of them is used.
     */
    private ServiceOptions options;
    private Listener listener;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_session_item;
    }

    @Override
    protected ViewBinding initializeViewBinding(@NonNull View view) {
        return ViewholderSessionItemBinding.bind(view);
    }

    /**
     * Casts the base class's binding to this layout's generated binding class; before it exists,
     * callers get null and skip their work.
     */
    private @Nullable ViewholderSessionItemBinding getBinding() {
        if (binding == null)
            return null;

        return (ViewholderSessionItemBinding) binding;
    }

    @Override
    public void createAndHoldView(@NonNull Context context) {
        super.createAndHoldView(context);

        // The row does not copy its parent's pressed state, because the touch listener below sets
        // that state itself.
        view.setDuplicateParentStateEnabled(false);
        view.setHapticFeedbackEnabled(true);

        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Captures the row view when the listener is built, for haptic feedback and for
            // clearing the pressed state.
            View v = view;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps GestureDetector tracking the gesture, so tap,
                // scroll and long-press events are delivered and onTouch reports the sequence as
                // handled.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onSelect(options);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Haptic feedback fires only when the subclass accepts the hold, and the pressed
                // state is cleared either way so the row does not stay highlighted.
                if (SessionItemViewHolder.this.onHold(options)) {
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }

                v.setPressed(false);
            }

            // An upward vertical drag is treated like a long press
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The drag must be mostly vertical, and GestureDetector gives distanceY as the
                // previous y minus the current y, so a value below 0 means y grew since the last
                // event; onHold can be called on each such scroll event of one drag.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    if ((distanceY < 0) && SessionItemViewHolder.this.onHold(options)) {
                        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }

                v.setPressed(false);

                return false;
            }
        });
        gestureDetector.setIsLongpressEnabled(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.drawableHotspotChanged(event.getX() + v.getLeft(), event.getY() + v.getTop());

                // Pressed state is set on down and cleared on up or cancel, because this listener
                // receives the touches before the view's own handling.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setPressed(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        break;
                }

                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void updateObject(@NonNull ServiceOptions options) {
        this.options = options;

        final ViewholderSessionItemBinding binding = getBinding();
        if (binding == null) {
            return;
        }

        // The type id is resolved against the cached service types; when it is not cached, the
        // icon is cleared and the name part of the text is blank.
        ServiceType selectedType = ServicesManager.getSharedInstance().getCachedServiceType(options.getTypeId());

        final BookingProfile profile = options.getBookingProfile();
        final String gender = profile.getGender().raw;
        String iconURL = selectedType != null ? selectedType.getIconUrlGender(gender) : "";
        updateIcon(binding.icon, iconURL);

        // Hidden first, so a recycled row without add-ons does not keep the previous add-on icon.
        binding.iconAddOnContainer.setVisibility(View.GONE);

        String addOnsSuffix = "";
        // Only the first add-on is shown.
        if (options.getAddOns().size() > 0) {
            addOnsSuffix = String.format(" + %s", options.getAddOns().get(0).getType().getLabel());
            binding.iconAddOnContainer.setVisibility(View.VISIBLE);
            updateIcon(binding.iconAddOn, options.getAddOns().get(0).getType().getIconUrl());
        }

        // When test items are chosen, their labels replace the service name: each item whose id is
        // in the chosen id list adds its label and a space, so items 7 "A" and 8 "B" with ids [8]
        // give "B ".
        boolean hasExtPkgItems = options.getExtPackageItemIds().size() > 0;
        if (hasExtPkgItems) {
            List<ExtPackageItem> extPackageItems = options.getExtPackageItems();
            List<Long> extPackageItemIds = options.getExtPackageItemIds();
            StringBuilder sessionText = new StringBuilder();
            for (ExtPackageItem item : extPackageItems) {
              boolean itemContained = extPackageItemIds.contains(Long.valueOf(item.getId()));
              sessionText.append(itemContained ? String.format("%s ", item.getLabel()) : "");
            }
            binding.sessionText.setText(sessionText.toString());
        } else {
            // Otherwise the text is the display name plus the add-on suffix, for example "Name +
            // AddOn".
            binding.sessionText.setText(String.format(Locale.US, "%s%s", selectedType != null ? selectedType.getDisplayName() : "", addOnsSuffix));
        }
        binding.profileName.setText(profile.getDisplayName());

        // The lock follows the type's availability; when there is no type, showLock is not called
        // and the lock keeps its earlier state.
        if (options.getType() != null)
            if (options.getType().getAvailabilityType() == AvailabilityType.TIME_NOT_AVAILABLE)
                showLock(true);
            else
                showLock(false);


    }

    /**
     * A non-empty URL is loaded from Picasso's cache only, while an empty one clears the image so
     * a recycled row shows no stale icon.
     */
    private void updateIcon(@NonNull ImageView iv, String iconURL) {
        if (!TextUtils.isEmpty(iconURL)) {
            Picasso.with(iv.getContext()).load(iconURL).networkPolicy(NetworkPolicy.OFFLINE).into(iv);
        } else {
            iv.setImageBitmap(null);
        }
    }

    @Override
    protected boolean shouldKeepView() {
        return true;
    }

    /**
     * Shows a 1-based number, so index 0 is displayed as "1".
     */
    public void updateIndex(int index) {
        final ViewholderSessionItemBinding binding = getBinding();
        if (binding != null)
            binding.itemNumber.setText(String.valueOf(index + 1));
    }

    public void setSelected(boolean selected) {
        view.setSelected(selected);
    }

    public void showLock(boolean show) {
        final ViewholderSessionItemBinding binding = getBinding();
        if (binding != null)
            binding.iconLock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * isShown is also false when the row or any ancestor is not visible, not only when the lock is
     * GONE.
     */
    public boolean isLocked() {
        final ViewholderSessionItemBinding binding = getBinding();
        return binding != null && binding.iconLock.isShown();
    }

    /**
     * A missing type counts as unavailable; any other type is available unless it is marked
     * TIME_NOT_AVAILABLE.
     */
    public boolean isAvailable() {
        BookingService type = options.getType();
        if (type == null) {
            return false;
        }
        return options.getType().getAvailabilityType() != AvailabilityType.TIME_NOT_AVAILABLE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The return value tells the gesture code whether the hold was accepted, and true triggers the
     * long-press haptic.
     */
    protected abstract boolean onHold(ServiceOptions options);
    protected abstract void onSelect(ServiceOptions options);

    public interface Listener {
        void onSelect();
    }
}
