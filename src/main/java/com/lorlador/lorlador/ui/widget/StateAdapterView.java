/*
 * Shows one adapter item at a time and animates the change by direction: moving to a lower index
 * slides the old view down and fades the new one in, while moving to a higher index slides the new
 * view up and fades the old one out. resetDisplayedChild skips the animation by setting a flag for
 * the length of one setDisplayedChild call. The adapter passed in is wrapped so that views are
 * recycled per view type, reusing any earlier view that is no longer attached. isTransitioning
 * reports whether the current in-animation is running.
 */
package com.lorlador.lorlador.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterViewAnimator;

import com.lorlador.lorlador.main.screen.util.MainScreenUIBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StateAdapterView extends AdapterViewAnimator {
    /**
     * Every view the wrapper has handed out, grouped by adapter view type; cleared only when a new
     * adapter is set.
     */
    Map<Integer, Set<View>> viewTypeMap = new HashMap<>();

    private boolean transitioning;
    private boolean reset;
    private Adapter adapterWrap;

    public StateAdapterView(Context context) {
        super(context);
    }

    public StateAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StateAdapterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // The requested index is clamped into the range 0 to count minus one, so an index past
        // either end shows the first or last item.
        int count = getCount();
        int cur = getDisplayedChild();
        int key = Math.max(0, whichChild);
        int newkey = Math.min(key, count - 1);

        if (!reset && (newkey < cur)) {
            // The slide distance is this view's current height, so the change moves a full page.
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "translationY", 0f, getHeight());
            oa.setDuration(MainScreenUIBuilder.StateDuration);
            oa.setInterpolator(MainScreenUIBuilder.StateInterpolator);
            setOutAnimation(oa);
            oa = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            oa.setDuration(MainScreenUIBuilder.StateFadeDuration);
            oa.setInterpolator(MainScreenUIBuilder.StateFadeInInterpolator);
            setInAnimation(oa);
        } else if (!reset && (newkey > cur)) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0f);
            oa.setDuration(MainScreenUIBuilder.StateDuration);
            oa.setInterpolator(MainScreenUIBuilder.StateInterpolator);
            setInAnimation(oa);
            oa = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            oa.setDuration(MainScreenUIBuilder.StateFadeDuration);
            oa.setInterpolator(MainScreenUIBuilder.StateFadeOutInterpolator);
            setOutAnimation(oa);
        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
            oa.setDuration(0L);
            setInAnimation(oa);
            oa = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f);
            oa.setDuration(0L);
            setOutAnimation(oa);
        }

        // A new in-animator is built on every call, so this listener is attached once per animator
        // and listeners never pile up.
        getInAnimation().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                transitioning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                transitioning = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                transitioning = false;
            }
        });

        super.setDisplayedChild(newkey);
    }

    public void resetDisplayedChild(int whichChild) {
        // The flag is read only while the nested setDisplayedChild runs, so it must be cleared
        // again afterwards.
        reset = true;
        setDisplayedChild(whichChild);
        reset = false;
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        // Views cached for the previous adapter are dropped so that they are never handed back for
        // the new adapter's items.
        viewTypeMap.clear();

        if (adapter != null) {
            adapterWrap = new AdapterWrap(adapter) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycling is keyed by the wrapped adapter's view type, so a reused view
                    // always came from an item of the same type.
                    int typeId = getItemViewType(position);
                    Set<View> views = viewTypeMap.get(typeId);
                    if (views == null) {
                        views = new HashSet<>();
                        viewTypeMap.put(typeId, views);
                    }

                    // When the caller offers no view to reuse, any cached view of this type
                    // without a parent is taken, since it is no longer shown; HashSet order
                    // decides which one.
                    if (convertView == null) {
                        for (View view : views) {
                            if (view.getParent() == null) {
                                convertView = view;
                                break;
                            }
                        }

                        if (convertView == null) {
                            // Nothing is free to reuse, so the wrapped adapter creates a view, and
                            // it is recorded for later reuse.
                            convertView = adapter.getView(position, null, parent);
                            views.add(convertView);
                            return convertView;
                        }
                    }

                    convertView = adapter.getView(position, convertView, parent);
                    // Adding to a set ignores a view that is already recorded, so the same view is
                    // never held twice.
                    views.add(convertView);

                    return convertView;
                }
            };
        } else if (adapterWrap != null) {
            adapterWrap = null;
        }

        // With a null adapter this clears the wrapper and passes null on to the superclass.
        super.setAdapter(adapterWrap);
    }

    /**
     * Forwards every Adapter method to the wrapped adapter except getView, which each instance
     * supplies.
     */
    private abstract class AdapterWrap implements Adapter {
        public final Adapter adapter;

        public AdapterWrap(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
