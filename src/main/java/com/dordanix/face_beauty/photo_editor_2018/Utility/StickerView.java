/*
 * FrameLayout stacking four children: the content and a border, both inset by half a handle, then
 * the delete and scale handles in opposite corners. Dragging sets the sticker's own X and Y from
 * raw screen touches, and the scale handle changes its view scale and rotation, so the layout size
 * stays fixed and only the drawn transform changes.
 */
package com.dordanix.face_beauty.photo_editor_2018.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordanix.face_beauty.photo_editor_2018.R;

/**
 * A sticker on the picture: its content inside a border, with a delete handle at the top left and
 * a handle at the bottom right that scales and turns it. Dragging the sticker moves it, and
 * touching it shows its controls again.
 */
public abstract class StickerView extends FrameLayout {

    private static final int SIZE_DP = 120;
    private static final int HANDLE_DP = 24;

    private final View mainView;
    private final View border;
    private final ImageView deleteHandle;
    private final ImageView scaleHandle;

    private float dragOffsetX, dragOffsetY;
    private float startDistance, startAngle, startScale, startRotation;

    protected StickerView(Context context, View mainView) {
        super(context);
        this.mainView = mainView;
        // Starts as a 120 dp square, which is 240 pixels at density 2.
        setLayoutParams(new LayoutParams(dp(SIZE_DP), dp(SIZE_DP), Gravity.CENTER));

        LayoutParams inside = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Half a handle of margin puts each handle's centre on the content's corner: with 24 dp
        // handles the inset is 12 dp.
        inside.setMargins(dp(HANDLE_DP) / 2, dp(HANDLE_DP) / 2, dp(HANDLE_DP) / 2, dp(HANDLE_DP) / 2);
        addView(mainView, inside);

        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), Color.DKGRAY);
        border.setBackground(frame);
        // The border gets a copy of the content's params, so it frames exactly the same inset
        // area, and is added after so it draws over the content.
        addView(border, new LayoutParams(inside));

        deleteHandle = addHandle(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT);
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        scaleHandle = addHandle(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT);
        scaleHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every event keeps the gesture on the handle, so the sticker body is
                // not dragged meanwhile.
                scaleAndTurn(event);
                return true;
            }
        });
    }

    private ImageView addHandle(int drawable, int gravity) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(drawable);
        addView(handle, new LayoutParams(dp(HANDLE_DP), dp(HANDLE_DP), gravity));
        return handle;
    }

    private int dp(int value) {
        // Rounds rather than truncates: 24 dp at density 1.5 gives 36, and 1 dp at 0.75 gives 1.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    protected View getMainView() {
        return mainView;
    }

    /**
     * true hides the delete and scale handles, false shows them.
     */
    public void setControlItemsHidden(boolean hidden) {
        deleteHandle.setVisibility(hidden ? View.GONE : View.VISIBLE);
        scaleHandle.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * false hides the border, true shows it.
     */
    public void setControlsVisibility(boolean visible) {
        border.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Stores the finger's offset from the sticker's corner in screen pixels, so later
            // moves keep that point under the finger instead of jumping the corner to it.
            dragOffsetX = event.getRawX() - getX();
            dragOffsetY = event.getRawY() - getY();
            setControlItemsHidden(false);
            setControlsVisibility(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the event's own coordinates move with the sticker;
            // the stored offset cancels the difference between screen and parent positions.
            setX(event.getRawX() - dragOffsetX);
            setY(event.getRawY() - dragOffsetY);
        }
        return true;
    }

    /**
     * Scales by the touch's distance from the sticker's centre and turns by its angle around it,
     * both against where the touch started.
     */
    private void scaleAndTurn(MotionEvent event) {
        int[] parentOnScreen = new int[2];
        ((View) getParent()).getLocationOnScreen(parentOnScreen);
        // Converts the raw touch into the parent's coordinates and measures it from the sticker's
        // centre, which is also the default pivot for scale and rotation.
        float dx = event.getRawX() - parentOnScreen[0] - (getX() + getWidth() / 2F);
        float dy = event.getRawY() - parentOnScreen[1] - (getY() + getHeight() / 2F);
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDistance = distance;
            startAngle = angle;
            startScale = getScaleX();
            startRotation = getRotation();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && startDistance > 0) {
            setScaleX(startScale * distance / startDistance);
            setScaleY(startScale * distance / startDistance);
            setRotation(startRotation + angle - startAngle);
        }
    }
}
