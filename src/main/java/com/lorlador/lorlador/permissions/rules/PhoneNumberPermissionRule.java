/*
 * Phone-number permission rule that asks for READ_PHONE_NUMBERS on Android 8.0 (API 26) and later
 * and for nothing on older versions. It has a fixed dialog and no extra evaluation or grant
 * handling.
 */
package com.lorlador.lorlador.permissions.rules;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.permissions.AppPermissionDialog;
import com.lorlador.lorlador.permissions.AppPermissionRule;

public class PhoneNumberPermissionRule extends AppPermissionRule {

    @Override
    public String[] getPermissions() {
        // READ_PHONE_NUMBERS was introduced at API level 26 (O), so devices below that get an
        // empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new String[] { Manifest.permission.READ_PHONE_NUMBERS };
        } else {
            return new String[0];
        }
    }

    @Override
    public String getPermissionsDescription() {
        return "Phone";
    }

    @Override
    public AppPermissionDialog generatePermissionDialog(Context context) {
        return AppPermissionDialog.newInstance()
                .withTitle("Allow lorlador to access your phone number?")
                .withMessage("This makes it convenient and easy for you to fill up your mobile number.")
                .withIcon(context, R.drawable.icon_permission_phone);
    }

}
