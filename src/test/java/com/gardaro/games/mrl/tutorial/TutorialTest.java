package com.gardaro.games.mrl.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.agent.AgentStateMachines;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.fsm.LeafState;
import com.gardaro.fsm.StateMachine;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.effects.HealthObserver;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.models.screens.RunningGame;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;
import com.gardaro.games.mrl.prefabs.BeamType;
import com.gardaro.games.mrl.prefabs.LifeDiamond;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tutorial as the game runs it: the tutorial screen spawns ArrowHeadSet, whose state machine
 * (prefabs/ArrowHeadSet) holds the stages, and each stage waits for the player's move. A move is
 * what the game hands the stage when the player makes it: a block of the stage's puzzle broken by
 * the beam (its kill behaviour hit, the hit being the beam's reflections), a mirror dropped (the
 * mirror input's InputControllerOut message), the middle mirror hit by a block (LifeDiamond's
 * collision message).
 */
public class TutorialTest {

    static ScreenManager screens;

    @BeforeClass
    public static void game() throws Exception {
        screens = RunningGame.start();
        // Answered, so that the home screen the tutorial ends on is set up without the sign-in prompt
        SaveManager.setPlayRelationship(PlayRelationship.OUT);
    }

    /** As on a first launch, whichever test of this class ran before. */
    static void tutorialNotCompleted() throws Exception {
        Field completed = SaveManager.class.getDeclaredField("tutorialCompleted");
        completed.setAccessible(true);
        completed.set(null, false);
    }

    /**
     * The tutorial screen entered with the given parameters (none at the game's start, the player's
     * key from the settings' Tutorial button), after a frame of the screen manager.
     */
    static StateMachine startTutorial(ObjectMap params) {
        screens.requestTransition(ScreenState.TUTORIAL, params);
        RunningGame.frames(1);
        assertEquals(ScreenState.TUTORIAL, screens.currentState);
        StateMachine[] machine = new StateMachine[1];
        GameContext.context.world.getState().visit(entity -> {
            if (!entity.removed && entity.agent.hasProperty(AgentStateMachines.STATE_MACHINE_KEY)) {
                machine[0] = (StateMachine) entity.agent.getProperty(AgentStateMachines.STATE_MACHINE_KEY);
            }
            return true;
        });
        return machine[0];
    }

    static Object field(StateMachine machine, String name) {
        try {
            Field field = StateMachine.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(machine);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The machine's step and the stage it runs. */
    static TutorialStep step(StateMachine machine) {
        return (TutorialStep) field(machine, "currentEvent");
    }

    static LeafState stage(StateMachine machine) {
        return (LeafState) field(machine, "currentState");
    }

    /** Runs frames until the condition holds, at most a minute of game time. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            RunningGame.frames(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs frames until the machine has left the step, and returns the next one. */
    static TutorialStep passes(StateMachine machine, TutorialStep from) {
        until(() -> step(machine) != from);
        return step(machine);
    }

    /**
     * The breakable part of the block of the given type, of a puzzle the stage has spawned and
     * not yet broken or ended.
     */
    static Entity block(BlockType type) {
        for (Entity part : (Iterable<Entity>) GameContext.entities.getGroup("block_part")) {
            GravityBehavior block = (GravityBehavior) part.components.get("PuzzleBlockComponent");
            if (!part.removed && !block.world.removed && part.components.get("dbhs") != null
                    && type.equals(block.world.properties.get("BlockType"))) {
                return part;
            }
        }
        return null;
    }

    /** The beam breaks the block, having been reflected the given number of times. */
    static void hit(BlockType type, int reflections) {
        ((HealthObserver) block(type).components.get("dbhs")).onHit(reflections, BeamType.NORMAL);
    }

    static void mirrorDropped() {
        GameContext.messages.send(ArenaState.inputControllerOutMessage, ArenaState.lifeDroppedArenaMessage, null);
    }

    @Test
    public void theStagesRunInTheGamesOrderAndTheLastOneCompletesTheTutorial() throws Exception {
        GlThread.call(() -> {
            tutorialNotCompleted();
            StateMachine machine = startTutorial(null);
            List<TutorialStep> steps = new ArrayList<>();
            List<Class<?>> stages = new ArrayList<>();
            RunningGame.frames(1);
            steps.add(step(machine));
            stages.add(stage(machine).getClass());

            // The right mirror reflects the beam onto the core
            until(() -> block(BlockType.COR) != null);
            hit(BlockType.COR, 1);
            steps.add(passes(machine, TutorialStep.RIGHT_HEAD));
            stages.add(stage(machine).getClass());

            // The multiplier first, then the core: 2 x 10 x 2 = 40
            until(() -> block(BlockType.MMM) != null);
            hit(BlockType.MMM, 1);
            hit(BlockType.COR, 1);
            steps.add(passes(machine, TutorialStep.MULTIPLIERS));
            stages.add(stage(machine).getClass());

            // Both side mirrors: 10 x 3 = 30
            until(() -> block(BlockType.COR) != null);
            hit(BlockType.COR, 2);
            steps.add(passes(machine, TutorialStep.REFLECT));
            stages.add(stage(machine).getClass());

            // The middle mirror taken off its stack into play, once pointed at
            until(() -> ((MiddleMirrorStage) stage(machine)).phase == MiddleMirrorStage.MiddleMirrorPhase.POINT);
            mirrorDropped();
            steps.add(passes(machine, TutorialStep.STACK_OFF));
            stages.add(stage(machine).getClass());

            // The laser slid under the core
            until(() -> block(BlockType.COR) != null);
            hit(BlockType.COR, 0);
            steps.add(passes(machine, TutorialStep.TOP_HEAD));
            stages.add(stage(machine).getClass());

            assertEquals(Arrays.asList(TutorialStep.RIGHT_HEAD, TutorialStep.MULTIPLIERS, TutorialStep.REFLECT,
                    TutorialStep.STACK_OFF, TutorialStep.TOP_HEAD, TutorialStep.STACK_ON), steps);
            assertEquals(Arrays.asList(RightMirrorStage.class, TutorialSequence.class, LeftMirrorStage.class,
                    MiddleMirrorStage.class, LaserStage.class, FingerSlideStage.class), stages);

            // The free middle mirror put back on the stack ends the tutorial
            assertFalse(SaveManager.isTutorialCompleted());
            until(() -> ((FingerSlideStage) stage(machine)).phase == FingerSlideStage.FingerSlidePhase.POINT);
            mirrorDropped();
            until(() -> screens.currentState == ScreenState.MAIN_MENU);
            assertTrue(SaveManager.isTutorialCompleted());
            assertTrue(Gdx.app.getPreferences("beam_props").getBoolean("hasCompletedTutorial"));
            return null;
        });
    }

    /** Runs some seconds of the game without the player's move: the stage stays. */
    static void noMove(StateMachine machine, TutorialStep step) {
        RunningGame.frames(150);
        assertEquals(step, step(machine));
    }

    @Test
    public void eachStageWaitsForTheMoveItAsksFor() throws Exception {
        GlThread.call(() -> {
            ObjectMap replay = new ObjectMap();
            replay.put(LaserPlayerScreen.triggeredByPlayerKey, null);
            StateMachine machine = startTutorial(replay);
            RunningGame.frames(1);
            noMove(machine, TutorialStep.RIGHT_HEAD);
            hit(BlockType.COR, 1);
            passes(machine, TutorialStep.RIGHT_HEAD);

            // The core without the multiplier first scores 20: the stage says so and starts over
            until(() -> block(BlockType.MMM) != null);
            hit(BlockType.COR, 1);
            until(() -> block(BlockType.COR) != null);
            assertEquals(TutorialStep.MULTIPLIERS, step(machine));
            hit(BlockType.MMM, 1);
            hit(BlockType.COR, 1);
            passes(machine, TutorialStep.MULTIPLIERS);

            // One reflection only: 20, not 30
            until(() -> block(BlockType.COR) != null);
            hit(BlockType.COR, 1);
            until(() -> block(BlockType.COR) != null);
            assertEquals(TutorialStep.REFLECT, step(machine));
            hit(BlockType.COR, 2);
            passes(machine, TutorialStep.REFLECT);

            noMove(machine, TutorialStep.STACK_OFF);
            mirrorDropped();
            passes(machine, TutorialStep.STACK_OFF);

            // A block hitting the middle mirror fails the try; the core is still to be broken
            until(() -> block(BlockType.COR) != null);
            GameContext.messages.send(LifeDiamond.lifeDiamondName, LifeDiamond.collisionEventName, null);
            LaserStage laser = (LaserStage) stage(machine);
            assertEquals(LaserStage.LaserPhase.FAILED, laser.phase);
            until(() -> laser.phase == LaserStage.LaserPhase.PLAY);
            assertEquals(TutorialStep.TOP_HEAD, step(machine));
            hit(BlockType.COR, 0);
            passes(machine, TutorialStep.TOP_HEAD);

            noMove(machine, TutorialStep.STACK_ON);
            assertEquals(ScreenState.TUTORIAL, screens.currentState);
            mirrorDropped();
            until(() -> screens.currentState == ScreenState.MAIN_MENU);
            return null;
        });
    }
}
