package com.lorlador.lorlador.ui.widget;

/**
 * Contract for views that keep one ScrollListener reachable through a getter and setter.
 */
public interface ScrollNotifier {
    ScrollListener getScrollListener();
    void setScrollListener(ScrollListener scrollListener);
}
