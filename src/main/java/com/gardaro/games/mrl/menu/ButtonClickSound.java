/*
 * Lazily creates one shared object that registers a single click sound under a fixed name on its
 * own audio channel, so playButtonSound plays it by that name.
 */
package com.gardaro.games.mrl.menu;

import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;

public final class ButtonClickSound {

    String soundName;
    AudioChannel sounds;


    private static ButtonClickSound instance;

    /**
     * Not synchronized; the first call builds the channel and loads the sound definition.
     */
    public static ButtonClickSound getInstance(){
        if(instance==null){
            instance = new ButtonClickSound();
        }
        return instance;
    }

    private ButtonClickSound(){
        soundName = "button";
        sounds = new AudioChannel();
        SoundDefinition def = new SoundDefinition();
        def.name = soundName;
        def.soundNames.add("data/audio/effects/button_click.mp3");
        sounds.addDefinition(def);
    }

    public void playButtonSound(){
        sounds.play(soundName);
    }

}
