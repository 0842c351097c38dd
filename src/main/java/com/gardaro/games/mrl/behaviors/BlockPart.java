package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;

/**
 * Base for pieces of a block; context must be set before recordPart runs. Turn and puzzle hooks
 * are empty here.
 */
public class BlockPart extends Behavior {

    public GravityBehavior context;
    String key;

    @Override
    public void update() {

    }

    public void onPuzzleStep(Puzzle2 puzzle){

    }

    public void onPuzzleStepFlagged(Puzzle2 puzzle, boolean didstepx){

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public Object copy() {
        // Subclasses only need to override newInstance for copies to keep their type.
        return newInstance();
    }

    public Behavior newInstance(){
        return new BlockPart();
    }

    public void onAttach() {
        world.destroy();

    }

    public void onReset() {
        world.destroy();
    }

    public void onTurnEnd(){

    }

    /**
     * The part breaks off its block for good: it is recorded in the puzzle as destroyed, as
     * recordPart does; the caller then destroys its entity.
     */
    public final void shatter() {
        recordPart();
    }

    // Detaches this part from its block and records it in the puzzle's extras under the block's name.
    public final void recordPart(){
        GravityBehavior blocks = context;
        blocks.objects.remove(key);
        Puzzle2 puzzle2 = blocks.target;
        // This local shadows the field: key is the block's name, value is this part's own key.
        String key = blocks.name;
        String value = this.key;
        // The list under a block's name is created on its first recorded part.
        if (!puzzle2.extras.containsKey(key)) {
            puzzle2.extras.put(key, new Array());
        }
        ((Array)puzzle2.extras.get(key)).add(value);
    }

}
