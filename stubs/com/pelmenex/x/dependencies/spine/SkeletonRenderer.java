/* Plain stand-in for the Spine 2.x SkeletonRenderer, not a rebuild: draws region attachments only, written from its callers. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelmenex.x.dependencies.spine.attachments.Attachment;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;

public class SkeletonRenderer {
    /** Draws every slot whose attachment is a RegionAttachment with a region, in slot order. */
    public void draw(Batch batch, Skeleton skeleton) {
        for (Slot slot : skeleton.slots) {
            Attachment attachment = slot.attachment;
            // Meshes are skipped silently here; Spine's Batch overload throws for them.
            if (!(attachment instanceof RegionAttachment)) continue;
            RegionAttachment region = (RegionAttachment) attachment;
            TextureRegion textureRegion = region.getRegion();
            if (textureRegion == null) continue;
            region.updateWorldVertices(slot, false);
            batch.draw(textureRegion.getTexture(), region.getWorldVertices(), 0, 20);
        }
    }

    public void draw(PolygonSpriteBatch batch, Skeleton skeleton) {
        draw((Batch) batch, skeleton);
    }
}
