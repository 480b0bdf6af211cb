package com.lorlador.lorlador.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for decoding, encoding, scaling, rotating and flipping bitmaps. Methods with a
 * recycleSource flag may free their input, so callers must stop using the source bitmap once it
 * has been passed in with that flag set.
 */
public final class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getName();

    /**
     * Single decode callback, so asSampledBitmap can run both its passes (bounds, then pixels)
     * against any kind of source.
     */
    private interface BitmapSource {

        Bitmap generate(BitmapFactory.Options options);

    }

    /**
     * Converts a byte array to a {@link Bitmap}.
     *
     * @param array The byte array.
     * @return The resulting bitmap.
     */
    public static Bitmap fromBytes(byte[] array) {
        return fromBytes(array, null);
    }

    /**
     * Converts a byte array to a {@link Bitmap} based on the given options.
     *
     * @param array The byte array.
     * @param options The bitmap options.
     * @return The resulting bitmap.
     */
    public static Bitmap fromBytes(byte[] array, BitmapFactory.Options options) {
        // The whole array is decoded, from offset 0 to array.length. A null array throws here
        // before any decoding.
        return BitmapFactory.decodeByteArray(array, 0, array.length, options);
    }

    /**
     * Converts a bitmap to a JPEG byte-array with a quality of 80.
     *
     * @param bitmap The bitmap.
     * @return The byte array.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        return toBytes(bitmap, Bitmap.CompressFormat.JPEG, 80);
    }

    /**
     * Converts a bitmap to byte-array based on the given format and quality.
     *
     * @param bitmap The bitmap.
     * @param format The compression format.
     * @param quality The compression quality.
     * @return The byte array.
     */
    public static byte[] toBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Quality matters for JPEG and WEBP (0 to 100). The encoded bytes land in the in-memory
        // buffer.
        bitmap.compress(format, quality, buffer);
        byte[] array = buffer.toByteArray();
        try {
            buffer.close();
        } catch (IOException ignored) {
        }
        return array;
    }

    /**
     * Converts a file descriptor to a {@link Bitmap}.
     *
     * @param fd The file descriptor.
     * @return The resulting bitmap.
     */
    public static Bitmap fromFileDescriptor(FileDescriptor fd) {
        return fromFileDescriptor(fd, null);
    }

    /**
     * Converts a file descriptor to a {@link Bitmap} based on the given options.
     *
     * @param fd The file descriptor.
     * @param options The bitmap options.
     * @return The resulting bitmap.
     */
    public static Bitmap fromFileDescriptor(FileDescriptor fd, BitmapFactory.Options options) {
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    /**
     * Converts an input stream to a {@link Bitmap}.
     *
     * @param stream The input stream.
     * @return The resulting bitmap.
     */
    public static Bitmap fromInputStream(InputStream stream) {
        return fromInputStream(stream, null);
    }

    /**
     * Converts an input stream to a {@link Bitmap} based on the given options.
     *
     * @param stream The input stream.
     * @param options The bitmap options.
     * @return The resulting bitmap.
     */
    public static Bitmap fromInputStream(InputStream stream, BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(stream, null, options);
    }

    /**
     * Converts a media file to a {@link Bitmap}.
     *
     * @param resolver The content resolver.
     * @param uri The media uri.
     * @return The resulting bitmap.
     */
    public static Bitmap fromMediaStore(ContentResolver resolver, Uri uri) {
        return fromMediaStore(resolver, uri, null);
    }

    /**
     * Converts a media file to a {@link Bitmap} based on the given options.
     *
     * @param resolver The content resolver.
     * @param uri The media uri.
     * @param options The bitmap options.
     * @return The resulting bitmap.
     */
    public static Bitmap fromMediaStore(ContentResolver resolver, Uri uri, BitmapFactory.Options options) {
        Bitmap image = null;
        try {
            // A new stream is opened on every call. The two passes of
            // fromMediaStoreAsSampledBitmap therefore each read the media from the start.
            InputStream stream = resolver.openInputStream(uri);
            if (stream != null) {
                image = fromInputStream(stream, options);
                stream.close();
            }
        } catch (IOException ignored) {
        }
        // Null when the resolver gives no stream, when reading fails with an IOException, or when
        // the data cannot be decoded.
        return image;
    }

    /**
     * Creates a scaled bitmap based on the specified size.
     *
     * @param bitmap The source bitmap.
     * @param width The desired width.
     * @param height The desired height.
     * @return The resulting bitmap.
     */
    public static Bitmap toScaled(Bitmap bitmap, int width, int height) {
        return toScaled(bitmap, width, height, true);
    }

    /**
     * Creates a scaled bitmap based on the specified size.
     *
     * @param bitmap The source bitmap.
     * @param width The desired width.
     * @param height The desired height.
     * @param recycleSource Whether to recycle the source bitmap.
     * @return The resulting bitmap.
     */
    public static Bitmap toScaled(Bitmap bitmap, int width, int height, boolean recycleSource) {
        // createScaledBitmap can hand back the same instance when the size already matches.
        // Recycling is skipped in that case so the returned bitmap stays usable.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycleSource && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Creates a aspect-scaled bitmap based on the specified size. The returned
     * bitmap is ensured that it will not exceed the specified width and height.
     *
     * @param bitmap The source bitmap.
     * @param width The maximum width.
     * @param height The maximum height.
     * @return The resulting bitmap.
     */
    @SuppressWarnings("unused")
    public static Bitmap toAspectFitScaled(Bitmap bitmap, int width, int height) {
        return toAspectScaled(bitmap, width, height, false, false, true);
    }

    /**
     * Creates a aspect-scaled bitmap based on the specified size.
     *
     * @param bitmap The source bitmap.
     * @param width The maximum width.
     * @param height The maximum height.
     * @param fill Whether to fill up the specified width and height with the bitmap.
     * @param scaleUp Whether to scale the bitmap even if it already fits the specified size.
     * @return The resulting bitmap.
     */
    @SuppressWarnings("WeakerAccess")
    public static Bitmap toAspectScaled(Bitmap bitmap, int width, int height, boolean fill, boolean scaleUp) {
        return toAspectScaled(bitmap, width, height, fill, scaleUp, true);
    }

    /**
     * Creates a aspect-scaled bitmap based on the specified size.
     *
     * @param bitmap The source bitmap.
     * @param width The maximum width.
     * @param height The maximum height.
     * @param fill Whether to fill up the specified width and height with the bitmap.
     * @param scaleUp Whether to scale the bitmap even if it already fits the specified size.
     * @param recycleSource Whether to recycle the source bitmap.
     * @return The resulting bitmap.
     */
    public static Bitmap toAspectScaled(Bitmap bitmap, int width, int height, boolean fill, boolean scaleUp,
                                        boolean recycleSource) {
        // Keep the source as it is when it already fits and scaling up is not requested.
        if (!scaleUp && (float) width / bitmap.getWidth() >= 1f && (float) height / bitmap.getHeight() >= 1f) {
            // The caller gets its own instance back, and recycleSource is not applied on this
            // path.
            return bitmap;
        }

        // Example, 400x200 into 100x100: fit uses min(0.25, 0.5) = 0.25, giving 100x50. Fill uses
        // max = 0.5, giving 200x100, which covers the box and overflows on one side.
        final float aspectRatioScale;
        if (fill) {
            aspectRatioScale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        } else {
            aspectRatioScale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        }

        return toScaled(bitmap, Math.round(bitmap.getWidth() * aspectRatioScale),
                Math.round(bitmap.getHeight() * aspectRatioScale), recycleSource);
    }

    /**
     * Creates a memory-efficient bitmap converted from a byte array.
     *
     * @param array      The byte array.
     * @param reqWidth   The desired bitmap width.
     * @param reqHeight  The desired bitmap height.
     * @return The resulting bitmap.
     */
    @SuppressWarnings("unused")
    public static Bitmap fromBytesAsSampledBitmap(byte[] array, int reqWidth, int reqHeight) {
        return fromBytesAsSampledBitmap(array, reqWidth, reqHeight, false);
    }

    /**
     * Creates a memory-efficient bitmap converted from a byte array.
     *
     * @param array      The byte array.
     * @param reqWidth   The desired bitmap width.
     * @param reqHeight  The desired bitmap height.
     * @param matchOrientation Whether to match the perspective orientation of the specified size
     *                         to the orientation of the image.
     * @return The resulting bitmap.
     */
    public static Bitmap fromBytesAsSampledBitmap(byte[] array, int reqWidth, int reqHeight, boolean matchOrientation) {
        return asSampledBitmap(options -> fromBytes(array, options), reqWidth, reqHeight, matchOrientation);
    }

    /**
     * Creates a memory-efficient bitmap converted from a file using its file
     * descriptor.
     *
     * @param fd        The file descriptor.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @return The resulting bitmap.
     */
    @SuppressWarnings("unused")
    public static Bitmap fromFileDescriptorAsSampledBitmap(FileDescriptor fd, int reqWidth, int reqHeight) {
        return fromFileDescriptorAsSampledBitmap(fd, reqWidth, reqHeight, false);
    }

    /**
     * Creates a memory-efficient bitmap converted from a file using its file
     * descriptor.
     *
     * @param fd        The file descriptor.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @param matchOrientation Whether to match the perspective orientation of the specified size
     *                         to the orientation of the image.
     * @return The resulting bitmap.
     */
    public static Bitmap fromFileDescriptorAsSampledBitmap(FileDescriptor fd, int reqWidth, int reqHeight, boolean matchOrientation) {
        return asSampledBitmap(options -> fromFileDescriptor(fd, options), reqWidth, reqHeight, matchOrientation);
    }

    /**
     * Creates a memory-efficient bitmap converted from an input stream.
     *
     * @param stream The input stream.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @return The resulting bitmap.
     */
    @Deprecated
    public static Bitmap fromInputStreamAsSampledBitmap(InputStream stream, int reqWidth, int reqHeight) {
        return fromInputStreamAsSampledBitmap(stream, reqWidth, reqHeight, false);
    }

    /**
     * Creates a memory-efficient bitmap converted from an input stream.
     *
     * @param stream The input stream.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @param matchOrientation Whether to match the perspective orientation of the specified size
     *                         to the orientation of the image.
     * @return The resulting bitmap.
     */
    @Deprecated
    public static Bitmap fromInputStreamAsSampledBitmap(InputStream stream, int reqWidth, int reqHeight, boolean matchOrientation) {
        return asSampledBitmap(options -> fromInputStream(stream, options), reqWidth, reqHeight, matchOrientation);
    }

    /**
     * Creates a memory-efficient bitmap converted from a media file.
     *
     * @param resolver  The content resolver.
     * @param uri       The media uri.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @return The resulting bitmap.
     */
    public static Bitmap fromMediaStoreAsSampledBitmap(
            ContentResolver resolver,
            Uri uri,
            int reqWidth,
            int reqHeight) {
        return fromMediaStoreAsSampledBitmap(resolver, uri, reqWidth, reqHeight, false);
    }

    /**
     * Creates a memory-efficient bitmap converted from a media file.
     *
     * @param resolver  The content resolver.
     * @param uri       The media uri.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @param matchOrientation Whether to match the perspective orientation of the specified size
     *                         to the orientation of the image.
     * @return The resulting bitmap.
     */
    public static Bitmap fromMediaStoreAsSampledBitmap(
            ContentResolver resolver,
            Uri uri,
            int reqWidth,
            int reqHeight,
            boolean matchOrientation) {
        return asSampledBitmap(options -> fromMediaStore(resolver, uri, options), reqWidth, reqHeight, matchOrientation);
    }

    /**
     * Creates a memory-efficient bitmap based on the image converted from
     * the given bitmap source.
     *
     * @param source    The bitmap source.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @param matchOrientation Whether to match the perspective orientation of the specified size
     *                         to the orientation of the image.
     * @return The resulting bitmap.
     */
    private static Bitmap asSampledBitmap(BitmapSource source, int reqWidth, int reqHeight, boolean matchOrientation) {
        // Configure the decode options.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass allocates no pixels. It only fills outWidth and
        // outHeight for the size check below.
        source.generate(options);

        // Match the perspective orientation of the desired
        // size to the orientation of the bitmap source.
        boolean reqLandscape = reqWidth > reqHeight;
        boolean imgLandscape = options.outWidth > options.outHeight;
        if (matchOrientation && reqLandscape != imgLandscape) {
            int temp = reqWidth;
            reqWidth = reqHeight;
            reqHeight = temp;
        }

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // The second pass decodes real pixels with the chosen sample size, using the same source
        // callback.
        options.inJustDecodeBounds = false;
        return source.generate(options);
    }

    /**
     * Calculates the sample size for a bitmap to request an optimized
     * decoded size.
     *
     * @param options   The bitmap options.
     * @param reqWidth  The desired bitmap width.
     * @param reqHeight The desired bitmap height.
     * @return The adjusted sample size.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int sampleSize = 1;
        // An image that already fits on both sides keeps sample size 1 and is never upscaled.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (halfHeight / sampleSize >= reqHeight
                    && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    // ------------------------------------------------------------------------

    public static Bitmap toFixedRotatedBitmap(Bitmap image, String path) {
        return toFixedRotatedBitmap(image, path, true);
    }

    /**
     * If the EXIF data cannot be read, the image comes back unchanged and is not recycled.
     */
    public static Bitmap toFixedRotatedBitmap(Bitmap image, String path, boolean recycleSource) {
        try {
            return toFixedRotatedBitmap(image, new ExifInterface(path), recycleSource);
        } catch (IOException e) {
            Log.d(TAG, "Invalid file path.");
            return image;
        }
    }

    public static Bitmap toFixedRotatedBitmap(Bitmap image, FileDescriptor file) {
        return toFixedRotatedBitmap(image, file, true);
    }

    public static Bitmap toFixedRotatedBitmap(Bitmap image, FileDescriptor file, boolean recycleSource) {
        try {
            return toFixedRotatedBitmap(image, new ExifInterface(file), recycleSource);
        } catch (IOException e) {
            Log.d(TAG, "Invalid file descriptor.");
            return image;
        }
    }

    public static Bitmap toFixedRotatedBitmap(Bitmap image, InputStream inputStream) {
        return toFixedRotatedBitmap(image, inputStream, true);
    }

    /**
     * The EXIF reader consumes the stream. Pass a stream that has not already been used to decode
     * the pixels.
     */
    public static Bitmap toFixedRotatedBitmap(Bitmap image, InputStream inputStream, boolean recycleSource) {
        try {
            return toFixedRotatedBitmap(image, new ExifInterface(inputStream), recycleSource);
        } catch (IOException e) {
            Log.d(TAG, "Invalid file descriptor.");
            return image;
        }
    }

    public static Bitmap toFixedRotatedBitmap(Bitmap image, ExifInterface exif) {
        return toFixedRotatedBitmap(image, exif, true);
    }

    /**
     * Null image or null exif returns the input untouched. With recycleSource, every intermediate
     * bitmap is freed as well, because each step below recycles its own input.
     */
    public static Bitmap toFixedRotatedBitmap(Bitmap image, ExifInterface exif, boolean recycleSource) {
        if (image != null && exif != null) {
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    image = flipImage(image, true, false, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    // A 180 degree turn followed by a horizontal flip is the same as a vertical
                    // flip.
                    image = rotateImage(image, 180, recycleSource);
                    image = flipImage(image, true, false, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    image = rotateImage(image, 90, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    image = rotateImage(image, 180, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    image = rotateImage(image, 270, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_TRANSPOSE:
                    image = flipImage(image, false, true, recycleSource);
                    image = rotateImage(image, 90, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_TRANSVERSE:
                    image = flipImage(image, false, true, recycleSource);
                    image = rotateImage(image, -90, recycleSource);
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                // Normal, undefined and any unknown tag value need no transform.
                default:
                    break;
            }
        }
        return image;
    }

    /**
     * Rotates a bitmap.
     *
     * @param image     The source bitmap.
     * @param degree    The degree of rotation.
     * @return The resulting image.
     */
    public static Bitmap rotateImage(Bitmap image, float degree) {
        return rotateImage(image, degree, false);
    }

    /**
     * Rotates a bitmap.
     *
     * @param image         The source bitmap.
     * @param degree        The degree of rotation.
     * @param recycleSource Whether to recycle the source image. Defaults to false.
     * @return The resulting image.
     */
    public static Bitmap rotateImage(Bitmap image, float degree, boolean recycleSource) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The resulting bitmap has width and height swapped for 90 and 270 degrees. Filtering is
        // on to smooth the resampled pixels.
        Bitmap flipped = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (recycleSource) {
            image.recycle();
        }
        return flipped;
    }

    /**
     * Flips a bitmap.
     *
     * @param image       The source image.
     * @param horizontal  Whether to flip horizontally.
     * @param vertical    Whether to flip vertically.
     * @return The resulting image.
     */
    @SuppressWarnings("unused")
    public static Bitmap flipImage(Bitmap image, boolean horizontal, boolean vertical) {
        return flipImage(image, horizontal, vertical, true);
    }

    /**
     * Flips a bitmap.
     *
     * @param image         The source image.
     * @param horizontal    Whether to flip horizontally.
     * @param vertical      Whether to flip vertically.
     * @param recycleSource Whether to recycle the source image. Defaults to true.
     * @return The resulting image.
     */
    public static Bitmap flipImage(Bitmap image, boolean horizontal, boolean vertical, boolean recycleSource) {
        Matrix matrix = new Matrix();
        // A scale of -1 mirrors the image around its centre. The axis left at 1 stays as it is.
        matrix.postScale(horizontal ? -1 : 1, vertical ? -1 : 1, image.getWidth() / 2f, image.getHeight() / 2f);
        Bitmap flipped = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (recycleSource) {
            image.recycle();
        }
        return flipped;
    }

}
