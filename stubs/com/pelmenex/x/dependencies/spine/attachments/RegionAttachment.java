/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;

/**
 * A rectangle of width*scaleX by height*scaleY centred on x,y and rotated by rotation (degrees),
 * all in bone space.
 */
public class RegionAttachment extends Attachment {
    /** The corners' 0..1 region UVs, in the world vertices' order; v grows downwards. */
    private static final float[] CORNER_UVS = {0, 1, 0, 0, 1, 0, 1, 1};
    private float x, y, scaleX = 1, scaleY = 1, rotation, width, height;
    private TextureRegion region;
    /** 4 corners (bottom-left, top-left, top-right, bottom-right) of x, y, colour, u, v. */
    private final float[] worldVertices = new float[20];

    public RegionAttachment(String name) {
        super(name);
    }

    /** Recomputes the world vertices from the slot's bone and skeleton (position and colour). */
    public void updateWorldVertices(Slot slot, boolean premultipliedAlpha) {
        Skeleton skeleton = slot.getSkeleton();
        Bone bone = slot.getBone();
        float color = colorBits(slot, premultipliedAlpha);
        // Size, offset and rotation are read on every update; Spine needs updateOffset() after
        // changing them.
        float halfW = width * scaleX / 2, halfH = height * scaleY / 2;
        float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
        float[] corners = {-halfW, -halfH, -halfW, halfH, halfW, halfH, halfW, -halfH};
        float offsetX = bone.getWorldX() + skeleton.getX(), offsetY = bone.getWorldY() + skeleton.getY();
        for (int i = 0; i < 4; i++) {
            float cx = corners[i * 2], cy = corners[i * 2 + 1];
            float lx = x + cx * cos - cy * sin, ly = y + cx * sin + cy * cos;
            int o = i * 5;
            worldVertices[o] = bone.getM00() * lx + bone.getM01() * ly + offsetX;
            worldVertices[o + 1] = bone.getM10() * lx + bone.getM11() * ly + offsetY;
            worldVertices[o + 2] = color;
        }
        // Rotated atlas regions get the same UVs as unrotated ones; Spine's setRegion swaps them.
        putRegionUVs(region, CORNER_UVS, worldVertices);
    }

    public float[] getWorldVertices() {
        return worldVertices;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
