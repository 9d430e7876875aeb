/*
 * Keeps a TextLayer's position and scale consistent with a box whose unscaled size comes from the
 * subclass. Drawing translates to the layer's top left and scales the canvas, so subclasses draw
 * from the origin at scale 1; hit testing, centring and scaling all take the box on screen as
 * position plus size times scale.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.TextLayer;

/**
 * Something that MotionView holds, moves and scales: its layer keeps the position and scale, and
 * the entity draws its content in a box of getWidth() x getHeight() at scale 1.
 */
public abstract class MotionEntity {

    protected final TextLayer layer;
    protected final int canvasWidth;
    protected final int canvasHeight;

    protected MotionEntity(TextLayer layer, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public TextLayer getLayer() {
        return layer;
    }

    protected abstract float getWidth();

    protected abstract float getHeight();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep this translate and scale from leaking into the next entity's
        // drawing.
        canvas.save();
        canvas.translate(layer.getX(), layer.getY());
        canvas.scale(layer.getScale(), layer.getScale());
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Whether the point, in canvas pixels, lies in the entity's box.
     */
    public boolean pointInLayerRect(float x, float y) {
        float scale = layer.getScale();
        // Both edges count as inside; the box is never turned, so a range test on each axis
        // suffices.
        return x >= layer.getX() && x <= layer.getX() + getWidth() * scale
                && y >= layer.getY() && y <= layer.getY() + getHeight() * scale;
    }

    public PointF absoluteCenter() {
        float scale = layer.getScale();
        return new PointF(layer.getX() + getWidth() * scale / 2, layer.getY() + getHeight() * scale / 2);
    }

    public void moveCenterTo(PointF center) {
        float scale = layer.getScale();
        layer.setPosition(center.x - getWidth() * scale / 2, center.y - getHeight() * scale / 2);
    }

    public void moveToCanvasCenter() {
        // Dividing by 2F keeps odd sizes exact: a 1081-pixel width gives 540.5 rather than 540.
        moveCenterTo(new PointF(canvasWidth / 2F, canvasHeight / 2F));
    }

    public void moveBy(float dx, float dy) {
        layer.setPosition(layer.getX() + dx, layer.getY() + dy);
    }

    /**
     * Scales the entity by the factor around its centre.
     */
    public void scaleBy(float factor) {
        // The centre is read before the scale changes and restored after, so the box grows about
        // its middle: a 100-wide box at x 0 scaled by 2 ends at x -50, 200 wide.
        PointF center = absoluteCenter();
        layer.setScale(layer.getScale() * factor);
        moveCenterTo(center);
    }
}
