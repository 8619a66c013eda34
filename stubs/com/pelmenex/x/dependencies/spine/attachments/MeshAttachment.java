/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;

/**
 * A mesh whose vertices are x, y pairs in the slot bone's space. Region UVs are 0..1 pairs, one per
 * vertex, mapped into the region when one is set; set them before updating world vertices.
 */
public class MeshAttachment extends Attachment {
    private float[] vertices, regionUVs;
    private TextureRegion region;
    /** 5 floats per vertex: x, y, colour, u, v. */
    private float[] worldVertices = new float[0];

    public MeshAttachment(String name) {
        super(name);
    }

    public void setVertices(float[] vertices) {
        this.vertices = vertices;
        worldVertices = new float[vertices.length / 2 * 5];
    }

    public void setRegionUVs(float[] regionUVs) {
        this.regionUVs = regionUVs;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    public float[] getWorldVertices() {
        return worldVertices;
    }

    public void updateWorldVertices(Slot slot, boolean premultipliedAlpha) {
        Skeleton skeleton = slot.getSkeleton();
        Bone bone = slot.getBone();
        float color = colorBits(slot, premultipliedAlpha);
        float offsetX = bone.getWorldX() + skeleton.getX(), offsetY = bone.getWorldY() + skeleton.getY();
        // The slot's deform vertices are ignored here; Spine uses them in place of these when the
        // slot has any.
        for (int i = 0, o = 0; i < vertices.length; i += 2, o += 5) {
            float lx = vertices[i], ly = vertices[i + 1];
            worldVertices[o] = bone.getM00() * lx + bone.getM01() * ly + offsetX;
            worldVertices[o + 1] = bone.getM10() * lx + bone.getM11() * ly + offsetY;
            worldVertices[o + 2] = color;
        }
        putRegionUVs(region, regionUVs, worldVertices);
    }
}
