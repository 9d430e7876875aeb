/*
 * Drives text editing on the editor's MotionView. The text button adds and selects a TextEntity,
 * and a text editor view sets its string. Tests then check that a double tap reopens that editor,
 * and that a tap on empty space drops the selection. They also drag and pinch the text and pick
 * colours and fonts from dialogs. Entity positions are in the MotionView's own space, so the
 * view's window origin, read once in @Before, is added before events are sent. Dialogs are found
 * through ShadowDialog.getLatestDialog, and settle() lets queued UI work run after each click.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static com.dordanix.face_beauty.photo_editor_2018.EditorSupport.settle;
import static com.dordanix.face_beauty.photo_editor_2018.EditorSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity.Beauty_MainActivity;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.MotionView;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.TextEntity;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    private Beauty_MainActivity activity;
    private MotionView motionView;
    /**
     * Window position of the MotionView, added to entity points to make window coordinates for
     * touches.
     */
    private int[] origin = new int[2];

    @Before
    public void openEditor() {
        activity = EditorSupport.openEditor();
        motionView = activity.findViewById(R.id.main_motion_view);
        motionView.getLocationInWindow(origin);
    }

    private TextEntity addText(String text) {
        activity.findViewById(R.id.text_btn).performClick();
        settle();
        // The new entity is selected by the text button, and is taken before typing so the same
        // object can be checked after later edits.
        TextEntity entity = (TextEntity) motionView.getSelectedEntity();
        type(text);
        return entity;
    }

    /** Types into the open text editor and confirms. */
    private void type(String text) {
        View editor = EditorSupport.textEditor(activity);
        ((EditText) editor.findViewById(R.id.text_editor_edit_text)).setText(text);
        editor.findViewById(R.id.text_editor_done).performClick();
        settle();
    }

    private String editorText() {
        return ((EditText) EditorSupport.textEditor(activity).findViewById(R.id.text_editor_edit_text)).getText().toString();
    }

    private void tapAt(PointF point, long downTime) {
        // Down and up at one point, 30 ms apart, form a tap.
        touch(motionView, MotionEvent.ACTION_DOWN, origin[0] + point.x, origin[1] + point.y, downTime, downTime);
        touch(motionView, MotionEvent.ACTION_UP, origin[0] + point.x, origin[1] + point.y, downTime, downTime + 30);
    }

    @Test
    public void theTextButtonAddsATextAndTypedTextsLandOnIt() {
        TextEntity entity = addText("Hi");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_text_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_motion_text_entity_edit_panel).getVisibility());
        assertEquals("Hi", entity.getLayer().getText());
        float shortWidth = width(entity);

        PointF center = entity.absoluteCenter();
        long now = SystemClock.uptimeMillis();
        tapAt(center, now);
        // Two taps 100 ms apart form a double tap, which must reopen the text editor holding the
        // current text.
        tapAt(center, now + 100);
        settle();
        assertEquals("Hi", editorText());
        type("Hello there");
        assertEquals("Hello there", entity.getLayer().getText());
        // The longer text must widen the box while its centre stays put.
        assertTrue(width(entity) > shortWidth);
        assertEquals(center.x, entity.absoluteCenter().x, 0.01F);
    }

    private static float width(TextEntity entity) {
        // Centre x minus the layer's left x is half the width. For example, a centre at 100 and a
        // left edge at 80 give a width of 40.
        return (entity.absoluteCenter().x - entity.getLayer().getX()) * 2;
    }

    @Test
    public void aTapOnEmptySpaceHidesTheTextPanel() {
        addText("Hi");
        // (2, 2) sits at the view's top-left corner, away from the centred text.
        tapAt(new PointF(2, 2), SystemClock.uptimeMillis());
        assertNull(motionView.getSelectedEntity());
        assertEquals(View.GONE, activity.findViewById(R.id.main_motion_text_entity_edit_panel).getVisibility());
    }

    @Test
    public void aTextIsDraggedAndPinched() {
        TextEntity entity = addText("Hi");
        PointF start = entity.absoluteCenter();
        float x = origin[0] + start.x;
        float y = origin[1] + start.y;
        long now = SystemClock.uptimeMillis();
        touch(motionView, MotionEvent.ACTION_DOWN, x, y, now, now);
        touch(motionView, MotionEvent.ACTION_MOVE, x + 20, y + 10, now, now + 20);
        touch(motionView, MotionEvent.ACTION_MOVE, x + 40, y + 30, now, now + 40);
        touch(motionView, MotionEvent.ACTION_UP, x + 40, y + 30, now, now + 60);
        // Two moves end (40, 30) from the start; the centre must follow within a pixel.
        assertEquals(start.x + 40, entity.absoluteCenter().x, 1F);
        assertEquals(start.y + 30, entity.absoluteCenter().y, 1F);

        float scale = entity.getLayer().getScale();
        // The pinch's times begin 500 ms later, after the drag's last event. Its fingers spread
        // from 20 to 400 pixels apart, so the scale must pass 1.5 times its old value.
        pinch(origin[0] + entity.absoluteCenter().x, origin[1] + entity.absoluteCenter().y, SystemClock.uptimeMillis() + 500);
        assertTrue(entity.getLayer().getScale() > scale * 1.5F);
    }

    /** Two fingers that start 20 pixels apart and end 400 apart. */
    private void pinch(float x, float y, long now) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[0].id = 0;
        fingers[1].id = 1;
        // Half the finger spacing at each event: 10 gives 20 apart at the two downs, then 100 and
        // 200 give 200 and 400 apart at the two moves.
        float[] halves = {10, 10, 100, 200, 200, 200};
        // Pointer index 1 is shifted into the action's index bits so the second finger's down and
        // up are attributed to it.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float half = halves[i];
            // The first and last events carry only finger 0, matching a single-finger down and up.
            int count = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
            for (int f = 0; f < count; f++) {
                coords[f] = new MotionEvent.PointerCoords();
                coords[f].x = f == 0 ? x - half : x + half;
                coords[f].y = y;
            }
            // After the pointers come meta and button state 0, precisions 1, and device, edge
            // flags, source and flags all 0.
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i], count, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            // Dispatched from the root view so the normal hierarchy delivers it; each event is
            // recycled once sent.
            motionView.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private AlertDialog openWheel() {
        activity.findViewById(R.id.text_entity_color_change).performClick();
        settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the dot at the wheel's right edge, on the outer ring at angle 0: full red. */
    private static void pickRed(AlertDialog wheel) {
        ColorPickerView picker = EditorSupport.find(wheel.getWindow().getDecorView(), ColorPickerView.class);
        // In the shown ColorPickerView the wheel is square, and the dot nearest its right edge on
        // the middle line is at angle 0 on the outer ring. That dot is HSV (0, 1, 1), which is
        // Color.RED.
        EditorSupport.tap(picker, picker.getWidth() - 1, picker.getHeight() / 2F);
    }

    @Test
    public void theColourWheelStartsOnTheTextsColourAndSetsAPickedOneOnOkOnly() {
        TextEntity entity = addText("Hi");
        AlertDialog wheel = openWheel();
        assertEquals(Color.BLACK, EditorSupport.find(wheel.getWindow().getDecorView(), ColorPickerView.class).getSelectedColor());
        pickRed(wheel);
        // Cancel after a pick must leave the text black.
        wheel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(Color.BLACK, entity.getLayer().getFont().getColor());

        wheel = openWheel();
        pickRed(wheel);
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Color.RED, entity.getLayer().getFont().getColor());
    }

    @Test
    public void withNoTextSelectedTheColourWheelStaysShut() {
        activity.findViewById(R.id.text_entity_color_change).performClick();
        settle();
        // With nothing selected, no dialog may be shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPickedFontIsSetOnTheText() {
        TextEntity entity = addText("Hi");
        activity.findViewById(R.id.text_entity_font_change).performClick();
        settle();
        // The font dialog is the support-library AlertDialog, unlike the colour wheel's platform
        // one.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(activity.getResources().getStringArray(R.array.fonts).length, list.getAdapter().getCount());
        assertEquals("serif", list.getAdapter().getItem(1));
        // Clicking position 1 with id 1 chooses "serif", the array's second font.
        list.performItemClick(list.getChildAt(1), 1, 1);
        settle();
        assertEquals("serif", entity.getLayer().getFont().getTypeface());
    }
}
