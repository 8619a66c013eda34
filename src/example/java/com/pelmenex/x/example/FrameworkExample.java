package com.pelmenex.x.example;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.dependencies.spine.Animation;
import com.pelmenex.x.dependencies.spine.BoneData;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.SkeletonData;
import com.pelmenex.x.dependencies.spine.SkeletonRenderer;
import com.pelmenex.x.dependencies.spine.Skin;
import com.pelmenex.x.dependencies.spine.SlotData;
import com.pelmenex.x.dependencies.spine.attachments.RegionAttachment;
import com.pelmenex.x.graphics.XTextureRegion;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.scene.actors.TextureGroup;
import com.pelmenex.x.scene.actors.XGroup;
import com.pelmenex.x.scene.actors.XLabel;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.spine.SkeletonBoundingBox;
import com.pelmenex.x.spine.steps.SkeletonActorSteps;

/**
 * The framework's short example on libGDX's headless backend: an XGroup holding a TextureGroup, an
 * XLabel and a SkeletonActor, laid out with the align helpers; the skeleton plays an animation with
 * a Playback, a step changes the playback, and the actor is sized from its SkeletonBoundingBox. The
 * art is a plain placeholder made in code, the label's font libGDX's default font.
 */
public class FrameworkExample extends ApplicationAdapter {
    private XGroup scene;
    private SkeletonActor frog;
    private boolean done;

    public static void main(String[] args) {
        HeadlessHost.start(new FrameworkExample());
    }

    /**
     * A 40x20 body on the root bone and a 20x6 leg on a bone 10 to the right of it, 20 long.
     */
    public static SkeletonData frogData(XTextureRegion region) {
        // Bones are indexed in the order they are added: root is 0 and leg is 1. kick() targets
        // bone 1, so this order must stay.
        SkeletonData data = new SkeletonData();
        BoneData root = new BoneData("root", null);
        BoneData leg = new BoneData("leg", root);
        leg.setX(10);
        leg.setLength(20);
        data.getBones().add(root);
        data.getBones().add(leg);

        Skin skin = new Skin("default");
        data.setDefaultSkin(skin);
        // Slots are also indexed in call order, so body gets slot 0 and leg gets slot 1.
        addRegion(data, skin, root, "body", 0, 40, 20, region);
        addRegion(data, skin, leg, "leg", 10, 20, 6, region);
        return data;
    }

    private static void addRegion(SkeletonData data, Skin skin, BoneData bone, String name, float x, float width, float height,
            XTextureRegion region) {
        SlotData slot = new SlotData(name, bone);
        slot.setAttachmentName(name);
        RegionAttachment attachment = new RegionAttachment(name);
        attachment.setX(x);
        attachment.setWidth(width);
        attachment.setHeight(height);
        attachment.setRegion(region);
        // The attachment is keyed by the index the slot is about to get. It must be added before
        // the slot, or it would sit one index too high.
        skin.addAttachment(data.getSlots().size, name, attachment);
        data.getSlots().add(slot);
    }

    /**
     * Turns the leg from its setup pose to 90 degrees in one second.
     */
    public static Animation kick() {
        // This timeline has two frames. Frame 0 is 0 degrees at time 0, and frame 1 is 90 degrees
        // at time 1. The animation's duration of 1 matches the last frame.
        Animation.RotateTimeline legRotation = new Animation.RotateTimeline(2);
        // Index 1 is the leg bone, because of the order frogData adds the bones.
        legRotation.setBoneIndex(1);
        legRotation.setFrame(0, 0, 0);
        legRotation.setFrame(1, 1, 90);
        return new Animation("kick", new Array<Animation.Timeline>(new Animation.Timeline[] {legRotation}), 1);
    }

    @Override
    public void create() {
        // The placeholder art is 32x16 pixels. The skeleton's region attachments set their own
        // sizes, so they don't take it from this.
        Pixmap pixmap = new Pixmap(32, 16, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.FOREST);
        pixmap.fill();
        XTextureRegion green = new XTextureRegion(new Texture(pixmap));

        TextureGroup panel = new TextureGroup(green);
        panel.setSizeScale(4);
        XLabel title = new XLabel("Frog", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        frog = new SkeletonActor(new SkeletonRenderer(), new Skeleton(frogData(green)),
                new SkeletonAnimation(kick(), new Playback()));
        // This sizes the actor from the bounding box in the setup pose, before any animation has
        // run.
        frog.setBoundingBox(new SkeletonBoundingBox()).updateSize();

        scene = new XGroup();
        scene.setSize(480, 320);
        scene.addActor(panel);
        scene.addActor(title);
        scene.addActor(frog);
        scene.alignActorsY(0, 320, XGroup.Alignement.Center, false, false, panel, title, frog);
        System.out.println("Laid out in a 480x320 group, spread over its height and centred:");
        print("panel", panel);
        print("label", title);
        print("frog", frog);

        // This plays half of the one-second kick, so the leg is partway through its turn to 90
        // degrees.
        frog.act(0.5f);
        System.out.println("Played 0.5 s of 'kick': playback at " + frog.getAnimation().getPlayback().getPosition()
                + ", leg rotated " + frog.getBone("leg").getRotation() + " degrees");
        // The bounding box follows the posed leg, so the size is read again after the pose has
        // changed.
        frog.updateSize();
        print("frog sized from its bounding box", frog);

        // The step is added here but does nothing until the actor acts.
        frog.addStep(SkeletonActorSteps.changePlayback(new Playback()));
        // Acting for 0 seconds runs the added step without moving the animation on.
        frog.act(0);
    }

    @Override
    public void render() {
        // The host may render once more before it exits.
        if (done)
            return;
        // This is set before the work below, so a later frame returns at once.
        done = true;
        // The playback change was posted to this thread and has run before this frame.
        System.out.println("After the playback change step: playback at " + frog.getAnimation().getPlayback().getPosition());
        // The replacement Playback starts at position 0, so this measures from the new start.
        frog.act(0.25f);
        System.out.println("Played 0.25 s more: leg rotated " + frog.getBone("leg").getRotation() + " degrees");

        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        scene.draw(batch, 1);
        batch.end();
        // totalRenderCalls counts the flushes since this batch was created.
        System.out.println("Drew the scene: " + batch.totalRenderCalls + " batch flush(es)");
        // This ends the host's loop after the one frame that does the work.
        Gdx.app.exit();
    }

    private static void print(String name, Actor actor) {
        System.out.println("  " + name + ": x " + actor.getX() + ", y " + actor.getY() + ", " + actor.getWidth() + "x" + actor.getHeight());
    }
}
