/*
 * Presents a pending link request between two users' booking profiles: the requesting owner with
 * their relationship, and the current user shown as Myself, each with a photo or a gender
 * placeholder. The request, the linked flag and the listener are handed in through newInstance as
 * fields rather than arguments. Accept, reject and block each call
 * BookingProfilesManager.processLink with the request id and close the dialog only when that call
 * succeeds. An already linked request is closed by accept without any call. Listener.onDismiss
 * fires on every close if a listener was given.
 */
package com.lorlador.lorlador.profiles.dialog.linking;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.databinding.ScreenRequestLinkDialogBinding;
import com.lorlador.lorlador.interstitials.screen.BaseInterstitialDialog;
import com.lorlador.lorlador.personal_info.model.PersonalInfoLinkRequest;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.Gender;
import com.lorlador.lorlador.profiles.db.LorladorUser;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.util.ConvertUtil;
import com.lorlador.lorlador.util.PicassoUtil;
import com.lorlador.lorlador.util.SVGUtil;

public class RequestLinkDialog extends BaseInterstitialDialog {

  private Listener listener;

  private PersonalInfoLinkRequest linkRequest;

  private boolean linked;

  private ScreenRequestLinkDialogBinding binding;

  public static RequestLinkDialog newInstance(PersonalInfoLinkRequest linkRequest, boolean linked, Listener listener) {
    RequestLinkDialog dialog = new RequestLinkDialog();
    dialog.setArguments(new Bundle());
    dialog.setLinkRequest(linkRequest);
    dialog.linked = linked;
    dialog.listener = listener;
    return dialog;
  }

  public PersonalInfoLinkRequest getLinkRequest() {
    return linkRequest;
  }

  public void setLinkRequest(PersonalInfoLinkRequest linkRequest) {
    this.linkRequest = linkRequest;
  }

  @Override
  public int getLayoutId() {
    return R.layout.screen_request_link_dialog;
  }

  protected ScreenRequestLinkDialogBinding initializeViewBinding(View container) {
    return ScreenRequestLinkDialogBinding.bind(container);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // The dialog spans the display width minus 20dp; on a screen 1080 pixels wide where 20dp is
      // 60 pixels, width becomes 1020.
      width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels
          - ConvertUtil.convertDpToPixel(20.0F, getActivity()));
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void createView(View view, Bundle savedInstanceState) {
    binding = initializeViewBinding(view);
    Context context = view.getContext();

    BookingProfile requestOwnerProfile = linkRequest.getRequestOwnerProfile();
    LorladorUser requestOwnerInfo = linkRequest.getRequestOwnerUserInfo();
    Gender requestOwnerGender = requestOwnerInfo.getGender();
    String requestOwnerURL = requestOwnerProfile.getPhotoUrl();

    binding.txtRequest.setText(requestOwnerInfo.getDisplayName());
    // The relationship line is "As" plus the profile type formatted with %s, which uses its
    // toString.
    binding.txtRequestRelationship.setText(String.format("%s %s", "As", requestOwnerProfile.getBookingProfileType()));
    if (!TextUtils.isEmpty(requestOwnerURL)) {
      // The image comes from Picasso's cache first; one not yet cached is fetched from the
      // network. The gender placeholder is shown until the load completes.
      PicassoUtil.loadCachedFirst(binding.imgRequest, requestOwnerURL, getPlaceholder(requestOwnerGender), false);
    } else {
      binding.imgRequest.setImageDrawable(getPlaceholder(requestOwnerGender));
    }

    BookingProfile actualOwnerProfile = linkRequest.getActualOwnerProfile();
    LorladorUser actualOwnerInfo = linkRequest.getActualOwnerUserInfo();
    Gender acutalOwnerGender = actualOwnerInfo.getGender();
    String actualOwnerURL = actualOwnerProfile.getPhotoUrl();

    binding.txtUser.setText(actualOwnerInfo.getDisplayName());
    binding.txtRelationship.setText("Myself");
    if (!TextUtils.isEmpty(actualOwnerURL)) {
      // NetworkPolicy.OFFLINE makes Picasso skip the network for this image, so only a cached copy
      // of the current user's photo can replace the placeholder.
      Picasso.with(context)
          .load(actualOwnerURL)
          .networkPolicy(NetworkPolicy.OFFLINE)
          .placeholder(getPlaceholder(acutalOwnerGender))
          .into(binding.imgUser);
    } else {
      binding.imgUser.setImageDrawable(getPlaceholder(acutalOwnerGender));
    }

    // For an existing link the two choices read as keep or remove the link instead of accept or
    // reject.
    if (linked) {
      binding.lblAccept.setText(getResources().getString(R.string.str_retain_linked));
      binding.lblReject.setText(getResources().getString(R.string.str_remove_link));
    }

    binding.btnAccept.setOnClickListener(v -> btnAcceptClicked());
    binding.btnReject.setOnClickListener(v -> btnRejectClicked());
    binding.btnBlock.setOnClickListener(v -> btnBlockClicked());
  }

  private BitmapDrawable getPlaceholder(Gender gender) {
    // Female gets the female icon, and any other value, null included, gets the male one; both are
    // drawn as 86 by 86 bitmaps from the style kit assets.
    if (gender == Gender.Female) {
      return new BitmapDrawable(getActivity().getResources(),
          SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_female.svg", 86.0F, 86.0F, 1));
    }
    return new BitmapDrawable(getActivity().getResources(),
        SVGUtil.bitmapFromAsset(getActivity(), "LorladorStyleKit/icon_booking_profile_male.svg", 86.0F, 86.0F, 1));
  }

  void btnAcceptClicked() {
    // An existing link is kept by just closing the dialog, with no request sent.
    if (linked) {
      dismiss();
      return;
    }
    showActivityIndicator();
    BookingProfilesManager.getSharedInstance().processLink(linkRequest.getId(), true, new BaseManager.FinishCallback() {
      @Override
      public void onFinish(boolean success, String message) {
        hideActivityIndicator();
        // On failure the indicator hides but the dialog stays open, and the message is not shown.
        if (success) {
          dismiss();
        }
      }
    });
  }

  void btnRejectClicked() {
    showActivityIndicator();
    // Sends false where accept sends true, and closes only after success.
    BookingProfilesManager.getSharedInstance().processLink(linkRequest.getId(), false, new BaseManager.FinishCallback() {
      @Override
      public void onFinish(boolean success, String message) {
        hideActivityIndicator();
        if (success) {
          dismiss();
        }
      }
    });
  }

  void btnBlockClicked() {
    showActivityIndicator();
    // Sends the same processLink request with false as btnRejectClicked does.
    BookingProfilesManager.getSharedInstance().processLink(linkRequest.getId(), false, new BaseManager.FinishCallback() {
      @Override
      public void onFinish(boolean success, String message) {
        hideActivityIndicator();
        if (success) {
          dismiss();
        }
      }
    });
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // A null listener is allowed here, since newInstance may be given none.
    if (listener != null) {
      listener.onDismiss();
    }
  }

  public interface Listener {

    void onDismiss();
  }
}
