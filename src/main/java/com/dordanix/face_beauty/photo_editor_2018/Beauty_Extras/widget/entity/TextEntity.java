/*
 * Draws one TextLayer's text with a TextPaint set up from its Font, and reports a box sized from
 * that paint. Width and height are cached fields, so measure must run again whenever the text or
 * font changes; updateEntity does this while keeping the centre.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.utils.FontProvider;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.Font;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.TextLayer;

/**
 * A text in its font's typeface, colour and size, with half a text size of space around it, so
 * that a null or empty text still has a box to touch.
 */
public class TextEntity extends MotionEntity {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final FontProvider fontProvider;
    private float width;
    private float height;

    public TextEntity(TextLayer textLayer, int canvasWidth, int canvasHeight, FontProvider fontProvider) {
        super(textLayer, canvasWidth, canvasHeight);
        this.fontProvider = fontProvider;
        measure();
    }

    /**
     * Takes up a changed text, colour or font, keeping the entity's centre.
     */
    public void updateEntity() {
        PointF center = absoluteCenter();
        measure();
        moveCenterTo(center);
    }

    private void measure() {
        Font font = layer.getFont();
        textPaint.setColor(font.getColor());
        // Font size is a fraction of the canvas width, so 0.05 on a 1000-pixel canvas gives a
        // 50-pixel text size.
        textPaint.setTextSize(font.getSize() * canvasWidth);
        textPaint.setTypeface(fontProvider.getTypeface(font.getTypeface()));
        // Adding one text size to the width leaves half a size on each side, matching the padding
        // in drawContent; height is a fixed two sizes, not the font's measured line height.
        width = textPaint.measureText(text()) + textPaint.getTextSize();
        height = textPaint.getTextSize() * 2;
    }

    private String text() {
        return layer.getText() == null ? "" : layer.getText();
    }

    @Override
    protected float getWidth() {
        return width;
    }

    @Override
    protected float getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        float padding = textPaint.getTextSize() / 2;
        // ascent is negative, so padding minus ascent puts the baseline one ascent below the top
        // padding.
        canvas.drawText(text(), padding, padding - textPaint.ascent(), textPaint);
    }
}
