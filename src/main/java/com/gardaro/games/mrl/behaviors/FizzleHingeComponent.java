/*
 * Spins a hinged block on its first revolute joint while no beam touches it, and stops the motor
 * when it is hit. applyContact only records the hit and its type. updateContact, run each frame,
 * acts on that record and then clears the flag, so a hit counts only for the frame it arrived in.
 * An ultimate-beam hit plays a fizzle sound, shatters the block part and destroys the entity.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.utils.Array;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class FizzleHingeComponent extends ContactSoundBehavior {

    public static float fizzleDelay = 1.5f;

    BeamType hitType;
    boolean hit = false;
    boolean motorActive = false;
    /**
     * Fixed at construction to +1 or -1, so each instance always spins the same way.
     */
    int spinMultiplier = MathUtils.randomSign();

    String destroySoundName = "Destroy";
    AudioChannel destroySounds = new AudioChannel();


    public FizzleHingeComponent() {
        SoundDefinition sd = new SoundDefinition();
        sd.name = destroySoundName;
        sd.soundNames.add("data/audio/effects/fizzle_01.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_02.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_03.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_04.mp3");
        sd.volume = 1.5f;
        destroySounds.addDefinition(sd);
    }

    @Override
    public final void applyContact(int amount, BeamType type) {
        hit = true;
        hitType = type;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new FizzleHingeComponent();
    }

    @Override
    public final void updateContact() {

        if (hit) {
            // hitType is set by applyContact whenever hit is true, so it is not null here.
            if (hitType.equals(BeamType.ULTIMATE)) {
                destroySounds.play(destroySoundName);
                BlockPart part = (BlockPart) world.components.get("BlockPartComponent");
                part.shatter();
                world.destroy();
            }

            // motorActive keeps the motor from being disabled again on every frame of a long hit;
            // the angular velocity is zeroed so the block stops at once.
            if (motorActive) {
                Body body = PhysicsMath.getBody(world);
                Array joints = body.getJointList();
                // Only the first joint on the body is used; with no joints nothing happens and
                // motorActive stays unchanged.
                if (joints.size > 0) {
                    RevoluteJoint joint = (RevoluteJoint) ((JointEdge) joints.get(0)).joint;
                    joint.enableMotor(false);
                    body.setAngularVelocity(0f);
                    motorActive = false;
                }
            }


        } else {
            if (!motorActive) {
                Array joints = PhysicsMath.getBody(world).getJointList();
                if (joints.size > 0) {
                    RevoluteJoint joint = (RevoluteJoint) ((JointEdge) joints.get(0)).joint;
                    float currentSpeed = joint.getMotorSpeed();
                    // Keeps the joint's speed magnitude but forces this instance's direction: a
                    // speed of -3 with spinMultiplier 1 becomes 3.
                    float newSpeed = spinMultiplier * Math.abs(currentSpeed);
                    joint.setMotorSpeed(newSpeed);
                    joint.enableMotor(true);
                    motorActive = true;
                }

            }
        }
        hit = false;

    }
}
