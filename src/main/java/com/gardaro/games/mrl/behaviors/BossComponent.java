/*
 * Drives a boss block's shield and the electric beams from the boss to its linked parts. On its
 * first update it turns health off and shows the force field tinted with the object colour. Each
 * update then redraws every live beam and moves the beams of removed parts into a pool that
 * addBeam reuses. The puzzle step callbacks update a multiplier label and flash the maximum flare
 * when every block of a step is destroyed. They also drop the shield once one core or fewer
 * remains. BossResetComponent clears this state between runs.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entries;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.render.Renderable;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthState;
import com.gardaro.games.mrl.effects2.ElectricArc;
import com.gardaro.games.mrl.prefabs.BossBlock;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.menu.ControllerHolder;

public final class BossComponent extends BlockPart {

    static float flashInterval = 1.5f;
    /**
     * Half a tile, scaled by 0.8 and then tripled, which gives 1.2 tiles; used as the size of the
     * multiplier label.
     */
    static float forceFieldWidth = LayoutConstants.tileSize / 2f * 0.8f * 3f;
    public static String BOSS_MSG_GROUP = "BOSS_MSG_GRP";
    public static String BOSS_DESTROYED_MSG = "BOSS_DESTROYED_MSG";

    /**
     * Starting size of the flare flash, twice its resting size; the flash tween shrinks it back to
     * BOSS_FLARE_SIZE.
     */
    static float flareSize = BossBlock.BOSS_FLARE_SIZE * 2;

    Label label;

    /**
     * Maps each linked part entity to the ElectricArc drawn from the boss to it.
     */
    ObjectMap linkedPairs = new ObjectMap();
    /**
     * Arcs of removed parts, kept here so addBeam can reconfigure one instead of building a new
     * arc.
     */
    Array pendingPairs = new Array();

    Vector2 partPosition = new Vector2();
    Vector2 ownerPosition = new Vector2();

    float beamWidth = 0.4f;
    float beamLength = LayoutConstants.doublePadding * 5;
    int startingFlares = 3;
    int maxFlares = 3;

    /**
     * initialized guards the one-time force-field setup in update; shieldDown makes the shield
     * drop happen only once.
     */
    boolean initialized = false;
    boolean shieldDown = false;

    /**
     * Truncates the step multiplier to an int, so a multiplier of 2.7 is shown as "x2".
     */
    private static String formatCount(Puzzle2 step) {
        return "x" + new Float(step.getMultiplier()).intValue();
    }

    @Override
    public final void update() {
        if (!initialized) {
            HealthComponent health = (HealthComponent) world.components.get("Health");
            health.state = HealthState.OFF;
            Color colour = (Color) world.components.get(PuzzleColours.objectColourProperty);
            Renderable forceField = world.scene.find("FORCE_FIELD_RENDER");
            forceField.setTint(colour);
            forceField.setVisible(true);
            // Sets the force-field child's opaque property to null while the shield is up; the
            // property is removed again when the shield drops.
            world.agent.getChild("FORCE_FIELD_RENDER").setProperty("opaque", (Object) null);
            initialized = true;
        }
        PhysicsMath.getPosition(world, ownerPosition);
        Entries iterator = linkedPairs.entries();
        while (iterator.hasNext()) {
            Entry pair = iterator.next();
            // Entries whose part was removed are taken out through the iterator so the loop can go
            // on, and their arcs go to the pool.
            if (((Entity) pair.key).removed) {
                pendingPairs.add(pair.value);
                iterator.remove();
                continue;
            }
            PhysicsMath.getPosition((Entity) pair.key, partPosition);
            ElectricArc arc = (ElectricArc) pair.value;
            // Each frame the arc is re-anchored at both current positions before it updates, so it
            // follows parts that move.
            arc.start.set(ownerPosition.x, ownerPosition.y);
            arc.end.set(partPosition.x, partPosition.y);
            arc.update();
        }
    }

    public final void addBeam(Entity part) {
        PhysicsMath.getPosition(world, ownerPosition);
        PhysicsMath.getPosition(part, partPosition);
        Color colour = (Color) world.components.get(PuzzleColours.objectColourProperty);
        // Pops a pooled arc when there is one and reconfigures it with the same arguments a new
        // arc would get; otherwise it builds a new arc. Adding a part that is already linked
        // replaces its arc in the map.
        this.linkedPairs.put(part, pendingPairs.size > 0
                ? ((ElectricArc) pendingPairs.pop()).configure(ownerPosition.x, ownerPosition.y, partPosition.x, partPosition.y, colour, beamWidth, beamLength, maxFlares, RenderGraphScreen.renderGraphName2, startingFlares)
                : new ElectricArc(ownerPosition.x, ownerPosition.y, partPosition.x, partPosition.y, colour, beamWidth, beamLength, maxFlares, RenderGraphScreen.renderGraphName2, startingFlares));
    }

    @Override
    public final void onPuzzleStep(Puzzle2 step) {
        // The label is created on the first step and only has its text changed after that;
        // BossResetComponent sets it back to null, so the next run creates a new one.
        if (label == null) {
            label = ControllerHolder.instance.handler.obtainText(world, formatCount(step), new Vector2(forceFieldWidth, forceFieldWidth), UiStyles.smallLabelStyle, Color.YELLOW);
        } else {
            label.setText(formatCount(step));
        }
        int countBlocks = step.blocks.size;

        // countBlocks > 0 keeps an empty step from counting as cleared, since 0 >= 0 would
        // otherwise start the flash.
        if (step.destroyedCount >= countBlocks && countBlocks > 0) {
            Renderable maxRender = world.scene.find("MAX_FLARE");
            maxRender.setVisible(true);
            // Snaps the flare to twice its size, then tweens it back to BOSS_FLARE_SIZE over 0.4
            // seconds.
            Timeline t = Timeline.createSequence()
                    .push(Tween.set(maxRender, 3).target(flareSize, flareSize))
                    .push(Tween.to(maxRender, 3, 0.4f).target(BossBlock.BOSS_FLARE_SIZE, BossBlock.BOSS_FLARE_SIZE));
            t.start(GameContext.tweenManager);
        }


    }

    @Override
    public final void onPuzzleStepFlagged(Puzzle2 step, boolean isNew) {
        // When isNew is false and cores remain, the core-loss sound plays.
        if (!isNew && step.getRemainingCores() != 0) {
            world.audio.play("lose_core");
        }
        // With one core or fewer left, health is switched on every time this runs; the shield
        // visuals and sound change only once, through shieldDown.
        if (step.getRemainingCores() <= 1) {
            HealthComponent health = (HealthComponent) world.components.get("Health");
            health.state = HealthState.ON;
            if (!shieldDown) {
                shieldDown = true;
                if (!isNew) {
                    world.audio.play("force_field_down");
                }
                world.scene.find("FORCE_FIELD_RENDER").setVisible(false);
                // Also marks setup as done, so a first update that comes later cannot show the
                // force field again.
                initialized = true;
                world.agent.getChild("FORCE_FIELD_RENDER").removeProperty("opaque");

            }
        }
    }

    @Override
    public final Object copy() {
        return new BossComponent();
    }

    @Override
    public final Behavior newInstance() {
        return new BossComponent();
    }

    @Override
    public final void onStart() {
        world.scene.find("MAX_FLARE").setVisible(false);
    }

    @Override
    public final void onAttach() {
        // Both attach and reset broadcast BOSS_DESTROYED_MSG in BOSS_MSG_GROUP after the base
        // class work.
        super.onAttach();
        GameContext.messages.send(BOSS_MSG_GROUP, BOSS_DESTROYED_MSG, null);
    }

    @Override
    public final void onReset() {
        super.onReset();
        GameContext.messages.send(BOSS_MSG_GROUP, BOSS_DESTROYED_MSG, null);
    }

}
