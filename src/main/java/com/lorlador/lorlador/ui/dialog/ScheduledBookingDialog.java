/*
 * Shows a bottom sheet that summarises a scheduled booking: a header, an optional HTML body, a fee
 * breakdown list and threshold descriptions. newInstance stores all state in fields rather than in
 * the arguments, so an instance rebuilt by the system finds scheduleItems null and dismisses
 * itself. onViewCreated runs the setup steps in a fixed order, and filterFee must trim the two
 * parallel lists before the breakdown adapter is built over them. The confirm and close buttons
 * dismiss the sheet and then report to the Listener.
 */
package com.lorlador.lorlador.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.booking.info.ServiceInfo;
import com.lorlador.lorlador.databinding.ScreenScheduledBookingDialogBinding;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.scheduling.db.ScheduleItem;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.util.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ScheduledBookingDialog extends BaseBottomSheetDialog {
  private ScreenScheduledBookingDialogBinding binding;

  protected Listener listener;
  protected String headerTitle;
  protected String bodyContent;
  protected boolean isFavourites;
  protected ServiceInfo serviceInfo;
  protected List<ServiceInfo> serviceInfoList;
  protected List<ScheduleItem> scheduleItems;
  /**
   * A positive value shows the charge and fee descriptions with this minute count; zero or a
   * negative value hides both sections.
   */
  protected int minutesThreshold;

  public static ScheduledBookingDialog newInstance(
      Listener listener,
      boolean isFavourites,
      String headerTitle,
      String bodyContent,
      ServiceInfo serviceInfo,
      List<ServiceInfo> serviceInfoList,
      List<ScheduleItem> scheduleItems,
      int minutesThreshold) {
    // The arguments bundle stays empty, so none of the fields below survive the fragment being
    // recreated.
    Bundle args = new Bundle();

    ScheduledBookingDialog fragment = new ScheduledBookingDialog();
    fragment.setArguments(args);

    fragment.listener = listener;
    fragment.isFavourites = isFavourites;
    fragment.headerTitle = headerTitle;
    fragment.bodyContent = bodyContent;
    fragment.serviceInfo = serviceInfo;
    // Copies the lists so that filterFee's removals do not change the caller's lists; a null list
    // makes the ArrayList constructor throw NullPointerException.
    fragment.serviceInfoList = new ArrayList<>(serviceInfoList);
    fragment.scheduleItems = new ArrayList<>(scheduleItems);
    fragment.minutesThreshold = minutesThreshold;

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_scheduled_booking_dialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = ScreenScheduledBookingDialogBinding.bind(view);
    if (scheduleItems == null) {
      // Recreated by the system without the state set by newInstance.
      dismissAllowingStateLoss();
      return;
    }

    // filterFee runs before setFeeBreakdown so the adapter receives the already trimmed lists.
    setLayout();
    filterFee();
    setFeeBreakdown();
    setChargeDesc();
    setFeeDesc();
    setupClickListeners();
  }

  private void setupClickListeners() {
    binding.btnConfirm.setOnClickListener(v -> btnConfirmClicked());
    binding.closeButton.setOnClickListener(v -> closeButtonClicked());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Makes the window background transparent on each resume; requireNonNull throws if no dialog
    // exists at that point.
    setDialogWidth();
  }

  private void setLayout() {
    binding.favouritesBookingLayout.setVisibility(isFavourites ? View.VISIBLE : View.GONE);
    // The details section is hidden when the body is null or empty, and setText(null) then clears
    // any old content.
    binding.bookingDetailsLayout.setVisibility(TextUtils.isEmpty(bodyContent) ? View.GONE : View.VISIBLE);
    binding.txtHeaderTitle.setText(headerTitle);
    if (!TextUtils.isEmpty(bodyContent)) {
      binding.txtContent.setText(Html.fromHtml(bodyContent), TextView.BufferType.SPANNABLE);
    }
    else {
      binding.txtContent.setText(null);
    }
  }

  private void setDialogWidth() {
    Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  private void setFeeBreakdown() {
    if (serviceInfoList != null && scheduleItems != null) {
      binding.feeBreakdownLayout.setVisibility(View.VISIBLE);
      binding.feeBreakdownRecycler.setAdapter(new FeeBreakdownAdapter(getContext(), this.serviceInfo, this.serviceInfoList, this.scheduleItems));
    }
  }

  // With more than one item, removes the last item with a zero booking fee along with its service info
  private void filterFee() {
    if (scheduleItems.size() > 1) {
      boolean zeroFeeFound = false;
      int zeroFeeIndex = 0;

      // Scans the whole list, so the last zero-fee index wins. For example, fees [5, 0, 3, 0]
      // remove index 3 and leave [5, 0, 3]; at most one item is removed, and serviceInfoList loses
      // the same index.
      for (int i = 0; i < scheduleItems.size(); i++) {
        if (scheduleItems.get(i).getBookingFee() == 0) {
          zeroFeeFound = true;
          zeroFeeIndex = i;
        }
      }

      if (zeroFeeFound) {
        scheduleItems.remove(zeroFeeIndex);
        serviceInfoList.remove(zeroFeeIndex);
      }
    }
  }

  private void setChargeDesc() {
    // Only sets the text; whether these views are visible is decided in setFeeDesc.
    if (minutesThreshold > 0) {
      binding.chargeDesc1.setText(
          "Advanced bookings with duration shorter than " + minutesThreshold + " mins will be charged a booking fee.");
      binding.chargeDesc2.setText("This fee will go entirely to your provider.");
    }
  }

  private void setFeeDesc() {
    if (minutesThreshold > 0) {
      binding.chargeDescLayout.setVisibility(View.VISIBLE);
      binding.feeDescLayout.setVisibility(View.VISIBLE);
      binding.feeDesc1.setText("Book a service/s with a total duration of " + minutesThreshold + " minutes or more.");
      binding.feeDesc2.setText("If less than " + minutesThreshold + " minutes, book on-demand.");
    }
    else {
      binding.chargeDescLayout.setVisibility(View.GONE);
      binding.feeDescLayout.setVisibility(View.GONE);
    }
  }

  void btnConfirmClicked() {
    // Ignores clicks once the view is gone, and dismisses the sheet before notifying the listener,
    // which must be non-null.
    if (getView() == null) return;

    dismissAllowingStateLoss();
    listener.onConfirm();
  }

  void closeButtonClicked() {
    if (getView() == null) return;

    dismissAllowingStateLoss();
    listener.onCancel();
  }

  /**
   * Builds one row per schedule item. The profile name and session come from serviceInfoList at
   * the same index, or from the single serviceInfo when no list is set.
   */
  class FeeBreakdownAdapter extends RecyclerView.Adapter<FeeBreakdownAdapter.ViewHolder> {
    List<ServiceInfo> serviceInfoList;
    ServiceInfo serviceInfo;
    private List<ScheduleItem> scheduleItems;
    private LayoutInflater mLayoutInflater;

    FeeBreakdownAdapter(Context context, ServiceInfo serviceInfo, List<ServiceInfo> serviceInfoList,
        List<ScheduleItem> scheduleItems) {
      this.mLayoutInflater = LayoutInflater.from(context);
      this.serviceInfo = serviceInfo;
      this.serviceInfoList = serviceInfoList;
      this.scheduleItems = scheduleItems;
    }

    void updateData(ServiceInfo serviceInfo, List<ServiceInfo> serviceInfoList,
        List<ScheduleItem> scheduleItems) {
      this.serviceInfo = serviceInfo;
      this.serviceInfoList = serviceInfoList;
      this.scheduleItems = scheduleItems;
      // Replaces all three data sources and redraws every row.
      notifyDataSetChanged();
    }

    @NonNull @Override
    public FeeBreakdownAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mLayoutInflater.inflate(R.layout.viewholder_fee_breakdown, parent, false);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      if (serviceInfoList != null) {
        // Passes a null service type and an empty suffix; the helpers look up the type and build
        // the suffix themselves.
        setFieldWithServiceInfoList(holder, null, "", position);
      } else {
        setFieldWithServiceInfo(holder, null, "");
      }
      // A duration of 30 is shown as "30 mins"; the fee is formatted by CurrencyUtils.
      holder.duration.setText(scheduleItems.get(position).getDurationInMinutes() + " mins");
      holder.fee.setText(CurrencyUtils.formatExactAmount(scheduleItems.get(position).getBookingFee()));
    }

    @Override
    public int getItemCount() {
      // The row count comes from scheduleItems, so serviceInfoList must hold at least as many
      // entries to avoid an index error.
      return scheduleItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      TextView profileName, session, duration, fee;

      public ViewHolder(@NonNull View itemView) {
        super(itemView);
        profileName = itemView.findViewById(R.id.profileName);
        session = itemView.findViewById(R.id.session);
        duration = itemView.findViewById(R.id.duration);
        fee = itemView.findViewById(R.id.fee);
      }
    }

    private void setFieldWithServiceInfo(@NonNull ViewHolder holder, ServiceType serviceType, String suffix) {
      // Every row gets the same profile name and session, because this path ignores the row
      // position.
      if (serviceInfo != null) {
        holder.profileName.setText(
            BookingProfilesManager.getSharedInstance().getCachedProfile(serviceInfo.getBookingProfileId()).getDisplayName());
        serviceType = ServicesManager.getSharedInstance().getCachedServiceType(serviceInfo.getTypeId());

        if (serviceInfo.getExtPackageItemIds() != null && serviceInfo.getExtPackageItemIds().size() > 0) {
          // Each pass overwrites the session text, so the row ends up showing the label of the
          // last package item followed by a space.
          for (long itemId: serviceInfo.getExtPackageItemIds()) {
            List<Long> ids = serviceInfo.getExtPackageItemIds();
            holder.session.setText(ids.contains(itemId) ?
                String.format("%s ",
                    ServicesManager.getSharedInstance().getCachedExtPackageItem(itemId).getLabel()) : "");
          }
        } else {
          holder.session.setText(
              String.format(Locale.US, "%s%s", serviceType != null ? serviceType.getDisplayName() : "", suffix));
        }
      }
    }

    private void setFieldWithServiceInfoList(@NonNull ViewHolder holder, ServiceType serviceType, String suffix, int index) {
      // An empty list falls back to the single serviceInfo path, passing along the looked-up type
      // and suffix.
      if (serviceInfoList.size() > 0) {
        holder.profileName.setText(
            BookingProfilesManager.getSharedInstance().getCachedProfile(serviceInfoList.get(index).getBookingProfileId()).getDisplayName());
        serviceType = ServicesManager.getSharedInstance().getCachedServiceType(serviceInfoList.get(index).getTypeId());
        // getAddOns must be non-null.
        if (serviceInfoList.get(index).getAddOns().size() > 0) {
          // Only the first add-on is named, so a service with add-ons shows, for example, "Massage
          // + Hot stones".
          suffix = String.format(" + %s",
              serviceInfoList.get(index).getAddOns().get(0).getType().getLabel());
        }

        if (serviceInfoList.get(index).getExtPackageItemIds() != null &&
            serviceInfoList.get(index).getExtPackageItemIds().size() > 0) {
          // As in the single-info path, each pass overwrites the text, leaving the label of the
          // last package item; the add-on suffix is not used in this branch.
          for (long itemId: serviceInfoList.get(index).getExtPackageItemIds()) {
            List<Long> ids = serviceInfoList.get(index).getExtPackageItemIds();
            holder.session.setText(ids.contains(itemId) ?
                String.format("%s ",
                    ServicesManager.getSharedInstance().getCachedExtPackageItem(itemId).getLabel()) : "");
          }
        } else {
          holder.session.setText(
              String.format(Locale.US, "%s%s", serviceType != null ? serviceType.getDisplayName() : "", suffix));
        }
      } else {
        setFieldWithServiceInfo(holder, serviceType, suffix);
      }
    }
  }

  /**
   * onConfirm and onCancel are called after the sheet has already been dismissed.
   */
  public interface Listener {
    void onCancel();

    void onConfirm();
  }
}
