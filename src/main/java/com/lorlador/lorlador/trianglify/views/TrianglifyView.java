/*
 * Draws a low-poly triangle background. Size changes and every setter discard the point grid, and
 * onDraw rebuilds it lazily from the current size, cellSize, variance and a fixed random seed,
 * then fills two triangles for each grid square. Each triangle's colour comes from the palette at
 * the average of its centre's horizontal and vertical fractions of the view, so the colours run
 * from the top-left corner towards the bottom-right one.
 */
package com.lorlador.lorlador.trianglify.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.trianglify.models.Palette;

import java.util.Random;

/**
 * A field of triangles: a grid of points cellSize apart, each moved at random by up to
 * variance, split into triangles that take the palette's colour at their place along the
 * diagonal. The same settings and size always give the same picture.
 */
public class TrianglifyView extends View {

    /**
     * Each generate call creates a fresh Random with this seed, so rebuilding with unchanged
     * settings places every point the same way.
     */
    private static final long Seed = 0x7A1A6L;

    private int variance;
    private int cellSize;
    /**
     * Starts as the single-grey fallback palette, so drawing works before setPalette is called.
     */
    private Palette palette = new Palette(null);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Null means the grid must be rebuilt; pointsY is read only when pointsX is non-null, because
     * both are filled together.
     */
    private float[][] pointsX;
    private float[][] pointsY;

    public TrianglifyView(Context context) {
        this(context, null);
    }

    public TrianglifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrianglifyView);
        try {
            // The defaults are 10dp of jitter and 40dp cells, converted to pixels; at density 2
            // that is 20 px and 80 px.
            variance = Math.round(a.getDimension(R.styleable.TrianglifyView_variance, 10 * density));
            cellSize = Math.round(a.getDimension(R.styleable.TrianglifyView_cellSize, 40 * density));
        } finally {
            a.recycle();
        }
        // Filling and also stroking with a 1 px line widens each triangle slightly, so
        // neighbouring triangles overlap along their shared edges.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
    }

    public TrianglifyView setVariance(int variance) {
        this.variance = variance;
        smartUpdate();
        return this;
    }

    public TrianglifyView setCellSize(int cellSize) {
        this.cellSize = cellSize;
        smartUpdate();
        return this;
    }

    public TrianglifyView setPalette(Palette palette) {
        this.palette = palette != null ? palette : new Palette(null);
        smartUpdate();
        return this;
    }

    /**
     * Builds the field again from the current settings and redraws it.
     */
    public void smartUpdate() {
        // Dropping the grid is enough, because invalidate leads to onDraw, which rebuilds it.
        pointsX = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid depends on width and height, so a new size forces a rebuild on the next draw.
        pointsX = null;
    }

    private void generate(int width, int height) {
        // Cells below 4 px are raised to 4, which keeps the grid bounded and means a zero cellSize
        // never divides by zero.
        int cell = Math.max(4, cellSize);
        // One cell past each edge, so moved points still cover the view.
        int columns = width / cell + 3;
        // Example: a 400×200 px view with 40 px cells gives 13 columns and 8 rows; point (r, c)
        // sits near ((c-1)*40, (r-1)*40), so before jitter x runs from -40 to 440 and y from -40
        // to 240.
        int rows = height / cell + 3;
        pointsX = new float[rows][columns];
        pointsY = new float[rows][columns];
        Random random = new Random(Seed);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // nextFloat()*2-1 lies in [-1, 1), so each coordinate moves by less than variance
                // either way; X and Y take turns drawing from the same sequence, which fixes the
                // result for a given grid size.
                pointsX[r][c] = (c - 1) * cell + (random.nextFloat() * 2 - 1) * variance;
                pointsY[r][c] = (r - 1) * cell + (random.nextFloat() * 2 - 1) * variance;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout there is nothing to draw, and the colour fractions below would divide by
        // zero.
        if (width == 0 || height == 0) {
            return;
        }
        if (pointsX == null) {
            generate(width, height);
        }
        // Each square of four neighbouring points is split along its top-right to bottom-left
        // diagonal into two triangles.
        for (int r = 0; r < pointsX.length - 1; r++) {
            for (int c = 0; c < pointsX[r].length - 1; c++) {
                triangle(canvas, width, height, r, c, r, c + 1, r + 1, c);
                triangle(canvas, width, height, r, c + 1, r + 1, c + 1, r + 1, c);
            }
        }
    }

    private void triangle(Canvas canvas, int width, int height, int r1, int c1, int r2, int c2, int r3, int c3) {
        float x1 = pointsX[r1][c1], y1 = pointsY[r1][c1];
        float x2 = pointsX[r2][c2], y2 = pointsY[r2][c2];
        float x3 = pointsX[r3][c3], y3 = pointsY[r3][c3];
        float centerX = (x1 + x2 + x3) / 3f;
        float centerY = (y1 + y2 + y3) / 3f;
        // Example: a centre at (100, 50) in a 400×200 view gives (0.25 + 0.25) / 2 = 0.25;
        // Palette.getColor clamps the fractions of centres that lie outside the view.
        paint.setColor(palette.getColor((centerX / width + centerY / height) / 2f));
        // The same Path and Paint are reused for every triangle, so drawing allocates no new
        // objects per triangle.
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }
}
