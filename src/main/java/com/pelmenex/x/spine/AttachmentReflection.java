/*
 * Copies a region attachment's drawn placement onto a scene2d actor: its size, centered origin,
 * world position, scale and rotation. The actor is passed in and returned so one actor can be
 * reused. INSTANCE has no fields and can be shared.
 */
package com.pelmenex.x.spine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;

public class AttachmentReflection {

    public static final AttachmentReflection INSTANCE = new AttachmentReflection();

    public Actor reflect(final Skeleton skeleton, final Slot slot, final RegionAttachment attachment, final Actor resultHolder) {
        final Bone bone = slot.getBone();
        float width = attachment.getWidth();
        float height = attachment.getHeight();

        resultHolder.setSize(width, height);
        resultHolder.setOrigin(width / 2, height / 2);
        // The bone's 2x2 matrix turns the attachment's local offset into world space. That is
        // added to the bone's world position and the skeleton position, then half the size is
        // taken off so the actor's center lands there.
        resultHolder.setPosition(
            skeleton.getX() - width / 2 + bone.getWorldX() + attachment.getX() * bone.getM00() + attachment.getY() * bone.getM01(),
            skeleton.getY() - height / 2 + bone.getWorldY() + attachment.getX() * bone.getM10() + attachment.getY() * bone.getM11());

        resultHolder.setScale(attachment.getScaleX() * bone.getWorldScaleX(), attachment.getScaleY() * bone.getWorldScaleY());

        // Rotations add, as degrees or radians, whatever the skeleton uses.
        resultHolder.setRotation(attachment.getRotation() + bone.getWorldRotation());

        return resultHolder;
    }

}
