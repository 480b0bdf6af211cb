// Stands in for Play services vision's MultiProcessor (not served): one Tracker per detected item
// id, made by the factory; an item unseen for more than maxGapFrames frames is done.
package com.google.android.gms.vision;

import android.util.SparseArray;
import android.util.SparseIntArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> mFactory;
    private int mMaxGapFrames = 3;
    private final SparseArray<Tracker<T>> mTrackers = new SparseArray<>();
    private final SparseIntArray mGaps = new SparseIntArray();

    private MultiProcessor(Factory<T> factory) {
        mFactory = factory;
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            Tracker<T> tracker = mTrackers.get(id);
            if (tracker == null) {
                tracker = mFactory.create(item);
                if (tracker == null) continue;
                mTrackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            mGaps.put(id, 0);
            tracker.onUpdate(detections, item);
        }
        for (int i = mTrackers.size() - 1; i >= 0; i--) {
            int id = mTrackers.keyAt(i);
            if (items.get(id) != null) continue;
            int gap = mGaps.get(id) + 1;
            mGaps.put(id, gap);
            if (gap > mMaxGapFrames) {
                mTrackers.valueAt(i).onDone();
                mTrackers.removeAt(i);
                mGaps.delete(id);
            } else {
                mTrackers.valueAt(i).onMissing(detections);
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < mTrackers.size(); i++) {
            mTrackers.valueAt(i).onDone();
        }
        mTrackers.clear();
        mGaps.clear();
    }

    public static class Builder<T> {
        private final MultiProcessor<T> mProcessor;

        public Builder(Factory<T> factory) {
            mProcessor = new MultiProcessor<>(factory);
        }

        public Builder<T> setMaxGapFrames(int maxGapFrames) {
            mProcessor.mMaxGapFrames = maxGapFrames;
            return this;
        }

        public MultiProcessor<T> build() {
            return mProcessor;
        }
    }
}
