/*
 * Fills the detail card for one past appointment: service, session time, provider, payments,
 * add-on icons, pricing rows and star rating. updateObject reads only the appointment side of a
 * HistoryDetailItem and returns early for add-on items. Provider photos come from a cached URL
 * first and then an asynchronous fetch; the providerId field lets a late callback tell whether the
 * holder still shows the same provider. Images load through Picasso from the cache only.
 * Null-tolerant date and time formats turn missing dates into "--" or "?".
 */
package com.lorlador.lorlador.history.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ViewholderHistoryDetailServiceBinding;
import com.lorlador.lorlador.history.api.data.AdditionalData;
import com.lorlador.lorlador.history.db.AddOnTransaction;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.history.db.TransactionPayment;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.AppTextView;
import com.lorlador.lorlador.util.CurrencyUtils;
import com.lorlador.lorlador.util.SVGUtil;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HistoryServiceViewHolder extends ViewHolder<HistoryDetailItem> {
    private ViewholderHistoryDetailServiceBinding binding;
    /**
     * Holds the provider most recently requested by loadProviderPhoto. It starts at -1 before any
     * request.
     */
    private long providerId = -1;

    private ViewholderHistoryDetailServiceBinding getBinding() {
        return binding;
    }

    @Override
    protected int getResourceId() {
        return R.layout.viewholder_history_detail_service;
    }

    @Override
    protected ViewBinding initializeViewBinding(View view) {
        binding = ViewholderHistoryDetailServiceBinding.bind(view);
        return binding;
    }

    /**
     * Created lazily on the first loadProviderPhoto call and shared by every instance of this
     * holder.
     */
    private static BitmapDrawable smPlaceholder;
    /**
     * DateFormat.format(Date) delegates to this three-argument overload, so a null date yields
     * "--" instead of throwing.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US) {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            if (date == null)
                return new StringBuffer("--");
            return super.format(date, toAppendTo, pos);
        }
    };
    /**
     * A null time yields "?". This format is also reachable from other classes through the public
     * field.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.US) {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            if (date == null)
                return new StringBuffer("?");
            return super.format(date, toAppendTo, pos);
        }
    };

    @Override
    public void updateObject(HistoryDetailItem item) {
        final PastAppointment object = item.appointment;

        // Add-on items have a null appointment. The holder then returns with its previous content
        // untouched.
        if (object == null)
            return;

        String url = object.getServiceIconUrl();
        if (!TextUtils.isEmpty(url)) {
            // NetworkPolicy.OFFLINE makes Picasso serve the icon from its cache only, and the null
            // placeholder leaves the view empty while loading.
            Picasso.with(view.getContext()).load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(null)
                    .noFade()
                    .into(getBinding().serviceIcon);
        } else {
            getBinding().serviceIcon.setImageDrawable(null);
        }
        getBinding().serviceName.setText(object.getMassageLabel());
        // The result looks like "Today, 3:00 PM - 4:00 PM". formatDate gives the day part and
        // timeFormat gives each time.
        getBinding().sessionTime.setText(String.format("%s, %s - %s", formatDate(object.getStartDate()), timeFormat.format(object.getStartDate()), timeFormat.format(object.getEndDate() )));
        // Any value other than "group", in any case, shows as "Single", including a null session
        // type.
        String sessionType = "group".equalsIgnoreCase(object.getSessionType()) ? "Group" : "Single";
        getBinding().sessionForProfile.setText(String.format("%s Session - %s", sessionType, object.getProfileName()));
        getBinding().sessionLocation.setText(object.getLocationLabel());
        getBinding().sessionPromo.setText(object.getPromoCode() != null ? object.getPromoCode() : "None");
        // This local formatStatus gives title case ("Completed"), while serviceFormatName below
        // uses HistoryViewHolder's upper-case version.
        getBinding().sessionStatus.setText(formatStatus(object.getStatus()));

        loadProviderPhoto(getBinding().providerIcon, object.getProviderId());
        getBinding().providerName.setText(String.format("%s %s", object.getProviderFirstName(), object.getProviderLastName()));

        // Ratings below 1.0, including 0, show "-". A rating of 4.36 shows as "4.4".
        getBinding().providerRating.setText(object.getRating() >= 1.0 ? String.format(Locale.US, "%.1f", object.getRating()) : "-");

        // Payments are keyed by token, so a repeated token keeps its first position but takes the
        // later payment object.
        Map<String, TransactionPayment> payments = new LinkedHashMap<>();

        double totalAmount = 0, balanceAmount = 0, paidAmount = 0;

        // The list holds only this appointment, so the sums below equal its own amount, total
        // amount and charged amount.
        List<PastAppointment> allGroupAppointments = new ArrayList<>();
        allGroupAppointments.add(object);

        List<HistoryDetailItem> historyDetailItems = new ArrayList<>();
        for (PastAppointment pastAppointment : allGroupAppointments) {
            historyDetailItems.add(new HistoryDetailItem(pastAppointment));

            if (pastAppointment.getServiceAddOns() != null) {
                for (AddOnTransaction addOn : pastAppointment.getServiceAddOns())
                    historyDetailItems.add(new HistoryDetailItem(addOn));
            }
            // Unlike getServiceAddOns, this list is iterated without a null check, so it must be
            // non-null.
            List<TransactionPayment> paymentsList = pastAppointment.getPayments();
            for (TransactionPayment payment : paymentsList) {
                // Payments with an empty or null type are left out of the payment-method summary.
                if (!TextUtils.isEmpty(payment.getType())) {
                    payments.put(payment.getToken(), payment);
                }
            }
            balanceAmount += pastAppointment.getAmount();
            totalAmount += pastAppointment.getTotalAmount();
            paidAmount += pastAppointment.getTotalChargedAmount();
        }

        // For example, a total of 100 with 80 charged gives 20, which is shown as a discount with
        // a leading minus.
        double discountAvailed = totalAmount - paidAmount;

        // The breakdown appears only when something was charged. The subtotal uses getAmount, not
        // the total amount.
        if (paidAmount > 0) {
            getBinding().paymentContainer.setVisibility(View.VISIBLE);
            getBinding().transactionSubtotal.setText(CurrencyUtils.formatExactAmount(balanceAmount));
            getBinding().transactionDiscount.setText(String.format("-%s", CurrencyUtils.formatExactAmount(discountAvailed)));
            getBinding().transactionTotal.setText(CurrencyUtils.formatPrice(paidAmount));
        } else {
            getBinding().paymentContainer.setVisibility(View.GONE);
        }

        if (payments.size() > 0) {
            Context context = getBinding().paymentMethod.getContext();
            Bitmap iconBitmap = null;
            StringBuilder builder = new StringBuilder();

            // Consolidate the payment methods from all payment records
            for (TransactionPayment payment : payments.values()) {
                // Each payment goes on its own line, prefixed with a space, and no newline is
                // added before the first one.
                if (builder.length() > 0)
                    builder.append("\n");
                builder.append(" ");
                builder.append(PaymentMethodUtil.cardIdentifier(payment));
                // The icon is overwritten on each pass, so the last payment in map order decides
                // it. A null icon clears the image.
                iconBitmap = PaymentMethodUtil.imageIcon(context, payment);
            }
            getBinding().paymentMethod.setText(builder.toString());

            if (iconBitmap != null) {
                getBinding().paymentIcon.setImageBitmap(iconBitmap);
            } else {
                getBinding().paymentIcon.setImageDrawable(null);
            }
        } else {
            getBinding().paymentMethod.setText("--");
            getBinding().paymentIcon.setImageDrawable(null);
        }

        // Each AdditionalData entry becomes one label-and-amount row through PaymentAdapter. The
        // recycler is hidden when there is no list.
        if (item.appointment.getAdditionalData() != null) {
            getBinding().paymentRecycler.setVisibility(View.VISIBLE);
            getBinding().paymentRecycler.setAdapter(new PaymentAdapter(getContext(), item.appointment.getAdditionalData()));
        } else {
            getBinding().paymentRecycler.setVisibility(View.GONE);
        }

        // The divider is hidden for the first session (index 0). The label is 1-based, so index 0
        // reads "Session 1: name".
        getBinding().divider.setVisibility(object.getSessionIndex() == 0 ? View.GONE : View.VISIBLE);

        getBinding().numberProfile.setText(String.format(Locale.US, "Session %d: %s", object.getSessionIndex() + 1, object.getProfileName()));
        // A null placeholder means an empty URL clears the icon.
        updateIcon(getBinding().massageTypeIcon, null, object.getServiceIconUrl());
        getBinding().massageType.setText(object.getMassageLabel());

        // Up to three add-on icons are shown. With 2 add-ons, extraView1 and extraView2 are
        // visible and extraView3 is gone.
        int extras = object.getServiceAddOns() != null ? object.getServiceAddOns().size() : 0;
        getBinding().plusIcon.setVisibility(extras > 0 ? View.VISIBLE : View.GONE);
        getBinding().extrasContainer.setVisibility(extras > 0 ? View.VISIBLE : View.GONE);
        if (extras > 0) {
            if (extras > 0)
                updateIcon(getBinding().extraView1, null, object.getServiceAddOns().get(0).getAddOnIconUrl());
            getBinding().extraView1.setVisibility(extras > 0 ? View.VISIBLE : View.GONE);
            if (extras > 1)
                updateIcon(getBinding().extraView2, null, object.getServiceAddOns().get(1).getAddOnIconUrl());
            getBinding().extraView2.setVisibility(extras > 1 ? View.VISIBLE : View.GONE);
            if (extras > 2)
                updateIcon(getBinding().extraView3, null, object.getServiceAddOns().get(2).getAddOnIconUrl());
            getBinding().extraView3.setVisibility(extras > 2 ? View.VISIBLE : View.GONE);
            StringBuilder sb = new StringBuilder();
            // The add-on label text is filled only for exactly one add-on. With two or more, the
            // text is empty and only the icons show.
            if (extras == 1) {
                for (AddOnTransaction addOnTransaction : object.getServiceAddOns())
                    sb.append(addOnTransaction.getAddOnLabel());
            }
            getBinding().extrasText.setText(sb);
        }

        getBinding().serviceFormatName.setText(String.format("SERVICE: %s - %s", object.getMassageLabel(), HistoryViewHolder.formatStatus(object.getStatus())));
        getBinding().startTime.setText(HistoryViewHolder.timeFormat.format(object.getStartDate()));
        getBinding().endTime.setText(HistoryViewHolder.timeFormat.format(object.getEndDate()));
        // The amount shown is the service amount plus the extension amount.
        getBinding().amount.setText(CurrencyUtils.formatExactAmount(object.getServiceAmount() + object.getExtensionAmount()));
        getBinding().tip.setText(CurrencyUtils.formatExactAmount(object.getTip()));
        // getStatus must be non-null. The match is case-sensitive on "aborted", so "client
        // aborted" and "provider aborted" take the dash branch.
        if (!object.getStatus().contains("aborted")) {
            // "%.0f" rounds to whole minutes, so 59.6 shows "60 mins".
            getBinding().duration.setText(String.format(Locale.US, "%.0f mins", object.getDuration()));
            getBinding().extension.setText(String.format(Locale.US, "%.0f mins", object.getExtension()));
            getBinding().packageText.setText(object.getPackageTitles(", "));
        } else {
            getBinding().duration.setText("-");
            getBinding().extension.setText("-");
            getBinding().packageText.setText("-");
        }

        // Package pricing shows the package titles row. Every other pricing shows the duration and
        // extension rows.
        if (object.getServicePricing() == ServiceType.Pricing.Package) {
            getBinding().durationContainer.setVisibility(View.GONE);
            getBinding().extensionContainer.setVisibility(View.GONE);
            getBinding().packageContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().durationContainer.setVisibility(View.VISIBLE);
            getBinding().extensionContainer.setVisibility(View.VISIBLE);
            getBinding().packageContainer.setVisibility(View.GONE);
        }

        if (object.getBookingFeeAmount() > 0) {
            getBinding().bookingFeeContainer.setVisibility(View.VISIBLE);
            getBinding().bookingFeeText.setText(CurrencyUtils.formatPrice(object.getBookingFeeAmount()));
        } else {
            getBinding().bookingFeeContainer.setVisibility(View.GONE);
        }

        // The cast truncates, so 4.8 shows only rating4. Values below 1 or above 5 hide all five
        // views.
        int stars = (int) object.getRating();
        getBinding().rating1.setVisibility(stars == 1 ? View.VISIBLE : View.GONE);
        getBinding().rating2.setVisibility(stars == 2 ? View.VISIBLE : View.GONE);
        getBinding().rating3.setVisibility(stars == 3 ? View.VISIBLE : View.GONE);
        getBinding().rating4.setVisibility(stars == 4 ? View.VISIBLE : View.GONE);
        getBinding().rating5.setVisibility(stars == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adding one day to a date from yesterday lands on today, which is how "Yesterday" is
     * detected. Older dates use the day, short month and four-digit year pattern.
     */
    public static String formatDate(Date date) {
        if (date == null)
            return "--";
        if (DateUtils.isToday(date.getTime()))
            return "Today";
        if (DateUtils.isToday(date.getTime() + TimeUnit.DAYS.toMillis(1)))
            return "Yesterday";
        return dateFormat.format(date);
    }

    /**
     * Status must be non-null. Values other than finished and the two aborted forms are returned
     * unchanged.
     */
    static String formatStatus(String status) {
        if (status.equalsIgnoreCase("finished"))
            return "Completed";
        else if (status.equalsIgnoreCase("client aborted") || status.equalsIgnoreCase("provider aborted"))
            return "Cancelled";
        else
            return status;
    }

    /**
     * Load the provider photo, from the cache first and then fetched, with a placeholder while loading
     */
    private void loadProviderPhoto(final ImageView imageView, long providerId) {
        // The requested provider is recorded before the fetch so the callback can tell if the
        // holder has since been rebound to someone else.
        this.providerId = providerId;

        // The SVG asset is rendered once at 44 by 44 and reused for every later call.
        if (smPlaceholder == null) {
            smPlaceholder = new BitmapDrawable(imageView.getResources(), SVGUtil.bitmapFromAsset(imageView.getContext(), "LorladorStyleKit/icon_favorite_avatar.svg", 44, 44, 1));
        }

        String url = ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);

        // A cached URL is shown at once. The fetch still runs and may replace it with a newer URL.
        if (url != null)
            updateIcon(imageView, smPlaceholder, url);

        ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, (fetchedUrl, error) -> {
            // A fetch error is ignored. A result for a provider that is no longer bound is
            // dropped.
            if (fetchedUrl != null && this.providerId == providerId)
                updateIcon(imageView, smPlaceholder, fetchedUrl);
        });
    }

    /**
     * An empty URL sets the placeholder directly, which clears the image when the placeholder is
     * null.
     */
    private void updateIcon(ImageView imageView, BitmapDrawable placeholder, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(imageView.getContext()).load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(placeholder)
                    .noFade()
                    .into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * The adapter is an inner class with one row per AdditionalData entry, showing its label and
     * amount. The list must be non-null, and updateObject only builds the adapter after a null
     * check.
     */
    class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
        private final LayoutInflater mInflater;
        private final List<AdditionalData> mData;

        // data is passed into the constructor
        PaymentAdapter(Context context, List<AdditionalData> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(com.lorlador.lorlador.R.layout.view_history_detail_payment, parent, false);
            return new PaymentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PaymentViewHolder holder, int position) {
            // The whole list goes to the row holder, which looks up its own entry by position.
            holder.bind(position, mData);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


        class PaymentViewHolder extends RecyclerView.ViewHolder {
            private final AppTextView lblSubtotal, transactionSubtotal;

            PaymentViewHolder(View itemView) {
                super(itemView);
                lblSubtotal = itemView.findViewById(com.lorlador.lorlador.R.id.lblSubtotal);
                transactionSubtotal = itemView.findViewById(com.lorlador.lorlador.R.id.transactionSubtotal);
            }

            void bind(int position, List<AdditionalData> data) {
                lblSubtotal.setText(data.get(position).getLabel());
                transactionSubtotal.setText(CurrencyUtils.formatExactAmount(data.get(position).getAmount()));
            }
        }
    }
}
