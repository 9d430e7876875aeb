/*
 * Plain mutable holder read by TextEntity when it measures and draws; size is multiplied by the
 * canvas width, so 0.1 on a 1080-pixel-wide canvas gives a 108-pixel text size.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel;

/**
 * How a text is written: its colour, its size as a fraction of the canvas width, and the name of
 * its typeface.
 */
public class Font {

    private int color;
    private float size;
    private String typeface;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
