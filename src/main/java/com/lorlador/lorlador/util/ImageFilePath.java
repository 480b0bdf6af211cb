package com.lorlador.lorlador.util;

import android.os.Environment;

import java.io.File;

public final class ImageFilePath {

    private ImageFilePath() {
    }

    /**
     * File for a camera photo named name.jpg in the shared Pictures folder (served by the app's
     * FileProvider as external storage).
     */
    public static File getDefaultCamera(String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name + ".jpg");
    }
}
