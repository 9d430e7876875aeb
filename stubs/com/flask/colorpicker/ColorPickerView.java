/*
 * Small working replacement for the colour wheel library, which no registry here serves, written
 * from the editor's calls alone: a wheel of colour dots in rings, hue by angle and saturation by
 * distance from the centre; a touch selects the nearest dot.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        /**
         * This stub has only CIRCLE; the library's enum also has FLOWER.
         */
        CIRCLE
    }

    private final List<PointF> dotCenters = new ArrayList<>();
    private final List<Integer> dotColors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 8;
    private int selectedColor = Color.WHITE;
    private float dotRadius;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        layoutDots();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutDots();
    }

    /**
     * Ring 0 is one white dot at the centre; ring i holds 6 * i dots at saturation i / (density - 1).
     */
    private void layoutDots() {
        dotCenters.clear();
        dotColors.clear();
        float radius = Math.min(getWidth(), getHeight()) / 2F;
        float ringGap = radius / density;
        dotRadius = ringGap * 0.4F;
        for (int ring = 0; ring < density; ring++) {
            int count = Math.max(1, 6 * ring);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float[] hsv = {(float) Math.toDegrees(angle), ring / (density - 1F), 1F};
                dotCenters.add(new PointF(getWidth() / 2F + (float) (ring * ringGap * Math.cos(angle)),
                        getHeight() / 2F - (float) (ring * ringGap * Math.sin(angle))));
                dotColors.add(Color.HSVToColor(hsv));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < dotCenters.size(); i++) {
            PointF center = dotCenters.get(i);
            paint.setColor(dotColors.get(i));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(center.x, center.y, dotRadius, paint);
            if (dotColors.get(i) == selectedColor) {
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(center.x, center.y, dotRadius * 1.4F, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nearest = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < dotCenters.size(); i++) {
            double distance = Math.hypot(dotCenters.get(i).x - event.getX(), dotCenters.get(i).y - event.getY());
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        if (nearest >= 0) {
            setSelectedColor(dotColors.get(nearest));
        }
        return true;
    }
}
