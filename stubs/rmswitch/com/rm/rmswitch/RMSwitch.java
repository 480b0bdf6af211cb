// Stands in for com.rm:rmswitch's RMSwitch (not served): a working two-state switch view, a
// rounded track with a round thumb (showing the checked or unchecked drawable) at its end.
// Taps go to the app's click listener, which sets or toggles the state itself.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RMSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private Drawable checkedDrawable;
    private Drawable notCheckedDrawable;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setSwitchToggleCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        invalidate();
    }

    public void setSwitchToggleNotCheckedDrawable(Drawable drawable) {
        notCheckedDrawable = drawable;
        invalidate();
    }

    // The app adds no observers; its own click listener does the work.
    public void removeSwitchObservers() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#8fd3c8") : Color.LTGRAY);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The checked thumb sits at the left, as index 0 is the checked language.
        float cx = checked ? h / 2 : w - h / 2;
        float r = h / 2 - 2;
        Drawable thumb = checked ? checkedDrawable : notCheckedDrawable;
        if (thumb != null) {
            thumb.setBounds((int) (cx - r), (int) (h / 2 - r), (int) (cx + r), (int) (h / 2 + r));
            thumb.draw(canvas);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, h / 2, r, paint);
        }
    }
}
