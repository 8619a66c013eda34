/*
 * Declares position, size, scale, rotation, colour, visibility and alignment operations for a
 * scene2d actor, and supplies Wrapper, which forwards each call to one held libgdx Actor. Wrapper
 * keeps no state besides that actor, so setActor must run before any other method, and a later
 * setActor redirects every call to the new actor. Step objects are turned into libgdx actions
 * through Steps.action and queued on the actor. The alignment methods compute a lower-left x and y
 * from sizes and given points, then set the position; they only read the other actor or group.
 */
package com.pelmenex.x.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

public interface ActorInterface {
    void setOriginX(float originX);

    void setOriginY(float originY);

    void setOrigin(float originX, float originY);

    float getOriginX();

    float getOriginY();

    void moveBy(float amountX, float amountY);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setScale(float scale);

    void setScale(float scaleX, float scaleY);

    float getScaleX();

    float getScaleY();

    void scaleBy(float scale);

    void scaleBy(float scaleX, float scaleY);

    void setRotation(float degrees);

    float getRotation();

    void rotateBy(float amountInDegrees);

    void setHeight(float height);

    void setWidth(float width);

    void setSize(float width, float height);

    void sizeBy(float size);

    void sizeBy(float width, float height);

    void setX(float x);

    void setY(float y);

    float getHeight();

    float getWidth();

    float getX();

    float getY();

    void setPosition(float x, float y);

    Color getColor();

    void setColor(float r, float g, float b, float a);

    void setColor(Color c);

    void setVisible(boolean visible);

    void setTouchable(Touchable touchable);

    boolean isVisible();

    Touchable getTouchable();

    boolean hasParent();

    boolean remove();

    void addStep(Step stp);

    void addStep(float duration, Step stp);

    float getHalfWidth();

    float getHalfHeight();

    @Deprecated
    void pointAlign(float pnt_x, float pnt_y);

    @Deprecated
    void pointYAlign(float pnt_y);

    @Deprecated
    void pointXAlign(float pnt_x);

    void alignToCenterBetweenPoints(Group group, float prev_pnt_x, float next_pnt_x, float prev_pnt_y, float next_pnt_y);

    void alignToCenterXBetweenXPoints(Group group, float prev_pnt_x, float next_pnt_x);

    void alignToCenterYBetweenYPoints(Group group, float prev_pnt_y, float next_pnt_y);

    void alignToCenterX(Actor actor);

    void alignToCenterY(Actor actor);

    void alignToCenter(Actor actor);

    void alignToGroupCenterX(Group group);

    void alignToGroupCenterY(Group group);

    void alignToGroupCenter(Group group);

    void setRight(float x);

    void setTop(float y);

    void setTopRight(float x, float y);

    /**
     * Holds no actor until setActor runs; every method dereferences actor, so calling one first
     * throws a NullPointerException.
     */
    class Wrapper
            implements ActorInterface {
        private Actor actor;

        /**
         * Replaces the forwarded actor, so one Wrapper can serve several actors in turn; getActor
         * returns whichever was set last.
         */
        public void setActor(Actor actor) {
            this.actor = actor;
        }

        @Override
        public void setX(float x) {
            this.actor.setX(x);
        }

        @Override
        public void setY(float y) {
            this.actor.setY(y);
        }

        @Override
        public void setPosition(float x, float y) {
            this.actor.setPosition(x, y);
        }

        @Override
        public float getX() {
            return this.actor.getX();
        }

        @Override
        public float getY() {
            return this.actor.getY();
        }

        @Override
        public void moveBy(float amountX, float amountY) {
            this.actor.moveBy(amountX, amountY);
        }

        @Override
        public void setScaleX(float scaleX) {
            this.actor.setScaleX(scaleX);
        }

        @Override
        public void setScaleY(float scaleY) {
            this.actor.setScaleY(scaleY);
        }

        @Override
        public void setScale(float scaleX, float scaleY) {
            this.actor.setScale(scaleX, scaleY);
        }

        @Override
        public void setScale(float scale) {
            this.actor.setScale(scale);
        }

        @Override
        public float getScaleX() {
            return this.actor.getScaleX();
        }

        @Override
        public float getScaleY() {
            return this.actor.getScaleY();
        }

        @Override
        public void scaleBy(float scaleX, float scaleY) {
            this.actor.scaleBy(scaleX, scaleY);
        }

        @Override
        public void scaleBy(float scale) {
            this.actor.scaleBy(scale);
        }

        @Override
        public void setRotation(float degrees) {
            this.actor.setRotation(degrees);
        }

        @Override
        public float getRotation() {
            return this.actor.getRotation();
        }

        @Override
        public void rotateBy(float amountInDegrees) {
            this.actor.rotateBy(amountInDegrees);
        }

        @Override
        public void setOriginX(float originX) {
            this.actor.setOriginX(originX);
        }

        @Override
        public void setOriginY(float originY) {
            this.actor.setOriginY(originY);
        }

        @Override
        public void setOrigin(float originX, float originY) {
            this.actor.setOrigin(originX, originY);
        }

        @Override
        public float getOriginX() {
            return this.actor.getOriginX();
        }

        @Override
        public float getOriginY() {
            return this.actor.getOriginY();
        }

        @Override
        public void setWidth(float width) {
            this.actor.setWidth(width);
        }

        @Override
        public void setHeight(float height) {
            this.actor.setHeight(height);
        }

        @Override
        public void setSize(float width, float height) {
            this.actor.setSize(width, height);
        }

        @Override
        public float getWidth() {
            return this.actor.getWidth();
        }

        @Override
        public float getHeight() {
            return this.actor.getHeight();
        }

        @Override
        public void sizeBy(float width, float height) {
            this.actor.sizeBy(width, height);
        }

        @Override
        public void sizeBy(float size) {
            this.actor.sizeBy(size);
        }

        @Override
        public void setColor(Color c) {
            this.actor.setColor(c);
        }

        @Override
        public void setColor(float r, float g, float b, float a) {
            this.actor.setColor(r, g, b, a);
        }

        @Override
        public Color getColor() {
            return this.actor.getColor();
        }

        @Override
        public void setVisible(boolean visible) {
            this.actor.setVisible(visible);
        }

        @Override
        public boolean isVisible() {
            return this.actor.isVisible();
        }

        @Override
        public void setTouchable(Touchable touchable) {
            this.actor.setTouchable(touchable);
        }

        @Override
        public Touchable getTouchable() {
            return this.actor.getTouchable();
        }

        @Override
        public boolean hasParent() {
            return this.actor.hasParent();
        }

        @Override
        public boolean remove() {
            return this.actor.remove();
        }

        /**
         * Steps.action yields the Action that addAction queues, so the step runs in the actor's
         * act loop beside any actions already queued.
         */
        @Override
        public void addStep(Step stp) {
            this.actor.addAction(Steps.action(stp));
        }

        /**
         * Same as addStep(Step) but also passes the duration to Steps.action.
         */
        @Override
        public void addStep(float duration, Step stp) {
            this.actor.addAction(Steps.action(duration, stp));
        }

        /**
         * Uses the unscaled width, so scaleX does not change the result: a 100 wide actor scaled
         * by 2 still gives 50.
         */
        @Override
        public float getHalfWidth() {
            return this.actor.getWidth() / 2.0f;
        }

        @Override
        public float getHalfHeight() {
            return this.actor.getHeight() / 2.0f;
        }

        /**
         * Puts the actor's centre on the point by moving the lower-left corner back half the size;
         * a 40 by 20 actor and point (100, 50) give position (80, 40).
         */
        @Override
        public void pointAlign(float pnt_x, float pnt_y) {
            this.actor.setPosition(pnt_x - this.getHalfWidth(), pnt_y - this.getHalfHeight());
        }

        @Override
        public void pointYAlign(float pnt_y) {
            this.actor.setY(pnt_y - this.getHalfHeight());
        }

        @Override
        public void pointXAlign(float pnt_x) {
            this.actor.setX(pnt_x - this.getHalfWidth());
        }

        /**
         * Centres the actor in the span between two points on each axis. The expression equals
         * (prev + next - size) / 2, so swapping the two points gives the same result; prev 0, next
         * 200 and width 50 give x 75, leaving 75 on each side.
         */
        @Override
        public void alignToCenterBetweenPoints(Group group, float prev_pnt_x, float next_pnt_x, float prev_pnt_y, float next_pnt_y) {
            this.actor.setPosition((next_pnt_x - prev_pnt_x - this.getWidth()) / 2.0f + prev_pnt_x, (next_pnt_y - prev_pnt_y - this.getHeight()) / 2.0f + prev_pnt_y);
        }

        @Override
        public void alignToCenterXBetweenXPoints(Group group, float prev_pnt_x, float next_pnt_x) {
            this.actor.setX((next_pnt_x - prev_pnt_x - this.getWidth()) / 2.0f + prev_pnt_x);
        }

        @Override
        public void alignToCenterYBetweenYPoints(Group group, float prev_pnt_y, float next_pnt_y) {
            this.actor.setY((next_pnt_y - prev_pnt_y - this.getHeight()) / 2.0f + prev_pnt_y);
        }

        /**
         * Adds the other actor's x directly, so both actors must share a coordinate space; other
         * at x 10 with width 100 and this width 40 gives x 40.
         */
        @Override
        public void alignToCenterX(Actor actor) {
            this.actor.setX((actor.getWidth() - this.getWidth()) / 2.0f + actor.getX());
        }

        /**
         * Same as alignToCenterX on the y axis, using the other actor's y and height.
         */
        @Override
        public void alignToCenterY(Actor actor) {
            this.actor.setY((actor.getHeight() - this.getHeight()) / 2.0f + actor.getY());
        }

        @Override
        public void alignToCenter(Actor actor) {
            this.actor.setPosition((actor.getWidth() - this.getWidth()) / 2.0f + actor.getX(), (actor.getHeight() - this.getHeight()) / 2.0f + actor.getY());
        }

        /**
         * Unlike alignToCenterX, the group's own x is not added, so the result is measured from 0,
         * which centres the actor when its coordinates are local to that group; group width 300
         * and actor width 100 give x 100.
         */
        @Override
        public void alignToGroupCenterX(Group group) {
            this.actor.setX((group.getWidth() - this.getWidth()) / 2.0f);
        }

        @Override
        public void alignToGroupCenterY(Group group) {
            this.actor.setY((group.getHeight() - this.getHeight()) / 2.0f);
        }

        /**
         * Applies both group-centre formulas in a single setPosition call.
         */
        @Override
        public void alignToGroupCenter(Group group) {
            this.actor.setPosition((group.getWidth() - this.getWidth()) / 2.0f, (group.getHeight() - this.getHeight()) / 2.0f);
        }

        /**
         * Treats x as the right edge: with width 30, setRight(100) puts the left edge at 70, using
         * the unscaled width.
         */
        @Override
        public void setRight(float x) {
            this.actor.setX(x - this.actor.getWidth());
        }

        /**
         * Treats y as the top edge by subtracting the unscaled height.
         */
        @Override
        public void setTop(float y) {
            this.actor.setY(y - this.actor.getHeight());
        }

        /**
         * Combines setRight and setTop in one setPosition call, so the actor moves once.
         */
        @Override
        public void setTopRight(float x, float y) {
            this.actor.setPosition(x - this.actor.getWidth(), y - this.actor.getHeight());
        }

        public Actor getActor() {
            return this.actor;
        }
    }
}
