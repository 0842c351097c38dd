/*
 * Plays named sounds on one channel. addDefinition turns each definition into an AudioClip kept by
 * name. play picks one of that definition's files at random and checks it against the shared
 * per-file cooldown in GameContext.audio.sound, then loads and starts it. The channel remembers
 * only its latest clip and playback id, which the later stop, loop and pitch calls use. Volume is
 * the definition's factor times the controller's master volume, and pitch follows the game time
 * scale.
 */
package com.gardaro.audio;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Disposable;
import com.gardaro.core.GameContext;
import com.gardaro.core.TimeManager;

import java.util.HashMap;
import java.util.Map;

public final class AudioChannel implements Disposable {
    String currentName;
    public String name;
    public AudioClip current;
    long currentId;
    /**
     * Elapsed time of the last successful start; it starts at 0.
     */
    double lastTime;
    private String playingName;

    Map clips = new HashMap();
    public Map definitions = new HashMap();

    /**
     * While this is false, a new start leaves the earlier playback running, so sounds may overlap.
     */
    boolean stopPrevious = false;

    public final void addDefinition(SoundDefinition soundDefinition) {
        // A definition with a null file list is ignored, and a repeated name replaces the earlier
        // clip and definition.
        if (soundDefinition.soundNames != null) {
            clips.put(soundDefinition.name, AudioClip.create(soundDefinition));
            definitions.put(soundDefinition.name, soundDefinition);
        }
    }

    public final void play(String what) {
        TimeManager timerManager = GameContext.timeManager;
        double timeSinceLastPlayed = timerManager.getElapsed() - lastTime;
        // A repeat of the same name is skipped within 0.1 of elapsed time. With the last start at
        // 3.00, a call at 3.05 does nothing and one at 3.15 goes ahead; a different name always
        // passes this check.
        if (current == null || !playingName.equals(what) || timeSinceLastPlayed > 0.1) {
            currentName = what;
            if (clips.containsKey(what)) {
                AudioClip sound = (AudioClip) clips.get(what);
                sound.path = AudioClip.pickRandom(sound.definition.soundNames);
                SoundController audioController = GameContext.audio.sound;

                boolean willPlay = true;
                String soundName = sound.path;
                // A file with no registered cooldown always plays. A registered file plays only
                // once more than minInterval has passed, and lastPlayed moves only when a start
                // succeeds.
                if (!audioController.cooldowns.containsKey(soundName)) {
                    willPlay = true;
                } else {
                    PlaybackCooldown cd = (PlaybackCooldown) audioController.cooldowns.get(soundName);
                    double now = timerManager.getElapsed();
                    willPlay = now - cd.lastPlayed > cd.minInterval ? true : false;

                    if (willPlay) cd.lastPlayed = now;

                }

                if (willPlay) {
                    if (current != null && stopPrevious) {
                        current.stop(currentId);
                    }
                    playingName = what;
                    current = sound;
                    current.load();
                    lastTime = timerManager.getElapsed();
                    float actualVolume = 0.0F;
                    // When muted, the clip still starts, at volume 0. Otherwise, for example, a
                    // definition volume of 1.0 with master 0.2 gives 0.2.
                    if (!audioController.muted) {
                        actualVolume = current.definition.volume * audioController.volume;
                    }
                    currentId = current.play(actualVolume);
                    // Any play mode whose name starts with LOOP makes the playback loop: LOOP,
                    // LOOP_REVERSED, LOOP_PINGPONG and LOOP_RANDOM.
                    if (current.definition.playMode.name().startsWith(Animation.PlayMode.LOOP.name())) {
                        current.setLooping(currentId, true);
                    }
                    current.setPitch(currentId, (float) timerManager.getTimeScale());
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Stops only the latest playback; clips in the map are not disposed here.
        if (current != null) {
            current.stop(currentId);
        }
    }
}
