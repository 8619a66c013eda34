/*
 * Label with the same positioning helpers as the other actor types: centring on a point, between
 * bounds, on another actor or inside a group, pinning the right and top edges, and queuing Steps
 * as actions. Its constructors pass straight through to Label's, so text and style come from the
 * skin or LabelStyle that is given.
 */
package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pelmenex.x.scene.ActorInterface;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

public class XLabel extends Label implements ActorInterface {
    public XLabel(CharSequence text, Skin skin) {
        super(text, skin);
    }

    public XLabel(CharSequence text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public XLabel(CharSequence text, Skin skin, String fontName, Color color) {
        super(text, skin, fontName, color);
    }

    public XLabel(CharSequence text, Skin skin, String fontName, String colorName) {
        super(text, skin, fontName, colorName);
    }

    public XLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /**
     * Unlike XGroup, the centre is in the label's own coordinates and leaves out its position,
     * which is what setOriginToCenter needs because origins are local. For example, a label 120 by
     * 30 has its centre at (60, 15) wherever it is placed.
     */
    public float getCenterX() {
        return getWidth() / 2;
    }

    public float getCenterY() {
        return getHeight() / 2;
    }

    public void setOriginToCenter() {
        setOrigin(getCenterX(), getCenterY());
    }

    public void setOriginToCenterX() {
        setOriginX(getCenterX());
    }

    public void setOriginToCenterY() {
        setOriginY(getCenterY());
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
     * Uses the label's current width and height, so a later size change moves its centre away from
     * (x, y).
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
     * Example: botY 0, topY 50 and height 20 give y 15; the same formula on x centres the label
     * between leftX and rightX.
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
        // Measured from the group's origin, without the group's own x, which places the label
        // correctly when it is a child of that group.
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
        setX(x - getWidth());
    }

    @Override
    public void setTop(float y) {
        setY(y - getHeight());
    }

    /**
     * Puts the top-right corner at (x, y): a label 120 by 30 pinned at (400, 300) ends up at (280,
     * 270).
     */
    @Override
    public void setTopRight(float x, float y) {
        setPosition(x - getWidth(), y - getHeight());
    }

    @Override
    public void addStep(Step step) {
        addAction(Steps.action(step));
    }

    /**
     * The delay is handed to Steps.action together with the step, and the label attaches the
     * action it returns.
     */
    @Override
    public void addStep(float delay, Step step) {
        addAction(Steps.action(delay, step));
    }


}
