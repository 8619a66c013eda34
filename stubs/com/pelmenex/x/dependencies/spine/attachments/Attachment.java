/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine.attachments;

import com.badlogic.gdx.graphics.Color;
import com.pelmenex.x.dependencies.spine.Slot;

public abstract class Attachment {
    final String name;

    public Attachment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The packed vertex colour: the slot's skeleton colour, rgb times alpha when premultiplied. */
    static float colorBits(Slot slot, boolean premultipliedAlpha) {
        Color color = slot.getSkeleton().getColor();
        float m = premultipliedAlpha ? color.a : 1;
        return Color.toFloatBits(color.r * m, color.g * m, color.b * m, color.a);
    }
}
