package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Inverse-kinematics constraint that rotates one bone, or a parent and child pair, toward a target
 * bone. Results are written to rotationIK, never to rotation.
 */
public class IkConstraint {
    final IkConstraintData data;
    final Array<Bone> bones;
    Bone target;
    float mix = 1;
    int bendDirection;

    public IkConstraint (IkConstraint ikConstraint) {
        data = ikConstraint.data;
        // Copies the bone list into a new array, but the Bone objects, data and target are shared
        // with the source.
        bones = new Array(ikConstraint.bones);
        target = ikConstraint.target;
        mix = ikConstraint.mix;
        bendDirection = ikConstraint.bendDirection;
    }

    public IkConstraint (IkConstraintData data, Skeleton skeleton) {
        this.data = data;
        mix = data.mix;
        bendDirection = data.bendDirection;

        bones = new Array(data.bones.size);

        // With a null skeleton the bone list stays empty and target stays null, so apply() does
        // nothing until bones are added.
        if (skeleton != null) {
            for (BoneData boneData : data.bones)
                bones.add(skeleton.findBone(boneData.name));
            target = skeleton.findBone(data.target.name);
        }
    }

    /**
     * Applies the contraint to the constrained bones.
     */
    public void apply () {
        Bone target = this.target;
        Array<Bone> bones = this.bones;
        // Only chains of one or two bones are solved. Any other size, including zero, leaves every
        // bone untouched.
        switch (bones.size) {
            case 1:
                apply(bones.first(), target.worldX, target.worldY, mix);
                break;
            case 2:
                apply(bones.first(), bones.get(1), target.worldX, target.worldY, bendDirection, mix);
                break;
        }
    }

    public Array<Bone> getBones () {
        return bones;
    }

    public Bone getTarget () {
        return target;
    }

    /**
     * Sets the bone that is used to calculate the bone rotation.
     */
    public void setTarget (Bone target) {
        this.target = target;
    }

    /**
     * Returns a value, between 0 and 1, that controls the percentage of mix for bone rotations.
     */
    public float getMix () {
        return mix;
    }

    /**
     * Sets a value, between 0 and 1, that controls the percentage of mix for bone rotations.
     */
    public void setMix (float mix) {
        this.mix = mix;
    }

    public int getBendDirection () {
        return bendDirection;
    }

    /**
     * For two bone IK, 1 is clockwise and -1 is counter clockwise.
     */
    public void setBendDirection (int bendDirection) {
        this.bendDirection = bendDirection;
    }

    public IkConstraintData getData () {
        return data;
    }

    public String toString () {
        return data.name;
    }

    /**
     * Adjusts the rotation so the tip is as close to the target as possible.
     */
    static public void apply (Bone bone, float targetX, float targetY, float alpha) {
        float parentRotation = (!bone.data.inheritRotation || bone.parent == null) ? 0 : bone.parent.worldRotation;
        float rotation = bone.rotation;
        // radiansToDegrees turns atan2 radians into degrees. For example, a target straight above
        // the bone gives pi/2, which is 90 degrees. Subtracting the inherited parent
        // rotation makes the result local to the bone.
        float rotationIK = (float)Math.atan2(targetY - bone.getWorldY(), targetX - bone.getWorldX()) * MathUtils.radiansToDegrees - parentRotation;
        // Blends linearly. At alpha 0 the bone keeps its rotation, and at 1 it points straight at
        // the target.
        bone.rotationIK = rotation + (rotationIK - rotation) * alpha;
    }

    /**
     * Scratch vector shared by every call. Its contents only matter within one call of the
     * two-bone apply.
     */
    private static final Vector2 temp = new Vector2();

    /**
     * Adjusts the rotation of the parent bone before the child bone rotation so the child bone is as close to the target as
     * possible.
     *
     * @param child Any descendant bone of the parent
     */
    static public void apply (Bone parent, Bone child, float targetX, float targetY, int bendDir, float alpha) {
        float childRotation = child.rotation, parentRotation = parent.rotation;
        // At zero mix the IK rotations are reset to the plain local rotations, and no solving is
        // done.
        if (alpha == 0) {
            child.rotationIK = childRotation;
            parent.rotationIK = parentRotation;
            return;
        }
        float parentLocalX, parentLocalY;
        final Vector2 out = temp;
        Bone parentParent = parent.parent;
        if (parentParent != null) {
            // Brings the target into the grandparent's space and measures it from the parent's
            // position, so the triangle is solved in the parent's frame.
            parentParent.worldToLocal(out.set(targetX, targetY));
            parentLocalX = (out.x - parent.x) * parentParent.worldScaleX;
            parentLocalY = (out.y - parent.y) * parentParent.worldScaleY;
        } else {
            parentLocalX = targetX - parent.x;
            parentLocalY = targetY - parent.y;
        }
        if (child.parent == parent) {
            out.set(child.x, child.y);
        } else {
            // When the child hangs from an intermediate bone, its position goes through that bone
            // to world space and then into the parent's space.
            parent.worldToLocal(child.parent.localToWorld(out.set(child.x, child.y)));
        }
        float childX = out.x * parent.worldScaleX, childY = out.y * parent.worldScaleY;
        float offset = (float)Math.atan2(childY, childX);
        float len1 = (float)Math.sqrt(childX * childX + childY * childY);
        float len2 = child.data.length * child.worldScaleX;
        float cosDenom = 2 * len1 * len2;
        // Degenerate chain: only the child is rotated toward the target.
        if (cosDenom < 0.0001f) {
            child.rotationIK = ((float)Math.atan2(parentLocalY, parentLocalX)) * MathUtils.radiansToDegrees - parentRotation - childRotation;
            child.rotationIK = childRotation + (child.rotationIK) * alpha;
            return;
        }

        // Law of cosines gives the bend angle. For len1 3, len2 4 and target distance 5:
        // (25-9-16)/24 = 0, so the bend is 90 degrees. The clamp turns an out-of-reach target into
        // a straight or fully folded chain.
        float cos = MathUtils.clamp((parentLocalX * parentLocalX + parentLocalY * parentLocalY - len1 * len1 - len2 * len2) / cosDenom, -1, 1);
        // The sign of bendDir picks which side the elbow bends to. A value of 0 keeps the child
        // straight.
        float childAngle = (float)Math.acos(cos) * bendDir;
        float adjacent = len1 + len2 * cos, opposite = len2 * MathUtils.sin(childAngle);
        float parentAngle = (float)Math.atan2(parentLocalY * adjacent - parentLocalX * opposite, parentLocalX * adjacent + parentLocalY * opposite);
        float rotation = (parentAngle - offset) * MathUtils.radiansToDegrees - parentRotation;
        // Wraps to the range -180..180 so the blend turns the short way round. Only one 360 step
        // is applied.
        if (rotation > 180)
            rotation -= 360;
        else if (rotation < -180) rotation += 360;
        parent.rotationIK = parentRotation + (rotation) * alpha;
        rotation = (childAngle + offset) * MathUtils.radiansToDegrees - childRotation;
        if (rotation > 180)
            rotation -= 360;
        else if (rotation < -180) rotation += 360;
        // Adds the rotation difference between the parent and the child's real parent, needed when
        // the child is not a direct child.
        child.rotationIK = childRotation + (rotation + parent.worldRotation - child.parent.worldRotation) * alpha;
    }
}
