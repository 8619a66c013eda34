/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.utils.Array;

/** Bones (parents before children), slots in draw order, and the default skin. */
public class SkeletonData {
    final Array<BoneData> bones = new Array<>();
    final Array<SlotData> slots = new Array<>();
    Skin defaultSkin;

    public Array<BoneData> getBones() {
        return bones;
    }

    public Array<SlotData> getSlots() {
        return slots;
    }

    /** Returns null when absent. */
    public BoneData findBone(String boneName) {
        // A null name gives null here, unlike Spine, which throws.
        for (BoneData bone : bones)
            if (bone.name.equals(boneName)) return bone;
        return null;
    }

    /** Returns null when absent. */
    public SlotData findSlot(String slotName) {
        // A null name gives null here, unlike Spine, which throws.
        for (SlotData slot : slots)
            if (slot.name.equals(slotName)) return slot;
        return null;
    }

    public void setDefaultSkin(Skin defaultSkin) {
        this.defaultSkin = defaultSkin;
    }
}
