/*
 * Keeps a repeating electric arc between two points by spawning fresh Lightning bolts whenever one
 * of its staggered timers expires. The from and to vectors are shared with the public start and
 * end aliases, so moving either name moves the arc.
 */
package com.gardaro.games.mrl.effects2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Timer;

public final class ElectricArc {

	int segments;
	public Vector2 from = new Vector2();
	public Vector2 to = new Vector2();
	/**
	 * The same two vectors under the names the boss uses for the arc's ends.
	 */
	public Vector2 start = from;
	public Vector2 end = to;
	Color color = Color.WHITE;
	String spriteName;
	Array<Timer> arcs = new Array<>();
	float width, height;

	public ElectricArc(float fromX, float fromY, float toX, float toY, Color color, float width, float height, int segments, String spriteName, int arcs) {
		configure(fromX, fromY, toX, toY, color, width, height, segments, spriteName, arcs);
	}


	/**
	 * Replaces every timer and then calls update, so any timer that is already expired spawns a
	 * bolt at once. With arcs at zero no timers exist and update spawns nothing. Returns this so
	 * calls can be chained.
	 */
	public ElectricArc configure(float fromX, float fromY, float toX, float toY, Color color, float width, float height, int segments, String spriteName, int arcs) {
		from.set(fromX, fromY);
		to.set(toX, toY);
		this.color = color;
		this.width = width;
		this.height = height;
		this.segments = segments;
		this.spriteName = spriteName;
		this.arcs.clear();
		for (int i = 0; i < arcs; i++) {
			// Timer i is built with width / arcs × i, so the values are staggered: width 0.3 and
			// three arcs give 0, 0.1 and 0.2.
			this.arcs.add(new Timer(width / ((float) arcs) * i));
		}
		update();
		return this;
	}

	public void update() {
		for (Timer timer : arcs) {
			if (timer.isExpired(false)) {
				// Width and height are each jittered within ±10%, e.g. 0.3 becomes a value between
				// 0.27 and 0.33.
				float randomWidth = MathUtils.random(width * 0.9f, width * 1.1f);
				float randomHeight = MathUtils.random(height * 0.9f, height * 1.1f);
				timer.duration = width;
				timer.reset();
				// By parameter position, the jittered width becomes the fade duration, the
				// jittered height becomes the bolt width, and segments becomes the z-order.
				Lightning.spawn(from.x, from.y, to.x, to.y, color, randomWidth, randomHeight, segments, spriteName);
			}
		}
	}
}
