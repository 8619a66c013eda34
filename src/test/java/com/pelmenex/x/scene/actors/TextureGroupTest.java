/*
 * Checks that TextureGroup takes its size from its region and keeps its background the same size
 * as itself. A size scale is applied on top of the region size and stays in force when the region
 * changes.
 */
package com.pelmenex.x.scene.actors;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelmenex.x.example.HeadlessHost;
import com.pelmenex.x.graphics.XTextureRegion;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextureGroupTest {
    @BeforeClass
    public static void host() {
        HeadlessHost.start();
    }

    /**
     * Builds a blank texture of the given pixel size.
     */
    private static XTextureRegion region(int width, int height) {
        return new XTextureRegion(new Texture(new Pixmap(width, height, Pixmap.Format.RGBA8888)));
    }

    private static void assertSize(float width, float height, Actor actor) {
        assertEquals(width, actor.getWidth(), 1e-4);
        assertEquals(height, actor.getHeight(), 1e-4);
    }

    @Test
    public void groupTakesTheRegionSizeAndKeepsTheBackgroundAtItsSize() {
        TextureGroup group = new TextureGroup(region(32, 16));
        assertSize(32, 16, group);
        assertSize(32, 16, group.getBackground());
        // The background follows setSize, not only the region size.
        group.setSize(100, 50);
        assertSize(100, 50, group.getBackground());
    }

    @Test
    public void sizeScaleScalesBothAndStaysForANewRegion() {
        TextureGroup group = new TextureGroup(region(32, 16));
        // A scale of 2 on 32x16 gives 64x32 for both the group and its background.
        group.setSizeScale(2);
        assertSize(64, 32, group);
        assertSize(64, 32, group.getBackground());
        // The new 8x4 region is still scaled by 2, giving 16x8.
        group.setRegion(region(8, 4));
        assertSize(16, 8, group);
        assertSize(16, 8, group.getBackground());
    }

}
