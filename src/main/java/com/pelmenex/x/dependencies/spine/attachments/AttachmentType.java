/*
 * Enumerates four attachment kinds: region, bounding box, mesh and skinned mesh.
 */
package com.pelmenex.x.dependencies.spine.attachments;

public enum AttachmentType {
    region, boundingbox, mesh, skinnedmesh
}
