/*
 * Mutable state of one text entity: MotionEntity changes the position and scale here in place, and
 * draws with them and hit-tests against them.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel;

/**
 * A text on the picture: the text (null until the user types one), its font, and where and how
 * large it stands: the top left corner in canvas pixels and the scale.
 */
public class TextLayer {

    private String text;
    private Font font;
    private float x;
    private float y;
    /**
     * Starts at 1, the entity's unscaled size; MotionEntity multiplies each pinch factor into it.
     */
    private float scale = 1F;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
