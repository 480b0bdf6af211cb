/*
 * Shows one provider's name, designation and photo above a day header and a four-column grid of
 * start times, built from the slots a Listener supplies through NewScheduleInfo. createView binds
 * the views and, once a listener is set, loads the provider and then the slots. updateSlots groups
 * the slots into days and hours, hands the day entries to the header, and stores the hour groups
 * for each day. Choosing a day calls updateTimeline, which flattens that day's groups into
 * currentList, the list the adapter reads. Tapping a time passes its slot to the listener, and the
 * close button calls onBack.
 */
package com.lorlador.lorlador.scheduling.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.account.IdentificationManager;
import com.lorlador.lorlador.databinding.ScheduleSelectProviderSlotScreenBinding;
import com.lorlador.lorlador.scheduling.db.ScheduleSlot;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotCustom;
import com.lorlador.lorlador.scheduling.db.ScheduleSlotStatus;
import com.lorlador.lorlador.scheduling.info.NewScheduleInfo;
import com.lorlador.lorlador.services.api.data.EligibleProvider;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.screen.AppFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScheduleSelectProviderSlotScreen extends AppFragment {

    /**
     * The photo view's drawable from the layout, kept in createView. It is the fallback when no
     * photo URL exists and is shown while Picasso loads.
     */
    private Drawable placeholder;

    private ScheduleSelectProviderSlotScreenBinding binding;
    private Listener listener;

    /**
     * Day key for grouping: two slots share a day group when this string matches in the scheduling
     * time zone.
     */
    private final DateFormat dayFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * Hour key. It includes the date, so a new day always produces a new hour string too, which
     * updateSlots relies on.
     */
    private final DateFormat hourFormatter = new SimpleDateFormat("dd/MM/yyyy'T'HH", Locale.US);
    /**
     * Shows the time on the 12-hour clock, e.g. a 14:30 start gives 02:30. timeFormatter2 adds the
     * marker as a space followed by PM.
     */
    private final DateFormat timeFormatter = new SimpleDateFormat("hh:mm", Locale.US);
    private final DateFormat timeFormatter2 = new SimpleDateFormat("' 'aa", Locale.US);

    private InternalAdapter adapter;
    /**
     * One entry per day, index-aligned with timeslotList. The header shows these entries, and its
     * position indexes both lists.
     */
    private List<ScheduleSlot> dayDateList;
    /**
     * For each day, the hour groups holding at least one available slot. A day with none still has
     * an empty list, so the indices stay aligned.
     */
    private List<List<List<ScheduleSlot>>> timeslotList;

    /**
     * The selected day's slots, flattened. The adapter reads this list directly, so it must be
     * refilled before notifyDataSetChanged.
     */
    private final List<ScheduleSlot> currentList = new ArrayList<>();

    /**
     * Must be called before createView runs, because createView skips loading the provider and
     * slots when no listener is set. Returns this for chaining.
     */
    public ScheduleSelectProviderSlotScreen listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_select_provider_slot_screen;
    }

    @Override
    public void createView(View contentView, Bundle savedInstanceState) {
        super.createView(contentView, savedInstanceState);

        binding = ScheduleSelectProviderSlotScreenBinding.bind(contentView);

        this.placeholder = binding.photo.getDrawable();

        // Changing the selected day only rebuilds the grid from the cached timeslotList; the slots
        // are not regrouped.
        binding.dateHeaderView.setListener(((position, entry) -> updateTimeline()));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.setAdapter(adapter = new InternalAdapter(contentView.getContext()));

        // All four formatters use the scheduling time zone, so the day keys, hour keys and shown
        // times agree with each other rather than with the device zone.
        TimeZone timeZone = IdentificationManager.getSharedInstance().getSchedulingTimeZone();
        timeFormatter.setTimeZone(timeZone);
        timeFormatter2.setTimeZone(timeZone);
        dayFormatter.setTimeZone(timeZone);
        hourFormatter.setTimeZone(timeZone);

        binding.closeBtn.setOnClickListener((v) -> closeButtonClicked());

        if (listener == null) {
            return;
        }

        updateProvider();
        updateSlots();
    }

    private void updateProvider() {
        EligibleProvider eligibleProvider = listener.getEligibleProvider(this);
        binding.nameLabel.setText(eligibleProvider.getProvider().getFullName());
        binding.designationLabel.setText(eligibleProvider.getProviderDesignation());

        ServicesManager servicesManager = ServicesManager.getSharedInstance();
        long providerId = eligibleProvider.getProvider().getId();
        // The cached URL is shown at once. The fetch below replaces it only when it returns a
        // non-null URL; a null result keeps the current image.
        String cachedPhotoUrl = servicesManager.getCachedProviderPhotoUrl(providerId);
        updateIcon(binding.photo, cachedPhotoUrl);

        servicesManager.fetchProviderPhotoUrl(providerId, (photoUrl, response) -> {
            if (binding.photo == null) {
                return;
            }

            if (photoUrl != null) {
                updateIcon(binding.photo, photoUrl);
            }
        });
    }

    private void updateIcon(ImageView imageView, String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl)) {

            // The OFFLINE policy makes Picasso serve the image from its cache and skip the
            // network.
            RequestCreator requestCreator = Picasso.with(imageView.getContext())
                    .load(photoUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE);

            if (this.placeholder != null) {
                requestCreator.placeholder(this.placeholder);
            }

            requestCreator.into(imageView);

        } else {
            imageView.setImageDrawable(this.placeholder);
        }
    }

    private void updateSlots() {
        NewScheduleInfo info = listener.getInfo(this);

        List<List<List<ScheduleSlot>>> slots = new ArrayList<>();
        List<List<ScheduleSlot>> current = null;
        String currentDay = null;

        List<ScheduleSlot> daysDate = new ArrayList<>();
        ScheduleSlotCustom dayDate = null;

        List<ScheduleSlot> hourSlots = null;
        String currentHourStr = null;

        // Group slots by day, then by hour; each day's entry keeps the best status of its slots
        for (ScheduleSlot slot : info.getScheduleSlots()) {
            // Only consecutive slots are merged, so a day that appears again later in the list
            // starts a second day entry.
            String day = dayFormatter.format(slot.getStartDate());

            if (currentDay == null || !currentDay.equalsIgnoreCase(day)) {
                current = new ArrayList<>();
                slots.add(current);
                // The day's first slot becomes a ScheduleSlotCustom, whose status later slots of
                // the same day can change.
                dayDate = new ScheduleSlotCustom(slot);
                daysDate.add(dayDate);
                currentDay = day;

            } else {
                // The day keeps the lowest status ordinal seen among its slots, so the enum's
                // declared order decides which status wins.
                if (dayDate.getStatus().ordinal() > slot.getStatus().ordinal()) {
                    dayDate.status(slot.getStatus());
                }
            }

            String hourStr = hourFormatter.format(slot.getStartDate());
            if (currentHourStr == null || !currentHourStr.equalsIgnoreCase(hourStr)) {
                hourSlots = new ArrayList<>();
                current.add(hourSlots);
                currentHourStr = hourStr;
            } else {
                // Same hour: reuse the current day's last group. That group exists because a day
                // change always also changes the hour key.
                hourSlots = current.get(current.size() - 1);
            }

            hourSlots.add(slot);
        }

        List<List<List<ScheduleSlot>>> data = new ArrayList<>();
        for (List<List<ScheduleSlot>> timeslots : slots) {

            List<List<ScheduleSlot>> availableSlots = new ArrayList<>();

            for (List<ScheduleSlot> timeslot : timeslots) {
                for (ScheduleSlot slot : timeslot) {
                    // An hour group is kept whole if any of its slots is HIGHLY_AVAILABLE or
                    // AVAILABLE. For example, an hour with one NOT_AVAILABLE and one AVAILABLE
                    // slot shows both times.
                    if (slot.getStatus() != ScheduleSlotStatus.HIGHLY_AVAILABLE
                            && slot.getStatus() != ScheduleSlotStatus.AVAILABLE) {
                        continue;
                    }

                    availableSlots.add(timeslot);
                    break;
                }
            }

            // Added even when empty, so data stays index-aligned with daysDate.
            data.add(availableSlots);
        }

        this.timeslotList = data;
        this.dayDateList = daysDate;

        // The header entries are set before updateTimeline reads the header position.
        updateDaySection();
        updateTimeline();
    }

    private void updateDaySection() {
        binding.dateHeaderView.setEntries(this.dayDateList);
    }

    private void updateTimeline() {
        currentList.clear();
        if (timeslotList != null && !timeslotList.isEmpty()) {
            // This index is valid while the header's entries are dayDateList, which has one entry
            // per element of timeslotList.
            int position = binding.dateHeaderView.getPosition();
            for (List<ScheduleSlot> slot : this.timeslotList.get(position)) {
                currentList.addAll(slot);
            }
        }

        binding.emptyView.setVisibility(currentList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void onSelectSlot(ScheduleSlot scheduleSlot) {
        listener.onSelect(this, scheduleSlot);
    }

    private void closeButtonClicked() {
        if (listener != null) {
            listener.onBack(this);
        }
    }

    private class InternalAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final LayoutInflater mInflater;

        public InternalAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.scheduled_select_provider_time, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.update(currentList.get(position));
        }

        @Override
        public int getItemCount() {
            return currentList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final TextView txtTime;
        final TextView txtTime2;
        ScheduleSlot slot;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            txtTime = itemView.findViewById(R.id.txtTime);
            txtTime2 = itemView.findViewById(R.id.txtTime2);
            // The slot field is read at click time, so a recycled holder reports the slot it was
            // last bound to.
            view.setOnClickListener((v) -> onSelectSlot(slot));
        }

        private void update(ScheduleSlot slot) {
            this.slot = slot;
            txtTime.setText(timeFormatter.format(slot.getStartDate()));
            txtTime2.setText(timeFormatter2.format(slot.getStartDate()));
        }
    }

    /**
     * Data source and callbacks for the screen; each method receives the screen itself.
     */
    public interface Listener {
        NewScheduleInfo getInfo(ScheduleSelectProviderSlotScreen screen);

        EligibleProvider getEligibleProvider(ScheduleSelectProviderSlotScreen screen);

        void onSelect(ScheduleSelectProviderSlotScreen screen, ScheduleSlot scheduleSlot);

        void onBack(ScheduleSelectProviderSlotScreen screen);
    }
}
