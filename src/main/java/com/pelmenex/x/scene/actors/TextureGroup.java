/*
 * Group whose child is a TextureActor background kept the same size as the group. setSize resizes
 * both the group and the background. setRegion and setSizeScale let the background choose its size
 * first and then copy that size back to the group.
 */
package com.pelmenex.x.scene.actors;

import com.pelmenex.x.graphics.XTextureRegion;

public class TextureGroup extends XGroup {
    private TextureActor background;

    public TextureGroup(boolean transform) {
        setTransform(transform);
        background = new TextureActor();
        addActor(background);
    }

    public TextureGroup(XTextureRegion region) {
        background = new TextureActor(region);
        setSize(background.getWidth(), background.getHeight());
        addActor(background);
    }

    public TextureGroup(XTextureRegion region, boolean transform) {
        this(region);
        setTransform(transform);
    }

    /**
     * Relies on background already being assigned, which is why each constructor creates it before
     * any call to setSize.
     */
    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        background.setSize(width, height);
    }

    public TextureActor getBackground() {
        return background;
    }

    public void setRegion(XTextureRegion region) {
        background.setRegion(region);
        setSize(background.getWidth(), background.getHeight());
    }

    public void setSizeScale(float scale) {
        background.setSizeScale(scale);
        setSize(background.getWidth(), background.getHeight());
    }
}
