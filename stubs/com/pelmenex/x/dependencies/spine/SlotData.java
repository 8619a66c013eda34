/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

public class SlotData {
    final String name;
    final BoneData boneData;
    String attachmentName;

    public SlotData(String name, BoneData boneData) {
        // Null arguments pass here; Spine throws.
        this.name = name;
        this.boneData = boneData;
    }

    public String getName() {
        return name;
    }

    /** The attachment shown in the setup pose, or null for none. */
    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
