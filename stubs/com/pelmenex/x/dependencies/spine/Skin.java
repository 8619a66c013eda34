/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.pelmenex.x.dependencies.spine.attachments.Attachment;

/** Attachments keyed by slot index and attachment name. */
public class Skin {
    final String name;
    private final IntMap<ObjectMap<String, Attachment>> attachments = new IntMap<>();

    public Skin(String name) {
        // A null name is kept here, unlike Spine, which throws.
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addAttachment(int slotIndex, String name, Attachment attachment) {
        ObjectMap<String, Attachment> slotAttachments = attachments.get(slotIndex);
        if (slotAttachments == null) {
            slotAttachments = new ObjectMap<>();
            attachments.put(slotIndex, slotAttachments);
        }
        slotAttachments.put(name, attachment);
    }

    /** Returns null when the skin has no such attachment. */
    public Attachment getAttachment(int slotIndex, String name) {
        ObjectMap<String, Attachment> slotAttachments = attachments.get(slotIndex);
        return slotAttachments == null ? null : slotAttachments.get(name);
    }
}
