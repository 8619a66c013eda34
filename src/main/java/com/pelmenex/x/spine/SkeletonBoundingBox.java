package com.pelmenex.x.spine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.Slot;
import com.pelmenex.x.dependencies.spine.attachments.Attachment;
import com.pelmenex.x.dependencies.spine.attachments.MeshAttachment;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;
import com.pelmenex.x.dependencies.spine.attachments.SkinnedMeshAttachment;

/**
 * This class detecs the total bounds of a skeleton, please check the scan method for further info.
 */
public class SkeletonBoundingBox {

    /**
     * Shared by every instance; it keeps no state between calls.
     */
    public static final Scanner SCANNER = new Scanner();

    /**
     * The computed size to bound the skeleton
     */
    private final Vector2 size;

    /**
     * The displacement of the skeleton bounds compared to it's own origin
     */
    private final Vector2 displacement;

    /**
     * The temporary slot array for the bounds detection of the slots, this array is for internal use only.
     */
    private final Array<Slot> tmpArray;

    /**
     * The bounds filter to ignore certain slots on the bounds calculation
     */
    private Filter filter;

    public SkeletonBoundingBox(final Filter filter) {
        size = new Vector2();
        displacement = new Vector2();
        tmpArray = new Array<>();
        this.filter = filter;
    }

    public SkeletonBoundingBox() {
        this(null);
    }

    /**
     * Sets the filter for the bounding box calculation.
     * @param filter
     *            the filter
     * @return the object itself
     */
    public SkeletonBoundingBox setFilter(final Filter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * @return the filter of this bounding box scanner.
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * Performs a scan of the skeleton slot's attachments, slots ignored by the filter are skipped. The resulting displacement
     * includes the skeleton position and can be read with {@link #getDisplacementX()} and {@link #getDisplacementY()}.
     * @param skeleton
     *            skeleton to calculate bounds
     * @param updateVertices
     *            update the vertices of the attachments before proceeding
     * @return the own object for chaining
     */
    public SkeletonBoundingBox scan(final Skeleton skeleton, final boolean updateVertices) {
        if (skeleton == null) {
            throw new IllegalArgumentException("skeleton cannot be null.");
        }

        final Array<Slot> tmpArray;

        // With a filter, the kept slots are copied into the reusable array so the skeleton's own
        // slot list is never changed.
        if (filter != null) {
            tmpArray = this.tmpArray;
            final Array<Slot> slots = skeleton.getSlots();

            for (int i = 0, n = slots.size; i < n; i++) {
                final Slot slot = slots.get(i);
                if (!filter.ignore(skeleton, slot)) {
                    tmpArray.add(slot);
                }
            }
        } else {
            tmpArray = skeleton.getSlots();
        }

        // Bones must be in world space before attachment vertices are read.
        skeleton.updateWorldTransform();

        final float skeletonX = skeleton.getX();
        final float skeletonY = skeleton.getY();

        SCANNER.scanSize(tmpArray, updateVertices, size, displacement);
        // Scanner results are in skeleton space; adding the skeleton position makes the
        // displacement include it, as the scan doc states.
        displacement.x += skeletonX;
        displacement.y += skeletonY;

        // Cleared after use so the next scan starts empty; without a filter this array is the
        // skeleton's own slot list and must not be cleared.
        if (filter != null) {
            tmpArray.clear();
        }

        return this;
    }

    public float getDisplacementX() {
        return displacement.x;
    }

    public float getDisplacementY() {
        return displacement.y;
    }

    public float getWidth() {
        return size.x;
    }

    public float getHeight() {
        return size.y;
    }

    public static interface Filter {

        public boolean ignore(final Skeleton skeleton, final Slot slot);
    }

    /**
     * This class detects the size/bounds of a skeleton.
     */
    public static final class Scanner {

        /**
         * Scans the given slot's attachments to determine the size that bounds the region, mesh and skinned mesh attachments.
         * @param slotsToScan
         *            slots whose attachments will be scanned
         * @param updateVertices
         *            update the attachment's vertices
         * @param sizeResultHolder
         *            the result object that will hold size value
         * @param displacementResultHolder
         *            the result object that will hold the displacement, the negated minimum x and y of the scanned vertices
         * @return the filled <code>sizeResultHolder</code> object
         */
        public final Vector2 scanSize(final Array<Slot> slotsToScan, final boolean updateVertices, final Vector2 sizeResultHolder,
            final Vector2 displacementResultHolder) {
            // Start at the extremes so the first vertex always replaces them. If no slot has a
            // region or mesh attachment, the size comes out as infinity.
            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;
            float minVerticeX;
            float minVerticeY;
            float maxVerticeX;
            float maxVerticeY;
            float x, y;
            float[] vertices;

            for (final Slot slot : slotsToScan) {
                final Attachment rawAttachment = slot.getAttachment();

                // get the world vertices of the current attachment
                if (rawAttachment instanceof RegionAttachment) {
                    final RegionAttachment attachment = (RegionAttachment) rawAttachment;

                    // When updateVertices is false, the world vertices are whatever the last
                    // update left.
                    if (updateVertices) {
                        attachment.updateWorldVertices(slot, false);
                    }

                    vertices = attachment.getWorldVertices();
                } else if (rawAttachment instanceof MeshAttachment) {
                    final MeshAttachment attachment = (MeshAttachment) rawAttachment;

                    if (updateVertices) {
                        attachment.updateWorldVertices(slot, false);
                    }

                    vertices = attachment.getWorldVertices();
                } else if (rawAttachment instanceof SkinnedMeshAttachment) {
                    final SkinnedMeshAttachment attachment = (SkinnedMeshAttachment) rawAttachment;

                    if (updateVertices) {
                        attachment.updateWorldVertices(slot, false);
                    }

                    vertices = attachment.getWorldVertices();
                } else {
                    // other attachment types are not part of the bounds
                    continue;
                }

                minVerticeX = Float.MAX_VALUE;
                minVerticeY = Float.MAX_VALUE;
                maxVerticeX = -Float.MAX_VALUE;
                maxVerticeY = -Float.MAX_VALUE;

                // go through vertices and determine the minimum and maximum values of x and y
                for (int i = 0, n = vertices.length; i < n; i += 5) {
                    x = vertices[i];
                    y = vertices[i + 1];

                    if (x < minVerticeX) {
                        minVerticeX = x;
                    }

                    if (x > maxVerticeX) {
                        maxVerticeX = x;
                    }

                    if (y < minVerticeY) {
                        minVerticeY = y;
                    }

                    if (y > maxVerticeY) {
                        maxVerticeY = y;
                    }
                }

                if (minVerticeX < minX) {
                    minX = minVerticeX;
                }

                if (maxVerticeX > maxX) {
                    maxX = maxVerticeX;
                }

                if (minVerticeY < minY) {
                    minY = minVerticeY;
                }

                if (maxVerticeY > maxY) {
                    maxY = maxVerticeY;
                }
            }

            // With minX -10 and maxX 30, the width is 40 and the displacement x is 10, which moves
            // the minimum corner to 0.
            sizeResultHolder.x = Math.abs(maxX - minX);
            sizeResultHolder.y = Math.abs(maxY - minY);
            displacementResultHolder.x = -minX;
            displacementResultHolder.y = -minY;

            return sizeResultHolder;
        }
    }

}
