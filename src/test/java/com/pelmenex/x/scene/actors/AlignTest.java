/*
 * Checks the positioning helpers that XActor, XGroup and the other ActorInterface types share. The
 * actors are sized a and b 20x10, p and q 20x20, and group 200x100. Each assertion gives the
 * lower-left corner, so most expected values are a target centre minus half the size, or a bound
 * plus an even gap.
 */
package com.pelmenex.x.scene.actors;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pelmenex.x.example.HeadlessHost;
import com.pelmenex.x.scene.ActorInterface;
import org.junit.BeforeClass;
import org.junit.Test;

public class AlignTest {
    /**
     * JUnit makes a new instance per test, so every test starts with fresh actors at the origin.
     */
    private final XActor a = sized(new XActor(), 20, 10);
    private final XActor b = sized(new XActor(), 20, 10);
    private final XActor p = sized(new XActor(), 20, 20);
    private final XActor q = sized(new XActor(), 20, 20);
    private final XGroup group = sized(new XGroup(), 200, 100);

    @BeforeClass
    public static void host() {
        HeadlessHost.start();
    }

    private static <T extends ActorInterface> T sized(T actor, float width, float height) {
        actor.setSize(width, height);
        return actor;
    }

    private static void assertAt(float x, float y, ActorInterface actor) {
        assertEquals(x, actor.getX(), 1e-4);
        assertEquals(y, actor.getY(), 1e-4);
    }

    @Test
    public void pointAxisAlignCentresOnTheCoordinate() {
        // A centre of (100, 50) minus half of 20x10 gives (90, 45).
        a.pointXAlign(100);
        a.pointYAlign(50);
        assertAt(90, 45, a);
    }

    @Test
    public void alignBetweenPointsCentresInsideTheBounds() {
        // The centres between the bounds are (60, 45); minus half the size gives (50, 40), by both
        // the combined and the per-axis calls.
        a.alignToCenterBetweenPoints(null, 10, 110, 20, 70);
        b.alignToCenterXBetweenXPoints(null, 10, 110);
        b.alignToCenterYBetweenYPoints(null, 20, 70);
        assertAt(50, 40, a);
        assertAt(50, 40, b);
    }

    @Test
    public void alignToCenterCentresOnASibling() {
        // The group at (30, 40), sized 200x100, has its centre at (130, 90), so a lands at (120,
        // 85).
        group.setPosition(30, 40);
        a.alignToCenter(group);
        b.alignToCenterX(group);
        b.alignToCenterY(group);
        assertAt(120, 85, a);
        assertAt(120, 85, b);
    }

    @Test
    public void alignToGroupCenterUsesTheGroupSizeOnly() {
        // Only the group's size counts, not its position (100, 100): half of 200x100 is (100, 50),
        // so a lands at (90, 45).
        group.setPosition(100, 100);
        a.alignToGroupCenter(group);
        b.alignToGroupCenterX(group);
        b.alignToGroupCenterY(group);
        assertAt(90, 45, a);
        assertAt(90, 45, b);
    }

    @Test
    public void edgeSettersPlaceTheRightAndTopEdges() {
        // A right edge of 100 with width 20 gives x 80; a top of 50 with height 10 gives y 40.
        a.setRight(100);
        a.setTop(50);
        assertAt(80, 40, a);
    }

    @Test
    public void everyActorInterfaceSharesTheHelpers() {
        // The wrapper passes the calls on to a plain Actor.
        ActorInterface.Wrapper wrapper = new ActorInterface.Wrapper();
        wrapper.setActor(new Actor());
        ActorInterface[] all = {a, group, new XLabel("x", new Label.LabelStyle(new BitmapFont(), Color.WHITE)),
                new XScrollPane(null), wrapper};
        for (ActorInterface actor : all) {
            sized(actor, 20, 10).pointAlign(100, 50);
            assertAt(90, 45, actor);
            actor.setTopRight(100, 50);
            assertAt(80, 40, actor);
        }
    }

    @Test
    public void layoutByAlignementXPutsActorsOnTheGroupEdgesOrCentre() {
        group.setPosition(30, 40);
        // Right gives 30 + 200 - 20 = 210, and Left gives the group's x of 30. Center gives 200 /
        // 2 - 10 = 90, without adding the group's x. Y stays 0.
        group.layoutByAlignementX(XGroup.Alignement.Right, p);
        group.layoutByAlignementX(XGroup.Alignement.Left, q);
        group.layoutByAlignementX(XGroup.Alignement.Center, a);
        assertAt(210, 0, p);
        assertAt(30, 0, q);
        assertAt(90, 0, a);
    }

    @Test
    public void layoutByAlignementYPutsActorsOnTheTopOrCentre() {
        group.setPosition(30, 40);
        // Right on Y gives 40 + 100 - 20 = 120. Center gives 100 / 2 - 10 = 40, without adding the
        // group's y.
        group.layoutByAlignementY(XGroup.Alignement.Right, p);
        group.layoutByAlignementY(XGroup.Alignement.Center, q);
        assertAt(0, 120, p);
        assertAt(0, 40, q);
    }

    @Test
    public void layoutByAlignementYLeftPutsActorsAtTheGroupBottom() {
        // Left on Y copies the group's y at call time: 0 for p, then 30 for q after setY.
        group.layoutByAlignementY(XGroup.Alignement.Left, p);
        group.setY(30);
        group.layoutByAlignementY(XGroup.Alignement.Left, q);
        assertAt(0, 0, p);
        assertAt(0, 30, q);
    }

    @Test
    public void alignActorsSpreadsEvenGapsFromTheLowerBound() {
        // The span 10..110 is 100; the two 20-sized actors leave 60, split into three gaps of 20.
        // So p sits at 10 + 20 = 30 and q at 30 + 20 + 20 = 70.
        group.alignActorsY(10, 110, null, false, false, p, q);
        group.alignActorsX(10, 110, null, false, false, p, q);
        assertAt(30, 30, p);
        assertAt(70, 70, q);
    }

    @Test
    public void alignActorsReversedStacksFromTheLastActor() {
        // Reversed fills from the last actor, so q takes 30 and p takes 70.
        group.alignActorsY(10, 110, null, true, false, p, q);
        group.alignActorsX(10, 110, null, true, false, p, q);
        assertAt(70, 70, p);
        assertAt(30, 30, q);
    }

    @Test
    public void alignActorsZeroToTopPutsTheEndActorsOnTheBounds() {
        // With the fifth argument true, the end actors sit on the bounds: p at 10 and q at 110 -
        // 20 = 90. A single actor sits at the lower bound.
        group.alignActorsY(10, 110, null, false, true, p, q);
        group.alignActorsX(10, 110, null, false, true, p, q);
        assertAt(10, 10, p);
        assertAt(90, 90, q);
        group.alignActorsY(10, 110, null, false, true, a);
        group.alignActorsX(10, 110, null, false, true, a);
        assertAt(10, 10, a);
    }

    @Test
    public void alignActorsWithAnAlignementLaysOutTheOtherAxis() {
        // With Center, p's y comes from (100 - 20) / 2 + 10 = 50 and its x from 200 / 2 - 10 = 90.
        // For q the axes swap: x is 50 and y is 100 / 2 - 10 = 40.
        group.alignActorsY(10, 110, XGroup.Alignement.Center, false, false, p);
        group.alignActorsX(10, 110, XGroup.Alignement.Center, false, false, q);
        assertAt(90, 50, p);
        assertAt(50, 40, q);
    }
}
