/*
 * Maps a string tag to two 16-bit collision values and wraps them in a CollisionFilter through the
 * lookupFilter override. Both static switches use the same ten tags, matched exactly and
 * case-sensitively, but return unrelated numbers.
 */
package com.gardaro.games.mrl.setup;

import com.gardaro.physics.CollisionFilter;
import com.gardaro.physics.CollisionTagLookup;

public final class CollisionFilters extends CollisionTagLookup {

    /**
     * An unmatched tag gets the same 65535 as "all", which the cast turns into the short -1, every
     * bit set. A null tag throws NullPointerException, since a String switch calls hashCode.
     */
    public static short getCategoryBits(String tag) {
        int BITS = 0;
        switch(tag) {
            case "none": 
                BITS = 0;
                break;
            case "puzzle_block": 
                BITS = 249;
                break;
            case "mirror_slider": 
                BITS = 329;
                break;
            case "light_boundary": 
                BITS = 449;
                break;
            case "puzzle_boundary": 
                BITS = 201;
                break;
            case "all": 
                BITS = 65535;
                break;
            case "light_effects": 
                BITS = 123;
                break;
            case "bomb_projectile": 
                BITS = 27;
                break;
            case "freeze_projectile": 
                BITS = 547;
                break;
            case "mirror_slider_side": 
                BITS = 321;
                break;
            default: 
                BITS = 65535;
        }
        return (short) BITS;
    }
    /**
     * Unlike the category table, each named tag except "none" gets a single bit here, from 1 up to
     * 512; unknown tags share the value 1 with "all".
     */
    public static short getMaskBits(String tag) {
        int BITS = 0;
        switch(tag) {
            case "none": 
                BITS = 0;
                break;
            case "puzzle_block": 
                BITS = 8;
                break;
            case "mirror_slider": 
                BITS = 32;
                break;
            case "light_boundary": 
                BITS = 2;
                break;
            case "puzzle_boundary": 
                BITS = 16;
                break;
            case "all": 
                BITS = 1;
                break;
            case "light_effects": 
                BITS = 64;
                break;
            case "bomb_projectile": 
                BITS = 128;
                break;
            case "freeze_projectile": 
                BITS = 256;
                break;
            case "mirror_slider_side": 
                BITS = 512;
                break;
            default: 
                BITS = 1;
                break;
        }
        return (short) BITS;
    }


    @Override
    public final CollisionFilter lookupFilter(String tag) {
        // The mask is passed first and the category second, so this order has to match
        // CollisionFilter's constructor.
        short maskBits = getMaskBits(tag);
        short categoryBits = getCategoryBits(tag);
        return new CollisionFilter(maskBits,categoryBits);
    }

}
