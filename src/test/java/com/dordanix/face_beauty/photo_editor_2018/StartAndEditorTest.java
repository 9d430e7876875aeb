/*
 * Covers the start screen and the editor it opens. It checks that the manifest launcher is the
 * start activity, and that a gallery pick or a camera shot opens the editor showing that picture.
 * A cancelled camera request must leave the start screen in place. Back from the editor, by button
 * or key, must finish it and restart the start screen, and destroying the editor must clear
 * Beauty_MainFragment's static views. The mirror button's effect on both image layers is also
 * checked. Robolectric's shadows stand in for the other activities: started intents are popped and
 * results are fed back with receiveResult.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_MainActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_StartActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment.Beauty_MainFragment;
import com.dordanix.face_beauty.photo_editor_2018.Utility.BitmapUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class StartAndEditorTest {

    /**
     * A fresh folder for each test, removed afterwards, to hold the image file the gallery pick
     * returns.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLauncherIsTheStartScreen() {
        // Limiting the launcher intent to the app's own package means only its manifest entries
        // can resolve it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(Beauty_StartActivity.class.getName(), info.activityInfo.name);
        // setup() runs the start activity through create, start and resume, so its screen must
        // build without failing.
        Robolectric.buildActivity(Beauty_StartActivity.class).setup();
    }

    @Test
    public void aPickedGalleryPictureOpensTheEditorWithACopyOfIt() throws Exception {
        // A 30 by 20 transparent image with one opaque blue pixel at (3, 4); that pixel lets the
        // editor's copy be matched exactly.
        BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(3, 4, 0xFF0000FF);
        File file = folder.newFile("face.png");
        ImageIO.write(image, "png", file);

        Beauty_StartActivity start = Robolectric.buildActivity(Beauty_StartActivity.class).setup().get();
        start.findViewById(R.id.start_gallery).performClick();
        // The gallery button starts its pick for a result; the file uri is then fed back as that
        // result.
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent editor = shadowOf(start).getNextStartedActivity();
        // The gallery path is expected to leave BitmapUtility.bunId at 2, while the camera path in
        // a later test leaves it at 1.
        assertEquals(2, BitmapUtility.bunId);
        Beauty_MainActivity activity = Robolectric.buildActivity(Beauty_MainActivity.class, editor).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_pixel)).getDrawable()).getBitmap();
        // The editor must show a different Bitmap object from BitmapUtility.bitmapcrop, yet with
        // the file's size and marked pixel.
        assertNotSame(BitmapUtility.bitmapcrop, shown);
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(0xFF0000FF, shown.getPixel(3, 4));
    }

    @Test
    public void aCameraPictureOpensTheEditorWithThatPicture() {
        Beauty_MainActivity activity = EditorSupport.openEditor();
        assertEquals(1, BitmapUtility.bunId);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_pixel)).getDrawable()).getBitmap();
        // The picture reached through EditorSupport.openEditor must show at 60 by 40.
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }

    @Test
    public void aCancelledPickStaysOnTheStartScreen() {
        Beauty_StartActivity start = Robolectric.buildActivity(Beauty_StartActivity.class).setup().get();
        start.findViewById(R.id.start_camera).performClick();
        Intent camera = shadowOf(start).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancel comes back with null data; no further activity may start and the start screen
        // must not finish.
        shadowOf(start).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(start).getNextStartedActivity());

        assertFalse(start.isFinishing());
    }

    @Test
    public void theBackButtonAndTheBackKeyReturnToTheStartScreen() {
        // The controller is kept so the finished editor can be taken through pause, stop and
        // destroy.
        ActivityController<Beauty_MainActivity> editor = EditorSupport.openEditorController();
        Beauty_MainActivity activity = editor.get();
        activity.findViewById(R.id.main_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Beauty_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The finished editor's views are not kept once it is destroyed.
        editor.pause().stop().destroy();
        // These static views must be null once the editor is destroyed.
        assertNull(Beauty_MainFragment.relativeLayout);
        assertNull(Beauty_MainFragment.relativeLayouttextpanel);
        assertNull(Beauty_MainFragment.motionView);

        // A fresh editor repeats the check with a full back key press instead of the button.
        activity = EditorSupport.openEditor();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Beauty_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mirrorTurnsThePictureAndTheEffectAroundY() {
        Beauty_MainActivity activity = EditorSupport.openEditor();
        // Each tap adds 180 degrees of Y rotation to both the picture and the effect overlay: 180
        // after one tap, 360 after two, never reset to 0.
        activity.findViewById(R.id.rotate_btn).performClick();
        assertEquals(180F, activity.findViewById(R.id.img_pixel).getRotationY(), 0F);
        assertEquals(180F, activity.findViewById(R.id.img_effect).getRotationY(), 0F);
        activity.findViewById(R.id.rotate_btn).performClick();
        assertEquals(360F, activity.findViewById(R.id.img_pixel).getRotationY(), 0F);
        assertEquals(360F, activity.findViewById(R.id.img_effect).getRotationY(), 0F);
    }
}
