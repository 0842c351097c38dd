/*
 * Keeps a lazily created singleton count of completed levels in currentLevel. It shows
 * currentLevel + 1 on a LevelDisplay and sets a state property on one progress entity per level.
 * Each save call does four things in order: marks the entity at the current index achieved,
 * advances the count, submits the score when the new count is in BonusHelper.thresholds, and hands
 * the count to SaveManager.updateHighestBoss. reset returns the count to zero and re-marks the
 * first getHighestBoss entities as previously achieved.
 */
package com.gardaro.games.mrl.status;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.registry.Saveable;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.behaviors.DigitBlock;
import com.gardaro.games.mrl.models.SaveManager;

public final class LevelProgress  implements Saveable {

    /**
     * Created on the first getInstance call. The digit and progress entities must exist by then,
     * because init reads their groups only once.
     */
    static LevelProgress instance;
    Entity[] levelEntities;
    LevelDisplay levelDisplay;
    public int currentLevel = 0;


    private LevelProgress(){
        init();
    }

    public static LevelProgress getInstance(){
        if(instance == null){
            instance = new LevelProgress();
        }
        return instance;
    }

    private void init() {
        levelDisplay = new LevelDisplay();

        // The display is one-based: a currentLevel of 0 shows 1.
        levelDisplay.setLevel(currentLevel +1);

        // Get all level achievement entities
        ObjectSet progressLabels = GameContext.entities.getGroup("PROGRESS_STATE_PROPERTY");
        levelEntities = new Entity[progressLabels.size];
        for (Entity progressLabel : (Iterable<Entity>) progressLabels) {
            int levelNum = (Integer) progressLabel.agent.getProperty("PROGRESS_LEVEL_NUM");
            // PROGRESS_LEVEL_NUM is one-based, so level 1 goes into slot 0; the numbers must cover
            // 1 to n without gaps or repeats.
            levelEntities[levelNum-1] = progressLabel;
        }

    }

    public void reset() {
        currentLevel = 0;
        levelDisplay.setLevel(currentLevel +1);
        for (Entity levelEntity : levelEntities) {
            levelEntity.agent.setProperty("PROGRESS_STATE_PROPERTY", "PROGRESS_STATE_NEVER_ACHEIVED");
        }
        // Requires getHighestBoss to be no larger than levelEntities.length. With a value of 3,
        // slots 0 to 2 become previously achieved and the rest stay never achieved.
        for (int i = 0; i < SaveManager.getHighestBoss(); i++) {
            levelEntities[i].agent.setProperty("PROGRESS_STATE_PROPERTY", "PROGRESS_STATE_PREVIOUSLY_ACHEIVED");
        }
    }


    @Override
    public void save(String event, ObjectMap message) {
        // Post-increment: with currentLevel 2, entity 2 is marked, currentLevel becomes 3 and the
        // display shows 4. currentLevel must be below levelEntities.length on entry.
        levelEntities[currentLevel++].agent.setProperty("PROGRESS_STATE_PROPERTY", "PROGRESS_STATE_ACHEIVED");
        levelDisplay.setLevel(currentLevel +1);

        // The check uses the new count, so the save that completes the 5th, 10th or 20th level
        // submits.
        if(BonusHelper.thresholds.contains(currentLevel)){
            // The score is submitted unless the message marks a simulation: a boss that ends sends
            // none.
            if(message == null){
                BonusHelper.submitCurrentScore();
            }
            if(message != null){
                boolean sim = message.containsKey("SIMULATION");
                if(!sim){
                    BonusHelper.submitCurrentScore();
                }
            }
        }

        // SaveManager receives the new count on every save, including saves from simulations.
        SaveManager.updateHighestBoss(currentLevel);
    }


    /**
     * Enabling also redraws the current number; disabling only calls setLit(false) on each digit.
     */
    public void setDisplayEnabled(boolean enabled) {
        for (DigitBlock digit : levelDisplay.digits) {
            digit.setLit(enabled);
        }
        if(enabled){
            levelDisplay.setLevel(currentLevel +1);
        }
    }

    @Override
    public Array getSnapshot() {
        Array snapshot = new Array();
        snapshot.add(BossComponent.BOSS_MSG_GROUP);
        return snapshot;
    }
}
