package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlador.lorlador.R;

/**
 * Class implementation of a progress bar made to be used for horizontal pager. UI is a basic sliding
 * bar that shows how far along the user is in the total pager. The way to interact with it is by
 * setting the number of pages and the current page.
 */
public class HorizontalPageProgressView extends View {

    /**
     * Both values stay null until they are set. Until then onDraw draws nothing beyond the base
     * view.
     */
    private Integer numberOfPages;
    private Integer currentPage;

    public HorizontalPageProgressView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalPageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalPageProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HorizontalPageProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * The setters do not call invalidate, so the caller must trigger a redraw to show the new
     * value.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // return out of this function if either variable is not set
        if (currentPage == null || numberOfPages == null) return;

        // The color and the Paint are fetched and allocated again on every draw.
        Integer color = getResources().getColor(R.color.screeningProgressIndicatorColor);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        // Each page is an equal slice of the width, and the bar is filled up to the current page.
        // A 300px view with 4 pages at page 2 is filled from 0 to 150.
        float width = (float) getMeasuredWidth() / numberOfPages;
        canvas.drawRect(0, 0, currentPage * width, getMeasuredHeight(), paint);
    }

}
