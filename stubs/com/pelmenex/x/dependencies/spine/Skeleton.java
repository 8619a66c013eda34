/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.dependencies.spine.attachments.Attachment;

/**
 * A posable instance of a SkeletonData. Its x/y are not part of bone world space; attachments add
 * them when computing world vertices.
 */
public class Skeleton {
    final SkeletonData data;
    final Array<Bone> bones;
    final Array<Slot> slots;
    final Color color = new Color(1, 1, 1, 1);
    float x, y;

    public Skeleton(SkeletonData data) {
        this.data = data;
        bones = new Array<>(data.bones.size);
        for (BoneData boneData : data.bones) {
            Bone parent = boneData.parent == null ? null : bones.get(data.bones.indexOf(boneData.parent, true));
            bones.add(new Bone(boneData, parent));
        }
        slots = new Array<>(data.slots.size);
        for (SlotData slotData : data.slots) {
            Slot slot = new Slot(slotData, bones.get(data.bones.indexOf(slotData.boneData, true)));
            slot.skeleton = this;
            slots.add(slot);
        }
        setToSetupPose();
    }

    /** Bones to their setup pose, and each slot to its setup attachment from the default skin. */
    public void setToSetupPose() {
        setBonesToSetupPose();
        for (int i = 0, n = slots.size; i < n; i++) {
            String attachmentName = slots.get(i).data.attachmentName;
            slots.get(i).setAttachment(attachmentName == null ? null : getAttachment(i, attachmentName));
        }
    }

    public void setBonesToSetupPose() {
        for (Bone bone : bones)
            bone.setToSetupPose();
    }

    /** Resets each bone's rotationIK to its rotation, then updates world transforms parents first. */
    public void updateWorldTransform() {
        // Spine also applies the data's IK constraints here; this stub never does, so rotationIK
        // stays equal to rotation.
        for (Bone bone : bones)
            bone.rotationIK = bone.rotation;
        for (Bone bone : bones)
            bone.updateWorldTransform();
    }

    public SkeletonData getData() {
        return data;
    }

    public Array<Bone> getBones() {
        return bones;
    }

    public Array<Slot> getSlots() {
        return slots;
    }

    public Bone getRootBone() {
        return bones.size == 0 ? null : bones.first();
    }

    /** Returns null when absent. */
    public Bone findBone(String boneName) {
        int index = findBoneIndex(boneName);
        return index == -1 ? null : bones.get(index);
    }

    /** Returns -1 when absent. */
    public int findBoneIndex(String boneName) {
        for (int i = 0, n = bones.size; i < n; i++)
            if (bones.get(i).data.name.equals(boneName)) return i;
        return -1;
    }

    /** Returns null when absent. */
    public Slot findSlot(String slotName) {
        int index = findSlotIndex(slotName);
        return index == -1 ? null : slots.get(index);
    }

    /** Returns -1 when absent. */
    public int findSlotIndex(String slotName) {
        for (int i = 0, n = slots.size; i < n; i++)
            if (slots.get(i).data.name.equals(slotName)) return i;
        return -1;
    }

    /** From the data's default skin; null when absent. */
    public Attachment getAttachment(String slotName, String attachmentName) {
        return getAttachment(findSlotIndex(slotName), attachmentName);
    }

    /** From the data's default skin; null when absent. */
    public Attachment getAttachment(int slotIndex, String attachmentName) {
        // Spine tries the skeleton's current skin before the default one; this stub has only the
        // default.
        Skin skin = data.defaultSkin;
        return skin == null ? null : skin.getAttachment(slotIndex, attachmentName);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** Mutable; starts white. */
    public Color getColor() {
        return color;
    }
}
