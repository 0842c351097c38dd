/*
 * Drives one spawner of falling puzzle pieces: update waits until every tracked body has settled
 * below the clearance line, then asks the subclass for nextSteps and lays them out through
 * PuzzleLevel.spawnPattern; once the subclass reports it is spawning and the bodies settle again,
 * the runner is finished. Each laid-out or loaded puzzle contributes its highest body to
 * activeBodies, and the optional anchored puzzle collects the others as children. reset, clear,
 * start and saveState wrap subclass hooks, and loadPuzzle rebuilds saved placements block by block
 * before handing the subclass its saved state.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.prefabs.PuzzleBlock2;

public abstract class PuzzleRunner {
    /**
     * The puzzle marked anchor in the current layout; the followers are attached to it as
     * children.
     */
    protected Puzzle2 anchorBlock;
    private Puzzle2 currentBlock;
    String className = this.getClass().getCanonicalName();
    protected boolean finished = false;
    /**
     * Distance in world units below the panel top that tracked bodies must fall under before the
     * runner moves on.
     */
    public float clearance = 0;
    int spawnDepth = 4;
    protected Array allBlocks = new Array();
    protected Array followerBlocks = new Array();
    /**
     * The highest body of each spawned puzzle, the only bodies allBodiesSettled checks.
     */
    protected Array activeBodies = new Array();

    protected PuzzleLevel board;
    /**
     * Reused for every position query in trackFarthestBody.
     */
    Vector2 probe = new Vector2();

    public PuzzleRunner(PuzzleLevel board) {
        this.board = board;
    }

    // Remembers the highest body of the puzzle so settling can be checked against it.
    private void trackFarthestBody(Puzzle2 puzzle) {
        // Starts at 0, so the body kept is the highest one with a positive y; onBlockAdded also
        // sees every block here, which is how BossPuzzle finds its boss.
        float bestFloorDistance = 0;
        Entity bestBody = null;

        Values blocks = puzzle.blocks.values();
        while (blocks.hasNext()) {
            GravityBehavior block = (GravityBehavior) blocks.next();
            this.onBlockAdded(block);
            PhysicsMath.getPosition(block.world, this.probe);
            if (this.probe.y > bestFloorDistance) {
                bestFloorDistance = this.probe.y;
                bestBody = block.world;
            }
        }

        this.activeBodies.add(bestBody);
    }

    public final void reset() {
        this.currentBlock = null;
        this.finished = false;
        // Until a layout sets it from a step's delay, clearance is spawnDepth, 4 units.
        this.clearance = (float) this.spawnDepth;
        this.onReset();
    }

    /**
     * Makes this the running spawner: PuzzleLevel calls it when the ring moves on to it.
     */
    public final void activate() {
        this.reset();
    }

    protected final void layoutSteps(Array steps) {
        int last = steps.size - 1;
        this.anchorBlock = null;
        this.followerBlocks.clear();
        this.activeBodies.clear();
        this.allBlocks.clear();
        // Start value for the minimum; any step row below 1000 replaces it.
        int topRow = 1000;

        for (PuzzleStep step : (Iterable<PuzzleStep>) steps) {
            topRow = step.row.intValue() < topRow ? step.row.intValue() : topRow;
        }

        // Shift all rows so the lowest step starts at row 0.
        for (PuzzleStep step : (Iterable<PuzzleStep>) steps) {
            // The shift writes back into the shared step objects, e.g. rows 3, 5, 4 become 0, 2,
            // 1; a second layout of the same steps finds a minimum of 0 and leaves them as they
            // are.
            step.row = Integer.valueOf(step.row.intValue() - topRow);
        }

        // All steps but the last spawn here; the last is spawned apart because its delay sets the
        // clearance and it becomes currentBlock. After setLastDelay's sort it is the step with the
        // highest top.
        for (int i = 0; i < last; i++) {
            PuzzleStep step1 = (PuzzleStep) steps.get(i);
            Puzzle2 puz = PuzzleLevel.getInstance().spawnPattern(step1.puzzle, step1.column.intValue(), step1.row.intValue());
            this.trackFarthestBody(puz);
            this.allBlocks.add(puz);
            // If several steps are anchors the last one wins, and earlier anchors join neither the
            // followers nor its children.
            if (step1.anchor) {
                this.anchorBlock = puz;
                puz.baselineReached = true;
            } else {
                this.followerBlocks.add(puz);
            }
        }

        // With no steps nothing spawns and activeBodies is empty, so the next allBodiesSettled
        // call returns true straight away.
        if (steps.size > 0) {
            PuzzleStep step = (PuzzleStep) steps.get(last);
            this.currentBlock = PuzzleLevel.getInstance().spawnPattern(step.puzzle, step.column.intValue(), step.row.intValue());
            this.allBlocks.add(this.currentBlock);
            this.trackFarthestBody(this.currentBlock);
            this.clearance = (float) step.delay * LayoutConstants.tileSize;
            if (step.anchor) {
                this.anchorBlock = this.currentBlock;
                this.anchorBlock.baselineReached = true;
            } else {
                this.followerBlocks.add(this.currentBlock);
            }
        }

        if (this.anchorBlock != null) {
            this.currentBlock = this.anchorBlock;
            this.anchorBlock.addChildren(this.followerBlocks);
        }

    }

    protected void onBlockAdded(GravityBehavior block) {
    }

    public final void loadPuzzle(PuzzleData data) {
        this.followerBlocks.clear();
        this.activeBodies.clear();
        this.allBlocks.clear();

        // Each row of placements is its own group, with its own anchor and followers; allBlocks
        // keeps growing across rows.
        for (Array row : (Iterable<Array>) data.puzzleRows) {
            this.anchorBlock = null;
            this.followerBlocks.clear();
            for (int index = 0; index < row.size; ++index) {
                PuzzlePlacement placement = (PuzzlePlacement) row.get(index);
                PuzzleLevel level = PuzzleLevel.getInstance();
                Puzzle puzzle = placement.puzzle;
                int column = placement.column;
                float rowOffset = placement.rowOffset;
                Puzzle2 puz = new Puzzle2();
                puz.layout = puzzle;
                puz.rank = column;
                Color color = PuzzleColours.nextColour();
                BossComponent boss = null;
                // Cores are gathered per placement, so a boss only gets beams to cores of its own
                // puzzle.
                level.cores.clear();
                for (int rowIndex = 0; rowIndex < puzzle.blocks.length; rowIndex++) {
                    BlockType[] types = puzzle.blocks[rowIndex];
                    for (int columnIndex = 0; columnIndex < types.length; columnIndex++) {
                        BlockType type = types[columnIndex];
                        String walls = puzzle.blockWalls[rowIndex][columnIndex];
                        if (!level.isEmptyCell(type, walls)) {
                            // Puzzle rows are stored top-down, the world is laid out bottom-up.
                            int flippedRow = puzzle.blocks.length - 1 - rowIndex;
                            PrefabModel params = PrefabModel.obtain();
                            params.properties.put("BlockType", type);
                            params.properties.put("block_walls", walls);
                            // Cell centre: with tileSize 1, column 2 and columnIndex 1, x is
                            // originX + 3.5; a 3-row puzzle puts rowIndex 0 at y 2 + rowOffset.
                            params.x = LayoutConstants.originX
                                    + (column + columnIndex) * LayoutConstants.tileSize
                                    + LayoutConstants.tileSize / 2.0F;
                            params.y = flippedRow * LayoutConstants.tileSize + rowOffset;
                            params.properties.put(PuzzleColours.puzzleColourProperty, color);
                            PooledEntity request = new PooledEntity(PuzzleBlock2.class.getSimpleName(), params);
                            GravityBehavior block = (GravityBehavior) GameContext.prefabs.spawn(request).components.get("PuzzleBlockComponent");
                            block.target = puz;
                            // Keys use unflipped grid indices; the saved destroyed-parts map is
                            // looked up by these same keys below.
                            puz.registerBlock(block, PuzzleLevel.makeKey(columnIndex, rowIndex));
                            if (type.equals(BlockType.BOS)) {
                                boss = (BossComponent) block.components.get(level.bosComponentKey);
                            } else if (type.equals(BlockType.COR)) {
                                level.cores.add(((BlockPart) block.components.get(level.corComponentKey)).world);
                            }
                        }
                    }
                }
                if (boss != null) {
                    System.out.printf("Adding children");
                    for (Entity core : (Iterable<Entity>) level.cores) {
                        boss.addBeam(core);
                    }
                }
                level.blocks.add(puz);
                puz.extras = placement.blockStates;
                // Remove the parts that were already destroyed when the state was saved.
                for (Entry entry : (Iterable<Entry>) puz.extras) {
                    GravityBehavior block = (GravityBehavior) puz.blocks.get(entry.key);
                    // Each entry maps a block key to an Array of component keys; each part is
                    // cancelled, dropped from the block and its entity destroyed.
                    for (String key : (Iterable<String>) (Array) entry.value) {
                        BlockPart part = (BlockPart) block.components.get(key);
                        part.cancel();
                        block.components.remove(key);
                        part.world.destroy();
                    }
                }
                this.trackFarthestBody(puz);
                this.allBlocks.add(puz);
                if (placement.anchored) {
                    this.anchorBlock = puz;
                    puz.baselineReached = true;
                } else {
                    this.followerBlocks.add(puz);
                }
            }

            if (this.anchorBlock != null) {
                this.currentBlock = this.anchorBlock;
                this.anchorBlock.addChildren(this.followerBlocks);
            }
        }

        // Clearance and subclass state are applied only after every row is rebuilt.
        this.clearance = (float) data.clearance;
        this.applySavedState(data.savedState);
    }

    protected abstract void applySavedState(Object state);

    public void update() {
        if (!this.isSpawning()) {
            if (this.allBodiesSettled()) {
                this.layoutSteps(this.nextSteps());
            }
        } else if (this.allBodiesSettled()) {
            // Finishing needs the subclass to be spawning and every tracked body settled in the
            // same frame.
            this.finished = true;
        }

    }

    public final boolean isFinished() {
        return this.finished;
    }

    protected final boolean allBodiesSettled() {
        for (Entity body : (Iterable<Entity>) this.activeBodies) {
            // Removed bodies are skipped; e.g. with originY 0, panelHeight 20 and clearance 4, a
            // body above y 16 is still entering. An empty list counts as settled.
            if (!body.removed && PhysicsMath.getBody(body).getPosition().y > LayoutConstants.originY + LayoutConstants.panelHeight - this.clearance) {
                return false;
            }
        }

        return true;
    }

    protected abstract void onReset();

    protected abstract Array nextSteps();

    protected abstract boolean isSpawning();

    protected abstract void onClear();

    /**
     * Forgets what this spawner has picked so far; PuzzleLevel clears every spawner when a game
     * is reset.
     */
    public final void clear() {
        this.onClear();
    }

    public final void start() {
        this.onStart();
        // start marks the runner finished right after onStart, without laying anything out.
        this.finished = true;
    }

    protected abstract void onStart();

    public abstract Object saveState();
}
