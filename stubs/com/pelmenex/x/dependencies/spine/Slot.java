/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.pelmenex.x.dependencies.spine.attachments.Attachment;

public class Slot {
    final SlotData data;
    final Bone bone;
    /** Set by the Skeleton that builds this slot; attachments read its position and colour. */
    Skeleton skeleton;
    Attachment attachment;

    public Slot(SlotData data, Bone bone) {
        // Null data or bone is kept here, unlike Spine, which throws.
        this.data = data;
        this.bone = bone;
    }

    public SlotData getData() {
        return data;
    }

    public Bone getBone() {
        return bone;
    }

    /** The skeleton that built this slot, or null for a slot built on its own. */
    public Skeleton getSkeleton() {
        return skeleton;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
