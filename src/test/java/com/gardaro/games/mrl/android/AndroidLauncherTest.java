/*
 * Checks what AndroidLauncher sets up when Robolectric builds and starts it: the screen size and
 * layout constants, the libGDX application, the Play Games client as GameContext.services' scorer,
 * and the integrity checks. Further tests follow sign-in results, connection failures,
 * leaderboards, sharing, rating and the back-button exit dialog to what the game's listeners hear.
 * Each test calls start, which patches the installed package info before the activity is built, so
 * onCreate reads the patched signature and version code. The Recorder added to the services logs
 * begin, pause, resume and end in order, and tests compare that log as one string.
 */
package com.gardaro.games.mrl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.b.platform.PlatformType;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameWorld;
import com.gardaro.games.mrl.LeaderboardIds;
import com.gardaro.games.mrl.MainGame;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.status.BonusHelper;
import com.gardaro.scoring.CollectionType;
import com.gardaro.scoring.ScoreListener;
import com.gardaro.scoring.TimeSpan;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.leaderboard.Leaderboards;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The Android start under Robolectric: AndroidLauncher's onCreate, the Play Games jobs it wires into
 * GameContext.services, and the exit dialog. Robolectric installs the app with no signature, which no
 * installed build lacks: here it carries a test key's, as every build but the release does, so the
 * signature check meets what it meets on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

    /**
     * onCreate hands this version code on to MainGame.levelNumber, which a test asserts.
     */
    static final int VERSION_CODE = 42;

    /** Records the service calls the game's listeners get, in order. */
    static class Recorder implements ScoreListener {
        final StringBuilder log = new StringBuilder();

        public void begin() { log.append("begin "); }
        public void pause() { log.append("pause "); }
        public void resume() { log.append("resume "); }
        public void end() { log.append("end "); }
    }

    /**
     * A world whose paused flag follows the pause and resume calls the exit dialog makes, while
     * super still does the base world's work.
     */
    static class RecordingWorld extends GameWorld {
        boolean paused;

        @Override
        public void pause() {
            super.pause();
            paused = true;
        }

        @Override
        public void resume() {
            super.resume();
            paused = false;
        }
    }

    AndroidLauncher launcher;
    Recorder listener;

    /** Installs the app as a test build (signed with a test key, version VERSION_CODE) and starts it. */
    static AndroidLauncher startTestBuild() {
        Application app = RuntimeEnvironment.getApplication();
        // The package info is edited before buildActivity because onCreate's signature check and
        // version lookup read it; the edit is made on the package manager's own record, so it is
        // what the launcher is shown.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[]{new Signature("3082010a0282010100")};
        installed.versionCode = VERSION_CODE;
        // setup drives the activity through create, start and resume, so the launcher is fully
        // started when it is returned.
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /**
     * The Recorder is added after the build starts, so its log holds only the service calls made
     * after onCreate.
     */
    AndroidLauncher start() {
        launcher = startTestBuild();
        listener = new Recorder();
        GameContext.services.addListener(listener);
        return launcher;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void onCreateSizesTheLayoutToTheWholeScreen() {
        start();
        // At xxhdpi one dp is three pixels, so the 360 by 640 dp qualifiers give a 1080 by 1920
        // pixel screen.
        assertEquals(PlatformType.ANDROID, GameContext.platform.type);
        assertEquals(1080, GameContext.platform.getWidth());
        assertEquals(1920, GameContext.platform.getHeight());
        // At the board's width scale the screen is the reserved strip plus the panel below it.
        assertEquals(LayoutConstants.stripWidth * 1920 / 1080, LayoutConstants.rowOffset + LayoutConstants.panelHeight, 1e-3f);
        assertEquals(LayoutConstants.originY + LayoutConstants.panelHeight, LayoutConstants.bottomY, 1e-4f);
        // rowCount rounds the panel up to whole tiles, so a panel of 10.2 tiles gets 11 rows.
        assertEquals((int) Math.ceil(LayoutConstants.panelHeight / LayoutConstants.tileSize), LayoutConstants.rowCount);
    }

    @Test
    public void onCreateHandsTheGameToLibGdxWithPlayGamesAsItsScorer() {
        start();
        assertTrue(launcher.initialized);
        // Gdx.app being the launcher shows initialize ran with MainGame as its application
        // listener.
        assertSame(launcher, Gdx.app);
        assertTrue(launcher.getApplicationListener() instanceof MainGame);
        assertEquals(VERSION_CODE, MainGame.levelNumber);
        assertSame(launcher.gamesClient, GameContext.services.scorer);
        // Right after start the services report signed out.
        assertFalse(GameContext.services.isSignedIn());
    }

    @Test
    public void theIntegrityChecksRunAndABuildNotSignedWithTheReleaseKeyIsKilled() {
        // The test key's signature does not match the release certificate, so onCreate's check
        // kills the process; Robolectric only records the kill, so the test goes on.
        start();
        int pid = Process.myPid();
        assertTrue(ShadowProcess.wasKilled(pid));

        // Clearing the record and calling verifySignature alone shows that check, by itself, kills
        // a build with this signature.
        ShadowProcess.clearKilledProcesses();
        SecurityChecks.verifySignature(launcher, SigningCertificate.signingCertificate);
        assertTrue(ShadowProcess.wasKilled(pid));

        // No blocked app is installed and this build is not debuggable: those two checks let it be.
        ShadowProcess.clearKilledProcesses();
        SecurityChecks.checkBlockedApps(launcher);
        assertFalse(ShadowProcess.wasKilled(pid));
        assertFalse(SecurityChecks.isDebuggable(launcher));
        // Setting FLAG_DEBUGGABLE on the live ApplicationInfo flips isDebuggable, so that flag is
        // what it reads.
        launcher.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(SecurityChecks.isDebuggable(launcher));
    }

    @Test
    public void signingInConnectsAndTellsTheGame() {
        start();
        GameContext.services.signIn();
        assertTrue(GameContext.services.isSignedIn());
        // The suspension leaves the player signed in; across signIn and the suspension the
        // listener logs begin then resume and no end.
        launcher.gamesClient.onConnectionSuspended(1);
        assertTrue(GameContext.services.isSignedIn());
        assertEquals("begin resume ", listener.log.toString());
    }

    @Test
    public void aSignInResolvedOkReconnects() {
        start();
        // Both flags are set as while a sign-in error is being resolved; RESULT_OK for RC_SIGN_IN
        // clears them and connects, so only begin is logged and no dialog is shown.
        launcher.gamesClient.explicitSignIn = true;
        launcher.gamesClient.resolvingError = true;
        launcher.onActivityResult(PlayGamesClient.RC_SIGN_IN, Activity.RESULT_OK, null);
        assertTrue(GameContext.services.isSignedIn());
        assertFalse(launcher.gamesClient.explicitSignIn);
        assertFalse(launcher.gamesClient.resolvingError);
        assertEquals("begin ", listener.log.toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailedSignInShowsItsMessageAndEndsTheSignIn() {
        start();
        // Result codes and messages pair by index, e.g. 10004 with app_misconfigured and a cancel
        // with signin_failure; each dialog is dismissed so the next getLatestAlertDialog is the
        // next result's.
        int[] results = {10004, 10002, 10003, Activity.RESULT_CANCELED};
        int[] messages = {R.string.app_misconfigured, R.string.sign_in_failed, R.string.license_failed, R.string.signin_failure};
        for (int i = 0; i < results.length; i++) {
            launcher.onActivityResult(PlayGamesClient.RC_SIGN_IN, results[i], null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(launcher.getString(messages[i]), shadowOf(dialog).getMessage().toString());
            dialog.dismiss();
        }
        // Each of the four failed results tells the listeners end and leaves the player signed
        // out.
        assertEquals("end end end end ", listener.log.toString());
        assertFalse(GameContext.services.isSignedIn());

        // The leaderboard screen coming back is not a sign-in: nothing is shown or told.
        ShadowAlertDialog.reset();
        // 9002 is the request code showLeaderboard starts its screen with, as a later test
        // asserts.
        launcher.onActivityResult(9002, Activity.RESULT_CANCELED, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("end end end end ", listener.log.toString());
    }

    @Test
    public void aConnectionFailureStartsTheSignInOnlyFirstAndWhenThePlayerAsks() {
        start();
        String error = launcher.getString(R.string.signin_other_error);
        // A failure with code 4 shows the signin_other_error message and tells the listeners
        // pause.
        launcher.gamesClient.onConnectionFailed(new ConnectionResult(4));
        assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("pause ", listener.log.toString());

        ShadowAlertDialog.reset();
        // A second failure before the player asks to sign in shows nothing and logs nothing, so
        // this prompt comes only on the first failure.
        launcher.gamesClient.onConnectionFailed(new ConnectionResult(4));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("pause ", listener.log.toString());

        // Once the player asks to sign in (begin) and the services stop, a failure again shows the
        // message and logs pause.
        GameContext.services.signIn();
        GameContext.services.stop();
        launcher.gamesClient.onConnectionFailed(new ConnectionResult(4));
        assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("pause begin pause ", listener.log.toString());
    }

    @Test
    public void scoresGoToTheirLevelsLeaderboardOnlyWhenSignedInAndLoadBack() {
        start();
        // A one-element array lets the lambda hand back the loaded map, since a local it captures
        // must be effectively final; the callback stores null when ok is false.
        ObjectMap[] loaded = new ObjectMap[1];
        // Level 7 in chapter mode goes to leaderboardChapter2; submitted signed out, the score is
        // not sent, so the daily social entry still reads "0".
        BonusHelper.submitScore(1500, 7, GameMode.CHAPTER);
        GameContext.services.signIn();
        GameContext.services.scorer.setup(LeaderboardIds.leaderboardChapter2, TimeSpan.DAILY, CollectionType.SOCIAL, (ok, data) -> loaded[0] = ok ? data : null);
        assertEquals("0", loaded[0].get("SCORE"));

        // The same score sent while signed in loads back as "1500".
        BonusHelper.submitScore(1500, 7, GameMode.CHAPTER);
        GameContext.services.scorer.setup(LeaderboardIds.leaderboardChapter2, TimeSpan.DAILY, CollectionType.SOCIAL, (ok, data) -> loaded[0] = ok ? data : null);
        assertEquals("1500", loaded[0].get("SCORE"));
    }

    @Test
    public void showingALeaderboardStartsPlayGamesOnIt() {
        start();
        GameContext.services.showLeaderboard(LeaderboardIds.leaderboardChapter3);
        // getNextStartedActivityForResult returns the intent given to startActivityForResult
        // together with its request code.
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Leaderboards.ACTION_VIEW_LEADERBOARD, started.intent.getAction());
        assertEquals(LeaderboardIds.leaderboardChapter3, started.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
        assertEquals(9002, started.requestCode);
    }

    @Test
    public void sharingOffersTheTextToTheAppsThatTakePlainText() {
        start();
        // The text goes out as an ACTION_SEND plain-text intent wrapped in a chooser, which
        // carries it as EXTRA_INTENT.
        GameContext.services.share("Bam! Just scored 120");
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Bam! Just scored 120", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingOpensTheStorePageAndALinkItsPageEachInANewTask() {
        start();
        // Only these two flag bits are compared, so other flags the launcher sets do not matter.
        int flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY;
        GameContext.services.rate();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.gardaro.games.mrl.android"), store.getData());
        assertEquals(flags, store.getFlags() & flags);

        GameContext.services.openUrl("https://twitter.com/example_studio");
        Intent link = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://twitter.com/example_studio"), link.getData());
        assertEquals(flags, link.getFlags() & flags);
    }

    @Test
    public void backPausesTheGameAndAsksAndNoResumesIt() {
        start();
        RecordingWorld world = new RecordingWorld();
        GameContext.setWorld(world);
        // Back pauses the world before the confirmation dialog is shown.
        launcher.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(world.paused);
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());

        // The button's click is delivered through the main looper, so it is idled before the world
        // is checked to have resumed and the dialog closed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(world.paused);
        assertFalse(dialog.isShowing());
        assertFalse(launcher.isFinishing());
    }

    /**
     * Thrown from checkExit so a System.exit call unwinds as an exception that keeps its status.
     */
    static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void yesSignsOutOfPlayGamesAndEndsTheApp() {
        start();
        GameContext.setWorld(new RecordingWorld());
        GameContext.services.signIn();
        launcher.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        // System.exit would end the test run: it is stopped here and its status kept.
        SecurityManager before = System.getSecurityManager();
        Integer exitStatus = null;
        // checkPermission allows everything, so only exit is stopped while this manager is
        // installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // The ExitCalled may come wrapped by the click or the looper, so the whole cause chain
            // is searched; an exception with none in its chain is rethrown.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitCalled) {
                    exitStatus = ((ExitCalled) t).status;
                }
            }
            if (exitStatus == null) {
                throw e;
            }
        } finally {
            // The previous security manager is put back even when the click throws something else.
            System.setSecurityManager(before);
        }
        // Yes exits with status 0, finishes the activity and leaves the player signed out.
        assertEquals(Integer.valueOf(0), exitStatus);
        assertTrue(launcher.isFinishing());
        assertFalse(GameContext.services.isSignedIn());
    }
}
