/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.utils.Array;

public class IkConstraintData {
    final String name;
    final Array<BoneData> bones = new Array<>();
    BoneData target;
    float mix = 1;
    int bendDirection = 1;

    public IkConstraintData(String name) {
        // A null name passes here; Spine throws.
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The constrained bones, one or two (parent first). */
    public Array<BoneData> getBones() {
        return bones;
    }

    public void setTarget(BoneData target) {
        this.target = target;
    }

    public void setMix(float mix) {
        this.mix = mix;
    }

    public void setBendDirection(int bendDirection) {
        this.bendDirection = bendDirection;
    }
}
