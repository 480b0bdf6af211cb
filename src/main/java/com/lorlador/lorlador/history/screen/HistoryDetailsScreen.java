/*
 * Shows the details of one past appointment: its date, id and address, a list of service and
 * add-on rows, subtotal, discount and total, and the distinct payment methods used, each with an
 * icon. The appointment is handed in directly by newInstance or, on a re-created screen, read back
 * in createView from the arguments. createView does all the binding in one pass, summing amounts
 * and gathering payments while it builds the row list. The inner adapter picks a row holder by
 * item type, and the help button opens a support chat tagged with the appointment id.
 */
package com.lorlador.lorlador.history.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.chat.SupportChatHelper;
import com.lorlador.lorlador.chat.info.SupportChatContextBuilder;
import com.lorlador.lorlador.chat.info.context.AppointmentChatPayload;
import com.lorlador.lorlador.chat.model.SupportChatChannel;
import com.lorlador.lorlador.databinding.ScreenHistoryDetailsBinding;
import com.lorlador.lorlador.history.api.data.ConsultationHistoryData;
import com.lorlador.lorlador.history.db.AddOnTransaction;
import com.lorlador.lorlador.history.db.PastAppointment;
import com.lorlador.lorlador.history.db.TransactionPayment;
import com.lorlador.lorlador.history.manager.HistoryManager;
import com.lorlador.lorlador.history.viewholder.HistoryAddOnViewHolder;
import com.lorlador.lorlador.history.viewholder.HistoryDetailItem;
import com.lorlador.lorlador.history.viewholder.HistoryServiceViewHolder;
import com.lorlador.lorlador.payment.manager.PaymentMethodUtil;
import com.lorlador.lorlador.ui.adapter.ViewHolderArrayAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HistoryDetailsScreen extends AppScreen implements OnMapReadyCallback {

    private PastAppointment appointment;

    private ScreenHistoryDetailsBinding binding;

    public HistoryDetailsScreen() {
    }

    public static HistoryDetailsScreen newInstance(PastAppointment appointment){
        Bundle bundle = new Bundle();
        HistoryDetailsScreen fragment = new HistoryDetailsScreen();
        fragment.setArguments(bundle);
        // The arguments keep what a re-created screen reads the appointment back from: its id in
        // HistoryManager's cache, or a consultation whole, as that cache holds none.
        fragment.appointment = appointment;
        bundle.putLong("appointmentId", appointment.getAppointmentId());
        if (appointment instanceof ConsultationHistoryData) fragment.setArgumentsObject("consultation", appointment);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.screen_history_details;
    }

    @Override
    public void initializeToolbar(Toolbar toolbar) {
       toolbar.setVisibility(View.GONE);
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {

        binding = ScreenHistoryDetailsBinding.bind(view);

        // The field is set only by newInstance, so a screen the system re-creates starts with it
        // null; if the cache no longer holds the id it stays null, the detail fields stay unset
        // and every amount shows as zero.
        if (appointment == null) {
            appointment = getArguments().containsKey("consultation")
                    ? getArgumentsObject("consultation", ConsultationHistoryData.class)
                    : HistoryManager.getSharedInstance().getCachedTransaction(getArguments().getLong("appointmentId"));
        }

        // Using a map keyed by payment token simplifies the logic in de-duplicating payments.
        final Map<String, TransactionPayment> paymentMap = new LinkedHashMap<>();
        // Both sums stay 0.0 when there is no appointment, so the amount labels below are still
        // filled.
        double total = 0.0;
        double charged = 0.0;

        if (appointment != null) {
            binding.transactionDate.setText(String.format("%s, %s",
                    HistoryServiceViewHolder.formatDate(appointment.getStartDate()),
                    HistoryServiceViewHolder.timeFormat.format(appointment.getStartDate())));

            binding.transactionId.setText(String.format(Locale.US, "%d", appointment.getAppointmentId()));

            // A position of exactly 0.0, 0.0 counts as no location, so the map-pin icon is hidden.
            binding.locationIcon.setVisibility((appointment.getLocationLatitude() == 0.0 && appointment.getLocationLongitude() == 0.0) ? View.GONE : View.VISIBLE);
            binding.address.setText(appointment.getLocationAddress());

            final List<PastAppointment> transactions = new ArrayList<>();
            // A positive group id means the appointment is one of several grouped transactions;
            // rows, totals and payments then cover everything HistoryManager returns for that
            // group, and the appointment itself appears only as part of that result.
            if (appointment.getGroupId() > 0) {
                transactions.addAll(HistoryManager.getSharedInstance().getRelatedTransactions(appointment.getGroupId()));
            } else {
                transactions.add(appointment);
            }

            // Rows are ordered so that each transaction is followed directly by its own add-ons.
            final List<HistoryDetailItem> items = new ArrayList<>();
            for (final PastAppointment trans : transactions) {
                items.add(new HistoryDetailItem(trans));
                if (trans.getServiceAddOns() != null) {
                    for (AddOnTransaction addTrans : trans.getServiceAddOns()) {
                        items.add(new HistoryDetailItem(addTrans));
                    }
                }
                for (TransactionPayment payment : trans.getPayments()) {
                    // Payments with an empty type are skipped; a token seen again in another
                    // grouped transaction replaces the stored payment but keeps its first
                    // position, as LinkedHashMap keeps insertion order on re-put.
                    if (!TextUtils.isEmpty(payment.getType())) {
                        paymentMap.put(payment.getToken(), payment);
                    }
                }

                // For example, totals of 100.00 and charged amounts of 80.00 give a subtotal of
                // 100.00, a discount of -20.00 and a total of 80.00.
                total += trans.getTotalAmount();
                charged += trans.getTotalChargedAmount();
            }
            binding.listView.setAdapter(new HistoryDetailsListAdapter(items));
        }

        binding.subTotal.setText(CurrencyUtils.formatExactAmount(total));

        binding.discount.setText(String.format("-%s", CurrencyUtils.formatExactAmount(total - charged)));
        binding.total.setText(CurrencyUtils.formatExactAmount(charged));
        if (paymentMap.size() > 0) {
            final Context sContext = binding.paymentLabel.getContext();
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            for (final TransactionPayment pay : paymentMap.values()) {
                // A newline goes only between entries, so the first payment starts on the first
                // line.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                // The single space is a placeholder that the ImageSpan set on the last character
                // draws over with the payment icon; the two spaces after it separate the icon from
                // the card text.
                sb.append(" ");
                sb.setSpan(new ImageSpan(sContext, PaymentMethodUtil.imageIcon(sContext, pay), ImageSpan.ALIGN_BASELINE), sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append("  ");
                sb.append(PaymentMethodUtil.cardIdentifier(pay));
            }
            binding.paymentLabel.setText(sb);
        } else {
            binding.paymentLabel.setText("--");
        }

        // The footer is moved out of the layout into the list as a footer, so it scrolls below the
        // rows; ListView children need AbsListView.LayoutParams, hence the new params.
        View footerView = view.findViewById(R.id.footer);
        if (footerView != null) {
            if (footerView.getParent() != null)
                ((ViewGroup) footerView.getParent()).removeView(footerView);

            footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT, 0));
            binding.listView.addFooterView(footerView);
        }

        //Report screen
        LorladorAnalytics.getSharedInstance().trackScreen("History Details");

        binding.needHelp.setOnClickListener(v -> getHelpClicked());

        binding.backButton.setOnClickListener(v -> backClicked());
    }

    private void backClicked() {
        triggerBackPress();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {}

    private void getHelpClicked() {
        // Launch the customer support chat with a payload for the selected appointment.
        SupportChatHelper.launch(getAppActivity(), SupportChatChannel.CUSTOMER,
                SupportChatContextBuilder.create("Booking History Details")
                        .withPayload(new AppointmentChatPayload(null, appointment.getAppointmentId()))
                        .build());
    }

    /**
     * Items are either Service or AddOn rows, and each needs its own holder type.
     */
    private static class HistoryDetailsListAdapter extends ViewHolderArrayAdapter<HistoryDetailItem> {

        HistoryDetailsListAdapter(List<HistoryDetailItem> list) { super(list); }

        @Override
        public ViewHolder<HistoryDetailItem> getNewViewHolder(int position) {
            // The holder class is chosen from the item type, so a service row and an add-on row
            // never share a layout.
            final HistoryDetailItem.Type historyType = getItem(position).type;
            switch (historyType) {
                case Service:
                    return new HistoryServiceViewHolder();
                case AddOn:
                    return new HistoryAddOnViewHolder();
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) { return getItem(position).type.ordinal(); }

        @Override
        public int getViewTypeCount() { return HistoryDetailItem.Type.values().length; }
    }

}
