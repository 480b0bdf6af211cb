/*
 * Location permission rule that requests fine and coarse location together. Its dialog message
 * comes from a mutable description. Three factories preset that message for different features,
 * and all three give the same tag suffix, "Generic". Each grant goes through the base handler
 * first and is then tracked in analytics.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class LocationPermissionRule extends AppPermissionRule {

    /**
     * Default dialog message, kept unless a factory or withDescription overwrites it.
     */
    private String description = "This will only be used if you decide to use the feature.";

    /**
     * The cast narrows the result of withTagSuffix back to this class so callers get the concrete
     * type.
     */
    public static LocationPermissionRule forService() {
        return (LocationPermissionRule) new LocationPermissionRule()
                .withDescription("This helps us to conveniently and accurately identify what services are available in your area.")
                .withTagSuffix("Generic");
    }

    public static LocationPermissionRule forLocationVerify() {
        return (LocationPermissionRule) new LocationPermissionRule()
                .withDescription("This helps us to conveniently and accurately identify your current location.")
                .withTagSuffix("Generic");
    }

    /**
     * Its text matches the field's default, so the result differs from a plain new instance only
     * by the tag suffix.
     */
    public static LocationPermissionRule forCorpHealth() {
        return (LocationPermissionRule) new LocationPermissionRule()
                .withDescription("This will only be used if you decide to use the feature.")
                .withTagSuffix("Generic");
    }

    /**
     * Overwrites the message and returns this instance for chaining. A null argument is stored
     * unchanged.
     */
    public LocationPermissionRule withDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Base handling runs before the analytics call, so tracking follows whatever the base class
     * does with the grant.
     */
    @Override
    public void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);
        LorladorAnalytics.getSharedInstance().trackAllowedAccessToLocation();
    }

    @Override
    public String[] getPermissions() {
        // Fine is listed before coarse. The trailing comma is allowed in Java array initializers
        // and adds no element, so the array has two entries.
        return new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
    }

    @Override
    public String getPermissionsDescription() {
        return "Fine and Coarse Location";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your GPS location?")
                .withMessage(description)
                .withIcon(context, R.drawable.icon_permission_location);
    }

}
