/*
 * An abstract list row for one GroupItem, either an Appointment or a Booking. It shows the profile
 * name, a status text and SVG icon, a rebook indicator, the service name with comma-joined add-on
 * labels, a 1-based position and an unread badge. A click calls onSelect with the item and index
 * from the last updateObject and updateIndex calls, unless the row is selected. Every view access
 * is guarded by a null check on binding, so the methods still run when no binding has been set.
 */
package com.lorlador.lorlador.main.screen.ui;

import android.content.Context;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.db.AddOnTypeOptionChoices;
import com.lorlador.lorlador.booking.db.Appointment;
import com.lorlador.lorlador.booking.db.Booking;
import com.lorlador.lorlador.booking.db.GroupItem;
import com.lorlador.lorlador.databinding.ViewholderAppointmentItemBinding;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.util.List;

public abstract class AppointmentItemViewHolder extends ViewHolder<GroupItem> {

    /**
     * Assigned in initializeViewBinding. The null checks below let the other methods run without
     * it.
     */
    protected ViewholderAppointmentItemBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_appointment_item;
    }

    @Override
    protected ViewholderAppointmentItemBinding initializeViewBinding(View view) {
        return binding = ViewholderAppointmentItemBinding.bind(view);
    }

    /**
     * Stays 0 until updateIndex is called, and is read by the click listener when a click happens.
     */
    private int index;
    private GroupItem item;

    @Override
    public void createAndHoldView(Context context) {
        super.createAndHoldView(context);

        view.setOnClickListener(v -> {
            // Selected rows ignore clicks. setSelected also disables the view, so this check is a
            // second guard.
            if (view.isSelected()) {
                return;
            }

            onSelect(item, index, v);
        });

        if (binding != null) {
            // Hidden until updateUnreadCount reports a positive count.
            binding.inAppButtonWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateObject(GroupItem entry) {
        item = entry;

        if (binding != null) {
            // Reset to 1 because the booking branch can raise it to 3 on a reused row.
            binding.stateText.setMaxLines(1);
        }

        // An Appointment clears this flag so the Booking branch is skipped. An item that is
        // neither type leaves the row unchanged apart from the max line reset.
        boolean isBooking = true;

        if (entry instanceof Appointment) {
            isBooking = false;

            Appointment appointment = (Appointment) entry;

            if (binding != null) {
                binding.profileName.setText(appointment.getBookingProfile().getDisplayName());
            }

            boolean rebook = false;
            boolean highlight = false;

            // Both abort statuses show cancelled, highlight the service text and may show rebook.
            // Waiting shows standby or prepping while preparing and en route otherwise. Any status
            // not listed shows finished.
            switch (appointment.getStatus()) {
                case ProviderAborted:
                case ClientAborted:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_cancelled);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_cancelled.svg");
                    }
                    // Rebook can only show for cancelled appointments; every other status leaves
                    // it hidden.
                    rebook = appointment.isReBookingAllowed();
                    highlight = true;
                    break;
                case Waiting:
                    if (appointment.isPreparing()) {
                        if (binding != null) {
                            final int text = appointment.isOnStandBy() ?
                                    R.string.str_standby :
                                    R.string.str_prepping;
                            binding.stateText.setText(text);
                            binding.icon.setSvgSrc("LorladorStyleKit/icon_state_prepping.svg");
                        }
                    } else {
                        if (binding != null) {
                            binding.stateText.setText(R.string.str_en_route);
                            binding.icon.setSvgSrc("LorladorStyleKit/icon_state_enroute.svg");
                        }
                    }
                    break;
                case Arrived:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_arrived);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_arrived.svg");
                    }
                    break;
                case Started:
                case Paused:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_on_going);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_ongoing.svg");
                    }
                    break;
                case Rating:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_rating);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_rating.svg");
                    }
                    break;
                default:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_finished);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_finished.svg");
                    }
                    break;
            }

            if (binding != null) {
                binding.rebookIndicator.setVisibility(rebook ? View.VISIBLE : View.GONE);
            }

            String serviceText = appointment.getType().getDisplayName();

            List<AddOnTypeOptionChoices> addOns = appointment.getAddOns();
            // Each label is followed by ", " and the last two characters are then removed. For
            // example, labels ["Hot Stones", "Scalp"] give "Massage + Hot Stones, Scalp". With no
            // add-ons only the name is shown.
            if (addOns.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (AddOnTypeOptionChoices addOnType : addOns) {
                    builder.append(addOnType.getLabel());
                    builder.append(", ");
                }
                builder.delete(builder.length() - 2, builder.length());

                serviceText = String.format("%s + %s", serviceText, builder.toString());
            }

            if (binding != null) {
                binding.serviceText.setText(serviceText);
                // The activated state marks the text as highlighted for cancelled appointments and
                // for bookings with no therapist.
                binding.serviceText.setActivated(highlight);
            }
        }

        if (isBooking && entry instanceof Booking) {
            Booking booking = (Booking) entry;

            if (binding != null) {
                binding.profileName.setText(booking.getBookingProfile().getDisplayName());
            }

            boolean rebook = false;
            boolean highlight = false;

            // An Active booking shows locating. Any other status shows the no-therapists message
            // on up to 3 lines, with highlight and rebook if allowed.
            switch (booking.getStatus()) {
                case Active:
                    if (binding != null) {
                        binding.stateText.setText(R.string.str_locating);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_locating.svg");
                    }
                    break;

                default:
                    if (binding != null) {
                        binding.stateText.setMaxLines(3);
                        binding.stateText.setText(R.string.str_no_therapists_available);
                        binding.icon.setSvgSrc("LorladorStyleKit/icon_state_no_therapist.svg");
                    }
                    highlight = true;
                    rebook = booking.isReBookingAllowed();
                    break;
            }

            if (binding != null) {
                binding.rebookIndicator.setVisibility(rebook ? View.VISIBLE : View.GONE);
            }

            String serviceText = booking.getType().getDisplayName();

            List<AddOnTypeOptionChoices> addOns = booking.getAddOns();
            if (addOns.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (AddOnTypeOptionChoices addOnType : addOns) {
                    builder.append(addOnType.getLabel());
                    builder.append(", ");
                }
                builder.delete(builder.length() - 2, builder.length());

                serviceText = String.format("%s + %s", serviceText, builder.toString());
            }

            if (binding != null) {
                binding.serviceText.setText(serviceText);
                binding.serviceText.setActivated(highlight);
            }
        }
    }

    public void updateIndex(int index) {
        this.index = index;

        if (binding != null) {
            // The shown number is 1-based, so index 0 displays "1".
            binding.itemNumber.setText(String.valueOf(index + 1));
        }
    }

    public void updateUnreadCount(int unreadCount) {
        if (binding != null) {
            // A zero or negative count hides the badge.
            binding.inAppButtonWarning.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelected(boolean selected) {
        // A selected row is also disabled, and deselecting enables it again.
        view.setEnabled(!selected);
        view.setSelected(selected);
    }

    protected abstract void onSelect(GroupItem item, int index, View viewTapped);

    @Override
    protected boolean shouldKeepView() {
        return true;
    }
}
