/*
 * Group with the same positioning helpers as the other actor types, plus layout helpers for its
 * children. alignActorsY and alignActorsX spread actors between two bounds along one axis. They
 * can then line the actors up on the other axis through layoutByAlignementX or
 * layoutByAlignementY. Those passes use the group's own position in the Right and Left cases but
 * only its size in the Center case. addStep turns a Step into an action through Steps.action and
 * attaches it to this group.
 */
package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pelmenex.x.scene.ActorInterface;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

public class XGroup extends Group implements ActorInterface {

    public float getCenterX() {
        return getX() + getWidth() / 2;
    }

    public float getCenterY() {
        return getY() + getHeight() / 2;
    }

    public void setOriginToCenter() {
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void setOriginToCenterX() {
        setOriginX(getWidth() / 2);
    }

    public void setOriginToCenterY() {
        setOriginY(getHeight() / 2);
    }

    /**
     * The enum values are used for both axes; for Y, Right means top and Left means bottom.
     */
    public enum Alignement {Right, Left, Center}

    /**
     * Right puts each actor's right edge at this group's getRight(), Left copies this group's x,
     * and Center centres the actor within this group's width; in a group 200 wide, an actor 50
     * wide gets x = 75.
     */
    public void layoutByAlignementX(Alignement alignementX, Actor... actors) {
        for (Actor actor : actors) {
            switch (alignementX) {
                case Right:
                    actor.setX(getRight() - actor.getWidth());
                    break;
                case Left:
                    actor.setX(getX());
                    break;
                case Center:
                    actor.setX((getWidth() - actor.getWidth()) / 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Places actors from bottom to top between bot and top, in array order, or starting from the
     * last element when reverse is set. In the default mode each actor sits one spacing above the
     * previous actor's top. With zeroToTop, slot i lies i times (gap over n-1, plus the average
     * height) above bot, so the first actor touches bot and, when heights are equal, the last
     * touches top. For example, bot 0, top 100 and two actors 20 tall give y 0 and 80, and a
     * single actor sits at bot.
     */
    public void alignActorsY(float bot, float top, Alignement alignement, boolean reverse, boolean zeroToTop, Actor... actors) {
        float gap = 0, avgH;
        for (Actor actor : actors) {
            gap += actor.getHeight();
        }
        // With no actors this divides zero by zero, but the loop below never runs and the
        // alignment pass has nothing to move.
        avgH = gap / actors.length;
        gap = top - bot - gap;
        // Free space split into n+1 gaps; example: 100 tall, two actors of 20 gives gap 60 and
        // spacing 20.
        float spacing = gap / (actors.length + 1);
        Actor actor;
        int n = actors.length;
        float lastActorT;
        for (int i = 0; i < n; i++) {
            // The first actor in order starts from bot, so it lands at bot plus one gap.
            lastActorT = bot;
            // Reverse changes only which array element takes slot i; the previous top is looked up
            // in the same reversed order.
            if (reverse) {
                actor = actors[n - 1 - i];
                if (i > 0)
                    lastActorT = actors[n - 1 - (i - 1)].getTop();
            } else {
                actor = actors[i];
                if (i > 0)
                    lastActorT = actors[i - 1].getTop();
            }
            // In the default mode, two actors 20 tall between 0 and 100 land at y 20 and 60,
            // leaving 20 free above the second.
            if (!zeroToTop)
                actor.setY(lastActorT + spacing);
            else
                actor.setY((n > 1 ? gap / (n - 1) : 0) * i + i * avgH + bot);
        }
        // The null check is needed because a switch on a null enum throws.
        if (alignement != null)
            layoutByAlignementX(alignement, actors);
    }

    /**
     * For Y, Right aligns each actor's top with this group's getTop(), Left copies this group's y,
     * and Center centres the actor within this group's height.
     */
    public void layoutByAlignementY(Alignement alignementY, Actor... actors) {
        for (Actor actor : actors) {
            switch (alignementY) {
                case Right:
                    actor.setY(getTop() - actor.getHeight());
                    break;
                case Left:
                    actor.setY(getY());
                    break;
                case Center:
                    actor.setY((getHeight() - actor.getHeight()) / 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Horizontal counterpart of alignActorsY: actors are spread left to right between left and
     * right, and the vertical alignment pass runs afterwards when alignement is set.
     */
    public void alignActorsX(float left, float right, Alignement alignement, boolean reverse, boolean zeroToTop, Actor... actors) {
        float gap = 0, avgW;
        for (Actor actor : actors) {
            gap += actor.getWidth();
        }
        avgW = gap / actors.length;
        gap = right - left - gap;
        float spacing = gap / (actors.length + 1);
        Actor actor;
        int n = actors.length;
        float lastActorR;
        for (int i = 0; i < n; i++) {
            lastActorR = left;
            if (reverse) {
                actor = actors[n - 1 - i];
                if (i > 0)
                    lastActorR = actors[n - 1 - (i - 1)].getRight();
            } else {
                actor = actors[i];
                if (i > 0)
                    lastActorR = actors[i - 1].getRight();
            }
            // Same stacking as alignActorsY.
            if (!zeroToTop)
                actor.setX(lastActorR + spacing);
            else
                actor.setX((n > 1 ? gap / (n - 1) : 0) * i + i * avgW + left);
        }
        if (alignement != null)
            layoutByAlignementY(alignement, actors);
    }

    /**
     * Puts each actor's vertical centre on y; an actor 30 tall with y 100 gets its bottom at 85.
     */
    @Deprecated
    public void pointAlignActorsY(float y, Actor... actors) {
        for (Actor actor : actors) {
            actor.setY(y - actor.getHeight() / 2);
        }
    }

    @Deprecated
    public void pointAlignActorsX(float x, Actor... actors) {
        for (Actor actor : actors) {
            actor.setX(x - actor.getWidth() / 2);
        }
    }

    public void setActorsX(float x, Actor... actors) {
        for (Actor actor : actors) {
            actor.setX(x);
        }
    }

    @Override
    public float getHalfWidth() {
        return getWidth() / 2;
    }

    @Override
    public float getHalfHeight() {
        return getHeight() / 2;
    }

    /**
     * Moves the group so that its centre lands on (x, y), using the current size.
     */
    @Override
    public void pointAlign(float x, float y) {
        setPosition(x - getHalfWidth(), y - getHalfHeight());
    }

    @Override
    public void pointYAlign(float y) {
        setY(y - getHalfHeight());
    }

    @Override
    public void pointXAlign(float x) {
        setX(x - getHalfWidth());
    }

    /**
     * Example: leftX 0, rightX 100 and width 20 give x 40; the vertical part works the same way
     * between botY and topY.
     */
    @Override
    public void alignToCenterBetweenPoints(Group group, float leftX, float rightX, float botY, float topY) {
        setPosition((rightX - leftX - getWidth()) / 2 + leftX, (topY - botY - getHeight()) / 2 + botY);
    }

    @Override
    public void alignToCenterXBetweenXPoints(Group group, float leftX, float rightX) {
        setX((rightX - leftX - getWidth()) / 2 + leftX);
    }

    @Override
    public void alignToCenterYBetweenYPoints(Group group, float botY, float topY) {
        setY((topY - botY - getHeight()) / 2 + botY);
    }


    /**
     * The result is in the other actor's parent coordinates, so it matches this group's
     * coordinates only when both share a parent.
     */
    @Override
    public void alignToCenterX(Actor actor) {
        setX((actor.getWidth() - getWidth()) / 2 + actor.getX());
    }

    @Override
    public void alignToCenterY(Actor actor) {
        setY((actor.getHeight() - getHeight()) / 2 + actor.getY());
    }

    /**
     * Funcion para centrar el actor respecto a otro actor
     *
     * @param actor El actor respecto al cual se va centrar
     */
    @Override
    public void alignToCenter(Actor actor) {
        setPosition((actor.getWidth() - getWidth()) / 2 + actor.getX(), (actor.getHeight() - getHeight()) / 2 + actor.getY());
    }

    /**
     * Funcion para centrar el actor en el grupo
     *
     * @param group El grupo al cual se va centrar
     */
    @Override
    public void alignToGroupCenterX(Group group) {
        // The group's own x is not added, so the result is measured from the group's origin, which
        // is where a child of that group is positioned.
        setX((group.getWidth() - getWidth()) / 2);
    }

    /**
     * Funcion para centrar el actor en el grupo
     *
     * @param group El grupo al cual se va centrar
     */
    @Override
    public void alignToGroupCenterY(Group group) {
        setY((group.getHeight() - getHeight()) / 2);
    }

    /**
     * Funcion para centrar el actor en el grupo
     *
     * @param group El grupo al cual se va centrar
     */
    @Override
    public void alignToGroupCenter(Group group) {
        setPosition((group.getWidth() - getWidth()) / 2, (group.getHeight() - getHeight()) / 2);
    }

    /**
     * Subtracts the current width to put the right edge at x, so it has to be called after the
     * size is final.
     */
    @Override
    public void setRight(float x) {
        setX(x - getWidth());
    }

    @Override
    public void setTop(float y) {
        setY(y - getHeight());
    }

    @Override
    public void setTopRight(float x, float y) {
        setPosition(x - getWidth(), y - getHeight());
    }

    /**
     * Steps.action builds the action that is attached here, so the step advances as this group
     * acts.
     */
    @Override
    public void addStep(Step step) {
        addAction(Steps.action(step));
    }

    @Override
    public void addStep(float delay, Step step) {
        addAction(Steps.action(delay, step));
    }
}
