// Stands in for Play services GCM's GoogleCloudMessaging (not served): only the token scope name.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
