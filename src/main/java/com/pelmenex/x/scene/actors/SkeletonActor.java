/*
 * Wraps a Spine skeleton in a scene2d actor. act advances an optional SkeletonAnimation on the
 * skeleton, and updateSize takes the actor's size and a drawing offset from a SkeletonBoundingBox.
 * draw renders the skeleton through a SkeletonRenderer at the actor's position plus that offset.
 * The skeleton keeps its own coordinates between frames: draw borrows them for one render and then
 * puts x and y back. The accessors return null or do nothing while no skeleton is set, but draw
 * needs both a skeleton and a renderer.
 */
package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.pelmenex.x.debug.Log;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.SkeletonRenderer;
import com.pelmenex.x.dependencies.spine.Slot;
import com.pelmenex.x.dependencies.spine.attachments.Attachment;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.spine.SkeletonBoundingBox;

public class SkeletonActor extends XActor {
    private SkeletonRenderer renderer;
    private SkeletonAnimation animation;

    /**
     * Offset added to the actor's position when the skeleton is drawn; updateSize overwrites both
     * values from the bounding box.
     */
    private float displacementX;
    private float displacementY;

    private Skeleton skeleton;
    private SkeletonBoundingBox boundingBox;

    public SkeletonActor() {
        this(null, null);
    }

    public SkeletonActor(SkeletonRenderer renderer) {
        this(renderer, null, null);
    }

    public SkeletonActor(SkeletonRenderer renderer, Skeleton skeleton) {
        this(renderer, skeleton, null);
    }

    public SkeletonActor(SkeletonRenderer renderer, Skeleton skeleton, SkeletonAnimation animation) {
        this.renderer = renderer;
        this.skeleton = skeleton;
        this.animation = animation;
    }

    /**
     * Centres the skeleton on the actor's current size and refreshes its world transform so the
     * bones are valid at once; a 100 by 40 actor places the skeleton at (50, 20). Passing null
     * just clears the field.
     */
    public SkeletonActor setSkeleton(Skeleton skeleton) {
        this.skeleton = skeleton;
        if (skeleton != null) {
            skeleton.setX(getWidth() / 2);
            skeleton.setY(getHeight() / 2);
            skeleton.updateWorldTransform();
        }
        return this;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public SkeletonActor setRenderer(SkeletonRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public SkeletonRenderer getRenderer() {
        return renderer;
    }

    public SkeletonActor setAnimation(SkeletonAnimation animation) {
        this.animation = animation;
        return this;
    }

    public SkeletonAnimation getAnimation() {
        return animation;
    }

    public void onlyAct(float delta) {
        // act without advancing the skeleton animation
        super.act(delta);
    }

    @Override
    public void act(float delta) {
        // The base actor's actions run first, then the animation is applied only when both a
        // skeleton and an animation are present.
        super.act(delta);
        if (skeleton != null && animation != null)
            animation.play(delta, skeleton);
    }

    public SkeletonActor setToSetupPose() {
        if (skeleton != null)
            skeleton.setToSetupPose();
        return this;
    }

    public SkeletonActor setBoundingBox(SkeletonBoundingBox boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    public SkeletonBoundingBox getBoundingBox() {
        return boundingBox;
    }

    public SkeletonActor updateSize() {
        return updateSize(true);
    }

    /**
     * The bounding box scans the skeleton, with updateVertices passed through, and its
     * displacement and size are then copied into the actor. With no skeleton or no bounding box
     * nothing changes.
     */
    public SkeletonActor updateSize(boolean updateVertices) {
        if (skeleton != null && boundingBox != null) {
            boundingBox.scan(skeleton, updateVertices);
            displacementX = boundingBox.getDisplacementX();
            displacementY = boundingBox.getDisplacementY();
            setSize(boundingBox.getWidth(), boundingBox.getHeight());
        }
        return this;
    }

    public Attachment getAttachment(String slotName, String attachmentName) {
        return skeleton != null ? skeleton.getAttachment(slotName, attachmentName) : null;
    }

    public Attachment getSlotAttachment(String slotName) {
        return skeleton != null ? skeleton.findSlot(slotName).getAttachment() : null;
    }

    /**
     * Returns null both when the slot has no attachment and when the attachment is not a
     * RegionAttachment, so callers need no type check of their own.
     */
    public RegionAttachment getSlotRegionAttachment(String slotName) {
        Attachment attachment = getSlotAttachment(slotName);
        if (attachment == null || !ClassReflection.isInstance(RegionAttachment.class, attachment))
            attachment = null;
        return (RegionAttachment) attachment;
    }

    public Slot getSlot(String name) {
        return skeleton != null ? skeleton.findSlot(name) : null;
    }

    public Bone getBone(String name) {
        return skeleton != null ? skeleton.findBone(name) : null;
    }

    public Bone getRootBone() {
        return skeleton != null ? skeleton.getRootBone() : null;
    }

    public SkeletonActor updateWorldTransform() {
        if (skeleton != null)
            skeleton.updateWorldTransform();
        return this;
    }

    public SkeletonActor setDisplacementX(float displacementX) {
        this.displacementX = displacementX;
        return this;
    }

    public float getDisplacementX() {
        return displacementX;
    }

    public SkeletonActor setDisplacementY(float displacementY) {
        this.displacementY = displacementY;
        return this;
    }

    public float getDisplacementY() {
        return displacementY;
    }

    public SkeletonActor setDisplacement(float displacementX, float displacementY) {
        this.displacementX = displacementX;
        this.displacementY = displacementY;
        return this;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Saved so the skeleton's own position survives the draw; it is restored at the end.
        float skeletonX = skeleton.getX();
        float skeletonY = skeleton.getY();
        skeleton.setX(getX() + displacementX);
        skeleton.setY(getY() + displacementY);
        // The world transform has to be recomputed after the root moves, or the bones would render
        // at their previous position.
        skeleton.updateWorldTransform();

        Color color = getColor();
        Color skelColor = skeleton.getColor();

        skelColor.r = color.r;
        skelColor.g = color.g;
        skelColor.b = color.b;
        // The actor's tint is copied into the skeleton's colour every frame, with alpha scaled by
        // the parent's alpha, so fading a parent also fades the skeleton.
        skelColor.a = color.a * parentAlpha;
        // Only these two batch types are drawn; any other Batch leaves the skeleton undrawn.
        if (batch instanceof SpriteBatch) {
            Log.trace(this, "SpriteBatch");
            renderer.draw(batch, skeleton);
        } else if (batch instanceof PolygonSpriteBatch) {
            renderer.draw((PolygonSpriteBatch) batch, skeleton);
        }
        // Only x and y are restored; the world transform stays at the drawn position until the
        // next update.
        skeleton.setX(skeletonX);
        skeleton.setY(skeletonY);
    }
}
