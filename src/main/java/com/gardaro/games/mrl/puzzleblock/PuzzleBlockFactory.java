/*
 * Turns one puzzle block into its child entities when the block is handled as an event: a typed
 * body part, optional side walls, and rivet parts in the corners. handle reads the block's type
 * and its "block_walls" code. It spawns each child through addBlockPart or addJointedPart and
 * records in a four-slot Boolean array which corners need a rivet. Every child is placed relative
 * to the block's physics position and takes the block's puzzle colour. Each child is registered
 * with, and linked to, the block's GravityBehavior. Scratch vectors and flag arrays are pooled in
 * fields and returned after each use, so the instance is not meant for concurrent calls.
 */
package com.gardaro.games.mrl.puzzleblock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entries;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.b.k.colour.ColourHolder;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.EventHandler;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;
import com.gardaro.b.render.SceneRegistry;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.FizzleHingeComponent;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.effects.OneShotBehaviour;
import com.gardaro.games.mrl.prefabs.AlienBlock;
import com.gardaro.games.mrl.prefabs.AnvilBlock;
import com.gardaro.games.mrl.prefabs.BombBlock;
import com.gardaro.games.mrl.prefabs.BossBlock;
import com.gardaro.games.mrl.prefabs.BlockSide;
import com.gardaro.games.mrl.prefabs.DiagonalWallBlock;
import com.gardaro.games.mrl.prefabs.GrayWallBlock;
import com.gardaro.games.mrl.prefabs.LightningBlock;
import com.gardaro.games.mrl.prefabs.MirrorBlock;
import com.gardaro.games.mrl.prefabs.MirrorBoltBlock;
import com.gardaro.games.mrl.prefabs.MirrorWallBlock;
import com.gardaro.games.mrl.prefabs.MirrorWallBlock2;
import com.gardaro.games.mrl.prefabs.OpaqueWallBlock;
import com.gardaro.games.mrl.prefabs.PlainBlock;
import com.gardaro.games.mrl.prefabs.PuzzleBlock3;
import com.gardaro.games.mrl.prefabs.RivetBlock;
import com.gardaro.games.mrl.prefabs.ScoreBlock;
import com.gardaro.games.mrl.prefabs.WallConstants;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

import java.util.Iterator;

/**
 * Builds the parts, walls and corners of a puzzle block when the block is set up.
 */
public final class PuzzleBlockFactory implements EventHandler {
    /**
     * Wall thickness scales with tileSize, so every offset below changes with the layout's tile
     * size.
     */
    float wallThickness = 0.099999994F * LayoutConstants.tileSize;
    /**
     * Each side offset is half a tile minus half a wall, which puts a wall's outer face on the
     * tile edge. For a tile of size s and wall thickness t, the top wall's centre sits at y = s/2
     * - t/2 above the block centre.
     */
    float topOffset = LayoutConstants.tileSize / 2 - wallThickness / 2;
    float leftOffset = -LayoutConstants.tileSize / 2 + wallThickness / 2;
    float rightOffset = LayoutConstants.tileSize / 2 - wallThickness / 2;
    float bottomOffset = -LayoutConstants.tileSize / 2 + wallThickness / 2;
    /**
     * These vectors are used as offsets and also as keys in partNameCache, so they must not be
     * changed after parts have been named.
     */
    Vector2 leftWallPosition = new Vector2(leftOffset, 0);
    Vector2 rightWallPosition = new Vector2(rightOffset, 0);
    Vector2 topWallPosition = new Vector2(0, topOffset);
    Vector2 bottomWallPosition = new Vector2(0, bottomOffset);
    Vector2 topLeftCorner = new Vector2(leftOffset, topOffset);
    Vector2 topRightCorner = new Vector2(rightOffset, topOffset);
    Vector2 bottomLeftCorner = new Vector2(leftOffset, bottomOffset);
    Vector2 bottomRightCorner = new Vector2(rightOffset, bottomOffset);
    /**
     * Holds scratch vectors between calls; takePooledVector removes one and each spawning method
     * adds it back before returning.
     */
    Array<Vector2> vectorPool = new Array<>();

    /**
     * Maps a part prefab name to a map from offset to the part name built from both. Repeated
     * spawns of the same prefab at the same offset then reuse one String.
     */
    ObjectMap<String, ObjectMap<Vector2, String>> partNameCache = new ObjectMap<>();

    /**
     * Shared scratch set, refilled for each fracture block in handle; it holds no state between
     * calls.
     */
    public ObjectSet baseSides = new ObjectSet();

    /**
     * Reuses a pooled vector and zeroes it, or allocates a new one when the pool is empty. The
     * caller owns the vector until it adds it back to vectorPool.
     */
    private Vector2 takePooledVector() {
        if (vectorPool.size > 0) {
            return vectorPool.pop().set(0.0F, 0.0F);
        } else {
            return new Vector2();
        }
    }

    /**
     * Spawns one child part of the block at the block's position plus offset, with the given
     * rotation in radians. It registers the part with the block's GravityBehavior, tints it with
     * the block's puzzle colour, and makes its BodyFollower track the block. The caller still has
     * to call linkBlockPart if the part's BlockPart should point back to the behaviour.
     */
    private Entity addBlockPart(Entity block, String partPrefabName, Vector2 offset, float rotation, PrefabModel puzzleBlockModel) {
        Color color = (Color) puzzleBlockModel.properties.get(PuzzleColours.puzzleColourProperty);
        Vector2 puzzleBlockPosition = takePooledVector();
        // The position comes from the block's physics body, so the block must already be spawned
        // with a body. For a block at (3, 5) and topWallPosition, the part is placed at (3, 5 +
        // topOffset).
        PhysicsMath.getPosition(block, puzzleBlockPosition);
        PrefabModel setupData = PrefabModel.obtain();
        setupData.x = puzzleBlockPosition.x + offset.x;
        setupData.y = puzzleBlockPosition.y + offset.y;
        setupData.rotation = rotation;
        setupData.properties.put(PuzzleColours.puzzleColourProperty, color);
        PooledEntity pooledEntity = PooledEntity.obtain();
        pooledEntity.setup(partPrefabName, setupData);
        Entity blockPart = GameContext.entities.spawn(pooledEntity);
        // The body is moved to the setup position and rotation directly after spawning, so the
        // part starts where this method computed.
        PhysicsMath.getBody(blockPart).setTransform(setupData.x, setupData.y, setupData.rotation);
        /* Need to register Part */
        GravityBehavior gravityBehaviour = (GravityBehavior) block.components.get("PuzzleBlockComponent");
        // Each part is registered under a name made from its prefab and offset. Two parts of one
        // prefab at one offset on the same block get the same name.
        gravityBehaviour.register((BlockPart) blockPart.components.get("BlockPartComponent"), partNameAt(partPrefabName, offset));
        blockPart.components.put("PuzzleBlockComponent", (Object) gravityBehaviour);

        /** Set and configuration colour */
        blockPart.components.put(PuzzleColours.puzzleColourProperty, color);
        blockPart.components.put(PuzzleColours.puzzleColourString, PuzzleColours.colourName(color));
        // Tints only the renderables found under the names in colorComponentNames; names the
        // part's scene lacks are skipped.
        for (String s : colorComponentNames) {
            Renderable component = blockPart.scene.find(s);
            if (component != null) {
                component.setTint(color);
            }
        }
        // Every colour holder on the part's physics handlers gets the block colour; handle later
        // overwrites this for some types.
        for (ColourHolder ch : (Iterable<ColourHolder>) blockPart.physics.collectHandlers()) {
            ch.colour.set(color);
        }
        // The part must carry a "YTracker" BodyFollower; its offset is measured after the body has
        // been moved, so it keeps the part's vertical distance from the block.
        BodyFollower yTracker = (BodyFollower) blockPart.components.get("YTracker");
        yTracker.target = block;
        PhysicsMath.getPosition(yTracker.world, yTracker.ownerPosition);
        PhysicsMath.getPosition(block, yTracker.targetPosition);
        // For a part spawned at the block's height plus topOffset, yOffset equals topOffset.
        yTracker.yOffset = yTracker.ownerPosition.y - yTracker.targetPosition.y;

        // The scratch vector goes back to the pool only after its last use above.
        vectorPool.add(puzzleBlockPosition);
        return blockPart;
    }

    /**
     * Returns the cached name for a prefab and offset, creating it on first request. Keys are
     * compared by Vector2 equality, so offsets with equal components share an entry. The name is
     * the prefab name followed by the vector's text form, for example the prefab name followed by
     * "(0.0,0.0)".
     */
    private String partNameAt(String partPrefab, Vector2 position) {
        /** Cache one name per part prefab and location */
        if (!partNameCache.containsKey(partPrefab)) {
            ObjectMap<Vector2, String> forPartPrefab = new ObjectMap<>();
            forPartPrefab.put(position, partPrefab + position);
            partNameCache.put(partPrefab, forPartPrefab);
        } else {
            if (!partNameCache.get(partPrefab).containsKey(position)) {
                partNameCache.get(partPrefab).put(position, partPrefab + position);
            }
        }
        return partNameCache.get(partPrefab).get(position);
    }

    /**
     * Points the part's "dbhs" OneShotBehaviour at the part's own BlockPart; the part must have
     * both components.
     */
    private static void setDbhsPart(Entity part) {
        ((OneShotBehaviour) part.components.get("dbhs")).level = (BlockPart) part.components.get("BlockPartComponent");
    }
    /**
     * Gives the part's BlockPart the block's GravityBehavior as its context. The block must hold
     * that behaviour under "PuzzleBlockComponent".
     */
    private static void linkBlockPart(Entity block, Entity blockPart) {
        GravityBehavior gravityBehaviour = (GravityBehavior) block.components.get("PuzzleBlockComponent");
        ((BlockPart) blockPart.components.get("BlockPartComponent")).context = gravityBehaviour;
    }

    /**
     * Spawns a MirrorWallBlock part at the block position plus blockOffset and pins it to the
     * block with a motorised revolute joint. It then registers, colours and links the part like
     * addBlockPart does, though it does not move the part's body or set up a BodyFollower.
     */
    private void addJointedPart(Entity block, PrefabModel puzzleBlockModel, Vector2 blockOffset) {
        String jointPartPrefabName = jointPartName;
        Color color = (Color) puzzleBlockModel.properties.get(PuzzleColours.puzzleColourProperty);
        Vector2 puzzleBlockPosition = takePooledVector();
        PhysicsMath.getPosition(block, puzzleBlockPosition);
        PrefabModel setupData = PrefabModel.obtain();
        setupData.x = puzzleBlockPosition.x + blockOffset.x;
        setupData.y = puzzleBlockPosition.y + blockOffset.y;
        setupData.rotation = 0;
        setupData.properties.put(PuzzleColours.puzzleColourProperty, color);
        PooledEntity pooledEntity = PooledEntity.obtain();
        pooledEntity.setup(jointPartPrefabName, setupData);
        Entity blockPart = GameContext.entities.spawn(pooledEntity);
        /** Create joint */
        RevoluteJointDef wd = new RevoluteJointDef();
        // The joint's anchor is blockOffset in the block's local frame. The part's anchor is left
        // at its default, so the part's origin turns about that point.
        wd.bodyA = PhysicsMath.getBody(block);
        // The anchor is copied into the joint definition, so the shared corner vectors are not
        // changed.
        wd.localAnchorA.set(blockOffset);
        wd.bodyB = PhysicsMath.getBody(blockPart);
        wd.enableMotor = true;
        wd.motorSpeed = FizzleHingeComponent.fizzleDelay;
        wd.maxMotorTorque = 500;
        // The joint is created in the world right away; the part's body must exist before this
        // line.
        GameContext.physics.getWorld().createJoint(wd);
        /* Need to register Part */
        GravityBehavior gravityBehaviour = (GravityBehavior) block.components.get("PuzzleBlockComponent");
        gravityBehaviour.register((BlockPart) blockPart.components.get("BlockPartComponent"), partNameAt(jointPartPrefabName, blockOffset));
        blockPart.components.put("PuzzleBlockComponent", (Object) gravityBehaviour);

        /** Set and configuration colour */
        blockPart.components.put(PuzzleColours.puzzleColourProperty, color);
        blockPart.components.put(PuzzleColours.puzzleColourString, PuzzleColours.colourName(color));
        for (String s : colorComponentNames) {
            Renderable component = blockPart.scene.find(s);
            if (component != null) {
                component.setTint(color);
            }
        }
        for (ColourHolder ch : (Iterable<ColourHolder>) blockPart.physics.collectHandlers()) {
            ch.colour.set(color);
        }

        vectorPool.add(puzzleBlockPosition);
        // Unlike addBlockPart, this method links the part itself, so the jointed cases in handle
        // make no linkBlockPart call.
        linkBlockPart(block, blockPart);
    }

    /**
     * Prefab names are taken from the prefab classes' simple names, so renaming one of those
     * classes changes which prefab is spawned.
     */
    public static final String bmbName = BombBlock.class.getSimpleName();
    public static final String jointPartName = MirrorWallBlock.class.getSimpleName();
    public static final String hrdName = PlainBlock.class.getSimpleName();
    public static final String anvilName = AnvilBlock.class.getSimpleName();
    public static final String dmdName = MirrorBlock.class.getSimpleName();
    public static final String ultName = MirrorBoltBlock.class.getSimpleName();
    public static final String fractureName = LightningBlock.class.getSimpleName();
    public static final String wallOneName = MirrorWallBlock2.class.getSimpleName();
    public static final String wallThreeName = GrayWallBlock.class.getSimpleName();
    public static final String wallTwoName = OpaqueWallBlock.class.getSimpleName();
    public static final String halfBlockName = PuzzleBlock3.class.getSimpleName();
    public static final String halfHorizontalName = DiagonalWallBlock.class.getSimpleName();
    public static final String mmmName = ScoreBlock.class.getSimpleName();
    public static final String cornerName = RivetBlock.class.getSimpleName();
    public static String bosName = BossBlock.class.getSimpleName();
    public static String corName = AlienBlock.class.getSimpleName();

    /**
     * Scene names whose renderables take the block colour in both spawning methods.
     */
    String[] colorComponentNames = {RivetBlock.rivetName, "WHITEC", WallConstants.wallName, "BLN", "BRN", "TLN", "TRN"};


    /**
     * Makes the first named sprite visible; each call in handle passes exactly one name. The
     * part's scene must contain that sprite.
     */
    private static void enableSprites(Entity part, String... spriteNames) {
        for (int i = 0; i <= 0; i++) {
            String spriteName = spriteNames[i];
            part.scene.find(spriteName).setVisible(true);
        }
    }

    boolean needsRebuild = false;
    char wallCodeThree = '3';
    char wallCodeTwo = '2';
    char wallCodeOne = '1';
    char wallCodeZero = '0';

    /**
     * Builds a block's children in three stages: the part for its BlockType, then walls from
     * "block_walls", then rivets in the corners flagged by the first two stages. Flag index one
     * means top-left, zero top-right, two bottom-left and three bottom-right. For walls "1002",
     * the top wall sets one and zero and the left wall sets one and two, so rivets go top-left,
     * top-right and bottom-left.
     */
    @Override
    public final void handle(Entity block, PooledEntity blockModel) {
        BlockType blockType;
        Boolean[] flags;
        // Flag arrays are reused from flagsPool and cleared on reuse, because an earlier block's
        // flags would otherwise add stray rivets.
        if (flagsPool.size == 0) {
            flags = new Boolean[]{false, false, false, false};
        } else {
            flags = flagsPool.pop();
            flags[cornerFlagOne] = false;
            flags[cornerFlagZero] = false;
            flags[cornerFlagTwo] = false;
            flags[cornerFlagThree] = false;
        }

        PrefabModel puzzleBlockModel = blockModel.model;
        // blockTypeName is the simple name of BlockType, so this check and the "BlockType" lookup
        // below use the same key. Blocks without a type still get walls and rivets.
        if (block.components.containsKey(blockTypeName)) {
            blockType = (BlockType) block.components.get("BlockType");
            switch (blockType){
                // Half blocks spawn a rotated DiagonalWallBlock, and each pair of types flags the
                // two corners its rotation leaves open for rivets.
                case HBL:
                case HBR:
                case HTL:
                case HTR:
                    switch (blockType){
                        case HBL:
                        case HTR:{
                            // A quarter turn for HBL and HTR flags top-left and bottom-right; the
                            // half turn below for HBR and HTL flags top-right and bottom-left.
                            Entity part = addBlockPart(block, halfHorizontalName, Vector2.Zero, (float) Math.PI / 2, puzzleBlockModel);
                            linkBlockPart(block, part);
                            flags[cornerFlagOne] = true;
                            flags[cornerFlagThree] = true;
                            break;
                        }
                        case HBR:
                        case HTL:{
                            Entity part = addBlockPart(block, halfHorizontalName, Vector2.Zero, (float) Math.PI , puzzleBlockModel);
                            linkBlockPart(block, part);
                            flags[cornerFlagZero] = true;
                            flags[cornerFlagTwo] = true;
                            break;
                        }
                    }
                    break;
                // Each of these types hangs a jointed part at one corner, or at the centre for
                // SCC, and flags no rivet corners.
                case STL:{
                    addJointedPart(block, puzzleBlockModel, topLeftCorner);
                    break;
                }
                case STR:{
                    addJointedPart(block, puzzleBlockModel, topRightCorner);
                    break;
                }
                case SBL:{
                    addJointedPart(block, puzzleBlockModel, bottomLeftCorner);
                    break;
                }
                case SBR:{
                    addJointedPart(block, puzzleBlockModel, bottomRightCorner);
                    break;
                }
                case SCC:{
                    addJointedPart(block, puzzleBlockModel, Vector2.Zero);
                    break;
                }
                case HRD: {
                    Entity part = addBlockPart(block, hrdName, Vector2.Zero, 0, puzzleBlockModel);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    break;
                }
                // Anvil parts have their collision colour holders overridden to purple after
                // addBlockPart has set them to the block colour.
                case ANV:{
                    Entity part = addBlockPart(block, anvilName, Vector2.Zero, 0, puzzleBlockModel);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    for (ColourHolder ch : (Iterable<ColourHolder>) part.physics.collectHandlers()) {
                        ch.colour.set(Color.PURPLE);
                    }
                    break;
                }
                // Boss and alien parts also keep the block colour under objectColourProperty.
                case BOS:{
                    Color color = (Color) puzzleBlockModel.properties.get(PuzzleColours.puzzleColourProperty);
                    Entity part = addBlockPart(block, bosName, Vector2.Zero, 0, puzzleBlockModel);
                    part.components.put(PuzzleColours.objectColourProperty, color);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    break;
                }
                case DMD: {
                    addBlockPart(block, dmdName, Vector2.Zero, (float) Math.PI / 4, puzzleBlockModel);
                    break;
                }
                case COR:{
                    Color color = (Color) puzzleBlockModel.properties.get(PuzzleColours.puzzleColourProperty);
                    Entity part = addBlockPart(block, corName, Vector2.Zero, 0f, puzzleBlockModel);
                    part.components.put(PuzzleColours.objectColourProperty, color);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    break;
                }
                case FRR:
                case FRH:
                case FLL:
                case FLR:
                case FLH:
                case FAA:
                case FBB:
                case FBH:
                case FBL:
                case FBR:
                case FTH:
                case FTL:
                case FTR:
                case FBT:
                case FTT:
                {
                    // Fracture blocks use one LightningBlock part. All of its sprites start
                    // hidden, and only the base pieces for its sides are then shown.
                    Entity part = addBlockPart(block, fractureName, Vector2.Zero, 0, puzzleBlockModel);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    SceneRegistry scene = part.scene;
                    // The renderer list is rebuilt from every sprite in every layer bucket, so the
                    // hide loop below reaches each sprite in the scene.
                    scene.renderers.clear();
                    Entries it = scene.layers.iterator();
                    while(it.hasNext()){
                        Iterator layerIterator = ((Array) it.next().value).iterator();
                        while (layerIterator.hasNext()) {
                            for (Array sprites : (Iterable<Array>) ((RenderBucket) layerIterator.next()).sprites) {
                                scene.renderers.addAll(sprites);
                            }
                        }
                    }
                    for (Renderable r : (Iterable<Renderable>) scene.renderers) {
                        r.setVisible(false);
                    }
                    // The centre base and white sprites stay visible for every fracture type.
                    part.scene.find("BASEC").setVisible(true);
                    part.scene.find("WHITEC").setVisible(true);
                    // LightningBlock.addSides fills the set with the sides this fracture type
                    // shows, for example BOTTOM. Each side found turns on its matching base
                    // sprite.
                    baseSides.clear();
                    LightningBlock.addSides(blockType, baseSides);
                    if (baseSides.contains(BlockSide.BOTTOM)){
                        enableSprites(part, "BASEB");
                    }
                    if (baseSides.contains(BlockSide.TOP)){
                        enableSprites(part, "BASET");
                    }
                    if (baseSides.contains(BlockSide.LEFT)){
                        enableSprites(part, "BASEL");
                    }
                    if (baseSides.contains(BlockSide.RIGHT)){
                        enableSprites(part, "BASER");
                    }
                    // The part is tagged with the block type so that later code can tell which
                    // fracture shape it carries.
                    part.components.put(EntityTags.freezeBlockTag, blockType);
                    break;
                }
                case BMB: {
                    Entity part = addBlockPart(block, bmbName, Vector2.Zero, 0, puzzleBlockModel);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    break;
                }
                case MMM:{
                    Entity part = addBlockPart(block, mmmName, Vector2.Zero, 0, puzzleBlockModel);
                    linkBlockPart(block, part);
                    setDbhsPart(part);
                    for (ColourHolder ch : (Iterable<ColourHolder>) part.physics.collectHandlers()) {
                        ch.colour.set(Color.BLUE);
                    }
                    break;
                }
                case ULT:{
                    addBlockPart(block, ultName, Vector2.Zero, 0, puzzleBlockModel);
                    break;
                }
                // Mirror half blocks pick a PuzzleBlock3 rotation and rivet corners the same way
                // as the diagonal half blocks above. Every listed type assigns part before it is
                // linked.
                case MBL:
                case MBR:
                case MTL:
                case MTR:{
                    Entity part = null;
                    switch (blockType){
                        case MBL:
                        case MTR:{
                            part = addBlockPart(block, halfBlockName, Vector2.Zero, (float) Math.PI /2, puzzleBlockModel);
                            flags[cornerFlagOne] = true;
                            flags[cornerFlagThree] = true;
                            break;
                        }
                        case MBR:
                        case MTL:{
                            part = addBlockPart(block, halfBlockName, Vector2.Zero, (float) Math.PI, puzzleBlockModel);
                            flags[cornerFlagZero] = true;
                            flags[cornerFlagTwo] = true;
                            break;
                        }
                    }
                    linkBlockPart(block, part);
                    break;
                }
            }
        }

        // The wall string must have at least four characters, one per side in the order top,
        // right, bottom, left. Code '1', '2' or '3' picks the wall prefab, and top and bottom
        // walls are turned a quarter turn.
        PrefabModel setupData = blockModel.model;
        if (block.components.containsKey("block_walls")){
            // One code per side in the order top, right, bottom, left
            String rawWalls = (String) block.components.get("block_walls");
            // Each side is checked once per wall code. At most one wall is spawned per side, since
            // a character matches only one code.
            if (rawWalls.charAt(0) == wallCodeOne){
                linkBlockPart(block, addBlockPart(block, wallOneName, topWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(1) == wallCodeOne){
                linkBlockPart(block, addBlockPart(block, wallOneName, rightWallPosition, 0, setupData));
            }
            if (rawWalls.charAt(2) == wallCodeOne){
                linkBlockPart(block, addBlockPart(block, wallOneName, bottomWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(3) == wallCodeOne){
                linkBlockPart(block, addBlockPart(block, wallOneName, leftWallPosition, 0, setupData));
            }
            if (rawWalls.charAt(0) == wallCodeTwo){
                linkBlockPart(block, addBlockPart(block, wallTwoName, topWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(1) == wallCodeTwo){
                linkBlockPart(block, addBlockPart(block, wallTwoName, rightWallPosition, 0, setupData));
            }
            if (rawWalls.charAt(2) == wallCodeTwo){
                linkBlockPart(block, addBlockPart(block, wallTwoName, bottomWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(3) == wallCodeTwo){
                linkBlockPart(block, addBlockPart(block, wallTwoName, leftWallPosition, 0, setupData));
            }
            if (rawWalls.charAt(0) == wallCodeThree){
                linkBlockPart(block, addBlockPart(block, wallThreeName, topWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(1) == wallCodeThree){
                linkBlockPart(block, addBlockPart(block, wallThreeName, rightWallPosition, 0, setupData));
            }
            if (rawWalls.charAt(2) == wallCodeThree){
                linkBlockPart(block, addBlockPart(block, wallThreeName, bottomWallPosition, (float) Math.PI / 2, setupData));
            }
            if (rawWalls.charAt(3) == wallCodeThree){
                linkBlockPart(block, addBlockPart(block, wallThreeName, leftWallPosition, 0, setupData));
            }
            // Any side whose code is not '0' flags both of its end corners. Corners shared by two
            // walled sides are flagged twice but get one rivet.
            if (rawWalls.charAt(0) != wallCodeZero){
                flags[cornerFlagOne] = true;
                flags[cornerFlagZero] = true;
            }
            if (rawWalls.charAt(1) != wallCodeZero){
                flags[cornerFlagThree] = true;
                flags[cornerFlagZero] = true;
            }
            if (rawWalls.charAt(2) != wallCodeZero){
                flags[cornerFlagTwo] = true;
                flags[cornerFlagThree] = true;
            }
            if (rawWalls.charAt(3) != wallCodeZero){
                flags[cornerFlagOne] = true;
                flags[cornerFlagTwo] = true;
            }
        }

        needsRebuild = false;
        PrefabModel puzzleCornerModel = blockModel.model;
        // Rivets use the same block model as the walls, so they take the same puzzle colour.
        if (flags[cornerFlagOne]){
            linkBlockPart(block, addBlockPart(block, cornerName, topLeftCorner, 0, puzzleCornerModel));
        }
        if (flags[cornerFlagZero]){
            linkBlockPart(block, addBlockPart(block, cornerName, topRightCorner, 0, puzzleCornerModel));
        }
        if (flags[cornerFlagTwo]){
            linkBlockPart(block, addBlockPart(block, cornerName, bottomLeftCorner, 0, puzzleCornerModel));
        }
        if (flags[cornerFlagThree]){
            linkBlockPart(block, addBlockPart(block, cornerName, bottomRightCorner, 0, puzzleCornerModel));
        }


        // The flag array goes back to the pool only when the whole method has run.
        flagsPool.add(flags);
    }

    /**
     * Reusable four-slot corner flag arrays for handle.
     */
    Array<Boolean[]> flagsPool = new Array<>();
    /**
     * Indices into the flag arrays. Index zero is top-right, one top-left, two bottom-left and
     * three bottom-right, as handle uses them to place rivets.
     */
    int cornerFlagZero = 0;
    int cornerFlagOne = 1;
    int cornerFlagTwo = 2;
    int cornerFlagThree = 3;

    String blockTypeName = BlockType.class.getSimpleName();
    Counter blockPartList = new Counter(3);
}
