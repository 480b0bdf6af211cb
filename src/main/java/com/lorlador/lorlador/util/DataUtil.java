package com.lorlador.lorlador.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DataUtil {

    private static Gson smObjectConverter;

    /**
     * Converts the specified sparse array into a list
     * containing its values.
     *
     * @param array The sparse array.
     * @param <T> Defines the array item type.
     * @return The resulting list.
     */
    public static <T> List<T> asList(LongSparseArray<T> array) {
        if (array == null) {
            return null;
        } else {
            // Values come out in ascending key order, which is the order LongSparseArray keeps its
            // keys in.
            List<T> result = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                result.add(array.valueAt(i));
            }
            return result;
        }
    }

    /**
     * Returns the input value if it is not null, otherwise
     * returns the substitute value.
     *
     * @param input      The input value.
     * @param substitute The substitute value.
     * @param <T>        Defines the value type.
     * @return The converted value.
     */
    public static <T> T optional(T input, T substitute) {
        return input == null ? substitute : input;
    }

    /**
     * 1. Retrieves the file's name using the given content provider.
     * 2. Determine MIME type using the given content provider.
     *
     * @param uri             The file uri.
     * @param contentResolver The content resolver.
     * @return The name of file defined in the URI/File and finally, MIME type.
     */
    public static String getFileName(ContentResolver contentResolver, Uri uri) {
        String result = null;
        // Only content and file URIs are resolved by name. Any other scheme goes straight to the
        // fallback name below.
        if (uri.toString().startsWith("content://")) {
            try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // The display name column can be empty or missing for some providers, in which
                    // case the fallback below applies.
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0) {
                        result = cursor.getString(nameIndex);
                    }
                }
            }
        } else if (uri.toString().startsWith("file://")) {
            result = new File(uri.toString()).getName();
        }

        // The fallback name is "File." followed by the type's extension when one is available,
        // otherwise just "File".
        if (TextUtils.isEmpty(result)) {
            String type = contentResolver.getType(uri);
            if (!TextUtils.isEmpty(type)) {
                type = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            }
            if (!TextUtils.isEmpty(type)) {
                result = "File." + type;
            } else {
                result = "File";
            }
        }

        return result;
    }

    /**
     * Gets the object converter to use in this class.
     *
     * @return The object converter.
     */
    private static Gson objectConverter() {
        // Created lazily on first use and then shared by every conversion in this class.
        if (smObjectConverter == null) {
            smObjectConverter = GsonUtil.createInstance();
        }
        return smObjectConverter;
    }

    /**
     * Converts the specified java object to a json string. This method
     * will catch all exceptions and return the given fallback value on fail.
     *
     * @param object The java object.
     * @param onEmptyValue The value returned on fail.
     * @return The json string.
     */
    public static String objectToJson(Object object, String onEmptyValue) {
        try {
            return objectConverter().toJson(object);
        } catch (Exception e) {
            return onEmptyValue;
        }
    }

    /**
     * Converts the specified java object to a json string. This method
     * will catch all exceptions and return null on fail.
     *
     * @param object The java object.
     * @return The json string.
     */
    public static String objectToJson(Object object) {
        try {
            return objectConverter().toJson(object);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts the given json string to a java object of the
     * specified class.
     *
     * @param jsonData The json string.
     * @param classOfT Specifies the java class.
     * @param onEmptyValue The default value if null/empty/invalid.
     * @return The java object.
     */
    public static <T> T jsonToObject(String jsonData, Class<T> classOfT, T onEmptyValue) {
        T result = null;
        try {
            result = objectConverter().fromJson(jsonData, classOfT);
        } catch (Exception ignored) {
        }
        // Invalid JSON and JSON that yields null (for example null or empty input) both return
        // onEmptyValue.
        return result == null ? onEmptyValue : result;
    }

    /**
     * Converts the given json string to a java object of the
     * specified class.
     *
     * @param jsonData The json string.
     * @param classOfT Specifies the java class.
     * @return The java object.
     */
    public static <T> T jsonToObject(String jsonData, Class<T> classOfT) {
        return jsonToObject(jsonData, classOfT, null);
    }
}
