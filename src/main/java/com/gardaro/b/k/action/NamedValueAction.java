/*
 * Plays one sound through its own audio channel whenever a collision is reported to this handler.
 * Every definition added is stamped with the single shared name "default" and normal play mode, so
 * every definition is registered under the same name.
 */
package com.gardaro.b.k.action;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.gardaro.core.Entity;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.physics.CollisionHandler;

import java.util.Map;

public final class NamedValueAction extends CollisionHandler {
	private static String defaultName = "default";
	public AudioChannel channel = new AudioChannel();

	public final void addDefinition(SoundDefinition definition) {
		definition.name = defaultName;
		definition.playMode = Animation.PlayMode.NORMAL;
		channel.addDefinition(definition);
	}

	@Override
	public final void onCollide(Entity a, Entity b) {

		channel.play(defaultName);
	}

	@Override
	public final Object copy() {
		NamedValueAction ca = new NamedValueAction();
		Map definitions = channel.definitions;
		if (definitions.containsKey(defaultName)) {
			// The copy re-registers the same definition object, so both handlers share it and
			// stamp it again.
			ca.addDefinition((SoundDefinition) definitions.get(defaultName));
		}
		ca.includedTags = includedTags;
		ca.excludedTags = excludedTags;
		return ca;
	}
}
