/*
 * Abstract base for saved-location screens that keep their state in the fragment's arguments
 * Bundle: a location id, a screen name and a parcelable ClientLocationInfo. The constructor
 * creates that Bundle and puts an empty info in it. updateDetails reloads the info from
 * ZenLocationManager whenever the id is positive. saveDetails and removeLocation call the manager
 * behind an activity indicator and report the outcome through dialogs. Subclasses supply the
 * layout id and may override isLast.
 */
package com.lorlador.lorlador.zen_location.screen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.app.manager.BaseManager;
import com.lorlador.lorlador.main.overlay.LocationDetailMessageDialogScreen;
import com.lorlador.lorlador.ui.dialog.LorladorAlertDialog;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.zen_location.db.ClientLocation;
import com.lorlador.lorlador.zen_location.info.ClientLocationInfo;
import com.lorlador.lorlador.zen_location.manager.ZenLocationManager;

import java.util.List;

public abstract class LocationBaseScreen extends AppScreen {

    public LocationBaseScreen() {
        // The Bundle is created here so the setters can write to it before the fragment is
        // attached; each setter does nothing if the arguments are null.
        setArguments(new Bundle());
        setInfo(new ClientLocationInfo());
    }

    protected void setLocationId(long locationId) {
        if (getArguments() != null) {
            getArguments().putLong("locationId", locationId);
        }
    }

    protected void setScreen(String screenName) {
        if (getArguments() != null) {
            getArguments().putString("screen", screenName);
        }
    }

    public long getLocationId() {
        if (getArguments() != null) {
            // Bundle.getLong returns 0 for a missing key, so a screen with no id set reports 0,
            // which updateDetails treats as no stored location.
            return getArguments().getLong("locationId");
        }

        return 0;
    }

    public ClientLocationInfo getInfo() {
        if (getArguments() != null) {
            // The info lives only in the arguments, so callers that edit it are editing what
            // saveDetails later sends.
            return getArguments().getParcelable("info");
        }

        return null;
    }

    public void setInfo(ClientLocationInfo info) {
        if (getArguments() != null) {
            getArguments().putParcelable("info", info);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the subclass layout without attaching it to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void updateDetails() {
        long locationId = getLocationId();
        // Example: id 0 keeps the current info; id 7 replaces it with a new info built from the
        // manager's location 7.
        if (locationId > 0) {
            setInfo(new ClientLocationInfo(ZenLocationManager.getSharedInstance().getLocation(locationId)));
        }

        if (getView() != null) {
            ((ViewGroup)getView()).setClipChildren(!isLast());
        }
    }

    protected void setEditing(boolean editing) {
        // Leaving edit mode reloads the stored location, discarding unsaved edits for a positive
        // id.
        if (!editing) {
            updateDetails();
        }
    }

    protected void saveDetails() {
        showActivityIndicator();
        // A non-null location means the update worked; s carries the error message otherwise. The
        // callback does nothing once the screen has left its activity.
        ZenLocationManager.UpdateCallback callback = (location, s) -> {
            if (getActivity() == null) return;

            hideActivityIndicator();
            if (location != null) {
                LocationDetailMessageDialogScreen.newInstance(new LocationAddDetailsScreen.LocationAddDetailsCallback() {
                    @Override
                    public void onDoneSuccess() {
                        requireActivity().onBackPressed();
                    }

                    @Override
                    public void onDelete() {
                        // Not Needed
                    }

                }, "update", getResources().getString(R.string.success_location_update), getResources().getString(R.string.location_success),"").showSafe(this, "location_update_success");

                // After the success dialog is shown, the info is refreshed from the manager's
                // stored copy.
                updateDetails();


            } else {
                showError("Edit Error", s);
            }
        };

        ZenLocationManager.getSharedInstance().updateLocation(getInfo(), callback);
    }

    protected void removeLocation(long locationId, String message) {
        List<ClientLocation> clientLocationList = ZenLocationManager.getSharedInstance().getCachedLocations();

        // Removal is refused while the cached list holds one entry or none. For example, with a
        // single cached location the error appears and no confirmation is shown.
        if (clientLocationList.size() <= 1) {
            showError("Remove Error", "You need at least one saved location");
            return;
        }

        // Only onDelete acts; confirming the dialog leads to removeLocationConfirmed with the same
        // id.
        LocationDetailMessageDialogScreen.newInstance(new LocationAddDetailsScreen.LocationAddDetailsCallback() {
            @Override
            public void onDoneSuccess() {
                // Not Needed
            }

            @Override
            public void onDelete() {
                if (getActivity() == null) return;

                removeLocationConfirmed(locationId);
            }

        }, "delete", "", getResources().getString(R.string.location_are_you_sure), message).showSafe(getChildFragmentManager(), "location_update_success");
    }

    protected void removeLocationConfirmed(long locationId) {
        showActivityIndicator();
        BaseManager.FinishCallback callback = (success, errorMessage) -> {
            if (getView() == null) return;

            hideActivityIndicator();
            // Success pops back to the previous screen; a failure shows the manager's message.
            if (success) {
                requireActivity().onBackPressed();
            } else {
                showError("Remove Error", errorMessage);
            }
        };

        ZenLocationManager.getSharedInstance().removeLocation(locationId, callback);
    }

    protected void showError(String title, String errorMessage) {
        new LorladorAlertDialog().setTitle(title).setMessage(errorMessage).setPositiveButton("OK").showSafe(getChildFragmentManager(), "LocationBaseScreenError");
    }

    protected void showValidationError(Drawable icon, String errorMessage) {
        new LorladorAlertDialog().setTitle("OOPS!").setIcon(icon).setMessage(errorMessage).setPositiveButton("OK").showSafe(getChildFragmentManager(), "LocationBaseScreenError");
    }

    abstract public int getLayoutId();

    /**
     * Default used by updateDetails to keep child clipping on.
     */
    protected boolean isLast() {
        return false;
    }

}
