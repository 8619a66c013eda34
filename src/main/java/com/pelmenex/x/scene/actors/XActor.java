package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pelmenex.x.scene.ActorInterface;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

/**
 * Actor with layout helpers; positions are the bottom-left corner in parent coordinates.
 */
public class XActor extends Actor implements ActorInterface {

    public float getCenterX() {
        return getX() + getWidth() / 2;
    }

    public float getCenterY() {
        return getY() + getHeight() / 2;
    }

    @Override
    public float getHalfWidth() {
        return getWidth() / 2;
    }

    @Override
    public float getHalfHeight() {
        return getHeight() / 2;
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

    @Override
    @Deprecated
    public void pointAlign(float x, float y) {
        setPosition(x - getHalfWidth(), y - getHalfHeight());
    }

    @Override
    @Deprecated
    public void pointYAlign(float y) {
        setY(y - getHalfHeight());
    }

    @Override
    @Deprecated
    public void pointXAlign(float x) {
        setX(x - getHalfWidth());
    }

    @Override
    public void alignToCenterBetweenPoints(Group group, float leftX, float rightX, float botY, float topY) {
        // Centers between two bounds; example: leftX 0, rightX 100, width 20 gives x 40. The group
        // argument is not used.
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

    @Override
    public void alignToCenterX(Actor actor) {
        // Uses the other actor's x as an offset, which works when both actors share the same
        // parent.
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
        // Uses the group size only, not its position, so this suits an actor that is a child of
        // that group.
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

    @Override
    public void setRight(float x) {
        // Puts the right edge at x; for example x 100 with width 30 gives x 70.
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

    @Override
    public void addStep(Step step) {
        // Steps are run as actions, so they advance only while the actor acts.
        addAction(Steps.action(step));
    }

    @Override
    public void addStep(float delay, Step step) {
        addAction(Steps.action(delay, step));
    }
}
