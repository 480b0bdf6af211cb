/*
 * Shows an invitation to add a provider recommended by a friend as a favorite. createView fills in
 * what is cached (service name, provider photo), hides the content behind a spinner and asks
 * ServicesManager for the share info tied to the invite code. When that returns, the content fades
 * in, and updateWithInfo fills the sharer, provider and service names and keeps the sharer id.
 * Accepting adds the favorite for the user's own booking profile with that sharer id and confirms
 * with an info dialog; once that is dismissed, it closes this dialog and reports the profile id to
 * the Callback. Analytics record the screen, an accept and a cancel.
 */
package com.lorlador.lorlador.favorites.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.analytics.util.Prop;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenFavoriteReceiveBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.services.db.ServiceType;
import com.lorlador.lorlador.services.db.ShareInfo;
import com.lorlador.lorlador.services.manager.ServicesManager;
import com.lorlador.lorlador.ui.dialog.LorladorInfoDialog;
import com.lorlador.lorlador.util.SVGUtil;

public class ReceiveFavoriteDialog extends BaseInterstitialDialog {

  /**
   * Avatar placeholder shared by every instance of this dialog, built on first use in
   * loadProviderPhoto.
   */
  private static BitmapDrawable placeholder;

  public interface Callback {
    void onProceed(long favoriteProfileId);
  }

  private ScreenFavoriteReceiveBinding binding;

  private Callback callback;
  private String providerName;
  private String serviceName;

  private long providerId;
  /**
   * Set from the share info and sent with addFavorite; it stays 0 until updateWithInfo receives a
   * non-null info.
   */
  private long sharedById;

  /**
   * The invite code and both ids travel in the fragment arguments, which the getters below read
   * back.
   */
  public static ReceiveFavoriteDialog newInstance(
      String inviteCode, long providerId, long serviceId) {
    ReceiveFavoriteDialog fragment = new ReceiveFavoriteDialog();
    fragment.setArguments(new Bundle());
    fragment.getArguments().putString("inviteCode", inviteCode);
    fragment.getArguments().putLong("providerId", providerId);
    fragment.getArguments().putLong("serviceId", serviceId);
    return fragment;
  }

  protected String getInviteCode() {
    // Falls back to an empty string when the argument is absent; Bundle.getString with a default
    // also returns it for a stored null.
    return getArguments().getString("inviteCode", "");
  }

  protected long getProviderId() {
    return getArguments().getLong("providerId", 0);
  }

  protected long getServiceId() {
    return getArguments().getLong("serviceId", 0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_favorite_receive;
  }

  @Override
  public void createView(View root, Bundle savedInstanceState) {
    super.createView(root, savedInstanceState);

    binding = ScreenFavoriteReceiveBinding.bind(root);

    // A cached service type lets the description show before the share info arrives; without it
    // the description keeps the layout's text until then.
    ServiceType serviceType =
        ServicesManager.getSharedInstance().getCachedServiceType(getServiceId());
    if (serviceType != null) {
      updateDescription(serviceType.getDisplayName());
      serviceName = serviceType.getDisplayName();
    }
    loadProviderPhoto(getProviderId());

    // This will be displayed after the API call completes.
    binding.container.setAlpha(0);
    binding.progress.setVisibility(View.VISIBLE);

    ServicesManager.getSharedInstance()
        .fetchShareInfo(
            getInviteCode(),
            getProviderId(),
            getServiceId(),
            new ServicesManager.ShareInfoCallback() {
              @Override
              public void onFinish(ShareInfo info, String errorMessage) {
                if (getView() == null) return; // We're dead.

                {
                  // Display the container.
                  ObjectAnimator animator =
                      ObjectAnimator.ofFloat(
                          binding.container,
                          "alpha",
                          new float[] {binding.container.getAlpha(), 1f});
                  animator.setDuration(250);
                  animator.start();
                }

                {
                  // We'll hide the progress bar.
                  ObjectAnimator animator =
                      ObjectAnimator.ofFloat(
                          binding.progress,
                          "alpha",
                          new float[] {binding.progress.getAlpha(), 0f});
                  animator.setDuration(250);
                  // The progress view is set to GONE only after the fade ends, so it stays visible
                  // while fading.
                  animator.addListener(
                      new AnimatorListenerAdapter() {

                        View view = binding.progress;

                        @Override
                        public void onAnimationEnd(Animator animation) {
                          view.setVisibility(View.GONE);
                        }
                      });
                  animator.start();
                }

                // Called even on failure: errorMessage is not shown, and a null info leaves the
                // cached text in place but still tracks the screen.
                updateWithInfo(info);
              }
            });

    {
      binding.acceptButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              acceptButtonClicked();
            }
          });
    }
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);

    // track what the user did here.
    if (cancelled) {
      // cancelled comes from the base dialog; providerName may still be null here if the share
      // info never arrived, and serviceName may hold only the cached service type name.
      LorladorAnalytics.getSharedInstance()
          .trackCancelledFavoriteProviderWithPathway(getInviteCode(), providerName, serviceName);
    }
  }

  /**
   * Guards against a second addFavorite while one is in flight; cleared when its callback runs,
   * whether or not it succeeded.
   */
  boolean accepting;

  void acceptButtonClicked() {
    if (accepting) return;
    accepting = true;

    final long profileId = BookingProfilesManager.MyselfBookingProfile.getId();
    showActivityIndicator();

    // 1. Add your provider.
    ServicesManager.getSharedInstance()
        .addFavorite(
            profileId,
            getProviderId(),
            getServiceId(),
            null,
            sharedById,
            new BaseManager.FinishCallback() {
              @Override
              public void onFinish(boolean success, String errorMessage) {
                // Reset before the view check so the flag is cleared even when the dialog's view
                // is gone.
                accepting = false;
                if (getView() == null) return; // We're dead.

                hideActivityIndicator();

                if (!success) {
                  // On failure the user sees the server's error text and may press accept again.
                  Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                  return;
                }

                { // Report with tracking
                  LorladorAnalytics.getSharedInstance()
                      .trackAcceptedFavoriteProviderWithPathway(
                          getInviteCode(), providerName, serviceName);
                }

                // Notify the user.
                {
                  PictureDrawable drawable =
                      SVGUtil.drawableFromAsset(
                          getActivity(), "LorladorStyleKit/icon_favorite_star.svg");

                  new LorladorInfoDialog()
                      .setTitle("Added to favorites")
                      .setIcon(drawable)
                      .setListener(
                          new LorladorInfoDialog.Listener() {
                            @Override
                            public void onDismiss(LorladorInfoDialog dialog) {
                              // Closing this dialog and notifying the callback wait until the user
                              // dismisses the confirmation.
                              ReceiveFavoriteDialog.this.dismiss();

                              if (callback != null) callback.onProceed(profileId);
                            }
                          })
                      .showSafe(getChildFragmentManager(), "AddDialog");
                }
              }
            });
  }

  // |Update
  // |----------------------------------------------------------------------------------------------

  private void updateWithInfo(ShareInfo info) {
    // Only non-empty values replace text already on screen, so an empty sharer name keeps the
    // layout's default title.
    if (info != null) {
      sharedById = info.getSharedById();
      providerName = info.getProviderName();
      serviceName = info.getServiceName();

      if (!TextUtils.isEmpty(info.getSharedBy())) {
        binding.title.setText(
            String.format("Your friend %s recommended a provider", info.getSharedBy()));
      }

      if (!TextUtils.isEmpty(info.getProviderName())) {
        binding.name.setText(info.getProviderName());
      }

      if (!TextUtils.isEmpty(info.getServiceName())) {
        updateDescription(info.getServiceName());
      }
    }

    // Analytics
    String provider = info != null ? info.getProviderName() : null;
    // When info is null, both analytics values are null.
    String service = info != null ? info.getServiceName() : null;

    LorladorAnalytics.getSharedInstance()
        .trackScreen(
            "Get Share Favorite",
            Prop.start().opt("service", service).opt("provider_name", provider).end());
  }

  private void updateDescription(String serviceName) {
    // Joins the service name and the str_therapist string with a space, so a service named Yoga
    // gives "Yoga " followed by that string's text.
    binding.description.setText(
        String.format("%s %s", serviceName, binding.description.getResources().getText(R.string.str_therapist)));
  }

  private void updatePhoto(String providerPhotoUrl, BitmapDrawable defaultPhoto) {
    // Skips drawing when the layout has no photo view.
    if (binding.photo == null) return;

    // Picasso uses its cache when it holds the photo and downloads it otherwise.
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
    // Records the provider this load is for, so a late photo response for another provider is
    // ignored.
    this.providerId = providerId;

    Context context = binding.photo.getContext();

    // Rendered once at 40 by 40 with anti-aliasing from the SVG asset, then reused by later
    // dialogs.
    if (placeholder == null) {
      Bitmap bitmap =
          SVGUtil.bitmapFromAsset(
              context, "LorladorStyleKit/icon_favorite_avatar.svg", 40, 40, Paint.ANTI_ALIAS_FLAG);
      placeholder = new BitmapDrawable(context.getResources(), bitmap);
    }

    // Look for a cached photo first.
    String cachedProviderPhotoUrl =
        ServicesManager.getSharedInstance().getCachedProviderPhotoUrl(providerId);
    // The cached URL, or the placeholder when none is cached, is shown at once; the fetch below
    // may replace it.
    updatePhoto(cachedProviderPhotoUrl, placeholder);

    // Make an api request for it.
    ServicesManager.FetchPhotoCallback callback =
        new ServicesManager.FetchPhotoCallback() {
          @Override
          public void onFinish(String providerPhotoUrl, String errorMessage) {
            // A null URL, as on a failed fetch, leaves the current image in place.
            if (providerPhotoUrl != null && ReceiveFavoriteDialog.this.providerId == providerId)
              updatePhoto(providerPhotoUrl, placeholder);
          }
        };

    ServicesManager.getSharedInstance().fetchProviderPhotoUrl(providerId, callback);
  }

  // |Setters
  // |----------------------------------------------------------------------------------------------

  public void setCallback(Callback callback) {
    // With no callback set, the accept flow still closes the dialog but reports the profile id to
    // no one.
    this.callback = callback;
  }
}
