/*
 * Tells the user a service is unavailable on demand and offers two ways forward: change services
 * or continue with a scheduled booking. Title, message and listener are passed to newInstance and
 * kept in fields, then written into the bound views in createView, which also logs a screen view.
 */
package com.lorlador.lorlador.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenServiceUnavailableOnDemandDialogBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;

public class ServiceUnavailableOnDemandDialog extends BaseInterstitialDialog {

  public interface Listener {
    void onChangeServices();
    void onConfirmWithScheduledBooking();
  }

  // -- View
  private ScreenServiceUnavailableOnDemandDialogBinding binding;

  // -- Field
  private String title, message;
  private Listener listener;

  public static ServiceUnavailableOnDemandDialog newInstance(final Listener listener, String title, String message) {
    Bundle args = new Bundle();

    final ServiceUnavailableOnDemandDialog fragment = new ServiceUnavailableOnDemandDialog();
    fragment.setArguments(args);
    fragment.title = title;
    fragment.message = message;
    fragment.listener = listener;
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_service_unavailable_on_demand_dialog;
  }

  @Override
  public void createView(View rootView, Bundle savedInstanceState) {
    super.createView(rootView, savedInstanceState);

    binding = ScreenServiceUnavailableOnDemandDialogBinding.bind(rootView);

    binding.title.setText(title);
    binding.message.setText(message);

    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        btnCancelClicked();
      }
    });

    binding.btnChangeService.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        btnChangeServiceClicked();
      }
    });

    LorladorAnalytics.getSharedInstance().trackScreen("Service Unavailable On-Demand", new Prop().end());
  }

  /**
   * The cancel button reports onConfirmWithScheduledBooking, not a separate cancel event. The
   * dialog is dismissed first, and a null listener is skipped.
   */
  void btnCancelClicked() {
    dismissAllowingStateLoss();
    if (listener != null) {
      listener.onConfirmWithScheduledBooking();
    }
  }

  /**
   * Dismisses before notifying, so the listener runs with the dialog already closing.
   */
  void btnChangeServiceClicked() {
    dismissAllowingStateLoss();
    if (listener != null) {
      listener.onChangeServices();
    }
  }
}
