/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelmenex.x.dependencies.spine.Slot;

public abstract class Attachment {
    final String name;

    public Attachment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The packed vertex colour: the slot's skeleton colour, rgb times alpha when premultiplied. */
    static float colorBits(Slot slot, boolean premultipliedAlpha) {
        // Spine also multiplies in the slot and attachment colours; this stub does not.
        Color color = slot.getSkeleton().getColor();
        float m = premultipliedAlpha ? color.a : 1;
        return Color.toFloatBits(color.r * m, color.g * m, color.b * m, color.a);
    }

    /**
     * Writes the u, v of each world vertex (5 floats a vertex, u, v at 3 and 4): the region UVs, 0..1
     * pairs one per vertex, mapped into the region, or written as they are when there is none.
     */
    static void putRegionUVs(TextureRegion region, float[] regionUVs, float[] worldVertices) {
        float u = 0, v = 0, u2 = 1, v2 = 1;
        if (region != null) {
            u = region.getU();
            v = region.getV();
            u2 = region.getU2();
            v2 = region.getV2();
        }
        for (int i = 0, o = 3; i < regionUVs.length; i += 2, o += 5) {
            worldVertices[o] = u * (1 - regionUVs[i]) + u2 * regionUVs[i];
            worldVertices[o + 1] = v * (1 - regionUVs[i + 1]) + v2 * regionUVs[i + 1];
        }
    }
}
