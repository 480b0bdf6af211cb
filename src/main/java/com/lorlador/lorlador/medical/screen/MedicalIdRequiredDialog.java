/*
 * Bottom-sheet dialog that takes a list of booking profile ids and, on proceed, opens a flow for
 * the first profile whose link status is None or Pending, then closes. The ids are kept in the
 * fragment arguments as strings and parsed again lazily, so they can be read back after the
 * fragment is recreated. The in-memory list only caches that parse. Closing just dismisses, with
 * state loss allowed.
 */
package com.lorlador.lorlador.medical.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.DialogMedicalIdReqdBinding;
import com.lorlador.lorlador.profiles.MedicalProfileCreationActivity;
import com.lorlador.lorlador.profiles.RequestLinkActivity;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.db.BookingProfileLinkStatus;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.dialog.BaseBottomSheetDialog;
import com.lorlador.lorlador.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicalIdRequiredDialog extends BaseBottomSheetDialog {
    private List<Long> profileIds;
    /**
     * Only stored and returned here; nothing in this dialog reads it.
     */
    private Double price;
    private DialogMedicalIdReqdBinding binding;

    /**
     * Rebuilds the list lazily from the "profileIds" argument, parsing each string with
     * Long.parseLong, so ["12","7"] becomes [12, 7]. With no stored argument it caches an empty
     * list. A non-numeric string makes parseLong throw NumberFormatException.
     */
    public List<Long> getProfileIds() {
        if (profileIds == null) {
            ArrayList<String> ids = getSafeArguments().getStringArrayList("profileIds");
            if (ids != null) {
                profileIds = ListUtil.collect(ids, Long::parseLong);
            } else {
                profileIds = new ArrayList<>();
            }
        }
        return profileIds;
    }

    public void setProfileIds(List<Long> profileIds) {
        this.profileIds = profileIds;
        // Always stores a list, empty when the input is null. A null input also leaves the field
        // null, so the next getProfileIds call parses that empty stored list.
        ArrayList<String> collected = new ArrayList<>();
        if (profileIds != null) {
            ListUtil.collect(profileIds, String::valueOf, collected);
        }
        getSafeArguments().putStringArrayList("profileIds", collected);
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public static MedicalIdRequiredDialog newInstance(List<Long> profileIds) {
        MedicalIdRequiredDialog fragment = new MedicalIdRequiredDialog();
        // The ids are written into the arguments before the fragment is shown, so they outlive
        // recreation.
        fragment.setProfileIds(profileIds);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_medical_id_reqd;
    }

    @Override
    protected ViewBinding initializeViewBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = DialogMedicalIdReqdBinding.inflate(inflater, parent, false);
        return binding;
    }

    @Override
    public void createView(View view, Bundle savedInstanceState) {
        super.createView(view, savedInstanceState);

        binding.btnProceedMedicalIdRequired.setOnClickListener(v -> btnProceedClicked());
        binding.btnDialogClose.setOnClickListener(v -> btnDialogCloseClicked());
    }

    void btnProceedClicked() {
        for (Long id : getProfileIds()) {
            // Profiles are read by id from BookingProfilesManager's cache, in list order.
            BookingProfile profile = BookingProfilesManager.getSharedInstance().getCachedProfile(id);
            // Profiles in any other link status are skipped. Of the matching ones, a profile that
            // may be owned but not linked goes to profile creation; any other goes to the link
            // request.
            if (profile.getLinkStatus() == BookingProfileLinkStatus.None || profile.getLinkStatus() == BookingProfileLinkStatus.Pending) {
                // launch
                if (profile.isAllowedToOwn() && !profile.isAllowedToLink()) {
                    // launch profile creation activity
                    MedicalProfileCreationActivity.launch(getAppActivity(), id);
                } else {
                    // launch link account activity
                    RequestLinkActivity.launch(getAppActivity(), id);
                }
                // only the first profile that needs it is handled
                break;
            }
        }
        // Dismisses whether or not any profile matched. dismissAllowingStateLoss avoids an
        // exception if the state was already saved.
        dismissAllowingStateLoss();
    }

    void btnDialogCloseClicked() {
        // Closes without launching anything.
        dismissAllowingStateLoss();
    }
}
