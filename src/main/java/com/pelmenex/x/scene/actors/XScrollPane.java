/*
 * Extends the scene2d scroll pane with positioning helpers from ActorInterface, and lets a Step be
 * scheduled on it as an action. Every helper only moves or re-origins the pane. Each helper works
 * from the unscaled width and height, so scale and rotation are not taken into account. Positions
 * are computed for the pane's bottom-left corner, in its parent's coordinate space.
 */
package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pelmenex.x.scene.ActorInterface;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

public class XScrollPane extends ScrollPane implements ActorInterface {

	public XScrollPane(Actor widget) {
		super(widget);
	}

	public XScrollPane(Actor widget, Skin skin) {
		super(widget, skin);
	}

	public XScrollPane(Actor widget, Skin skin, String styleName) {
		super(widget, skin, styleName);
	}

	public XScrollPane(Actor widget, ScrollPaneStyle style) {
		super(widget, style);
	}

	/** @return The center x-coordinate in the actor's local space (half of the width). */
	public float getCenterX() {
		return getWidth() / 2f;
	}

	/** @return The center y-coordinate in the actor's local space (half of the height). */
	public float getCenterY() {
		return getHeight() / 2f;
	}

	/** Sets the origins of this actor to the center. */
	public void setOriginToCenter() {
		setOrigin(getCenterX(), getCenterY());
	}

	/** Sets the x-origin to the center. */
	public void setOriginToCenterX() {
		setOriginX(getCenterX());
	}

	/** Sets the y-origin to the center. */
	public void setOriginToCenterY() {
		setOriginY(getCenterY());
	}

	/* ActorInterface implementations */

	@Override
	public void addStep(Step step) {
		addAction(Steps.action(step));
	}

	@Override
	public void addStep(float delay, Step step) {
		addAction(Steps.action(delay, step));
	}

	@Override
	public float getHalfWidth() {
		return getWidth() / 2f;
	}

	@Override
	public float getHalfHeight() {
		return getHeight() / 2f;
	}

	/**
	 * Puts the pane's center on (x, y): for a 200x100 pane, pointAlign(300, 300) puts its corner
	 * at (200, 250).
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
	 * Centers the pane in the span, e.g. left 10, right 110, width 40 gives x = (100 - 40) / 2 +
	 * 10 = 40, so the pane covers 40..80 around 60. A pane wider than the span gets a negative
	 * offset and overhangs it equally on both sides.
	 */
	@Override
	public void alignToCenterBetweenPoints(Group parent, float left, float right, float bottom, float top) {
		setPosition(((right - left) - getWidth()) / 2 + left, ((top - bottom) - getHeight()) / 2 + bottom);
	}

	@Override
	public void alignToCenterXBetweenXPoints(Group parent, float left, float right) {
		setX(((right - left) - getWidth()) / 2 + left);
	}

	@Override
	public void alignToCenterYBetweenYPoints(Group parent, float bottom, float top) {
		setY(((top - bottom) - getHeight()) / 2 + bottom);
	}

	@Override
	public void alignToCenterX(Actor actor) {
		setX(((actor.getWidth()) - getWidth()) / 2 + actor.getX());
	}

	@Override
	public void alignToCenterY(Actor actor) {
		setY(((actor.getHeight()) - getHeight()) / 2 + actor.getY());
	}

	/**
	 * The actor's x and y are added, so the result is right only when the actor and this pane
	 * share a parent.
	 */
	@Override
	public void alignToCenter(Actor actor) {
		setPosition((actor.getWidth() - getWidth()) / 2 + actor.getX(), (actor.getHeight() - getHeight()) / 2 + actor.getY());
	}

	@Override
	public void alignToGroupCenterX(Group parent) {
		setX((parent.getWidth() - getWidth()) / 2);
	}

	@Override
	public void alignToGroupCenterY(Group parent) {
		setY((parent.getHeight() - getHeight()) / 2);
	}

	/**
	 * No parent position is added, because the parent's own space starts at (0, 0); this assumes
	 * the pane is a child of that group.
	 */
	@Override
	public void alignToGroupCenter(Group parent) {
		setPosition((parent.getWidth() - getWidth()) / 2, (parent.getHeight() - getHeight()) / 2);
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
	 * Treats (x, y) as the top-right corner and moves the bottom-left corner back by the full
	 * size.
	 */
	@Override
	public void setTopRight(float x, float y) {
		setPosition(x - getWidth(), y - getHeight());
	}

}
