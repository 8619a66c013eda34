/*
 * Checks that reflect copies a region attachment's world placement onto a plain scene2d actor. The
 * leg is rotated and scaled, and the skeleton is offset to (100, 50). The bone's scale comes
 * through as the actor's scale, while the width and height stay the attachment's own, with the
 * origin at half of them.
 */
package com.pelmenex.x.spine;

import static com.pelmenex.x.example.FrameworkExample.frogData;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;
import org.junit.Test;

public class AttachmentReflectionTest {
    @Test
    public void reflectGivesTheActorTheAttachmentsWorldPlacement() {
        // A null region is enough, since only geometry is read.
        Skeleton frog = new Skeleton(frogData(null));
        frog.setX(100);
        frog.setY(50);
        Bone leg = frog.findBone("leg");
        leg.setRotation(90);
        leg.setScaleX(2);
        leg.setScaleY(1.5f);
        // World values must be recomputed after the leg changes, because reflect reads them.
        frog.updateWorldTransform();
        Slot slot = frog.findSlot("leg");
        Actor actor = AttachmentReflection.INSTANCE.reflect(frog, slot, (RegionAttachment) slot.getAttachment(), new Actor());
        assertEquals(20, actor.getWidth(), 1e-4);
        assertEquals(6, actor.getHeight(), 1e-4);
        assertEquals(10, actor.getOriginX(), 1e-4);
        assertEquals(3, actor.getOriginY(), 1e-4);
        assertEquals(100, actor.getX(), 1e-2);
        assertEquals(67, actor.getY(), 1e-2);
        assertEquals(2, actor.getScaleX(), 1e-4);
        assertEquals(1.5f, actor.getScaleY(), 1e-4);
        assertEquals(90, actor.getRotation(), 1e-2);
    }
}
