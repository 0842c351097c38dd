package com.gardaro.b.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;

import java.util.List;

/**
 * contains a collection of {@link BodySprite BodySprites}. The angle from the entity body will select the sprite that is
 * to be rendered. The children split the full circle into equal sectors, in list order.
 * <p/>
 * If the current angle does not match any sector, no sprite will be rendered.
 */
public final class AngularSpriteSwitch extends BodySprite {
	List<BodySprite> children; //Order is important here as it is bound to the sectors

	Array sectors = new Array();


	public AngularSpriteSwitch(List<BodySprite> childSprites) {
		children = childSprites;
		// Sector i belongs to child i and is centred on i × size. For example, 4 children give
		// (315,360]∪[0,45], (45,135], (135,225], (225,315].
		float numSectors = childSprites.size();

		float size = 360f / numSectors;
		float offset = 0;

		float start = offset + size / 2;
		float end = 0;

		//First range wraps around 360
		sectors.add(new AngleRange(this, 360 - size / 2f, start));
		for (int i = 1; i < numSectors; i++) {
			end = start + size;
			sectors.add(new AngleRange(this, start, end));
			start = end;
		}

	}

	@Override
	public final void attach(Entity entity) {
		super.attach(entity);
		for (BodySprite sprite : children) {
			sprite.attach(entity);
		}
	}


	@Override
	public final TextureRegion getFrame(float angle) {
		// This reverses the direction, so 90 maps to 270. Java % keeps the sign of the dividend,
		// so 360 is added and the remainder taken again to keep the result in [0, 360).
		angle = ((360 - angle) % 360 + 360) % 360;
		TextureRegion frame = null;
		for (int i = 0; i < sectors.size; i++) {
			if (((AngleRange) sectors.get(i)).inRange(angle)) {
				// The child is given the converted angle, not the body angle.
				frame = children.get(i).getFrame(angle);
				break;
			}
		}
		return frame;
	}

	@Override
	public final void dispose() {
		super.dispose();
		for (BodySprite sprite : children) {
			sprite.dispose();
		}
	}


	@Override
	public final void reset() {
		super.reset();
		for (BodySprite sprite : children) {
			sprite.reset();
		}
	}
}
