/*
 * Uses EditorSupport to open the editor, add a sticker with its controls showing, add a text, and
 * press save. It then checks the share screen that replaces the main fragment in the frame
 * container. The saved bitmap must match the picture layout's size, and the sticker controls must
 * be hidden. Back must restore the main fragment, and the share button must send a chooser
 * wrapping a PNG send whose stream decodes at the same size. Every step is followed by settle() so
 * fragment and view work queued by the click has run before anything is read.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static com.dordanix.face_beauty.photo_editor_2018.EditorSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_MainActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment.Beauty_MainFragment;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment.Beauty_ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private Beauty_MainActivity activity;
    private View picture;
    private ViewGroup sticker;

    /** The editor with a sticker and a text on the picture, saved to the share screen. */
    @Before
    public void save() {
        activity = EditorSupport.openEditor();
        picture = activity.findViewById(R.id.relative_layout_pixel);
        activity.findViewById(R.id.sticker_btn).performClick();
        settle();
        EditorSupport.tapItem(activity.findViewById(R.id.recycle_view_sticker), 0);
        // The sticker added by tapping strip item 0 is the frame's only child, so it is child 0.
        sticker = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sticker_framelayout)).getChildAt(0);
        // Tapping the sticker's centre shows its controls; its child 2 must still be visible after
        // the text is added, so the save step is what has to hide them.
        EditorSupport.tapCenter(sticker);
        activity.findViewById(R.id.text_btn).performClick();
        settle();
        EditorSupport.textEditor(activity).findViewById(R.id.text_editor_done).performClick();
        settle();
        assertEquals(View.VISIBLE, sticker.getChildAt(2).getVisibility());
        activity.findViewById(R.id.btn_share).performClick();
        settle();
    }

    private Beauty_ShareFragment shareScreen() {
        // After save the share fragment occupies R.id.frame, the same container the main fragment
        // returns to.
        return (Beauty_ShareFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void saveShowsThePictureWithoutStickerControlsAndBackReturns() {
        // The share image is expected to be exactly the picture layout's size, and that layout
        // must be square.
        Bitmap shown = ((BitmapDrawable) ((ImageView) shareScreen().getView().findViewById(R.id.share_image)).getDrawable()).getBitmap();
        assertEquals(picture.getWidth(), shown.getWidth());
        assertEquals(picture.getHeight(), shown.getHeight());
        assertEquals(picture.getWidth(), picture.getHeight());
        // Children 1 to 3 of a sticker are its controls; all must be GONE in the saved state.
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, sticker.getChildAt(i).getVisibility());
        }

        // Down then up make one full back key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Beauty_MainFragment);
        // The sticker strip was open when the picture was saved; the first tap opens it again.
        activity.findViewById(R.id.sticker_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycle_view_sticker).getVisibility());
    }

    @Test
    public void shareSendsThePictureAsAPng() throws Exception {
        shareScreen().getView().findViewById(R.id.share_btn).performClick();
        // Robolectric records started activities instead of launching them; this pops the one the
        // share button sent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is read back through the content resolver and decoded, so the real
        // file contents, not just the intent, are checked.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap png = BitmapFactory.decodeStream(in);
            assertEquals(picture.getWidth(), png.getWidth());
            assertEquals(picture.getHeight(), png.getHeight());
        }
    }
}
