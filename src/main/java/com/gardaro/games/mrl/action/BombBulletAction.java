package com.gardaro.games.mrl.action;

import com.gardaro.core.Entity;
import com.gardaro.physics.CollisionHandler;

/**
 * Destroys whatever the owner collides with. Entities tagged "bomb_bullet" are excluded, and copy
 * makes a fresh instance whose only tag rule is that exclusion.
 */
public final class BombBulletAction extends CollisionHandler {

	public BombBulletAction() {
		super();
		this.excludeTag("bomb_bullet");
	}

	@Override
	public final void onCollide(Entity thisEntity, Entity otherEntity) {
		otherEntity.destroy();
	}

	@Override
	public final Object copy() {
		return new BombBulletAction();
	}
}
