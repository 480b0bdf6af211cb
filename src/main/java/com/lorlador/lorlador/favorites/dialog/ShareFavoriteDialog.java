/*
 * Lets the user share a favorite provider by email, SMS or Facebook Messenger. The provider and
 * service ids and names come from the fragment arguments. setupViews shows the name, the service
 * description and the photo, and records a screen view, while each share button hands the same
 * four values to the email activity or to ReferralHelper. The photo shows the cached URL or a
 * placeholder first, then a fetched URL through Picasso.
 */
package com.lorlador.lorlador.favorites.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.databinding.ScreenFavoriteShareBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.referral.SendViaEmailActivity;
import com.lorlador.lorlador.referral.helper.ReferralHelper;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.util.SVGUtil;

public class ShareFavoriteDialog extends BaseInterstitialDialog {

  /**
   * Placeholder avatar shared by every instance, created on first use.
   */
  private static BitmapDrawable placeholder;
  private ScreenFavoriteShareBinding binding;
  /**
   * The provider whose photo is being loaded; a fetch response is applied only while it still
   * matches.
   */
  private long providerId;

  public static ShareFavoriteDialog newInstance(
      long providerId, String providerName, long serviceId, String serviceName) {
    ShareFavoriteDialog fragment = new ShareFavoriteDialog();
    fragment.setArguments(new Bundle());
    fragment.getArguments().putLong("providerId", providerId);
    fragment.getArguments().putString("providerName", providerName);
    fragment.getArguments().putLong("serviceId", serviceId);
    fragment.getArguments().putString("serviceName", serviceName);
    return fragment;
  }

  protected long getProviderId() {
    return getArguments().getLong("providerId", 0);
  }

  protected String getProviderName() {
    // A name passed as null to newInstance reads back as an empty string here and in
    // getServiceName.
    return getArguments().getString("providerName", "");
  }

  protected long getServiceId() {
    return getArguments().getLong("serviceId", 0);
  }

  protected String getServiceName() {
    return getArguments().getString("serviceName", "");
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_favorite_share;
  }

  @Override
  protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup container) {
    // createView and the helpers read binding, so this must have run before createView.
    binding = ScreenFavoriteShareBinding.inflate(inflater, container, false);
    return binding;
  }

  @Override
  public void createView(View root, Bundle savedInstanceState) {
    super.createView(root, savedInstanceState);

    setupClickListeners();
    setupViews();
  }

  private void setupClickListeners() {
    binding.sendViaEmail.setOnClickListener(v -> sendEmailClicked(v));
    binding.sendViaSms.setOnClickListener(v -> sendSMSClicked());
    binding.sendViaFacebook.setOnClickListener(v -> sendFacebookClicked());
  }

  private void setupViews() {
    binding.name.setText(getProviderName());
    // For a service named Yoga this reads "Yoga " followed by the str_therapist string.
    binding.description.setText(
        String.format("%s %s", getServiceName(), binding.description.getResources().getText(R.string.str_therapist)));
    loadProviderPhoto(getProviderId());

    // Analytics
    LorladorAnalytics.getSharedInstance()
        .trackScreen("Share Favorite", Prop.start().set("service", getServiceName()).set("provider_name", getProviderName()).end());
  }

  private void updatePhoto(String providerPhotoUrl, BitmapDrawable defaultPhoto) {
    // Returns early when the layout has no photo view.
    if (binding.photo == null) return;

    // An empty or null URL shows only the placeholder; otherwise Picasso shows the placeholder
    // until the image loads.
    if (!TextUtils.isEmpty(providerPhotoUrl)) {
      // Draw through Picasso.
      Picasso.with(binding.photo.getContext())
          .load(providerPhotoUrl)
          .placeholder(defaultPhoto)
          .into(binding.photo);
    } else {
      // draw through literal image
      binding.photo.setImageDrawable(defaultPhoto);
    }
  }

  private void loadProviderPhoto(final long providerId) {
    this.providerId = providerId;

    Context context = binding.photo.getContext();

    // Built once from the SVG asset at 40 by 40 with anti-aliasing.
    if (placeholder == null) {
      Bitmap bitmap =
          SVGUtil.bitmapFromAsset(
              context, "LorladorStyleKit/icon_favorite_avatar.svg", 40, 40, Paint.ANTI_ALIAS_FLAG);
      placeholder = new BitmapDrawable(context.getResources(), bitmap);
    }

    // Look for a cached photo first.
    String cachedProviderPhotoUrl =
        ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
    // Shows the cached URL, or the placeholder if none is cached, before the network result
    // arrives.
    updatePhoto(cachedProviderPhotoUrl, placeholder);

    // Make an api request for it.
    ServicesManager.FetchPhotoCallback callback =
        new ServicesManager.FetchPhotoCallback() {
          @Override
          public void onFinish(String providerPhotoUrl, String errorMessage) {
            // Compares the field with the id captured for this request, so only the latest load's
            // result is drawn; a null URL keeps the current image.
            if (providerPhotoUrl != null && ShareFavoriteDialog.this.providerId == providerId)
              updatePhoto(providerPhotoUrl, placeholder);
          }
        };

    ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, callback);
  }

  // |Actions
  // |----------------------------------------------------------------------------------------------

  void sendEmailClicked(View v) {
    // Opens the email share screen with the provider and service ids and names.
    SendViaEmailActivity.launch(
        getActivity(), getProviderId(), getProviderName(), getServiceId(), getServiceName());
  }

  void sendSMSClicked() {
    // SMS and Messenger sharing pass this fragment with the same values to ReferralHelper.
    ReferralHelper.shareViaSMS(
        this, getProviderName(), getServiceName(), getProviderId(), getServiceId());
  }

  void sendFacebookClicked() {
    ReferralHelper.shareViaFacebookMessenger(
        this, getProviderName(), getServiceName(), getProviderId(), getServiceId());
  }
}
