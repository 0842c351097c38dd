/*
 * Keeps player progress and settings in static fields. It persists them to a libGDX Preferences
 * store guarded by a checksum, and writes or reads an in-progress game as a JSON file. load must
 * run before save, because load is the only place that assigns the preferences object. load checks
 * the checksum, reads every setting, clears the saved game when the stored version is older than
 * the current one, and ends by calling save. Setters and recorders such as recordLevel and
 * updateHighestBoss change only memory until the next save, while saveGame and loadGame handle the
 * game file on their own, gated by saveEnabled and BuildConfig.
 */
package com.gardaro.games.mrl.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.games.mrl.MainGame;
import com.gardaro.games.mrl.behaviors.GlowButton;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.checksum.Checksum;
import com.gardaro.games.mrl.checksum.ChecksumException;
import com.gardaro.games.mrl.models.puzzles.BuildConfig;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleData;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveManager {
    /**
     * Any non-null value makes hasSession return true; clearSession is the only assignment in this
     * class.
     */
    static String session;
    static Preferences preferences;

    private static Logger logger = LoggerFactory.getLogger(SaveManager.class);
    static String gameFileName = "currentGame.json";
    static String prefsName = "beam_props";

    static String highScoreKey = "highScore";
    static String isAFishKey = "isAFish";
    private static String effectsVolumeKey = "effectsVolume";
    private static String musicVolumeKey = "musicVolume";
    private static String highestBossKey = "highestBoss";
    private static String playRelationshipKey = "playRelationship";
    private static String versionKey = "version";

    private static String ratedKey = "rated";

    static String hasCompletedTutorialKey = "hasCompletedTutorial";

    public static Stats stats = new EmptyStats();

    /**
     * Supplies both the checksum entry's key and the checksum value that save writes and load
     * verifies.
     */
    static Checksum progressStore = new Checksum();

    /**
     * Also load's default when no version is stored, so an empty store counts as older than any
     * non-negative current version.
     */
    static int savedVersion = -1;
    static int highScore = 0;
    static int highestBoss = 0;
    /**
     * Set by recordLevel when a new high score appears; nothing in this class resets it.
     */
    static boolean highScoreDirty = false;
    static int level = 0;
    static boolean saveEnabled = false;
    static boolean fish = true;
    static boolean rated = false;
    static boolean tutorialSkipped = false;

    private static float effectsVolumeLevel = 1f;
    private static float musicVolumeLevel = 1f;
    private static boolean tutorialCompleted = false;
    private static PlayRelationship playRelationship = PlayRelationship.UNDECIDED;


    public static void clearSession() {
        session = "nee";
    }

    public static void setEffectsVolume(float effectsVolume) {
        effectsVolumeLevel = effectsVolume;
    }

    public static void setPlayRelationship(PlayRelationship playRelationship) {
        SaveManager.playRelationship = playRelationship;
    }

    /**
     * Each boss index needs five more than the previous one: index 1 needs highestBoss ≥ 0, index
     * 3 needs ≥ 10.
     */
    public static boolean isBossUnlocked(int index) {
        return highestBoss >= (index - 1) * 5;
    }

    public static void load() {
        try {
            Checksum cs = progressStore;
            String name = prefsName;
            Preferences ps = Gdx.app.getPreferences(name);
            // An empty store, as on a first run, skips verification and falls through to reading
            // defaults.
            if (!ps.get().keySet().isEmpty()) {
                // stored preferences whose checksum does not match are wiped
                String storedChecksum = ps.getString(cs.checksumKey, "no checksum");
                if (!storedChecksum.equals(cs.computeChecksum(ps))) {
                    ps.clear();
                    ps.flush();
                    // The store is already cleared and flushed when this is thrown; the handler
                    // then deletes the saved game, and the setting fields keep whatever they held
                    // before load because the reads below are skipped.
                    throw new ChecksumException(name + " was tampered with");
                }
            }

            preferences = ps;

            highScore = preferences.getInteger(highScoreKey, 0);
            fish = preferences.getBoolean(isAFishKey, true);
            effectsVolumeLevel = preferences.getFloat(effectsVolumeKey, effectsVolumeLevel);
            musicVolumeLevel = preferences.getFloat(musicVolumeKey, musicVolumeLevel);
            highestBoss = preferences.getInteger(highestBossKey, 0);
            tutorialCompleted = preferences.getBoolean(hasCompletedTutorialKey, false);
            // An unrecognized stored name makes valueOf throw IllegalArgumentException, which the
            // ChecksumException handler does not catch.
            playRelationship = PlayRelationship.valueOf(preferences.getString(playRelationshipKey, PlayRelationship.UNDECIDED.name()));
            savedVersion = preferences.getInteger(versionKey, -1);
            rated = preferences.getBoolean(ratedKey, false);

        } catch (ChecksumException ce) {
            logger.warn(ce.getMessage());
            preferences = Gdx.app.getPreferences(prefsName); // create again

            deleteSave();
        }
        // compares against the current version and records it at the same time
        if (savedVersion < (savedVersion = MainGame.levelNumber)) {
            // Example: a store written at version 3 with MainGame.levelNumber 4 deletes the game
            // file and resets rated, while equal versions keep both; either way savedVersion now
            // holds the current number.
            deleteSave();
            rated = false;
        }
        // Writes every field back, including the new version and a fresh checksum, so a wiped
        // store is filled again at once.
        save();
    }

    public static void setMusicVolume(float musicVolume) {
        musicVolumeLevel = musicVolume;
    }

    public static void recordLevel(int level) {
        SaveManager.level = level;
        // Example: with highScore 12, recordLevel(15) raises it to 15 and marks it dirty;
        // recordLevel(9) only updates level.
        if (level > highScore) {
            highScore = level;
            highScoreDirty = true;
        }
    }


    /**
     * Needs load to have run first, since preferences stays null until then.
     */
    public static void save() {
        preferences.putInteger(highScoreKey, highScore);
        preferences.putBoolean(isAFishKey, fish);
        preferences.putFloat(effectsVolumeKey, effectsVolumeLevel);
        preferences.putFloat(musicVolumeKey, musicVolumeLevel);
        preferences.putInteger(highestBossKey, highestBoss);
        preferences.putBoolean(hasCompletedTutorialKey, tutorialCompleted);
        preferences.putString(playRelationshipKey, playRelationship.name());
        preferences.putInteger(versionKey, savedVersion);
        preferences.putBoolean(ratedKey, rated);
        preferences.flush();

        Checksum cs = progressStore;
        Preferences ps = preferences;
        // Computed after all values are put, so the checksum covers the settings just written.
        String checksum = cs.computeChecksum(ps);
        ps.putString(cs.checksumKey, checksum);

        ps.flush();
    }

    public static void updateHighestBoss(int bossCount) {
        // Keeps the maximum, so lower counts are ignored; the change reaches the store only on
        // save.
        if (bossCount > highestBoss) {
            highestBoss = bossCount;
        }
    }

    public static int getHighScore() {
        return highScore;
    }

    public static int getLevel() {
        return level;
    }

    public static boolean isSaveEnabled() {
        return saveEnabled;
    }

    public static void enableSave() {
        saveEnabled = true;
    }

    public static void disableSave() {
        saveEnabled = false;
    }

    public static boolean isFish() {
        return fish;
    }

    public static boolean hasSession() {
        return session != null;
    }

    public static void clearFish() {
        fish = false;
    }

    public static void skipTutorial() {
        tutorialSkipped = true;
    }

    public static float getEffectsVolume() {
        return effectsVolumeLevel;
    }

    public static float getMusicVolume() {
        return musicVolumeLevel;
    }

    public static int getHighestBoss() {
        return highestBoss;
    }

    public static void saveGame() {
        // Does nothing unless enableSave ran after the last disableSave; saveEnabled starts false.
        if (saveEnabled) {
            PuzzleLevel level = PuzzleLevel.getInstance();
            PuzzleData savedGame = new PuzzleData();
            savedGame.startColumn = level.cycleCount;
            savedGame.startRow = level.transitionCount;
            savedGame.config = level.gameMode;
            savedGame.bossIndex = level.chapterLevel;
            savedGame.clearance = level.spawner.clearance;
            savedGame.startDepth = ScoreManager.getInstance().score;

            savedGame.scale = LifeManager.getInstance().getMirrorCount();
            savedGame.repeating = GlowButton.instance.active;

            PuzzleLevel.spawnFallingAnvils(savedGame);

            // Blocks are copied into a set so that those written as part of a row can be removed,
            // leaving the rest for the final entry.
            ObjectSet stack1 = new ObjectSet();
            stack1.addAll(level.blocks);
            Iterable<Puzzle2> completed1 = (Iterable<Puzzle2>) PuzzleLevel.removeFinished(stack1);

            // Each row becomes one array: the row's own info first, then info for each child that
            // has not ended. Every child leaves the set even when ended, so no child is written
            // again in the final entry.
            for (Puzzle2 row : completed1) {
                Array entry = new Array();
                entry.add(PuzzleLevel.createBlockInfo(row));
                for (Puzzle2 child : (Iterable<Puzzle2>) row.children) {
                    if (!child.ended) {
                        entry.add(PuzzleLevel.createBlockInfo(child));
                    }
                    stack1.remove(child);
                }
                savedGame.puzzleRows.add((Object) entry);
            }

            // The last entry holds the non-ended blocks still in the set; each save adds it even
            // when it is empty.
            Array stack2Entry = new Array();
            for (Puzzle2 block : (Iterable<Puzzle2>) stack1) {
                if (!block.ended) {
                    stack2Entry.add(PuzzleLevel.createBlockInfo(block));
                }
            }
            savedGame.puzzleRows.add((Object) stack2Entry);

            savedGame.savedState = level.spawner.saveState();
            String spec = "SAVING. Transitions: %s | CurrentSpawner : %s";
            String arg1 = savedGame.startRow + "";
            String arg2 = level.spawner + "";
            String.format(spec, arg1, arg2);

            String serialized = new Json().toJson(savedGame);
            FileHandle save = Gdx.files.local(gameFileName);
            // Passing false overwrites any existing file instead of appending.
            save.writeString(serialized, false);

            String spec1 = "Writing ";
            String arg = save.path();
            logger.info(spec1 + arg);
        }
    }

    public static PuzzleData loadGame() {
        PuzzleData savedGame;

        Json json = new Json();
        // An embedded chapter save takes precedence and leaves any local file untouched.
        if (BuildConfig.hasEmbeddedSave) {
            savedGame = (PuzzleData) json.fromJson(PuzzleData.class, BuildConfig.getChapterSave());
        } else {
            Class<PuzzleData> aClass = PuzzleData.class;
            FileHandle savedGameFile = Gdx.files.local(gameFileName);
            savedGame = (PuzzleData) json.fromJson(aClass, savedGameFile);
            // The local file is deleted once read, so after this hasSave is false unless a save is
            // embedded.
            savedGameFile.delete();
        }

        return savedGame;
    }

    public static void deleteSave() {
        FileHandle save = Gdx.files.local(gameFileName);
        save.delete();
    }

    public static boolean hasSave() {
        // Follows the same branch as loadGame, so callers can check before loading.
        if (BuildConfig.hasEmbeddedSave){
            return true;
        }else{
            return Gdx.files.local(gameFileName).exists();
        }
    }

    public static boolean isTutorialCompleted() {
        // forceTutorialDone wins over forceTutorialSkipped; with neither set, the stored flag
        // decides.
        if (BuildConfig.forceTutorialDone) return true;
        if (BuildConfig.forceTutorialSkipped) return false;
        return tutorialCompleted;
    }

    public static void completeTutorial() {
        // Held in memory until the next save writes it.
        tutorialCompleted = true;
    }

    public static PlayRelationship getPlayRelationship() {
        return playRelationship;
    }

    public static boolean isRated() {
        return rated;
    }

    public static void setRated() {
        rated = true;
    }
}
