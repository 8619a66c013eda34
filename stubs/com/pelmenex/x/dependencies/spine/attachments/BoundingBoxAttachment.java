/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

public class BoundingBoxAttachment extends Attachment {
    /**
     * Unlike Spine's, holds no vertices.
     */
    public BoundingBoxAttachment(String name) {
        super(name);
    }
}
