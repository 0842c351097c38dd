/*
 * Registers with a WorldContext every texture and sound the game uses, as path-and-type pairs, and
 * hands some sound paths to the shared audio object in group calls. The single static method runs
 * straight through: entity textures, effect textures, UI textures, then sounds. Each
 * registerSounds call comes after the registerAsset calls for the paths it names. The class is
 * abstract and has no instance members, so it is used only through its static method or as a base
 * type.
 */
package com.gardaro.games.mrl.setup;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.gardaro.core.GameContext;
import com.gardaro.b.prefab.WorldContext;

public abstract class GameAssets {

    /**
     * Registers every texture first, then every sound, each under its path string.
     */
    public static void loadAssets(WorldContext world){
        // Entity sprites come first. Each call names a path under data/texture/entity and the
        // Texture class to load it as, and that path string is all this method records for the
        // asset.
        world.registerAsset("data/texture/entity/alien_blue.png", Texture.class );
        world.registerAsset("data/texture/entity/alien_green.png", Texture.class );
        world.registerAsset("data/texture/entity/alien_pink.png", Texture.class );
        world.registerAsset("data/texture/entity/alien_purple.png", Texture.class );
        world.registerAsset("data/texture/entity/alien_gold.png", Texture.class );
        world.registerAsset("data/texture/entity/alien_orange.png", Texture.class );
        world.registerAsset("data/texture/entity/bolt.png", Texture.class );
        world.registerAsset("data/texture/entity/circle_white.png", Texture.class );
        world.registerAsset("data/texture/entity/skull_max.png", Texture.class );
        world.registerAsset("data/texture/entity/square_white.png", Texture.class );
        world.registerAsset("data/texture/entity/square_green.png", Texture.class );
        world.registerAsset("data/texture/entity/square_gold.png", Texture.class );
        // The beam textures are a plain and a reflect variant for both the normal and the ultimate
        // beam, followed by two bounce variants.
        world.registerAsset("data/texture/entity/beam_green.png", Texture.class );
        world.registerAsset("data/texture/entity/beam_reflect.png", Texture.class );
        world.registerAsset("data/texture/entity/ultimate_beam.png", Texture.class );
        world.registerAsset("data/texture/entity/ultimate_beam_reflect.png", Texture.class );
        world.registerAsset("data/texture/entity/beam_bounce.png", Texture.class );
        world.registerAsset("data/texture/entity/beam_bounce_power.png", Texture.class );
        world.registerAsset("data/texture/entity/life_diamond.png", Texture.class );
        // The lightning block is three separate textures, arrow, center and color, so changing or
        // removing one registration leaves the other two in place.
        world.registerAsset("data/texture/entity/lightning_block_arrow.png", Texture.class );
        world.registerAsset("data/texture/entity/lightning_block_center.png", Texture.class );
        world.registerAsset("data/texture/entity/lightning_block_color.png", Texture.class );
        world.registerAsset("data/texture/entity/wall_diagonal.png", Texture.class );
        world.registerAsset("data/texture/entity/wall_horizontal.png", Texture.class );
        world.registerAsset("data/texture/entity/wall_join.png", Texture.class );
        // The remaining entity images come in pairs, a base file and a _color file, each on its
        // own line; dropping one half of a pair removes only that file from the list.
        world.registerAsset("data/texture/entity/add_score.png", Texture.class );
        world.registerAsset("data/texture/entity/add_score_color.png", Texture.class );
        world.registerAsset("data/texture/entity/bomb.png", Texture.class );
        world.registerAsset("data/texture/entity/bomb_color.png", Texture.class );
        world.registerAsset("data/texture/entity/block_color.png", Texture.class );
        world.registerAsset("data/texture/entity/block.png", Texture.class );
        world.registerAsset("data/texture/entity/weight_color.png", Texture.class );
        world.registerAsset("data/texture/entity/weight.png", Texture.class );

        // Effect textures form the second group. They are still plain Texture registrations, and
        // the grouping follows the directory only.
        world.registerAsset("data/texture/effects/flash.png", Texture.class );
        world.registerAsset("data/texture/effects/bonus_alien.png", Texture.class );
        // The lightning ball has start, loop and end images registered as three independent
        // entries.
        world.registerAsset("data/texture/effects/lightning_ball_start.png", Texture.class );
        world.registerAsset("data/texture/effects/lightning_ball_loop.png", Texture.class );
        world.registerAsset("data/texture/effects/lightning_ball_end.png", Texture.class );
        // The ice slider images come as a bottom and a right variant, and the power slider images
        // a few lines below do the same.
        world.registerAsset("data/texture/effects/slider_ice_bottom_appearance.png", Texture.class );
        world.registerAsset("data/texture/effects/slider_ice_right_appearance.png", Texture.class );
        world.registerAsset("data/texture/effects/lightning_left.png", Texture.class );
        world.registerAsset("data/texture/effects/lightning_middle.png", Texture.class );
        world.registerAsset("data/texture/effects/boss_shield.png", Texture.class );
        world.registerAsset("data/texture/effects/power_slider_bottom.png", Texture.class );
        world.registerAsset("data/texture/effects/power_slider_right.png", Texture.class );

        // UI textures are the last and largest texture group: 42 entries, all under
        // data/texture/ui.
        world.registerAsset("data/texture/ui/play.png", Texture.class );
        world.registerAsset("data/texture/ui/arrow4.png", Texture.class );
        world.registerAsset("data/texture/ui/arrow2.png", Texture.class );
        world.registerAsset("data/texture/ui/arrowStack.png", Texture.class );
        world.registerAsset("data/texture/ui/finger.png", Texture.class );
        world.registerAsset("data/texture/ui/pointer.png", Texture.class );
        // Each button colour has a normal and a pressed image, registered as two unrelated
        // textures.
        world.registerAsset("data/texture/ui/button_green.png", Texture.class );
        world.registerAsset("data/texture/ui/button_blue.png", Texture.class );
        world.registerAsset("data/texture/ui/button_green_pressed.png", Texture.class );
        world.registerAsset("data/texture/ui/button_blue_pressed.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_menu.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_play.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_endurance.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_chapter.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_home.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_info.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_rate.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_share.png", Texture.class );
        // Files ending in _9 are registered as ordinary Texture assets, like every other image
        // here.
        world.registerAsset("data/texture/ui/button_green_9.png", Texture.class );
        world.registerAsset("data/texture/ui/button_blue_9.png", Texture.class );
        world.registerAsset("data/texture/ui/button_grey_9.png", Texture.class );
        world.registerAsset("data/texture/ui/bg_dark_nine_60.png", Texture.class );
        world.registerAsset("data/texture/ui/bg_nine_66.png", Texture.class );
        world.registerAsset("data/texture/ui/frame_bottom_dblue_9.png", Texture.class );
        world.registerAsset("data/texture/ui/button_info.png", Texture.class );
        world.registerAsset("data/texture/ui/button_info_pressed.png", Texture.class );
        world.registerAsset("data/texture/ui/games_controller.png", Texture.class );
        world.registerAsset("data/texture/ui/null.png", Texture.class );
        world.registerAsset("data/texture/ui/back.png", Texture.class );
        world.registerAsset("data/texture/ui/logo.png", Texture.class );
        world.registerAsset("data/texture/ui/games_leaderboards.png", Texture.class );
        world.registerAsset("data/texture/ui/unlock_button.png", Texture.class );
        world.registerAsset("data/texture/ui/locked.png", Texture.class );
        // Three progress images, grey, green and yellow.
        world.registerAsset("data/texture/ui/progress_grey_9.png", Texture.class );
        world.registerAsset("data/texture/ui/progress_green_9.png", Texture.class );
        world.registerAsset("data/texture/ui/progress_yellow_9.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_lock.png", Texture.class );
        world.registerAsset("data/texture/ui/icon_restart.png", Texture.class );
        // Three brand icons and a link icon; the mixed-case file names are passed exactly as
        // spelled.
        world.registerAsset("data/texture/ui/Facebook.png", Texture.class );
        world.registerAsset("data/texture/ui/Twitter.png", Texture.class );
        world.registerAsset("data/texture/ui/Instagram.png", Texture.class );
        world.registerAsset("data/texture/ui/link.png", Texture.class );


        // Sounds are registered with the libGDX Sound type rather than the texture type above.
        // Each path handed to registerSounds is registered as a Sound just before the group call,
        // so keep both strings identical when renaming.
        world.registerAsset("data/audio/effects/baseline_hit.mp3", Sound.class);
        // baseline_hit is the first path passed to registerSounds, on its own, right after its
        // registerAsset call. This line dereferences GameContext.audio and its sound field, so
        // both must be set before loadAssets runs. If either is null, a NullPointerException stops
        // the method with only the textures and this one sound registered.
        GameContext.audio.sound.registerSounds("data/audio/effects/baseline_hit.mp3");
        // socket_in through bomb_blocks_blow_up are registered as sounds with no grouping call.
        world.registerAsset("data/audio/effects/socket_in.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_multiplier_normal.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_multiplier_max.mp3", Sound.class);
        world.registerAsset("data/audio/effects/bomb_blocks_blow_up.mp3", Sound.class);
        // The numbered armour, puzzle-head and fizzle variants are registered singly. Only paths
        // named in a registerSounds call are grouped.
        world.registerAsset("data/audio/effects/destroy_armour_block_01.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_armour_block_02.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_armour_block_03.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_puzzle_head_normal.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_puzzle_head_normal_2.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_puzzle_head_normal_3.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_puzzle_head_max.mp3", Sound.class);
        world.registerAsset("data/audio/effects/gain_life.mp3", Sound.class);
        world.registerAsset("data/audio/effects/fizzle_01.mp3", Sound.class);
        world.registerAsset("data/audio/effects/fizzle_02.mp3", Sound.class);
        world.registerAsset("data/audio/effects/fizzle_03.mp3", Sound.class);
        world.registerAsset("data/audio/effects/fizzle_04.mp3", Sound.class);
        // The four laser_contact files are all registered before the single call below that groups
        // them.
        world.registerAsset("data/audio/effects/laser_contact_01.mp3", Sound.class);
        world.registerAsset("data/audio/effects/laser_contact_02.mp3", Sound.class);
        world.registerAsset("data/audio/effects/laser_contact_03.mp3", Sound.class);
        world.registerAsset("data/audio/effects/laser_contact_04.mp3", Sound.class);
        // This is the only registerSounds call that takes several paths: the four laser_contact
        // files, in numeric order. The other two calls in this method pass one path each.
        GameContext.audio.sound.registerSounds("data/audio/effects/laser_contact_01.mp3","data/audio/effects/laser_contact_02.mp3","data/audio/effects/laser_contact_03.mp3","data/audio/effects/laser_contact_04.mp3");
        // ultimate_beam_gained through boss_force_field are plain sound registrations.
        world.registerAsset("data/audio/effects/ultimate_beam_gained.mp3", Sound.class);
        world.registerAsset("data/audio/effects/positive.mp3", Sound.class);
        world.registerAsset("data/audio/effects/negative.mp3", Sound.class);
        world.registerAsset("data/audio/effects/ultimate_beam_fail.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_anvil.mp3", Sound.class);
        world.registerAsset("data/audio/effects/destroy_level_up.mp3", Sound.class);
        world.registerAsset("data/audio/effects/button_click.mp3", Sound.class);
        world.registerAsset("data/audio/effects/laser_on.mp3", Sound.class);
        world.registerAsset("data/audio/effects/boss_force_field.mp3", Sound.class);
        world.registerAsset("data/audio/effects/lightning_strike.mp3", Sound.class);
        // lightning_strike is the last path grouped. Like baseline_hit it is passed alone,
        // directly after its own registerAsset call.
        GameContext.audio.sound.registerSounds("data/audio/effects/lightning_strike.mp3");
        // The remaining sounds, slider_freeze through force_field_powerdown, get no grouping call.
        world.registerAsset("data/audio/effects/slider_freeze.mp3", Sound.class);
        world.registerAsset("data/audio/effects/freeze_shatter.mp3", Sound.class);
        world.registerAsset("data/audio/effects/game_start.mp3", Sound.class);
        world.registerAsset("data/audio/effects/game_over.mp3", Sound.class);
        world.registerAsset("data/audio/effects/you_win.mp3", Sound.class);
        world.registerAsset("data/audio/effects/boss_lose_core.mp3", Sound.class);
        // Nothing follows the last registration, so a new asset can be appended here without
        // reordering any earlier call.
        world.registerAsset("data/audio/effects/force_field_powerdown.mp3", Sound.class);


    }
}
