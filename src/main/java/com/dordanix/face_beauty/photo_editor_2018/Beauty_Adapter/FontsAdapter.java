/*
 * Builds on ArrayAdapter's stock one-TextView row, so each row only changes its typeface;
 * FontProvider caches typefaces, so scrolling does not create a new one per bind.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.utils.FontProvider;

import java.util.List;

/**
 * The font dialog's rows: each font's name, written in that font.
 */
public class FontsAdapter extends ArrayAdapter<String> {

    private final FontProvider fontProvider;

    public FontsAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView; a recycled row keeps its
        // old typeface until it is set again below.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTypeface(fontProvider.getTypeface(getItem(position)));
        return row;
    }
}
