/*
 * Permission rule for reading the contact list. It requests READ_CONTACTS, shows a fixed dialog,
 * and reports each grant to the shared analytics instance after the base class has handled it.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class ContactsPermissionRule extends AppPermissionRule {

    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.READ_CONTACTS };
    }

    @Override
    public String getPermissionsDescription() {
        return "Contacts";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your contact list?")
                .withMessage("This access is only used when actively use this feature.")
                .withIcon(context, R.drawable.icon_permission_contacts);
    }

    /**
     * The base handler runs first, so the analytics call happens only if it returns normally. An
     * exception thrown there would skip the tracking.
     */
    @Override
    public void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);
        LorladorAnalytics.getSharedInstance().trackAllowedAccessToContacts();
    }

}
