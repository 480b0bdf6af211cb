// Stands in for Play services vision's Detector (not served): detect() finds items in a frame,
// receiveFrame() hands what it found to the processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private final Object mLock = new Object();
    private Processor<T> mProcessor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (mLock) {
            if (mProcessor != null) {
                mProcessor.release();
            }
            mProcessor = processor;
        }
    }

    public void receiveFrame(Frame frame) {
        Detections<T> detections = new Detections<>(detect(frame), new Frame.Metadata(frame.getMetadata()), isOperational());
        synchronized (mLock) {
            if (mProcessor != null) {
                mProcessor.receiveDetections(detections);
            }
        }
    }

    public void release() {
        synchronized (mLock) {
            if (mProcessor != null) {
                mProcessor.release();
                mProcessor = null;
            }
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> mItems;
        private final Frame.Metadata mMetadata;
        private final boolean mOperational;

        public Detections(SparseArray<T> items, Frame.Metadata metadata, boolean operational) {
            mItems = items;
            mMetadata = metadata;
            mOperational = operational;
        }

        public SparseArray<T> getDetectedItems() {
            return mItems;
        }

        public Frame.Metadata getFrameMetadata() {
            return mMetadata;
        }

        public boolean detectorIsOperational() {
            return mOperational;
        }
    }
}
