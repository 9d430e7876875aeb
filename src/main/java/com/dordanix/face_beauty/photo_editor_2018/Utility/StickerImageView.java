/*
 * Supplies an ImageView as the sticker's content and forwards drawables to it; the cast holds
 * because the constructor always passes an ImageView.
 */
package com.dordanix.face_beauty.photo_editor_2018.Utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A sticker that shows a drawable.
 */
public class StickerImageView extends StickerView {

    public StickerImageView(Context context) {
        super(context, new ImageView(context));
    }

    public void setImageDrawable(Drawable drawable) {
        ((ImageView) getMainView()).setImageDrawable(drawable);
    }
}
