/*
 * Draws a 270-degree gauge arc stroked with a sweep gradient, and marks the progress with a circle
 * and a vector indicator. setData supplies the colours, the gradient positions and a progress
 * fraction. Each dispatchDraw rebuilds the bounds and the gradient through onSizeChanged, draws
 * the arc, then samples points along it to place the indicator. Until non-null colours are set,
 * rectF stays empty.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorlador.lorlador.R;

import java.util.ArrayList;
import java.util.List;

public class ArcProgress extends FrameLayout {

    private int[] colors;
    private float[] positions;
    /**
     * Progress as a fraction; dispatchDraw scales it by 100 to pick a sample point, so 0 to 1
     * covers the whole arc.
     */
    private float valueProgress;

    private int mWidth = 0;
    private int mHeight = 0;

    private float mRadius = 0f;
    private float mProgress = 50f;
    private float mMax = 100f;

    private RectF rectF = new RectF();

    private Paint mPaint;
    private float strokeWidth = 40;
    private int unfinishedStrokeColor = Color.BLACK;
    private SweepGradient gradient;


    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The arrays go straight to SweepGradient on the next draw, so positions must be null or the
     * same length as colors.
     */
    public void setData(int[] colors, float[] positions, float valueProgress) {
        this.colors = colors;
        this.positions = positions;
        this.valueProgress = valueProgress;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (colors != null) {
            // Reuses the size stored by the last onSizeChanged, so the gradient is built even when
            // setData arrives after layout.
            onSizeChanged(mWidth, mHeight, 0, 0);
        }
        unfinishedStrokeColor = Color.BLACK;
        strokeWidth = 40;
        mPaint = new Paint();
        mPaint.setColor(unfinishedStrokeColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setShader(gradient);
        mPaint.setShadowLayer(14f, 0, 0, Color.BLACK);
        canvas.drawArc(rectF, 135, 270, false, mPaint);
        Path path = new Path();
        path.addArc(rectF, 135, 270);        // create the Path...
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] pos = {0f, 0f};
        int loop = 100;
        float length = pathMeasure.getLength();
        List<PointF> pathPoint = new ArrayList<>();
        for (int i = 0; i < loop; i++) {
            // Dividing by loop - 1 makes the first of the 100 points the arc's start and the last
            // one its end.
            pathMeasure.getPosTan((length * i) / (loop - 1), pos, null);
            pathPoint.add(new PointF(pos[0], pos[1]));
        }

        // The cast truncates: 0.5 gives point 50, 0.999 gives 99, and 1.0 gives 100, which the
        // loop below maps to the last point.
        int index = (int) (valueProgress * 100f);
        canvas.drawPath(path, mPaint);
        for (int i = 0; i < 100; i++) {
            if (i == index || i == 99 && index == 100) {
                canvas.drawCircle(pathPoint.get(i).x, pathPoint.get(i).y, 20, mPaint);

                VectorDrawableCompat vd = VectorDrawableCompat.create(getContext().getResources(),
                        R.drawable.ic_lab_test_chart_progress_indicator, null);
                if (vd != null) {
                    // Centres the 80x80 drawable on the origin, which the translate below moves
                    // onto the chosen arc point.
                    vd.setBounds(-40, -40, 40, 40);

                    //move the canvas to [x,y] where u want to draw
                    int saveCount = canvas.save();
                    canvas.translate(pathPoint.get(i).x, pathPoint.get(i).y);

                    //draw the VectorDrawableCompat
                    vd.draw(canvas);
                    canvas.restoreToCount(saveCount);
                }

            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mHeight = h;
        this.mWidth = w;
        // Leaves one stroke width of margin on each side; a 400x300 view gives (300 - 80) / 2 =
        // 110.
        mRadius = (Math.min(mHeight, mWidth) - strokeWidth * 2) / 2f;

        if (colors != null) {
            rectF.set(w / 2 - mRadius, h / 2 - mRadius, w / 2 + mRadius, h / 2 + mRadius);
            gradient = new SweepGradient(w / 2f, h / 2f, colors, positions);
            Matrix gradientMatrix = new Matrix();
            // Rotates the gradient's start from 3 o'clock to 124 degrees clockwise, just ahead of
            // the arc's 135-degree start.
            gradientMatrix.preRotate(124, mWidth / 2f, mHeight / 2f);
            gradient.setLocalMatrix(gradientMatrix);
        }
    }

}
