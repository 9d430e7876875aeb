/*
 * Robolectric helpers that drive the app through its real entry point: openEditorController clicks
 * the camera button, answers the camera request with a generated picture and starts the editor
 * from the very Intent the start screen sent. Touch helpers dispatch MotionEvents from the
 * window's root view so normal routing picks the receiving view, and each gesture idles the main
 * looper afterwards so posted work runs before assertions.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_MainActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_StartActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment.Beauty_TextEditorDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as a user does and touches its views with real events. */
public final class EditorSupport {

    private EditorSupport() {
    }

    public static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid fill gives the picture known pixels; width and height must be positive for
        // createBitmap.
        bitmap.eraseColor(Color.GREEN);
        return bitmap;
    }

    /** The start screen, with the camera's answer carrying the picture, opens the editor. */
    public static Beauty_MainActivity openEditor() {
        return openEditorController().get();
    }

    public static ActivityController<Beauty_MainActivity> openEditorController() {
        Beauty_StartActivity start = Robolectric.buildActivity(Beauty_StartActivity.class).setup().get();
        start.findViewById(R.id.start_camera).performClick();
        Intent camera = shadowOf(start).getNextStartedActivityForResult().intent;
        // The bitmap goes under "data", the extra the start screen reads for a camera result.
        shadowOf(start).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(60, 40)));
        Intent editor = shadowOf(start).getNextStartedActivity();
        // Fails unless the start screen launched the editor, which it does only when the result
        // held a bitmap.
        assertEquals(Beauty_MainActivity.class.getName(), editor.getComponent().getClassName());
        ActivityController<Beauty_MainActivity> activity = Robolectric.buildActivity(Beauty_MainActivity.class, editor).setup();
        settle();
        return activity;
    }

    public static void settle() {
        // Runs main-looper tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** One touch event at a point of the view's window, through the window's whole view tree. */
    public static void touch(View inWindow, int action, float x, float y, long downTime, long eventTime) {
        // The root view's origin is the window's, so x and y are window coordinates; the last
        // argument is the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        inWindow.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at a point of the view, given in the view's own pixels. */
    public static void tap(View view, float x, float y) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, marking them as one gesture, and the 50 ms gap stays
        // well short of a long press.
        touch(view, MotionEvent.ACTION_DOWN, origin[0] + x, origin[1] + y, now, now);
        touch(view, MotionEvent.ACTION_UP, origin[0] + x, origin[1] + y, now, now + 50);
        settle();
    }

    public static void tapCenter(View view) {
        tap(view, view.getWidth() / 2F, view.getHeight() / 2F);
    }

    /** The open text editor's view. */
    public static View textEditor(Activity activity) {
        // Finds the dialog only if it was shown with its class name as the tag; a missing dialog
        // throws NullPointerException here.
        return activity.getFragmentManager().findFragmentByTag(Beauty_TextEditorDialogFragment.class.getName()).getView();
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the strip's item at the position, a pause after the last, as a finger gives it. */
    public static void tapItem(RecyclerView strip, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for an item not laid
        // out; the 400 ms idle lets scroll and layout finish.
        strip.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tapCenter(strip.findViewHolderForAdapterPosition(position).itemView);
    }
}
