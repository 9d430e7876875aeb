/*
 * Static fields shared between activities; they keep their values for the life of the process
 * until the next pick overwrites them.
 */
package com.dordanix.face_beauty.photo_editor_2018.Utility;

import android.graphics.Bitmap;

/**
 * Hands the chosen picture from the start screen to the editor. bunId tells where it came from:
 * 1 for the camera and 2 for the gallery.
 */
public class BitmapUtility {

    public static Bitmap bitmapcrop;
    public static int bunId;
}
