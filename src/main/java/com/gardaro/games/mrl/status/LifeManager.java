/*
 * Manages the player's lives as pooled LifeDiamond entities in the middleMirror group. Each life
 * is either on the stack, counted in stackCount and shown by a LifeDisplay, or free in play. A
 * stacked life has collisions, touch tag, mirror property and tint switched off and shows the mini
 * diamond; prepareLife switches these back on. As a Saveable, save reacts to two events. A
 * DiamondBlock destruction spawns a new stacked life. reached_baseline destroys one stacked life,
 * or else one free life, or else sends GAME_OVER. The updating flag silences the socket sound for
 * every push made through spawnLife.
 */
package com.gardaro.games.mrl.status;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Agent;
import com.gardaro.agent.Timer;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.registry.Saveable;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.DiamondBlock;
import com.gardaro.games.mrl.prefabs.LifeDiamond;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LifeManager implements Saveable {

    static LifeManager instance;
    /**
     * The name under which the socket sound definition is registered and later played.
     */
    static String socketSoundId = "SOCKET";
    private final AudioChannel sounds = new AudioChannel();
    public Logger log = LoggerFactory.getLogger(LifeManager.class);
    /**
     * The number of lives on the stack. pushLife, save, clearStack and restart change it and
     * refresh the display.
     */
    public int stackCount = 0;
    /**
     * Counts reached_baseline events that passed the cooldown; this class only writes it to the
     * debug log.
     */
    int baselineStrikes = 0;
    float cooldownSeconds = 3f;
    /**
     * Built from cooldownSeconds when the fields are initialised, so a later change to
     * cooldownSeconds does not affect this timer.
     */
    Timer cooldown = new Timer(cooldownSeconds);

    /**
     * While true, playSocketSound does nothing. clearStack and spawnLife save the previous value
     * and restore it, so nested calls inside reset leave it true.
     */
    boolean updating = false;
    /**
     * When false, reached_baseline events are ignored entirely.
     */
    public boolean enabled = true;
    public LifeDisplay lifeStack;

    /**
     * lifeStack must exist before reset, because reset updates it. The sound is defined only
     * afterwards, but reset keeps updating true, so playSocketSound stays silent.
     */
    private LifeManager() {
        lifeStack = new LifeDisplay();
        reset();
        SoundDefinition deathSound = new SoundDefinition();
        deathSound.name = socketSoundId;
        deathSound.soundNames.add("data/audio/effects/socket_in.mp3");
        deathSound.volume = 0.4f;
        sounds.addDefinition(deathSound);
    }

    /**
     * Shows the mini diamond when warpedState is true and the full diamond otherwise; pushLife
     * passes true and prepareLife passes false.
     */
    private static void setDiamondState(Entity life, boolean warpedState) {
        life.scene.find("Diamond").setVisible(!warpedState);
        life.scene.find("Diamond_mini").setVisible(warpedState);
    }

    private void spawnLives(int count) {
        for (int i = 0; i < count; i++) {
            spawnLife();
        }
    }


    /**
     * Undoes each change pushLife makes, leaving the life free and interactive. The Touch sphere
     * and Diamond children must exist, because their properties are set without a check.
     */
    public static void prepareLife(Entity life) {
        life.agent.setProperty("on_stack", false);
        life.agent.collisions.activate();
        ((Agent) life.agent.children.get("Touch sphere")).setProperty(EntityTags.touchableTag, "middleMirror");
        ((Agent) life.agent.children.get("Diamond")).setProperty("mirror", (Object) null);
        life.physics.getHandler("cl").tint.setActive(true);
        setDiamondState(life, false);
        life.agent.findBehavior("LifeDiamondComponent");
    }

    /**
     * A missing on_stack property counts as not on the stack.
     */
    public static boolean isOnStack(Entity life) {
        Object on_stack_value = life.agent.getProperty("on_stack");
        if (on_stack_value == null) return false;
        else return (boolean) on_stack_value;
    }


    public static LifeManager getInstance() {
        if (instance == null)
            instance = new LifeManager();
        return instance;
    }


    /**
     * Counts stacked and free lives together.
     */
    public static int getMirrorCount() {
        return GameContext.entities.getGroup("middleMirror").size;
    }

    /**
     * Skips removed entities. Unlike isOnStack, it casts on_stack directly, so every group member
     * must have the property set.
     */
    public static boolean hasFreeMirror() {
        boolean freeFound = false;
        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
            if (!life.removed && !(boolean) life.agent.getProperty("on_stack")) {
                freeFound = true;
                break;
            }
        }
        return freeFound;
    }

    /**
     * Destroys only stacked lives that are not already removed; free lives stay in play. The count
     * is then set to zero directly, not lowered once per destroy.
     */
    private void clearStack() {
        boolean isUpdating = updating;
        updating = true;
        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
            if (!life.removed) {
                if (isOnStack(life)) {
                    life.destroy();
                }
            }
        }
        stackCount = 0;
        lifeStack.setLives(stackCount);
        if (!isUpdating) updating = false;
    }

    /**
     * The life is pushed while updating is true, so pushLife's socket sound never plays on this
     * path.
     */
    private void spawnLife() {
        boolean isUpdating = updating;
        updating = true;
        pushLife(createLife(LayoutConstants.centerY, LayoutConstants.centerX));
        if (!isUpdating) updating = false;
    }

    /**
     * The prefab marks the life on_stack, but prepareLife then sets on_stack to false and enables
     * it. The returned life is therefore free until pushLife is called.
     */
    public final Entity createLife(float x, float y) {
        log.debug("Create life");
        PrefabModel build = new PrefabModel();
        build.x = x;
        build.y = y;
        build.properties.put("on_stack", true);
        build.rotation = 5.497787f;
        build.properties.put("middleMirror", null);
        Entity life = GameContext.entities.spawn(
                new PooledEntity(LifeDiamond.class.getSimpleName(),
                        build));
        prepareLife(life);
        return life;
    }


    /**
     * Leaves exactly one stacked life, keeps any free lives, and runs silently. The nested calls
     * find updating already true and leave it set until the last line.
     */
    public final void reset() {
        updating = true;
        clearStack();
        spawnLives(1);
        updating = false;
    }

    /**
     * Destroys every life in the group, stacked or free, and zeroes the count, then spawns count
     * new stacked lives. A count of 0 leaves no lives at all.
     */
    public final void restart(int count) {
        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
            life.destroy();
        }
        stackCount = 0;
        lifeStack.setLives(stackCount);
        clearStack();
        spawnLives(count);
    }


    /**
     * Calling this for a life that is already on the stack counts it twice, because stackCount is
     * raised unconditionally.
     */
    public final void pushLife(Entity life) {
        log.debug("adding life to stack. Current " + stackCount);
        life.agent.setProperty("on_stack", true);
        ((Agent) life.agent.children.get("Touch sphere")).removeProperty(EntityTags.touchableTag);
        ((Agent) life.agent.children.get("Diamond")).removeProperty("mirror");
        life.agent.collisions.deactivate();
        life.physics.getHandler("cl").tint.setActive(false);
        setDiamondState(life, true);
        life.agent.findBehavior("LifeDiamondComponent");
        stackCount++;
        log.debug("added life to stack. New " + stackCount);
        playSocketSound();
        updateDisplay();
    }

    @Override
    public Array getSnapshot() {
        Array snapshot = new Array();
        snapshot.add(DiamondBlock.class.getSimpleName());
        snapshot.add("puzzle_message_group");
        return snapshot;
    }



    @Override
    public void save(String event, ObjectMap message) {
        // Each destroyed DiamondBlock adds one stacked life, silently.
        if (event.equals(DiamondBlock.destroyedEvent)) {
            spawnLife();
        }
        if (event.equals("reached_baseline")) {
            if(enabled){
                // A baseline event that arrives while the cooldown is running is dropped, not
                // queued. A handled event resets the timer.
                if (cooldown.isExpired(false)) {
                    cooldown.reset();
                    baselineStrikes++;
                    // A stacked life is lost first. With stackCount 2, one hit leaves 1. At 0, a
                    // free life is destroyed instead, and with no life left GAME_OVER is sent.
                    if (stackCount > 0) {
                        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
                            // on_stack is cast directly, so every life in the group needs the
                            // property. The loop stops after one destroy, so each event costs at
                            // most one life.
                            if ((boolean) life.agent.getProperty("on_stack") && !life.removed) {
                                life.destroy();
                                stackCount--;
                                updateDisplay();
                                break;
                            }
                        }
                    } else {
                        boolean detached = false;
                        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
                            if (!(boolean) life.agent.getProperty("on_stack") && !life.removed) {
                                life.destroy();
                                detached = true;
                                break;
                            }
                        }
                        if (!detached) {
                            // The message goes to the target named after the ScreenManager class
                            // and carries no payload.
                            GameContext.messages.send(ScreenManager.class.getSimpleName(), "GAME_OVER", null);
                        }
                    }
                    log.debug("BaseLineStrikes: " + baselineStrikes);
                }
            }
        }
    }

    public void playSocketSound() {
        // Plays only when lives are pushed from outside this class, because internal spawns hold
        // updating true.
        if (!updating) sounds.play(socketSoundId);
    }


    public void updateDisplay() {
        lifeStack.setLives(stackCount);
    }
}
