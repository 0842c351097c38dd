/*
 * Destroys a block hit by an ultimate beam, using TimedHitComponent's timing. When the cooldown
 * expires and the last hit was ULTIMATE, it plays a fizzle sound, shatters the block part and
 * destroys the entity. Hits of other beam types do nothing.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class UltimateDestroyComponent extends TimedHitComponent {

    AudioChannel destroySounds = new AudioChannel();
    String destroySoundName = "Destroy";

    public UltimateDestroyComponent() {
        // Registers four fizzle clips under one name at volume 1.5.
        SoundDefinition sd = new SoundDefinition();
        sd.name = destroySoundName;
        sd.soundNames.add("data/audio/effects/fizzle_01.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_02.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_03.mp3");
        sd.soundNames.add("data/audio/effects/fizzle_04.mp3");
        sd.volume = 1.5f;
        destroySounds.addDefinition(sd);
    }

    @Override
    public final Object copy() {
        return new UltimateDestroyComponent();
    }

    @Override
    public final void onTimeout() {
        if (hitType.equals(BeamType.ULTIMATE)) {
            destroySounds.play(destroySoundName);
            BlockPart part = (BlockPart) world.components.get("BlockPartComponent");
            part.shatter();
            world.destroy();
        }
    }
}
