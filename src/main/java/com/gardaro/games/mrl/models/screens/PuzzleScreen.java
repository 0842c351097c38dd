/*
 * Shared flow for the game-over and win screens. enter resets the fields, disables and deletes the
 * save, plays the screen sound and calls the subclass reset. While PLAYING, if the play
 * relationship is IN, update signs in, fetches the player's daily social leaderboard entry through
 * ScoreListener, and submits the score before the subclass isFinished may end play. It then fills
 * a StatsScreen and adds it to the app screen. The panel's setVisible callback moves update on to
 * a NEW_GAME or MAIN_MENU transition.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.scoring.CollectionType;
import com.gardaro.scoring.TimeSpan;
import com.gardaro.games.mrl.LeaderboardIds;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.behaviors.DigitBlock;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.status.BonusHelper;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.menu.GameStats;
import com.gardaro.games.mrl.menu.StatsScreen;
import com.gardaro.games.mrl.menu.VisibilityListener;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;

public abstract class PuzzleScreen extends BaseScreen implements com.gardaro.scoring.ScoreListener, VisibilityListener {
    /**
     * Sign-in timeout. When it expires in CONNECTING, the sub-phase moves to READY without scores.
     */
    Timer timer = new Timer(10.0F);
    PuzzlePhase phase = PuzzlePhase.PLAYING;
    PuzzleSubPhase subPhase = PuzzleSubPhase.IDLE;
    /**
     * Previous leaderboard score, or -1 until ScoreListener parses one. The panel compares it with
     * the new score.
     */
    int highScore = -1;
    int level = -1;
    /**
     * Stats on the panel. DISMISSED reads its mode and level to start the next game.
     */
    private GameStats submission;
    /**
     * Set by setVisible. true leads to NEW_GAME, false to MAIN_MENU.
     */
    boolean submitted;
    StatsScreen scorePanel;

    public PuzzleScreen(ScreenManager game) {
        super(game);
        this.scorePanel = new StatsScreen(GameContext.display.batch);
        // Registering makes the score manager call begin and pause below on this screen.
        GameContext.scores.addListener(this);
    }

    /**
     * Requests the daily social leaderboard entry for this level and mode; no score is sent here.
     * LOADING_SCORES keeps update idle until ScoreListener.onResult sets highScore and
     * SCORES_LOADED.
     */
    private void submitScore() {
        String leaderboardId = LeaderboardIds.leaderboardFor(level, PuzzleLevel.getInstance().gameMode);
        subPhase = PuzzleSubPhase.LOADING_SCORES;

        com.gardaro.scoring.ScoreManager scoreManager = GameContext.scores;
        int span = TimeSpan.DAILY;
        int collectionType = CollectionType.SOCIAL;
        ScoreListener callback = new ScoreListener(this);

        scoreManager.scorer.setup(leaderboardId, span, collectionType, callback);
    }

    @Override
    public final void update() {
        // true only when play may end on this tick: play that is not IN, the tick that starts
        // sign-in, or the READY sub-phase handled by the default branch.
        boolean running = false;
        switch (this.phase) {
            case PLAYING:
                if (SaveManager.getPlayRelationship().equals(PlayRelationship.IN)) {
                    switch (subPhase) {
                        case IDLE:
                            // Not signed in: start sign-in and the timeout. This tick still counts
                            // as running, so an expired subclass timer can end play at once.
                            if (!GameContext.scores.isActive()) {
                                this.subPhase = PuzzleSubPhase.CONNECTING;
                                GameContext.scores.signIn();
                                this.timer.reset();
                                running = true;
                                break;
                            }
                            // Already signed in: fetch the previous score directly.
                            this.submitScore();
                            break;
                        case CONNECTING:
                            // After the timeout, sign-in is abandoned. begin() moves on to
                            // fetching scores if it fires while still CONNECTING.
                            if (this.timer.isExpired(false)) {
                                this.subPhase = PuzzleSubPhase.READY;
                            }
                            break;
                        case LOADING_SCORES:
                            break;
                        case SCORES_LOADED:
                            // Runs once, after the previous score has arrived. READY then lets
                            // isFinished end play.
                            BonusHelper.submitScore(ScoreManager.getInstance().score, level, PuzzleLevel.getInstance().gameMode);
                            this.subPhase = PuzzleSubPhase.READY;
                            break;
                        default:
                            running = true;
                            break;
                    }
                } else {
                    running = true;
                }
                // Builds the panel once; the switch to SCORE_PANEL at the end keeps this block
                // from repeating.
                if (running && this.isFinished()) {
                    GameStats stats = new GameStats();
                    stats.score = ScoreManager.getInstance().score;
                    stats.chapter = level;
                    stats.level = PuzzleLevel.getInstance().chapterLevel;
                    stats.mode = PuzzleLevel.getInstance().gameMode;
                    stats.lastIndex = this.highScore;
                    this.submission = stats;
                    StatsScreen panel = this.scorePanel;
                    panel.visibilityListener = this;
                    panel.stats = stats;
                    panel.highScorePanel.clear();
                    if (GameContext.scores.isActive()) {
                        // Needs a positive previous score that the new score beats. For example,
                        // previous 120 and new 150 gives "New High Score!", while a missing
                        // previous score (-1) gives "Compare your score?".
                        if (panel.stats.lastIndex > 0 && panel.stats.lastIndex < panel.stats.score) {
                            panel.newHighScoreLabel.setText("New High Score!");
                        } else {
                            panel.newHighScoreLabel.setText("Compare your score?");
                        }
                        panel.highScorePanel.add(panel.newHighScoreLabel);
                        panel.highScorePanel.row();
                        panel.highScorePanel.add(panel.spacer);
                        panel.highScorePanel.row();
                        panel.highScorePanel.add(panel.leaderboardButton);
                        panel.highScorePanel.row();
                    } else {
                        panel.newHighScoreLabel.setText("Not connected");
                        panel.highScorePanel.add(panel.newHighScoreLabel);
                        panel.highScorePanel.row();
                        panel.highScorePanel.add(panel.spacer);
                        panel.highScorePanel.row();
                        panel.highScorePanel.add(panel.connectButton);
                        panel.highScorePanel.row();
                    }
                    panel.modeValue.setText(panel.stats.mode.name());
                    // Shows the level plus one; for example, level 0 shows "1".
                    panel.levelValue.setText("" + (panel.stats.chapter + 1));
                    panel.scoreValue.setText("" + panel.stats.score);
                    panel.updateButtons();
                    // Once the panel is added, update does nothing until setVisible moves the
                    // phase to DISMISSED.
                    GameContext.app.getScreen().addActor(panel);
                    this.phase = PuzzlePhase.SCORE_PANEL;
                }
                break;

            case SCORE_PANEL:
                break;
            case DISMISSED:
                // Starts a new game with the stats' mode and chapterLevel.
                if (submitted) {
                    ObjectMap params = new ObjectMap();
                    params.put(NewGameScreen.gameModeKey, submission.mode);
                    params.put(NewGameScreen.chapterKey, submission.level);
                    game.requestTransition(ScreenState.NEW_GAME, params);
                } else {
                    game.requestTransition(ScreenState.MAIN_MENU, null);
                }
                break;
        }
    }

    protected abstract boolean isFinished();


    @Override
    public final void enter(ObjectMap params) {
        // ScreenManager reuses a single instance, so state from a previous showing is cleared
        // here.
        phase = PuzzlePhase.PLAYING;
        subPhase = PuzzleSubPhase.IDLE;
        highScore = -1;
        level = -1;
        // The save is disabled and deleted while the screen runs; exit calls SaveManager.save
        // again.
        SaveManager.disableSave();
        MirrorInputController.getInstance().activeTouches.clear();
        GravityBehavior.resetGravity();
        LifeManager.getInstance().enabled = false;
        SaveManager.deleteSave();
        DigitBlock[] digits = ScoreManager.getInstance().hud.digits;
        int len = digits.length;
        // Calls onTurnEnd on every HUD score digit.
        for (int i = 0; i < len; ++i) {
            DigitBlock digit = digits[i];
            digit.onTurnEnd();
        }
        audioQueue.play(SOUND_TAG);
        // Called last so subclasses work on the cleared fields; subclasses set level here.
        this.reset();
    }

    @Override
    public final void exit() {
        LifeManager.getInstance().enabled = true;
        SaveManager.save();
        onShown();
    }

    protected abstract void reset();

    protected abstract void onShown();

    @Override
    public final void setVisible(boolean submit) {
        this.phase = PuzzlePhase.DISMISSED;
        this.submitted = submit;
    }

    @Override
    public final void begin() {
        // If sign-in is still pending, fetches scores now rather than waiting for the timeout.
        if (this.subPhase == PuzzleSubPhase.CONNECTING) {
            this.submitScore();
        }

    }

    @Override
    public final void pause() {
        // Abandons a pending sign-in so READY lets play finish without scores.
        if (this.subPhase == PuzzleSubPhase.CONNECTING) {
            this.subPhase = PuzzleSubPhase.READY;
        }

    }

    @Override
    public final void resume() {
    }

    @Override
    public final void end() {
    }


}
