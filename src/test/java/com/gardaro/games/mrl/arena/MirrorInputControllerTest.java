/*
 * Drives MirrorInputController with window input: each test spawns a mirror or life in a started
 * GameLevel, moves and presses the GLFW mouse through the window's callbacks, waits for a new
 * frame so libGDX delivers the button events, then steps level frames and reads entity positions.
 * start places the camera as the level's scene loader does and registers the controller as the
 * screen's input and, unless already there, as an updater task. finish undoes these, releasing the
 * button and restoring the input processor, task lists, controller state and camera. Game-state
 * work runs on the GL thread through GlThread.call.
 */
package com.gardaro.games.mrl.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.gardaro.GlThread;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.core.BaseScreen;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.GameLevel;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.prefabs.LeftMirror;
import com.gardaro.games.mrl.scene.PuzzleSceneLoader;
import com.gardaro.games.mrl.setup.HudDigits;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.physics2.PhysicsMath;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

/**
 * Mirrors dragged with the pointer as the game takes its input: the controller is one of the
 * shown screen's inputs and one of the game-wide tasks, the pointer is the window's mouse (moved
 * and pressed through the window's own GLFW callbacks, as the system reports a real mouse), and
 * the camera is where the game's level puts it.
 */
public class MirrorInputControllerTest {

    GameLevel level;
    /**
     * The controller is one shared instance, so its touches carry from test to test unless finish
     * clears them.
     */
    final MirrorInputController controller = MirrorInputController.getInstance();
    BaseScreen screen;
    InputProcessor inputBefore;
    /**
     * True when the controller was already an updater task before this test; finish then leaves it
     * in the task lists.
     */
    boolean ticking;
    /**
     * The camera's zoom and position are saved so finish can undo applyCamera.
     */
    float zoomBefore;
    final Vector3 cameraBefore = new Vector3();

    @Before
    public void start() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            level = new GameLevel().start();
            OrthographicCamera camera = GameContext.viewport.getCamera();
            zoomBefore = camera.zoom;
            cameraBefore.set(camera.position);
            WorldContext levelContext = new WorldContext();
            // Scale 0.12 at the HUD origin places the camera as the level's scene does, so world
            // points map to the screen as in play.
            levelContext.scale = 0.12f;
            levelContext.position = HudDigits.origin;
            new PuzzleSceneLoader(level.world).applyCamera(levelContext);
            screen = new BaseScreen() { };
            screen.inputs.add(controller);
            // Unless a running game ticks it already
            ticking = GameContext.updaters.tasks.contains(controller, true) || GameContext.updaters.pendingTasks.contains(controller, true);
            if (!ticking) {
                GameContext.updaters.addTask(controller);
            }
            // finish puts this processor back after hiding the screen.
            inputBefore = Gdx.input.getInputProcessor();
            screen.show();
            return null;
        });
    }

    @After
    public void finish() throws Exception {
        GlThread.call(() -> {
            // Releasing first ends any drag still held when a test fails partway.
            button(GLFW.GLFW_RELEASE);
            screen.hide();
            Gdx.input.setInputProcessor(inputBefore);
            if (!ticking) {
                GameContext.updaters.tasks.removeValue(controller, true);
                GameContext.updaters.pendingTasks.removeValue(controller, true);
            }
            // The arena lock is shared state too, so it is turned off for the next test.
            controller.activeTouches.clear();
            ArenaState.getInstance().movementLocked = false;
            OrthographicCamera camera = GameContext.viewport.getCamera();
            camera.zoom = zoomBefore;
            camera.position.set(cameraBefore);
            camera.update();
            level.finish();
            return null;
        });
    }

    /**
     * The GLFW handle of the libGDX window, which the callbacks below are invoked with.
     */
    static long window() {
        return ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
    }

    /** Moves the mouse over a point of the world. */
    static void pointAt(float x, float y) {
        // project gives screen y counted up from the bottom while GLFW's cursor y counts down from
        // the top, so y is flipped against the height: a projected 100 in a 1920-high window
        // becomes 1820.
        Vector3 screen = GameContext.viewport.getCamera().project(new Vector3(x, y, 0));
        // Setting a GLFW callback returns the previous one, so setting null and then the old one
        // back fetches libGDX's callback without changing it.
        GLFWCursorPosCallback moved = GLFW.glfwSetCursorPosCallback(window(), null);
        GLFW.glfwSetCursorPosCallback(window(), moved);
        moved.invoke(window(), screen.x, Gdx.graphics.getHeight() - screen.y);
    }

    /**
     * Fetches and invokes the window's mouse button callback the same way, for the left button
     * with no modifier keys.
     */
    static void button(int action) {
        GLFWMouseButtonCallback pressed = GLFW.glfwSetMouseButtonCallback(window(), null);
        GLFW.glfwSetMouseButtonCallback(window(), pressed);
        pressed.invoke(window(), GLFW.GLFW_MOUSE_BUTTON_LEFT, action, 0);
    }

    /** Lets the window start a new frame, which hands the pressed and released buttons to the game. */
    static void nextFrame() throws Exception {
        // libGDX hands over button events when a frame starts, so this waits off the GL thread
        // until the frame id changes; waiting on the GL thread would block the very frame it waits
        // for.
        long frame = GlThread.call(() -> Gdx.graphics.getFrameId());
        while (GlThread.call(() -> Gdx.graphics.getFrameId()) == frame) {
            Thread.yield();
        }
    }

    static Vector2 position(Entity entity) {
        return PhysicsMath.getPosition(entity, new Vector2());
    }

    /** The left mirror where the game starts it, pressed and held. */
    Entity pressedLeftMirror() throws Exception {
        Entity mirror = GlThread.call(() -> {
            // The mirror is spawned at row 12 on the left marker, where the pointer is then
            // pressed.
            Entity spawned = GameLevel.spawn(LeftMirror.class, LayoutConstants.markerMidLeft, GameLevel.row(12), "leftMirror");
            // One frame runs after the spawn before the mirror is pressed.
            level.frames(1);
            pointAt(LayoutConstants.markerMidLeft, GameLevel.row(12));
            button(GLFW.GLFW_PRESS);
            return spawned;
        });
        // The press reaches the controller only on the next window frame, so the wait happens
        // outside GlThread.call.
        nextFrame();
        return mirror;
    }

    @Test
    public void aTouchedMirrorFollowsThePointerAlongItsRailAndStaysWhereItIsReleased() throws Exception {
        Entity mirror = pressedLeftMirror();
        GlThread.call(() -> {
            // The pointer moves 5 right and 30 down, but the mirror keeps its x and follows only
            // y, within 0.2.
            pointAt(LayoutConstants.markerMidLeft + 5, GameLevel.row(12) - 30);
            level.frames(2);
            assertEquals(LayoutConstants.markerMidLeft, position(mirror).x, 1e-3f);
            assertEquals(GameLevel.row(12) - 30, position(mirror).y, 0.2f);
            button(GLFW.GLFW_RELEASE);
            return null;
        });
        nextFrame();
        GlThread.call(() -> {
            // After release no touch is held, so pointing back at the start leaves the mirror 30
            // below it.
            assertTrue(controller.activeTouches.isEmpty());
            pointAt(LayoutConstants.markerMidLeft, GameLevel.row(12));
            level.frames(2);
            assertEquals(GameLevel.row(12) - 30, position(mirror).y, 0.2f);
            return null;
        });
    }

    @Test
    public void aDragStopsAtTheArenaTopAFrozenMirrorStaysPinnedAndALockedOneStill() throws Exception {
        Entity mirror = pressedLeftMirror();
        GlThread.call(() -> {
            // Pointing 20 above timerY leaves the mirror held at timerY.
            pointAt(LayoutConstants.markerMidLeft, LayoutConstants.timerY + 20);
            level.frames(2);
            assertEquals(LayoutConstants.timerY, position(mirror).y, 1e-3f);

            // As a lightning ball freezes it: pinned at its min while the timer runs
            ArenaState arena = ArenaState.getInstance();
            // With leftMirrorMin 60 and the timer reset, the mirror stays at 60 though the pointer
            // is at 100; 30 frames later it has followed the pointer to 100.
            arena.leftMirrorMin = 60;
            arena.leftMirrorTimer.reset();
            pointAt(LayoutConstants.markerMidLeft, 100);
            level.frames(2);
            assertEquals(60, position(mirror).y, 1e-3f);
            level.frames(30);
            assertEquals(100, position(mirror).y, 0.2f);

            // With movementLocked set the mirror ignores the pointer at 80 and stays at 100.
            arena.movementLocked = true;
            pointAt(LayoutConstants.markerMidLeft, 80);
            level.frames(2);
            assertEquals(100, position(mirror).y, 0.2f);
            return null;
        });
    }

    @Test
    public void aLifeDraggedFromTheStackIntoTheArenaIsDeployedAndOneDraggedOutIsStackedAgain() throws Exception {
        Entity life = GlThread.call(() -> {
            LifeManager lives = level.lives();
            // restart(1) puts one life on the stack, whose slot is at x centerY, y centerX, as the
            // last assertion confirms; the pointer presses it there.
            lives.restart(1);
            level.frames(1);
            pointAt(LayoutConstants.centerY, LayoutConstants.centerX);
            button(GLFW.GLFW_PRESS);
            // The pressed life is the first entity in the middleMirror group.
            return (Entity) GameContext.entities.getGroup("middleMirror").first();
        });
        nextFrame();
        GlThread.call(() -> {
            // Dragged to (36, 60) in the arena, the life follows the pointer; released there it
            // leaves the stack and stackCount drops to 0.
            pointAt(36, 60);
            level.frames(2);
            assertEquals(36, position(life).x, 0.2f);
            assertEquals(60, position(life).y, 0.2f);
            button(GLFW.GLFW_RELEASE);
            return null;
        });
        nextFrame();
        GlThread.call(() -> {
            assertFalse(LifeManager.isOnStack(life));
            assertEquals(0, LifeManager.getInstance().stackCount);
            pointAt(36, 60);
            button(GLFW.GLFW_PRESS);
            return null;
        });
        nextFrame();
        GlThread.call(() -> {
            // Near the stack's slot the life moves within the slot's inner area
            pointAt(LayoutConstants.centerY + 20, LayoutConstants.centerX);
            level.frames(2);
            assertEquals(LayoutConstants.innerTop - LayoutConstants.innerHeight / 3f, position(life).x, 0.2f);
            button(GLFW.GLFW_RELEASE);
            return null;
        });
        nextFrame();
        GlThread.call(() -> {
            // Released near the slot, the life is stacked again at the slot's exact position and
            // the count is back to 1.
            assertTrue(LifeManager.isOnStack(life));
            assertEquals(1, LifeManager.getInstance().stackCount);
            assertEquals(new Vector2(LayoutConstants.centerY, LayoutConstants.centerX), position(life));
            return null;
        });
    }
}
