/*
 * Checks that SkeletonBoundingBox measures the frog's attachments from the skeleton origin and
 * leaves out the slots its filter accepts.
 */
package com.pelmenex.x.spine;

import static com.pelmenex.x.example.FrameworkExample.frogData;
import static org.junit.Assert.assertEquals;

import com.pelmenex.x.dependencies.spine.Skeleton;
import org.junit.Test;

public class SkeletonBoundingBoxTest {
    private final Skeleton frog = new Skeleton(frogData(null));

    private static SkeletonBoundingBox.Filter ignoring(String slotName) {
        // A filter that returns true drops that slot from the box.
        return (skeleton, slot) -> slot.getData().getName().equals(slotName);
    }

    private static void assertBox(float width, float height, SkeletonBoundingBox box) {
        assertEquals(width, box.getWidth(), 1e-4);
        assertEquals(height, box.getHeight(), 1e-4);
    }

    @Test
    public void scanBoundsEveryAttachmentFromTheSkeletonOrigin() {
        frog.setX(5);
        frog.setY(7);
        SkeletonBoundingBox box = new SkeletonBoundingBox().scan(frog, true);
        assertBox(50, 20, box);
        // The displacements stay at 20 and 10 despite the x of 5 and y of 7, so the skeleton's
        // position is not counted.
        assertEquals(20, box.getDisplacementX(), 1e-4);
        assertEquals(10, box.getDisplacementY(), 1e-4);
    }

    @Test
    public void scanSkipsTheSlotsItsFilterIgnores() {
        SkeletonBoundingBox box = new SkeletonBoundingBox(ignoring("leg")).scan(frog, true);
        assertBox(40, 20, box);
        // setFilter returns the box, and scanning again replaces the earlier size.
        box.setFilter(ignoring("body")).scan(frog, true);
        assertBox(20, 6, box);
    }
}
