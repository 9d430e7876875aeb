/*
 * Binds a list of drawable resource ids to image rows inflated from R.layout.recycle_item. The
 * list is kept by reference, not copied, so changes to it show only after the owner notifies the
 * adapter.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordanix.face_beauty.photo_editor_2018.R;

import java.util.ArrayList;

/**
 * Shows a tool strip's drawables as thumbnails, one item a list entry, in the list's order. Taps
 * are handled by the editor through the RecyclerView's item touch listener.
 */
public class RecycleviewAdapter extends RecyclerView.Adapter<RecycleviewAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<Integer> imageList;

    public RecycleviewAdapter(Context context, ArrayList<Integer> imageList) {
        this.inflater = LayoutInflater.from(context);
        this.imageList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the row take its layout params from the RecyclerView without
        // adding it to the parent here.
        return new ViewHolder(inflater.inflate(R.layout.recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry must be a valid drawable resource id; the position indexes the list directly.
        holder.image.setImageResource(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the row again.
            image = itemView.findViewById(R.id.recycle_item_image);
        }
    }
}
