/*
 * Shows one past appointment as a summary row in the history list, with icon, status badge, date
 * and time, service, profile, provider and location. Besides binding rows, the class supplies
 * shared formatting helpers: formatDate, the upper-case formatStatus and the null-tolerant
 * timeFormat. HistoryAddOnViewHolder and HistoryServiceViewHolder reuse formatStatus and
 * timeFormat, so changing them changes those detail rows too. drawableForStatus picks a badge
 * background from the same status values that formatStatus maps.
 */
package com.lorlador.lorlador.history.viewholder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderHistoryBinding;
import com.lorlador.lorlador.history.api.data.ConsultationHistoryData;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HistoryViewHolder extends ViewHolder<PastAppointment> {

    private ViewholderHistoryBinding binding;

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_history;
    }

    @Override
    protected ViewholderHistoryBinding initializeViewBinding(View view) {
        binding = ViewholderHistoryBinding.bind(view);
        return binding;
    }

    public interface Listener {
        void fetchProviderPhotoUrl(long providerId, FetchCallback callback);
    }

    public interface FetchCallback {
        void onFinish(String url);
    }

    private Listener listener;
    private long providerId = -1;

    /**
     * The listener is supplied once at construction and kept for the holder's lifetime.
     */
    public HistoryViewHolder(Listener listener) {
        this.listener = listener;
    }

    private static BitmapDrawable smPlaceholder;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US) {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            if (date == null)
                return new StringBuffer("--");
            return super.format(date, toAppendTo, pos);
        }
    };
    /**
     * This format is package-visible so the detail holders can format times the same way. A null
     * date shows "?".
     */
    static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US) {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            if (date == null)
                return new StringBuffer("?");
            return super.format(date, toAppendTo, pos);
        }
    };

    @Override
    public void updateObject(PastAppointment object) {
        loadSessionIcon(binding.massageTypeIcon, object.getServiceIconUrl());
        binding.status.setText(formatStatus(object.getStatus()));
        // Statuses other than completed or cancelled get a null drawable, which removes any
        // background left by a recycled row.
        binding.status.setBackground(drawableForStatus(object.getStatus(), binding.status));
        binding.dateTime.setText(String.format("%s, %s", formatDate(object.getStartDate()), timeFormat.format(object.getStartDate())));
        binding.sessionType.setText(object.getMassageLabel());

        // Consultation entries show just the profile name, without the group or single session
        // prefix.
        if (object instanceof ConsultationHistoryData) {
            binding.sessionForProfile.setText(object.getProfileName());
        } else {
            String sessionType = "group".equalsIgnoreCase(object.getSessionType()) ? "Group" : "Single";
            binding.sessionForProfile.setText(String.format("%s Session - %s", sessionType, object.getProfileName()));
        }
        binding.sessionProviderName.setText(String.format("%s %s", object.getProviderFirstName(), object.getProviderLastName()));

        binding.sessionLocation.setText(object.getLocationLabel());
        // INVISIBLE keeps the label's space in the layout while hiding it whenever the location
        // text is empty.
        binding.lblLocation.setVisibility(binding.sessionLocation.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public static String formatDate(Date date) {
        if (date == null)
            return "--";
        if (DateUtils.isToday(date.getTime()))
            return "Today";
        // A date from yesterday plus one day falls on today, which triggers "Yesterday".
        if (DateUtils.isToday(date.getTime() + TimeUnit.DAYS.toMillis(1)))
            return "Yesterday";

        return dateFormat.format(date);
    }

    /**
     * The result is always upper-case, and "ended" counts as completed here too. Status must be
     * non-null.
     */
    static String formatStatus(String status) {

        if (status.equalsIgnoreCase("finished") || status.equalsIgnoreCase("ended"))
            return "COMPLETED";
        else if (status.equalsIgnoreCase("client aborted") || status.equalsIgnoreCase("provider aborted"))
            return "CANCELLED";
        else
            return status.toUpperCase();
    }

    /**
     * This matches the same status values as formatStatus, so the badge colour agrees with the
     * badge text.
     */
    static Drawable drawableForStatus(String status, View view) {
        if (status.equalsIgnoreCase("finished") || status.equalsIgnoreCase("ended")) {
            return ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rounded_corner_rect_baked);
        } else if (status.equalsIgnoreCase("client aborted") || status.equalsIgnoreCase("provider aborted")) {
            return ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rounded_corner_rect_dusty_gray);
        }

        return null;
    }

    private void loadSessionIcon(final ImageView imageView, String url) {
        // Picasso loads from its cache only. An empty URL sets the shared placeholder directly.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext()).load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(smPlaceholder)
                    .noFade()
                    .into(imageView);
        } else {
            imageView.setImageDrawable(smPlaceholder);
        }
    }

}
