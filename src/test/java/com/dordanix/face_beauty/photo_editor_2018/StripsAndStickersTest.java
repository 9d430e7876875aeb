/*
 * Opens each item strip of the editor from its button and checks what a tap on an item does.
 * Effects and filters set a drawable behind their overlay images. The sticker and face strips add
 * a StickerImageView to the sticker frame. Drawables are compared by the resource id Robolectric
 * recorded when loading them. Sticker children are used by position: child 0 holds the image and
 * children 1 to 3 are controls, with child 2 removing the sticker. Each test starts from a fresh
 * editor made in @Before.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static com.dordanix.face_beauty.photo_editor_2018.EditorSupport.settle;
import static com.dordanix.face_beauty.photo_editor_2018.EditorSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_MainActivity;
import com.dordanix.face_beauty.photo_editor_2018.Utility.StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StripsAndStickersTest {

    /**
     * Every strip the editor has, so open() can check that exactly one of them shows.
     */
    private static final int[] STRIPS = {R.id.recycle_view_effect, R.id.recycle_view_filter, R.id.recycle_view_sticker,
            R.id.recycle_view_hairs, R.id.recycle_view_mustache, R.id.recycle_view_beard, R.id.recycle_view_goggles};

    private Beauty_MainActivity activity;
    private FrameLayout stickers;

    @Before
    public void openEditor() {
        activity = EditorSupport.openEditor();
        stickers = activity.findViewById(R.id.sticker_framelayout);
    }

    /** Taps the button and checks that its strip alone shows, with the given number of items. */
    private RecyclerView open(int button, int strip, int items) {
        activity.findViewById(button).performClick();
        settle();
        for (int id : STRIPS) {
            // The chosen strip must be VISIBLE and every other one GONE.
            assertEquals(id == strip ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        RecyclerView recyclerView = activity.findViewById(strip);
        assertEquals(items, recyclerView.getAdapter().getItemCount());
        return recyclerView;
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric's drawable shadow reports the resource a drawable was created from, which
        // gives a plain int to compare.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private StickerImageView sticker(int index) {
        return (StickerImageView) stickers.getChildAt(index);
    }

    private int stickerResource(int index) {
        return resourceOf(((ImageView) sticker(index).getChildAt(0)).getDrawable());
    }

    @Test
    public void effectsPutTheirImageBehindTheEffectOverlay() {
        RecyclerView strip = open(R.id.effect_btn, R.id.recycle_view_effect, 25);
        ImageView overlay = activity.findViewById(R.id.img_effect);
        tapItem(strip, 3);
        // Item index 3 gives effect3, while item 0 gives backeffect0 rather than an effect0.
        assertEquals(R.drawable.effect3, resourceOf(overlay.getBackground()));
        tapItem(strip, 0);
        assertEquals(R.drawable.backeffect0, resourceOf(overlay.getBackground()));
        // A second tap on the same button closes its strip.
        activity.findViewById(R.id.effect_btn).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void filtersSkipBackeffect5() {
        RecyclerView strip = open(R.id.filter_btn, R.id.recycle_view_filter, 15);
        ImageView overlay = activity.findViewById(R.id.img_filter);
        // Item 4 gives backeffect4 but item 5 gives backeffect6, so the filter list jumps over
        // backeffect5.
        tapItem(strip, 4);
        assertEquals(R.drawable.backeffect4, resourceOf(overlay.getBackground()));
        tapItem(strip, 5);
        assertEquals(R.drawable.backeffect6, resourceOf(overlay.getBackground()));
    }

    @Test
    public void eachTapOnAStickerAddsOne() {
        RecyclerView strip = open(R.id.sticker_btn, R.id.recycle_view_sticker, 20);
        tapItem(strip, 0);
        tapItem(strip, 0);
        // Repeated taps on the same item add a new sticker each time rather than replacing one;
        // item 0 maps to sticker1.
        assertEquals(2, stickers.getChildCount());
        assertEquals(R.drawable.sticker1, stickerResource(0));
        assertEquals(R.drawable.sticker1, stickerResource(1));
    }

    @Test
    public void faceStripsAddTheirItemsAsStickers() {
        // Each tap picks the last or a near item, and names run one above the index. For example,
        // hairs item 24 of 25 is h25 and mustache item 1 is m2.
        tapItem(open(R.id.hairs, R.id.recycle_view_hairs, 25), 24);
        tapItem(open(R.id.mustache, R.id.recycle_view_mustache, 30), 1);
        tapItem(open(R.id.beard, R.id.recycle_view_beard, 27), 26);
        tapItem(open(R.id.goggles, R.id.recycle_view_goggles, 21), 20);
        assertEquals(4, stickers.getChildCount());
        assertEquals(R.drawable.h25, stickerResource(0));
        assertEquals(R.drawable.m2, stickerResource(1));
        assertEquals(R.drawable.b27, stickerResource(2));
        assertEquals(R.drawable.g21, stickerResource(3));
    }

    @Test
    public void openingAStripHidesEveryStickersControls() {
        tapItem(open(R.id.sticker_btn, R.id.recycle_view_sticker, 20), 2);
        StickerImageView added = sticker(0);
        // A newly added sticker shows all three controls.
        for (int i = 1; i < 4; i++) {
            assertEquals(View.VISIBLE, added.getChildAt(i).getVisibility());
        }
        open(R.id.goggles, R.id.recycle_view_goggles, 21);
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, added.getChildAt(i).getVisibility());
        }
        EditorSupport.tapCenter(added);
        // A tap on the sticker shows its child 2 control again.
        assertEquals(View.VISIBLE, added.getChildAt(2).getVisibility());
    }

    @Test
    public void aStickerIsDraggedAndDeleted() {
        tapItem(open(R.id.sticker_btn, R.id.recycle_view_sticker, 20), 0);
        StickerImageView added = sticker(0);
        float startX = added.getX();
        float startY = added.getY();
        int[] at = new int[2];
        added.getLocationInWindow(at);
        // The sticker's centre in window coordinates; the touches go to the frame so it routes
        // them as it would a real drag.
        float x = at[0] + added.getWidth() / 2F;
        float y = at[1] + added.getHeight() / 2F;
        long now = SystemClock.uptimeMillis();
        // All three events share the same down time and are 20 ms apart; the sticker must follow
        // the (30, 20) move to within half a pixel.
        EditorSupport.touch(stickers, MotionEvent.ACTION_DOWN, x, y, now, now);
        EditorSupport.touch(stickers, MotionEvent.ACTION_MOVE, x + 30, y + 20, now, now + 20);
        EditorSupport.touch(stickers, MotionEvent.ACTION_UP, x + 30, y + 20, now, now + 40);
        assertEquals(startX + 30, added.getX(), 0.5F);
        assertEquals(startY + 20, added.getY(), 0.5F);

        View delete = added.getChildAt(2);
        // Tapping child 2 must remove the sticker from the frame and detach it.
        EditorSupport.tapCenter(delete);
        assertEquals(0, stickers.getChildCount());
        assertNotEquals(stickers, added.getParent());
    }
}
