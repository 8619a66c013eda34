/*
 * Tests SkeletonActor with FrameworkExample's frog skeleton and kick animation on a 4x4 texture
 * region. Also tests PooledSkeletonActor's tie to a SkeletonPool. HeadlessHost starts once for the
 * class, and every test shares the same region.
 */
package com.pelmenex.x.scene.actors;

import static com.pelmenex.x.example.FrameworkExample.frogData;
import static com.pelmenex.x.example.FrameworkExample.kick;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.SkeletonRenderer;
import com.pelmenex.x.example.HeadlessHost;
import com.pelmenex.x.graphics.XTextureRegion;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.spine.SkeletonBoundingBox;
import com.pelmenex.x.spine.SkeletonPool;
import org.junit.BeforeClass;
import org.junit.Test;

public class SkeletonActorTest {
    private static XTextureRegion region;

    @BeforeClass
    public static void host() {
        HeadlessHost.start();
        // A tiny blank texture is enough because the tests check geometry and color, not pixels.
        region = new XTextureRegion(new Texture(new Pixmap(4, 4, Pixmap.Format.RGBA8888)));
    }

    private static SkeletonActor frog() {
        return new SkeletonActor(new SkeletonRenderer(), new Skeleton(frogData(region)), new SkeletonAnimation(kick(), new Playback()));
    }

    @Test
    public void actPlaysTheAnimation() {
        SkeletonActor actor = frog();
        // act poses the skeleton, so after 0.5 s the leg is at 45 degrees.
        actor.act(0.5f);
        assertEquals(45, actor.getBone("leg").getRotation(), 1e-4);
    }

    @Test
    public void onlyActLeavesThePose() {
        SkeletonActor actor = frog();
        // onlyAct leaves the leg at its setup rotation of 0.
        actor.onlyAct(0.5f);
        assertEquals(0, actor.getBone("leg").getRotation(), 1e-4);
    }

    @Test
    public void updateSizeTakesTheBoundingBox() {
        // The bounding box gives a 50x20 size and a (20, 10) displacement.
        SkeletonActor actor = frog().setBoundingBox(new SkeletonBoundingBox()).updateSize();
        assertEquals(50, actor.getWidth(), 1e-4);
        assertEquals(20, actor.getHeight(), 1e-4);
        assertEquals(20, actor.getDisplacementX(), 1e-4);
        assertEquals(10, actor.getDisplacementY(), 1e-4);
    }

    @Test
    public void drawMovesTheSkeletonToTheActorOnlyWhileDrawingAndTintsIt() {
        SkeletonActor actor = frog();
        actor.getSkeleton().setX(3);
        actor.getSkeleton().setY(4);
        actor.setDisplacement(20, 10).setPosition(100, 50);
        actor.setColor(1, 0.5f, 0.25f, 0.8f);
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        // The parent alpha of 0.5 multiplies the actor's alpha of 0.8, so the skeleton ends up
        // with 0.4. The body's first vertex lands at (100, 50), and the skeleton goes back to (3,
        // 4) afterward.
        actor.draw(batch, 0.5f);
        batch.end();
        float[] body = actor.getSlotRegionAttachment("body").getWorldVertices();
        assertEquals(100, body[0], 1e-4);
        assertEquals(50, body[1], 1e-4);
        assertEquals(3, actor.getSkeleton().getX(), 1e-4);
        assertEquals(4, actor.getSkeleton().getY(), 1e-4);
        assertEquals(new Color(1, 0.5f, 0.25f, 0.4f), actor.getSkeleton().getColor());
    }

    @Test
    public void aPooledActorKeepsItsSkeletonWhenMovedAndFreesItOnceInSetupPoseWhenRemoved() {
        SkeletonPool pool = new SkeletonPool(frogData(region));
        SkeletonPool.PooledSkeleton skeleton = pool.obtain();
        PooledSkeletonActor actor = new PooledSkeletonActor().setSkeleton(skeleton);
        XGroup group = new XGroup();
        group.addActor(actor);
        skeleton.findBone("leg").setRotation(30);
        // Moving the actor to another group must not free the skeleton, so the pool still has 0
        // free.
        new XGroup().addActor(actor);
        assertEquals(0, pool.getFree());
        assertSame(skeleton, actor.getSkeleton());
        actor.remove();
        group.addActor(actor);
        // A second add and remove frees the skeleton only once, giving 1 free. That same skeleton
        // comes back, reset to the setup pose, so the leg's 30 becomes 0.
        actor.remove();
        assertEquals(1, pool.getFree());
        assertSame(skeleton, pool.obtain());
        assertEquals(0, skeleton.findBone("leg").getRotation(), 1e-4);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void aPooledActorRejectsAPlainSkeleton() {
        // Only a skeleton obtained from a pool is accepted.
        new PooledSkeletonActor().setSkeleton(new Skeleton(frogData(region)));
    }
}
