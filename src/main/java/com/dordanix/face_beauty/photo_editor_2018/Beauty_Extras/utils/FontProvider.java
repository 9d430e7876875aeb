/*
 * Reads the font family names once from resources and turns a name into a Typeface on first
 * request, caching it by name so later requests for that name return the same object.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.utils;

import android.content.res.Resources;
import android.graphics.Typeface;

import com.dordanix.face_beauty.photo_editor_2018.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The text tool's fonts, by name: Android's own font families from R.array.fonts.
 */
public class FontProvider {

    private final List<String> fontNames;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        fontNames = Arrays.asList(resources.getStringArray(R.array.fonts));
    }

    public List<String> getFontNames() {
        return fontNames;
    }

    public String getDefaultFontName() {
        // Throws if R.array.fonts is empty, since the list then has no first entry.
        return fontNames.get(0);
    }

    public Typeface getTypeface(String typefaceName) {
        Typeface typeface = typefaces.get(typefaceName);
        if (typeface == null) {
            // Stored under the requested name, so a repeated request never creates a second
            // Typeface.
            typeface = Typeface.create(typefaceName, Typeface.NORMAL);
            typefaces.put(typefaceName, typeface);
        }
        return typeface;
    }
}
