package com.gardaro.games.mrl.models.puzzles;

public final class BuildConfig {
    public static boolean enableSounds = true;
    public static boolean debug = false;
    public static boolean cheats = false;
    public static boolean godMode = false;
    public static boolean infiniteLives = false;
    public static boolean slowMotion = false;
    public static boolean forceTutorialDone = false;
    public static int maxSpawnCount = 3;
    public static boolean showTips = true;
    public static int targetLevel = 0;
    public static boolean fullscreen = true;
    public static int startLives = 5;
    /**
     * Guards the launcher's signature, debuggable and blocked-app checks; on in a release build.
     */
    public static boolean securityChecks = true;
    /**
     * With forceTutorialDone off, makes the tutorial count as not completed whatever was saved.
     */
    public static boolean forceTutorialSkipped = false;
    /**
     * Turns on the fast-forward of a new game to cycle targetLevel.
     */
    public static boolean enabled = false;
    /**
     * Shows the debug panel (god mode, gravity pause) over a new game.
     */
    public static boolean debugPanel = false;
    /**
     * Starts a new game with startScore, startLives and, with ultimateActive, the ultimate ready;
     * resetSession then also clears the session.
     */
    public static boolean customStart = false;
    public static int startScore = 0;
    public static boolean ultimateActive = false;
    public static boolean resetSession = false;
    /**
     * Lets resetSession clear the session when a saved game is resumed.
     */
    public static boolean applyOnResume = false;
    /**
     * Loads getChapterSave() instead of the game file; SaveManager.hasSave() is then always true.
     */
    public static boolean hasEmbeddedSave = false;
    private static String chapterSave = "{cycle:4,transition:49,score:12110,lives:5,spawnerCookie:{class:com.gardaro.games.mrl.models.puzzles.SpawnerRandom$RandomCookie,sessionSpawned:true},ultimateActive:true,gameMode:CHAPTER,chapter:1,clearenceOffset:41.142857,puzzleMasterClusters:[[{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[HRD,HRD,COR]],wallMap:[[1010,1010,1110]],critPathMap:[[***1,****,****]]},column:3,yPosition:114.92509,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[COR,ANV,BMB]],wallMap:[[1011,1110,1011]],critPathMap:[[****,****,*1**]]},column:3,yPosition:166.35367,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[MTL,FBB,MTR],[MMM,COR,MMM]],wallMap:[[0000,0000,0000],[0002,0000,0200]],critPathMap:[[****,1***,****],[****,**1*,****]]},column:2,yPosition:176.63937,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[COR,FBH,COR],[MMM,COR,MMM]],wallMap:[[0010,0000,0010],[0000,0000,0000]],critPathMap:[[1**1,3***,22**],[***3,**3*,*3**]]},column:4,yPosition:197.2108,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[BMB,HRD,COR]],wallMap:[[1010,3030,3330]],critPathMap:[[***1,****,****]]},column:1,yPosition:156.06795,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[HRD,ANV,HRD],[HRD,ANV,HRD],[MTL,COR,MTR]],wallMap:[[0000,0000,0000],[0000,0000,0000],[0000,1000,0000]],critPathMap:[[****,****,****],[****,****,****],[**1*,**1*,**1*]]},column:1,yPosition:217.78203,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[BMB,ANV,COR]],wallMap:[[1110,1011,1110]],critPathMap:[[***1,****,****]]},column:3,yPosition:135.49652,destroyedParts:{}}]]}";
    private static String enduranceSave = "{cycle:4,transition:49,score:12110,lives:5,spawnerCookie:{class:com.gardaro.games.mrl.models.puzzles.SpawnerRandom$RandomCookie,sessionSpawned:true},ultimateActive:true,gameMode:ENDURANCE,chapter:1,clearenceOffset:41.142857,puzzleMasterClusters:[[{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[HRD,HRD,COR]],wallMap:[[1010,1010,1110]],critPathMap:[[***1,****,****]]},column:3,yPosition:114.92509,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[COR,ANV,BMB]],wallMap:[[1011,1110,1011]],critPathMap:[[****,****,*1**]]},column:3,yPosition:166.35367,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[MTL,FBB,MTR],[MMM,COR,MMM]],wallMap:[[0000,0000,0000],[0002,0000,0200]],critPathMap:[[****,1***,****],[****,**1*,****]]},column:2,yPosition:176.63937,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[COR,FBH,COR],[MMM,COR,MMM]],wallMap:[[0010,0000,0010],[0000,0000,0000]],critPathMap:[[1**1,3***,22**],[***3,**3*,*3**]]},column:4,yPosition:197.2108,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[BMB,HRD,COR]],wallMap:[[1010,3030,3330]],critPathMap:[[***1,****,****]]},column:1,yPosition:156.06795,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[HRD,ANV,HRD],[HRD,ANV,HRD],[MTL,COR,MTR]],wallMap:[[0000,0000,0000],[0000,0000,0000],[0000,1000,0000]],critPathMap:[[****,****,****],[****,****,****],[**1*,**1*,**1*]]},column:1,yPosition:217.78203,destroyedParts:{}},{class:com.gardaro.games.mrl.models.puzzles.SavedPuzzle,model:{blockMap:[[BMB,ANV,COR]],wallMap:[[1110,1011,1110]],critPathMap:[[***1,****,****]]},column:3,yPosition:135.49652,destroyedParts:{}}]]}";

    public static String getChapterSave() {
        return chapterSave;
    }

    public static void resetAll() {
        BossPuzzle.clearForcedSequence();
        SecondSpawner.clearShared();
        ThirdSpawner.clearShared();
        InitSpawner.clearShared();

        BossPuzzle.forcedSequence = null;
        SecondSpawner._forced_ = null;
        ThirdSpawner.forcedSpec = null;
        InitSpawner.forcedSequence = null;
    }

}
