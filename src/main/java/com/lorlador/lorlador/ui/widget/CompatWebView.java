package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that reports its scrolling and when the end of the page is reached.
 */
public class CompatWebView extends WebView {

    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomReached();
    }

    private ScrollChangeListener scrollChangeListener;

    public CompatWebView(Context context) {
        super(context);
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener == null) {
            return;
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        // Content height is in CSS pixels; the scale turns it into view pixels.
        float contentBottom = getContentHeight() * getResources().getDisplayMetrics().density;
        if (t + getHeight() >= contentBottom - 1) {
            scrollChangeListener.onBottomReached();
        }
    }
}
