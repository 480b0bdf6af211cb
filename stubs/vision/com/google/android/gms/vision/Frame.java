// Stands in for Play services vision's Frame (not served): an image handed to a Detector,
// as NV21/grey bytes or a Bitmap, with its metadata.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final Metadata mMetadata = new Metadata();
    private ByteBuffer mData;
    private Bitmap mBitmap;

    public Metadata getMetadata() {
        return mMetadata;
    }

    // The luminance plane: the first width*height bytes of the image data.
    public ByteBuffer getGrayscaleImageData() {
        return mData;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public static class Metadata {
        private int mWidth, mHeight, mId, mRotation, mFormat = -1;
        private long mTimestampMillis;

        public Metadata() {
        }

        public Metadata(Metadata other) {
            mWidth = other.mWidth;
            mHeight = other.mHeight;
            mId = other.mId;
            mRotation = other.mRotation;
            mFormat = other.mFormat;
            mTimestampMillis = other.mTimestampMillis;
        }

        public int getWidth() { return mWidth; }
        public int getHeight() { return mHeight; }
        public int getId() { return mId; }
        public int getRotation() { return mRotation; }
        public int getFormat() { return mFormat; }
        public long getTimestampMillis() { return mTimestampMillis; }
    }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            mFrame.mData = data;
            mFrame.mMetadata.mWidth = width;
            mFrame.mMetadata.mHeight = height;
            mFrame.mMetadata.mFormat = format;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            mFrame.mBitmap = bitmap;
            mFrame.mMetadata.mWidth = bitmap.getWidth();
            mFrame.mMetadata.mHeight = bitmap.getHeight();
            return this;
        }

        public Builder setId(int id) {
            mFrame.mMetadata.mId = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            mFrame.mMetadata.mTimestampMillis = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            mFrame.mMetadata.mRotation = rotation;
            return this;
        }

        public Frame build() {
            return mFrame;
        }
    }
}
