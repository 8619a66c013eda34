package com.pelmenex.x.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The framework's texture region type.
 */
public class XTextureRegion extends TextureRegion {

    public XTextureRegion(Texture texture) {
        // The region covers the whole texture.
        super(texture);
    }
}
