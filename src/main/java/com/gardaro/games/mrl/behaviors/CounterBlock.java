/*
 * Block part that, at each turn end, raises the puzzle's multiplierLevel by one and then calls
 * refreshAll on every GravityBehavior in puzzle.blocks. The level is raised first, so each refresh
 * sees the new level.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;

public final class CounterBlock extends BlockPart {

    @Override
    public final Object copy() {
        return new CounterBlock();
    }

    @Override
    public final Behavior newInstance() {
        return new CounterBlock();
    }

    @Override
    public final void onTurnEnd() {
        super.onTurnEnd();
        Puzzle2 puzzle = context.target;
        puzzle.multiplierLevel++;
        Values blocks = puzzle.blocks.values();
        while (blocks.hasNext()) {
            ((GravityBehavior) blocks.next()).refreshAll();
        }
    }
}
