/*
 * Builds a text entity straight from a layer and a font on a 200 by 100 canvas, with no text set
 * on the layer, and checks that it still gets a hit box. The box must be centred on the canvas and
 * must grow about that same centre when the entity is scaled.
 */
package com.dordanix.face_beauty.photo_editor_2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.utils.FontProvider;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.Font;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.viewmodel.TextLayer;
import com.dordanix.face_beauty.photo_editor_2018.Beauty_Extras.widget.entity.TextEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntityTest {

    @Test
    public void aTextWithoutTextHasABoxAndScalingKeepsItsCentre() {
        // The layer's text is never set, so the box checked below comes from the font and canvas
        // alone.
        TextLayer layer = new TextLayer();
        Font font = new Font();
        font.setColor(Color.BLACK);
        font.setSize(0.1F);
        font.setTypeface("serif");
        layer.setFont(font);
        TextEntity entity = new TextEntity(layer, 200, 100, new FontProvider(RuntimeEnvironment.getApplication().getResources()));
        // With a 200 by 100 canvas, centring must put the absolute centre at (100, 50), which the
        // next two asserts check.
        entity.moveToCanvasCenter();
        PointF center = entity.absoluteCenter();
        assertEquals(100F, center.x, 0.01F);
        assertEquals(50F, center.y, 0.01F);
        assertTrue(entity.pointInLayerRect(center.x, center.y));
        // The layer's x is taken as the box's left edge. A point 2 pixels left of it lies outside
        // at scale 1. Once scaleBy(2) doubles the box about its fixed centre, the same point falls
        // inside.
        float edge = layer.getX();
        assertFalse(entity.pointInLayerRect(edge - 2, center.y));

        entity.scaleBy(2F);
        assertEquals(100F, entity.absoluteCenter().x, 0.01F);
        assertEquals(50F, entity.absoluteCenter().y, 0.01F);
        assertTrue(entity.pointInLayerRect(edge - 2, center.y));
    }
}
