/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

import com.badlogic.gdx.utils.Array;

/** A named set of timelines. Times are in seconds. */
public class Animation {
    final String name;
    final Array<Timeline> timelines;
    final float duration;

    public Animation(String name, Array<Timeline> timelines, float duration) {
        // Spine throws on a null name or timelines; this stub does not check.
        this.name = name;
        this.timelines = timelines;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public float getDuration() {
        return duration;
    }

    public Array<Timeline> getTimelines() {
        return timelines;
    }

    /** Same as mix with alpha 1. */
    public void apply(Skeleton skeleton, float lastTime, float time, boolean loop, Array<Event> events) {
        mix(skeleton, lastTime, time, loop, events, 1);
    }

    /** Applies every timeline at time, blended with the current pose by alpha (0..1). */
    public void mix(Skeleton skeleton, float lastTime, float time, boolean loop, Array<Event> events, float alpha) {
        if (loop && duration != 0) {
            time %= duration;
            lastTime %= duration;
        }
        for (Timeline timeline : timelines)
            timeline.apply(skeleton, lastTime, time, events, alpha);
    }

    public interface Timeline {
        void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha);
    }

    /** Keyframed bone rotation; angles are relative to the bone's setup rotation, in degrees. */
    public static class RotateTimeline implements Timeline {
        /** time, angle pairs in time order. */
        private final float[] frames;
        private int boneIndex;

        public RotateTimeline(int frameCount) {
            frames = new float[frameCount * 2];
        }

        public void setBoneIndex(int boneIndex) {
            this.boneIndex = boneIndex;
        }

        public void setFrame(int frameIndex, float time, float angle) {
            frames[frameIndex * 2] = time;
            frames[frameIndex * 2 + 1] = angle;
        }

        public void apply(Skeleton skeleton, float lastTime, float time, Array<Event> events, float alpha) {
            float[] frames = this.frames;
            if (time < frames[0]) return;

            float angle;
            int last = frames.length - 2;
            if (time >= frames[last]) {
                angle = frames[last + 1];
            } else {
                int i = 0;
                while (frames[i + 2] <= time)
                    i += 2;
                // Always linear here; Spine's RotateTimeline also applies each frame's curve, such
                // as stepped or bezier.
                float percent = (time - frames[i]) / (frames[i + 2] - frames[i]);
                angle = frames[i + 1] + wrap(frames[i + 3] - frames[i + 1]) * percent;
            }

            Bone bone = skeleton.bones.get(boneIndex);
            bone.rotation += wrap(bone.data.rotation + angle - bone.rotation) * alpha;
        }

        /** Wraps an angle difference into -180..180 degrees. */
        private static float wrap(float degrees) {
            degrees %= 360;
            if (degrees > 180)
                degrees -= 360;
            else if (degrees < -180) degrees += 360;
            return degrees;
        }
    }
}
