/*
 * Stand-in for the ad service's banner view: the ad SDK only calls ad servers, so this plain
 * view lets the editor's layout inflate and serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * The ad size and unit attributes are ignored here, unlike the library's view, which reads
     * them from the layout.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
