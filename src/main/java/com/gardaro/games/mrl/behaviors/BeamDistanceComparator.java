/*
 * Orders BeamHit entries by ascending fraction for BombBlast's per-ray sort; the signum of the
 * difference gives -1, 0 or 1, so 0.5 against 1.2 yields -1.
 */
package com.gardaro.games.mrl.behaviors;

import java.util.Comparator;

final class BeamDistanceComparator implements Comparator {
    final BombBlast owner;

    BeamDistanceComparator (BombBlast owner) {
        this.owner = owner;
    }

    // Nearest hits first.
    @Override
    public final int compare(Object o1, Object o2) {
        BeamHit beamHit1 = (BeamHit) o1;
        BeamHit beamHit2 = (BeamHit) o2;
        return (int) Math.signum(beamHit1.fraction - beamHit2.fraction);
    }
}
