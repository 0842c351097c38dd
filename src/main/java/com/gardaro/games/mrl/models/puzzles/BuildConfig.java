package com.gardaro.games.mrl.models.puzzles;

public final class BuildConfig {
    public static boolean enableSounds = true;
    public static boolean debugDraw = false;
    public static boolean cheats = false;
    public static boolean godMode = false;
    public static boolean infiniteLives = false;
    public static boolean slowMotion = false;
    public static boolean skipTutorial = false;
    public static int maxSpawnCount = 3;
    public static boolean showTips = true;
    public static int startLevel = 0;
    public static boolean fullscreen = true;
    public static int startLives = 5;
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
