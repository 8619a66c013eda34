package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.pelmenex.x.graphics.XTextureRegion;

/**
 * Draws a texture region over the actor's bounds, tinted by the actor color and parent alpha.
 */
public class TextureActor extends XActor {
    private XTextureRegion region;
    /**
     * A scale of 1 sizes the actor to the region's pixel size. For example, a 32x16 region at
     * scale 4 gives 128x64.
     */
    private float sizeScale = 1;

    public TextureActor() {
    }

    public TextureActor(XTextureRegion region) {
        setRegion(region);
    }

    /**
     * Sizes the actor to the region times the size scale.
     */
    public void setRegion(XTextureRegion region) {
        this.region = region;
        // The actor is resized on every region change. A null region keeps the current size.
        updateSize();
    }

    public void setSizeScale(float scale) {
        this.sizeScale = scale;
        updateSize();
    }

    private void updateSize() {
        // With no region, the last size stays.
        if (region != null)
            setSize(region.getRegionWidth() * sizeScale, region.getRegionHeight() * sizeScale);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null)
            return;
        Color color = getColor();
        // The parent's alpha multiplies the actor's alpha. The batch keeps this color after the
        // draw.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The actor's origin, scale and rotation all apply, so it turns about its origin.
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
