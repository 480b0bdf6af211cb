/*
 * Draws a horizontal reference bar for one medical result. The width is split into equal bands,
 * one per criteria entry, and each band is filled with a colour chosen from its rating and
 * labelled with its value. A "YOU" marker is then placed where the result's value falls. Bands are
 * equal in width however far apart their values are, so the marker position is interpolated only
 * within its own band. Nothing is drawn until setResult supplies a result with criteria.
 */
package com.lorlador.lorlador.menu.medical.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalCriteriaInfo;
import com.lorlador.lorlador.menu.medical.db.medical_order.MedicalResult;

public class MedicalResultReferenceChartView extends View {

    MedicalResult result = null;
    Typeface typeface = null;

    public MedicalResultReferenceChartView(Context context) {
        super(context);
        init(context);
    }

    public MedicalResultReferenceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MedicalResultReferenceChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MedicalResultReferenceChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this, so the asset font is loaded once per view and shared by the
     * band labels and the marker text.
     */
    private void init( Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BrandonG-Bold.otf");
    }

    /**
     * Only stores the result; the bar shows it on the next onDraw.
     */
    public void setResult(MedicalResult result) {
        this.result = result;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (result != null && result.getMedicalCriteria() != null) {
            Integer dark = getResources().getColor(R.color.resultGraphOutText);
            Integer base = getResources().getColor(R.color.resultGraphBase);
            Integer normal = getResources().getColor(R.color.resultGraphNormal);
            Integer border = getResources().getColor(R.color.resultGraphBorderline);
            Integer poor = getResources().getColor(R.color.resultGraphPoor);
            Integer very_poor = getResources().getColor(R.color.resultGraphVeryPoor);
            Integer good = getResources().getColor(R.color.resultGraphGood);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(base);

            if (result.getMedicalCriteria().getCriteriaInfo() != null) {
                float start = 0;
                int step = 1;

                for( MedicalCriteriaInfo info : result.getMedicalCriteria().getCriteriaInfo()) {
                    // This is the right edge of band number step. With width 300 and 3 entries,
                    // steps 1, 2 and 3 give 100, 200 and 300. Because start carries the previous
                    // edge, the bands cover the width with no gaps.
                    float measure = step * ((float) this.getMeasuredWidth() / result.getMedicalCriteria().getCriteriaInfo().size());

                    // A rating outside the listed cases keeps the base colour.
                    int color = base;
                    switch (info.getRatingEnum()) {
                        case VeryLow:
                        case VeryHigh:
                            color = very_poor;
                            break;
                        case Low:
                        case High:
                            color = poor;
                            break;
                        case Normal:
                            color = normal;
                            break;
                        case Good:
                            color = good;
                            break;
                        case BorderLow:
                        case BorderHigh:
                            color = border;
                            break;
                    }

                    paint.setColor(color);

                    canvas.drawRect(start, 0, measure, this.getMeasuredHeight(), paint);

                    TextPaint textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    float scale = getResources().getDisplayMetrics().density;
                    textPaint.setTextSize((10 * scale));
                    textPaint.setTypeface(typeface);
                    textPaint.setColor(Color.WHITE);

                    // Labels are right-aligned, so each value ends 10 px inside its band's right
                    // edge. textY lifts the baseline by the descent so descenders stay inside the
                    // bar.
                    int textX = ((int) measure ) - 10;
                    int textY = (int) (this.getMeasuredHeight() - textPaint.descent());

                    canvas.drawText(info.getValueDisplay(), textX, textY, textPaint);

                    start = measure;

                    step++;
                }
            }



            if (result.getMedicalCriteria().getCriteriaInfo() != null) {
                // Band bounds come from consecutive entry values, starting at 0. For values 10, 20
                // and 40 the bands are 0–10, 10–20 and 20–40. A result below 0 or above the last
                // value matches no band and gets no marker.
                double prevUpper = 0;
                int step = 0;
                for( MedicalCriteriaInfo info : result.getMedicalCriteria().getCriteriaInfo()) {
                    double lower = prevUpper;
                    double upper = info.getValue();

                    // Bounds are inclusive, so a value exactly on a shared edge matches two bands.
                    // Both give the same x, so the marker is simply redrawn in place. For 20 with
                    // width 300: band 1 gives 100 + 1.0×100 and band 2 gives 200 + 0.
                    if ( result.getValue() >= lower && result.getValue() <= upper ) {
                        double interval = upper - lower;
                        double value = result.getValue() - lower;
                        double percent = value / interval;
                        double measure = (double) this.getMeasuredWidth() / result.getMedicalCriteria().getCriteriaInfo().size();
                        // The band's offset plus the fraction through it. Result 30 in band 20–40
                        // with width 300 gives percent 0.5 and measure 100, so left = 2×100 +
                        // 0.5×100 = 250.
                        float left = (float)  ((step * measure) + (percent * measure));

                        paint.setColor(Color.BLACK);
                        drawYouFrame( canvas, left );

                        Log.e("YouFrame:", "Left: " + prevUpper + "  Right:" + info.getValue());
                        Log.e("YouFrame: ", left + "/" + measure);
                        Log.e("------: ", "-------");

                    }


                    prevUpper = info.getValue();
                    step++;
                }
            }
        }
    }

    /**
     * Draws the marker at x = left: a 5 px wide bar over the full height, topped by a circle of
     * radius 50 centred at (left, 50) with "YOU" centred inside it.
     */
    private void drawYouFrame(Canvas canvas, float left) {
        Rect rect;

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.resultGraphOutText));


        int xloffset = 5;

        int x = (int) left;
        int y = 0;
        int h = this.getMeasuredHeight();

        rect = new Rect(x, y, (int) (left + xloffset), h);
        canvas.drawRect( rect, paint);

        int radius = 50;

        canvas.drawCircle(left, radius, radius, paint);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float scale = getResources().getDisplayMetrics().density;
        textPaint.setTextSize((10 * scale));
        textPaint.setColor(Color.WHITE);

        textPaint.setTypeface(typeface);

        // vertically center the label inside the circle
        float textHeight = textPaint.descent() + textPaint.ascent();
        // ascent is negative, so textHeight is normally negative and subtracting half of it moves
        // the baseline below the centre. With ascent -28 and descent 8, textHeight is -20 and
        // textY is 60.
        int textY = (int) (radius - textHeight/2);

        canvas.drawText("YOU", x, textY , textPaint);

    }

}
