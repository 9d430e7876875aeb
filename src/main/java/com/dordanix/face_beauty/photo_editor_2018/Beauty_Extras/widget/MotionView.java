/*
 * Custom view that owns a list of MotionEntity objects, draws them in list order and routes
 * touches to the selected one. onTouchEvent chooses the entity on each ACTION_DOWN, then feeds the
 * same event stream to a scale detector and a gesture detector whose callbacks change the selected
 * entity's layer and redraw. Selection changes and double taps go to the optional
 * MotionViewCallback.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.MotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds and draws the entities on the picture. A tap selects the entity under it, or clears the
 * selection on empty space; a drag moves the selected entity, a pinch scales it and a double tap
 * reports it. A touch that starts on no entity is left to the views beneath.
 */
public class MotionView extends View {

    public interface MotionViewCallback {
        void onEntitySelected(@Nullable MotionEntity entity);

        void onEntityDoubleTap(@NonNull MotionEntity entity);
    }

    /**
     * Kept in drawing order: the last entry is drawn last, so it lies on top and findEntityAtPoint
     * finds it first.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    @Nullable
    private MotionEntity selectedEntity;
    @Nullable
    private MotionViewCallback motionViewCallback;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    public MotionView(Context context) {
        this(context, null);
    }

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Skipping moves while a pinch is in progress keeps the fingers' drift from also
                // dragging the entity; the distances are negated because GestureDetector reports
                // them as previous minus current position.
                if (selectedEntity != null && !scaleGestureDetector.isInProgress()) {
                    selectedEntity.moveBy(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (selectedEntity != null && motionViewCallback != null) {
                    motionViewCallback.onEntityDoubleTap(selectedEntity);
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    // getScaleFactor is relative to the previous scale event, so multiplying it in
                    // accumulates the pinch: two events of 1.1 take scale 1.0 to 1.21.
                    selectedEntity.scaleBy(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setMotionViewCallback(@Nullable MotionViewCallback callback) {
        this.motionViewCallback = callback;
    }

    @Nullable
    public MotionEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Puts the entity at the centre, selects it and reports the selection.
     */
    public void addEntityAndPosition(MotionEntity entity) {
        entity.moveToCanvasCenter();
        entities.add(entity);
        // Goes through selectEntity so the callback hears of the new entity and the view redraws
        // with it.
        selectEntity(entity);
    }

    private void selectEntity(@Nullable MotionEntity entity) {
        selectedEntity = entity;
        if (motionViewCallback != null) {
            motionViewCallback.onEntitySelected(entity);
        }
        invalidate();
    }

    /**
     * The topmost entity under the point, or null.
     */
    @Nullable
    private MotionEntity findEntityAtPoint(float x, float y) {
        // Walks from the end so that, where entities overlap, the one drawn on top wins.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(x, y)) {
                return entities.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MotionEntity entity : entities) {
            entity.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every new gesture first re-selects, so touching empty space reports null to the callback
        // and deselects.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            MotionEntity entity = findEntityAtPoint(event.getX(), event.getY());
            selectEntity(entity);
            if (entity == null) {
                // Returning false on ACTION_DOWN means this view receives no further events of the
                // gesture, so the touch falls to the views below.
                return false;
            }
        }
        // The scale detector sees the event first so that isInProgress is already current when
        // onScroll checks it.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
