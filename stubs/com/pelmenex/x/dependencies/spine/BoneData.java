/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

/** Setup-pose values of one bone; local transform relative to the parent bone. */
public class BoneData {
    final String name;
    final BoneData parent;
    float length;
    float x, y, rotation;
    float scaleX = 1, scaleY = 1;
    boolean inheritRotation = true, inheritScale = true;

    public BoneData(String name, BoneData parent) {
        // Spine throws on a null name; this stub does not check.
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public BoneData getParent() {
        return parent;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** In degrees. */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
