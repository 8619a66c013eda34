/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;

/**
 * A mesh whose vertices are weighted over several bones. Format (this stand-in's own):
 * bones is, per vertex, a count n followed by n indices into skeleton.getBones(); weights holds,
 * for each of those bone entries in the same order, a bone-space x, y and a weight. A world vertex
 * is the sum of weight * (bone matrix * (x, y) + bone world position), plus the skeleton's x, y.
 * Region UVs are 0..1 pairs, one per vertex (they give the vertex count), mapped into the region
 * when one is set.
 */
public class SkinnedMeshAttachment extends Attachment {
    private int[] bones;
    private float[] weights, regionUVs;
    private TextureRegion region;
    /** 5 floats per vertex: x, y, colour, u, v. */
    private float[] worldVertices = new float[0];

    public SkinnedMeshAttachment(String name) {
        super(name);
    }

    public void setBones(int[] bones) {
        this.bones = bones;
    }

    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public void setRegionUVs(float[] regionUVs) {
        this.regionUVs = regionUVs;
        worldVertices = new float[regionUVs.length / 2 * 5];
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
        Array<Bone> skeletonBones = skeleton.getBones();
        float color = colorBits(slot, premultipliedAlpha);
        int b = 0, w = 0;
        for (int i = 0, o = 0; i < regionUVs.length; i += 2, o += 5) {
            float wx = 0, wy = 0;
            // The slot's deform offsets are not added to each bone-space x, y; Spine adds them
            // when the slot has any.
            for (int n = bones[b++]; n > 0; n--, w += 3) {
                Bone bone = skeletonBones.get(bones[b++]);
                float lx = weights[w], ly = weights[w + 1], weight = weights[w + 2];
                wx += (bone.getM00() * lx + bone.getM01() * ly + bone.getWorldX()) * weight;
                wy += (bone.getM10() * lx + bone.getM11() * ly + bone.getWorldY()) * weight;
            }
            worldVertices[o] = wx + skeleton.getX();
            worldVertices[o + 1] = wy + skeleton.getY();
            worldVertices[o + 2] = color;
        }
        putRegionUVs(region, regionUVs, worldVertices);
    }
}
