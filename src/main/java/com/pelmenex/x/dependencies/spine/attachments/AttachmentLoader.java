package com.pelmenex.x.dependencies.spine.attachments;

import com.pelmenex.x.dependencies.spine.Skin;

/**
 * The interface which can be implemented to customize creating and populating attachments.
 */
public interface AttachmentLoader {
    /**
     * Each factory builds the attachment named in its method for the given skin.
     */
    public MeshAttachment newMeshAttachment (Skin skin, String name, String path);

    public SkinnedMeshAttachment newSkinnedMeshAttachment (Skin skin, String name, String path);

    public RegionAttachment newRegionAttachment (Skin skin, String name, String path);

    /**
     * Unlike the other three kinds, bounding boxes take no path.
     */
    public BoundingBoxAttachment newBoundingBoxAttachment (Skin skin, String name);
}
