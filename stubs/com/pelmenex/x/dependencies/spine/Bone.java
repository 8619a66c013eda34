/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * A posed bone. Local values are relative to the parent; world values are in skeleton space
 * (the skeleton's own x/y is not included). rotationIK is the rotation actually used for the world
 * transform.
 */
public class Bone {
    final BoneData data;
    final Bone parent;
    float x, y, rotation, rotationIK, scaleX, scaleY;
    float worldX, worldY, worldRotation, worldScaleX, worldScaleY;
    float m00, m01, m10, m11;

    public Bone(BoneData data, Bone parent) {
        this.data = data;
        this.parent = parent;
        setToSetupPose();
    }

    public void setToSetupPose() {
        x = data.x;
        y = data.y;
        rotation = data.rotation;
        rotationIK = rotation;
        scaleX = data.scaleX;
        scaleY = data.scaleY;
    }

    /** Computes the world transform from the parent's, which must already be up to date. */
    public void updateWorldTransform() {
        Bone parent = this.parent;
        if (parent != null) {
            worldX = parent.m00 * x + parent.m01 * y + parent.worldX;
            worldY = parent.m10 * x + parent.m11 * y + parent.worldY;
        } else {
            worldX = x;
            worldY = y;
        }
        worldRotation = (data.inheritRotation && parent != null ? parent.worldRotation : 0) + rotationIK;
        if (data.inheritScale && parent != null) {
            worldScaleX = parent.worldScaleX * scaleX;
            worldScaleY = parent.worldScaleY * scaleY;
        } else {
            worldScaleX = scaleX;
            worldScaleY = scaleY;
        }
        float cos = MathUtils.cosDeg(worldRotation), sin = MathUtils.sinDeg(worldRotation);
        // Spine also negates matrix rows for flipped bones and a y-down setup; nothing flips in
        // this stub.
        m00 = cos * worldScaleX;
        m01 = -sin * worldScaleY;
        m10 = sin * worldScaleX;
        m11 = cos * worldScaleY;
    }

    /** Transforms the given world point into this bone's local space, in place. */
    public Vector2 worldToLocal(Vector2 world) {
        float dx = world.x - worldX, dy = world.y - worldY;
        float invDet = 1 / (m00 * m11 - m01 * m10);
        world.x = (m11 * dx - m01 * dy) * invDet;
        world.y = (m00 * dy - m10 * dx) * invDet;
        return world;
    }

    /** Transforms the given local point into world space, in place. */
    public Vector2 localToWorld(Vector2 local) {
        float lx = local.x, ly = local.y;
        local.x = m00 * lx + m01 * ly + worldX;
        local.y = m10 * lx + m11 * ly + worldY;
        return local;
    }

    public BoneData getData() {
        return data;
    }

    public Bone getParent() {
        return parent;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotationIK() {
        return rotationIK;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getWorldX() {
        return worldX;
    }

    public float getWorldY() {
        return worldY;
    }

    public float getWorldRotation() {
        return worldRotation;
    }

    public float getWorldScaleX() {
        return worldScaleX;
    }

    public float getWorldScaleY() {
        return worldScaleY;
    }

    public float getM00() {
        return m00;
    }

    public float getM01() {
        return m01;
    }

    public float getM10() {
        return m10;
    }

    public float getM11() {
        return m11;
    }
}
