package com.lorlador.lorlador;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * On a device the shared folders (Pictures, Download, ...) lie inside external storage, so a
 * FileProvider's external-path covers them; Robolectric keeps them in a separate folder. This
 * puts them under getExternalStorageDirectory(). Named in robolectric.properties.
 */
@Implements(Environment.class)
public class ShadowExternalStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return type == null ? getExternalStorageDirectory() : new File(getExternalStorageDirectory(), type);
    }
}
