package com.lorlador.lorlador;

import android.Manifest;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric grants no permission by itself; a device grants the manifest's install-time
 * (normal) permissions when the app is installed, before LorladorApp starts. Runtime permissions
 * (camera, location, ...) stay as Robolectric keeps them. Named in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowInstallPermissions extends ShadowContextImpl {

    private static final Set<String> INSTALL_TIME = new HashSet<>(Arrays.asList(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.MODIFY_AUDIO_SETTINGS));

    @Implementation
    @Override
    protected int checkCallingOrSelfPermission(String permission) {
        return INSTALL_TIME.contains(permission) ? PackageManager.PERMISSION_GRANTED : super.checkCallingOrSelfPermission(permission);
    }

    @Implementation
    @Override
    protected int checkPermission(String permission, int pid, int uid) {
        return INSTALL_TIME.contains(permission) ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
    }
}
