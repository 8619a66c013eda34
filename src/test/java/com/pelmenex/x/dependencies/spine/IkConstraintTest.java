/*
 * Builds a two-bone arm and a separate target bone under the root: upper has length 30, and lower
 * starts at upper's tip with length 40. The aim helper rebuilds the skeleton for each call, places
 * the target and returns a fresh constraint. The solveTip helper applies that constraint and
 * returns the world position of lower's tip, so each test compares where the arm ends up with
 * where the target was.
 */
package com.pelmenex.x.dependencies.spine;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

public class IkConstraintTest {
    private final SkeletonData data = new SkeletonData();
    private final BoneData upper, lower, target;
    private Skeleton skeleton;

    public IkConstraintTest() {
        BoneData root = new BoneData("root", null);
        upper = new BoneData("upper", root);
        upper.setLength(30);
        lower = new BoneData("lower", upper);
        // x 30 puts lower exactly at upper's tip.
        lower.setX(30);
        lower.setLength(40);
        target = new BoneData("target", root);
        data.getBones().addAll(root, upper, lower, target);
    }

    private IkConstraint aim(float x, float y, BoneData... bones) {
        IkConstraintData ik = new IkConstraintData("ik");
        ik.getBones().addAll(bones);
        ik.setTarget(target);
        skeleton = new Skeleton(data);
        Bone targetBone = skeleton.findBone("target");
        targetBone.setX(x);
        targetBone.setY(y);
        // The target's world transform must be current before the constraint reads it.
        skeleton.updateWorldTransform();
        return new IkConstraint(ik, skeleton);
    }

    private Vector2 solveTip(IkConstraint ik) {
        ik.apply();
        // Upper is updated before lower because a child's world transform depends on its parent's.
        skeleton.findBone("upper").updateWorldTransform();
        Bone lowerBone = skeleton.findBone("lower");
        lowerBone.updateWorldTransform();
        // (40, 0) in lower's local space is its tip, since its length is 40.
        return lowerBone.localToWorld(new Vector2(40, 0));
    }

    @Test
    public void oneBonePointsAtTheTarget() {
        // A target at (20, 20) lies at atan2(20, 20) = 45 degrees from the origin.
        aim(20, 20, upper).apply();
        assertEquals(45, skeleton.findBone("upper").getRotationIK(), 1e-2);
    }

    @Test
    public void twoBonesReachAReachableTarget() {
        // The target at (30, 40) is 50 away, which is within the arm's reach of 30 + 40 = 70.
        Vector2 tip = solveTip(aim(30, 40, upper, lower));
        assertEquals(30, tip.x, 1e-2);
        assertEquals(40, tip.y, 1e-2);
    }

    @Test
    public void zeroMixLeavesTheRotations() {
        IkConstraint ik = aim(30, 40, upper, lower);
        skeleton.findBone("upper").setRotation(10);
        // With mix 0 the solution has no weight, so upper keeps 10 and lower keeps 0.
        ik.setMix(0);
        ik.apply();
        assertEquals(10, skeleton.findBone("upper").getRotationIK(), 1e-4);
        assertEquals(0, skeleton.findBone("lower").getRotationIK(), 1e-4);
    }

    @Test
    public void bendDirectionPicksTheElbowSide() {
        for (int bend : new int[] {1, -1}) {
            // The target at (50, 0) is closer than 70, so the elbow must leave the x axis. With
            // bend 1 the elbow's world Y goes negative, and with -1 it goes positive.
            IkConstraint ik = aim(50, 0, upper, lower);
            ik.setBendDirection(bend);
            Vector2 tip = solveTip(ik);
            assertEquals(0, tip.dst(50, 0), 5e-2);
            assertEquals(-bend, Math.signum(skeleton.findBone("lower").getWorldY()), 0);
        }
    }
}
