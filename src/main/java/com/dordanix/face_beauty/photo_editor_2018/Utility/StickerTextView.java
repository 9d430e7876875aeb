/*
 * Passes a new empty TextView to StickerView as the content and adds nothing else.
 */
package com.dordanix.face_beauty.photo_editor_2018.Utility;

import android.content.Context;
import android.widget.TextView;

/**
 * A sticker that shows a text.
 */
public class StickerTextView extends StickerView {

    public StickerTextView(Context context) {
        super(context, new TextView(context));
    }
}
