/*
 * Options for building an animation; SpriteLoader spreads frameDuration over all frames and passes
 * playMode straight to the Animation.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.ArrayList;
import java.util.List;

public class LoadSpec {
	public float frameDuration = -1f;
	public List soundNames = new ArrayList<>();
	public float soundVolume = 1f;
	public Animation.PlayMode playMode;
	public Animation.PlayMode soundPlayMode = Animation.PlayMode.NORMAL;
}
