/*
 * While switched on, the player laser rebuilds its beam on every update. It ray casts along +y
 * from its own position and follows reflections off mirror fixtures, up to maxBounces bounces.
 * Each leg spawns a new segment entity with a pooled BeamEnd task and places a reflector from
 * beamPool at the hit point, and one idle contact entity is moved to the final hit. Last update's
 * segments are destroyed first. Messages arrive through save, where they switch the laser on or
 * off, start the timed ultimate mode, or spawn bounce and impact effects when the core is
 * destroyed. LaserRayCallback writes the nearest hit of each cast into this object's fields.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.registry.Saveable;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.render.AnimatedSprite;
import com.gardaro.b.render.Renderable;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.prefabs.BeamContactEffect;
import com.gardaro.games.mrl.prefabs.BeamType;
import com.gardaro.games.mrl.prefabs.BounceBeam;
import com.gardaro.games.mrl.prefabs.BouncePowerBeam;
import com.gardaro.games.mrl.prefabs.LightBlastPrefab;
import com.gardaro.games.mrl.prefabs.PlayerBeam;
import com.gardaro.games.mrl.prefabs.ReflectBeam;

public final class LaserGun extends Behavior implements Saveable {
    public static String NAME = "Laser Gun Component";
    public static String INPUT_TAG = "LGC in";
    public static String TRIGGER_EVENT = "triggered";
    public static String EXPIRED_EVENT = "expired";

    /**
     * Static, so every LaserGun instance sees and changes the same ultimate state.
     */
    public static boolean ultimateActive = false;
    private final int ultimateDurationSeconds = 8;
    /**
     * Times the eight-second ultimate window. It is reset when TRIGGER_EVENT arrives and checked
     * in update.
     */
    Timer ultimateTimer = new Timer(ultimateDurationSeconds);
    AudioChannel soundBank = new AudioChannel();
    private final String laserSoundName = "laser sound";
    private final String laserPowerupSoundName = "laser powerup sound";
    private final String laserOnSoundName = "laser on sound";
    Vector2 beamStart = new Vector2();
    Vector2 beamVector = new Vector2();
    Vector2 tmpVector = new Vector2();
    Vector2 tmpNormal = new Vector2();
    private String normalBeamType = BounceBeam.class.getSimpleName();
    private String ultimateBeamType = BouncePowerBeam.class.getSimpleName();
    private String impactType = LightBlastPrefab.class.getSimpleName();
    ObjectMap scratchData = new ObjectMap();

    private boolean laserOn = false;

    /**
     * Each construction registers for messages, but copy returns this rather than a new instance,
     * so copies add no registrations. Sounds are registered by name and played later through
     * soundBank.
     */
    public LaserGun() {
        GameContext.messages.register(this);

        SoundDefinition laserShootSound = new SoundDefinition();
        laserShootSound.name = laserSoundName;
        laserShootSound.soundNames.add("data/audio/effects/beam_ultimate.mp3");
        laserShootSound.streamed = true;
        soundBank.addDefinition(laserShootSound);

        SoundDefinition laserReadySound = new SoundDefinition();
        laserReadySound.name = laserPowerupSoundName;
        laserReadySound.soundNames.add("data/audio/effects/ultimate_beam_gained.mp3");
        soundBank.addDefinition(laserReadySound);

        SoundDefinition laserOnSound = new SoundDefinition();
        laserOnSound.name = laserOnSoundName;
        laserOnSound.soundNames.add("data/audio/effects/laser_on.mp3");
        soundBank.addDefinition(laserOnSound);
    }


    /**
     * Returns a vector to pointPool for reuse by obtainPoint, so the caller must not keep using
     * it.
     */
    private void pushPoint(Vector2 point) {
        pointPool.add(point);
    }


    private void setLaserOn(boolean on) {
        // The on sound plays only on an off-to-on change, so repeated Laser on messages are
        // silent.
        if (on && !laserOn) {
            soundBank.play(laserOnSoundName);
        }
        laserOn = on;
    }

    private void updateBeamSwitches() {
        // Affects only this gun's own sprites. Spawned segments, reflectors and the idle entity
        // set their own visibility in update.
        world.scene.find("NORMAL_BEAM").setVisible(!ultimateActive);
        world.scene.find("ULTIMATE_BEAM").setVisible(ultimateActive);
    }

    String hitHandlerName = "BeamHitHandler";
    ContactSoundBehavior hitHandler;

    String beamSegmentType = PlayerBeam.class.getSimpleName();
    String beamEndType = ReflectBeam.class.getSimpleName();
    String idleBeamType = BeamContactEffect.class.getSimpleName();

    /**
     * The simple class name serves as the group for every entity this gun spawns.
     */
    String ownerType = this.getClass().getSimpleName();


    Array<Vector2> pointPool = new Array<Vector2>();
    /**
     * A callback is popped for each cast and pushed back right after, so one instance ends up
     * reused for every leg.
     */
    Array<RayCastCallback> rayCallbackPool = new Array<RayCastCallback>();
    Vector2 rayOrigin = new Vector2();
    Vector2 rayTarget = new Vector2();
    Vector2 hitPoint = new Vector2();
    Array<Vector2> bouncePoints = new Array<Vector2>();
    Vector2 hitNormal = new Vector2();
    /**
     * Points along +y with length rightX, so the first cast reaches rightX units from the gun.
     */
    Vector2 initialDirection = new Vector2(0, 1).scl(LayoutConstants.rightX);
    Array<Entity> activeBeams = new Array<Entity>();
    Array<Entity> beamPool = new Array<Entity>();

    Entity idleBeamEntity;

    private void hideUnusedBeams() {
        // Reflectors 0 to bounceCount were used this update. The rest are hidden but kept for
        // later, longer beams.
        for (int i = bounceCount + 1; i < beamPool.size ; i++) {
            Entity entity = beamPool.get(i);
            entity.scene.find("NORMAL_BEAM").setVisible(false);
            entity.scene.find("ULTIMATE_BEAM").setVisible(false);
        }
    }

    private Vector2 obtainPoint() {
        // Pooled vectors are zeroed before reuse so stale coordinates never reach callers.
        return pointPool.size > 0 ? pointPool.pop().set(0, 0) : new Vector2();
    }

    /**
     * Holds the nearest hit distance found in the current cast. LaserRayCallback lowers it, and
     * update resets it before each cast.
     */
    float hitFraction = Float.MAX_VALUE;
    boolean reflected = false;

    int bounceCount = 0;
    int maxBounces = 30;

    @Override
    public final void update() {
        if (ultimateActive) {
            // On expiry, ultimate mode ends, EXPIRED_EVENT is sent under NAME and the gun's
            // sprites swap back.
            if (ultimateTimer.isExpired(false)) {
                ultimateActive = false;
                GameContext.messages.send(NAME, EXPIRED_EVENT, null);
                updateBeamSwitches();
            }
        }

        // Last frame's segments are destroyed and then dropped from the list.
        for (Entity entity : activeBeams) {
            entity.destroy();
        }

        // Last update's bounce points go back to the pool before new ones are recorded, so
        // bouncePoints holds only the current beam.
        for (Vector2 point : this.bouncePoints) {
            pushPoint(point);
        }
        this.bouncePoints.clear();
        this.activeBeams.clear();

        bounceCount = 0;
        if (laserOn) {
            PhysicsMath.getPosition(world, rayOrigin);
            // The first target is the origin plus initialDirection. The borrowed vector goes
            // straight back to the pool because only rayTarget keeps the sum.
            Vector2 initialSegmentVector = obtainPoint().set(rayOrigin);
            rayTarget.set(initialSegmentVector.add(initialDirection));
            pushPoint(initialSegmentVector);

            // Cast the beam and follow its reflections off mirrors until it stops or the bounce limit is hit.
            while (true) {
                // Reset before each cast so the callback accepts any hit on this leg.
                hitFraction = Float.MAX_VALUE;
                // A ray that meets nothing must not keep the last leg's hit
                hitHandler = null;


                RayCastCallback rayCallback;

                if (rayCallbackPool.size > 0) {
                    rayCallback = rayCallbackPool.pop();
                } else {
                    rayCallback = new LaserRayCallback(this);
                }
                // Box2D reports fixtures in no fixed order. The callback returns 1 so the whole
                // ray is examined and keeps the closest by distance.
                GameContext.physics.getWorld().rayCast(rayCallback, rayOrigin, rayTarget);
                // Recorded before the miss check, so a leg that hits nothing still adds the
                // hitPoint left from the previous leg. save excludes the final entry.
                bouncePoints.add(obtainPoint().set(hitPoint));
                rayCallbackPool.add(rayCallback);

                // A miss ends the beam. Decrementing bounceCount makes hideUnusedBeams also hide
                // the reflector this leg would have used, and the return skips moving the idle
                // contact entity.
                if (hitHandler == null) {
                    bounceCount--;
                    hideUnusedBeams();
                    return;
                }
                // The hit object's handler receives the leg index and the current beam type.
                hitHandler.onContact(bounceCount, ultimateActive ? BeamType.ULTIMATE : BeamType.NORMAL);

                beamVector.set(hitPoint).sub(rayOrigin);

                float vectorLength = beamVector.len();

                if (vectorLength > 0) {
                    beamStart.set(rayOrigin);
                    // beamStart becomes the segment midpoint. An origin of (0,0) and a hit at
                    // (0,6) give a midpoint of (0,3) and a length of 6.
                    beamStart.add(beamVector.nor().scl(vectorLength / 2));
                    float beamAngle = PhysicsMath.getAngle(beamVector);

                    PrefabModel segmentMessage = PrefabModel.obtain();
                    segmentMessage.properties.put("beam", null);
                    segmentMessage.x = beamStart.x;
                    segmentMessage.y = beamStart.y;
                    segmentMessage.length = vectorLength;
                    segmentMessage.width = LayoutConstants.margin;
                    segmentMessage.rotation = beamAngle;

                    PooledEntity beamPrefab = PooledEntity.obtain();
                    beamPrefab.setupWithGroup(ownerType, beamSegmentType, segmentMessage);

                    Entity beam = GameContext.entities.spawn(beamPrefab);

                    Renderable beamSprite = beam.scene.find("NORMAL_BEAM");
                    Renderable ultimateBeamSprite = beam.scene.find("ULTIMATE_BEAM");
                    // Both sprites get the leg length as their x scale, and only the one matching
                    // ultimate mode is shown.
                    beamSprite.setScaleX(vectorLength);
                    ultimateBeamSprite.setScaleX(vectorLength);
                    beamSprite.setVisible(!ultimateActive);
                    ultimateBeamSprite.setVisible(ultimateActive);

                    Color colour = ultimateActive ? Color.ORANGE : Color.GREEN;
                    beam.physics.getHandler("beam_end_2").tint.setColor(colour);

                    // The BeamEnd task pins the beam_end_2 light to the segment's far end. The
                    // segment goes into activeBeams so it is destroyed next update.
                    GameContext.tasks.addTask(BeamEnd.obtain(vectorLength, beam));
                    activeBeams.add(beam);


                    Entity reflectBeam;

                    // Reflectors persist across updates. The one at index bounceCount is moved to
                    // the hit if it exists, otherwise one is spawned and appended, so the pool
                    // index stays aligned with bounceCount and grows to the longest beam seen.
                    if (beamPool.size > bounceCount) {
                        reflectBeam = beamPool.get(bounceCount);
                        Body body = PhysicsMath.getBody(reflectBeam);
                        body.setTransform(hitPoint.x, hitPoint.y, body.getAngle());
                    } else {

                        PrefabModel reflectMessage = PrefabModel.obtain();
                        reflectMessage.x = hitPoint.x;
                        reflectMessage.y = hitPoint.y;
                        PooledEntity reflectorPrefab = PooledEntity.obtain();
                        reflectorPrefab.setupWithGroup(ownerType, beamEndType, reflectMessage);
                        reflectBeam = GameContext.entities.spawn(reflectorPrefab);
                        beamPool.add(reflectBeam);

                    }
                    Renderable beamSprite1 = reflectBeam.scene.find("NORMAL_BEAM");
                    Renderable ultimateBeamSprite1 = reflectBeam.scene.find("ULTIMATE_BEAM");

                    beamSprite1.setVisible(!ultimateActive);
                    ultimateBeamSprite1.setVisible(ultimateActive);

                }
                // Checked before reflecting, so at most maxBounces + 1 legs (31) are cast per
                // update.
                if (bounceCount >= maxBounces) {
                    break;
                }
                if (reflected) {
                    // The next leg starts at the hit point and heads along the incoming direction
                    // reflected about the hit normal, normalised and scaled to rightX. target is
                    // borrowed from the pool only as scratch.
                    Vector2 target = obtainPoint().set(rayTarget).sub(rayOrigin);

                    PhysicsMath.reflectVector(target, hitNormal, tmpNormal);

                    tmpNormal.nor();
                    rayOrigin.set(hitPoint);
                    rayTarget.set(target.set(rayOrigin).add(tmpNormal.scl(LayoutConstants.rightX)));
                    bounceCount++;
                    pushPoint(target);
                } else {
                    break;
                }
            }
            hideUnusedBeams();
            // One idle contact entity is spawned on first use and after that only moved to the
            // final hit point.
            if( idleBeamEntity==null){
                PrefabModel idleMessage = PrefabModel.obtain();
                idleMessage.x = hitPoint.x;
                idleMessage.y = hitPoint.y;
                PooledEntity idlePrefab = PooledEntity.obtain();
                idlePrefab.setupWithGroup(ownerType, idleBeamType, idleMessage);
                idleBeamEntity = GameContext.entities.spawn(idlePrefab);
            }else {
                Body body = PhysicsMath.getBody(idleBeamEntity);
                body.setTransform(hitPoint.x, hitPoint.y, body.getAngle());
            }
            idleBeamEntity.scene.find("NORMAL_BEAM").setVisible(ultimateActive? false:true);
            idleBeamEntity.scene.find("ULTIMATE_BEAM").setVisible(ultimateActive);


        } else {
            // With the laser off, the segments have already been destroyed above. Every reflector
            // is hidden, and the idle entity is updated but neither moved nor hidden.
            for (int i = 0; i < beamPool.size ; i++) {
                Entity entity = beamPool.get(i);
                entity.scene.find("NORMAL_BEAM").setVisible(false);
                entity.scene.find("ULTIMATE_BEAM").setVisible(false);
            }
            if( idleBeamEntity!=null){
                idleBeamEntity.update();
            }
        }
    }

    @Override
    public final void save(String messageKey, ObjectMap topData) {
        // When the core is destroyed outside a physics step, a bounce sprite and an impact
        // blast are spawned at each bounce point except the last.
        if (messageKey.equals("core_destroyed") && !GameContext.physics.isRunning()) {

            if (this.bouncePoints.size > 1) {

                for (int i = 0; i < this.bouncePoints.size - 1; i++) {

                    Vector2 boucePoint = this.bouncePoints.get(i);

                    PrefabModel segmentMessage = PrefabModel.obtain();
                    segmentMessage.x = boucePoint.x;
                    segmentMessage.y = boucePoint.y;
                    // The bounce prefab type follows ultimate mode at the moment the message
                    // arrives.
                    PooledEntity segmentPrefab = new PooledEntity(LaserGun.this.ultimateActive ? LaserGun.this.ultimateBeamType : LaserGun.this.normalBeamType, segmentMessage);
                    Entity beam = GameContext.entities.spawn(segmentPrefab);

                    Renderable beamSprite = beam.scene.find("BOUNCE");
                    beamSprite.setScaleX(BounceBeam.beamSize * 2);
                    beamSprite.setScaleY(BounceBeam.beamSize * 2);

                    PrefabModel impactMessage = PrefabModel.obtain();
                    impactMessage.x = boucePoint.x;
                    impactMessage.y = boucePoint.y;
                    impactMessage.properties.put(PuzzleColours.objectColourProperty, LaserGun.this.ultimateActive ? Color.ORANGE : Color.GREEN);
                    PooledEntity impactPrefab = new PooledEntity(this.impactType, impactMessage);
                    GameContext.entities.spawn(impactPrefab);

                }
            }

        }

        // Each key is tested separately. TRIGGER_EVENT restarts the eight-second window even if
        // ultimate mode is already on, and sends TRIGGER_EVENT again under NAME.
        if (messageKey.equals(TRIGGER_EVENT)) {

            LaserGun.ultimateActive = true;
            soundBank.play(laserSoundName);
            soundBank.play(laserPowerupSoundName);

            ultimateTimer.reset();

            GameContext.messages.send(LaserGun.NAME, TRIGGER_EVENT, null);

            // The gun's own ULTIMATE_BEAM sprite is shown and restarted, then updateBeamSwitches
            // hides NORMAL_BEAM.
            AnimatedSprite sprite = (AnimatedSprite) world.scene.find("ULTIMATE_BEAM");
            sprite.setVisible(true);
            sprite.restart();

            updateBeamSwitches();
        }

        if( messageKey.equals("Laser off")){
            setLaserOn(false);
        }

        if( messageKey.equals("Laser on")){
            setLaserOn(true);
        }

    }

    @Override
    public final Array<String> getSnapshot() {
        // Builds a new list on every call holding three group names: the puzzle group, the
        // ultimate button output group and INPUT_TAG.
        Array<String> msg = new Array<String>();
        msg.add("puzzle_message_group");
        msg.add("UltimateButtonGroupOUT");
        msg.add(INPUT_TAG);
        return msg;

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        // Returns this instance rather than a new one, so a copy shares all state, pools and the
        // message registration.
        return this;
    }
}
