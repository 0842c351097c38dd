/*
 * Shows the life count on the scene's digit entities tagged LIFE_DIGIT. It collects them from the
 * digit group and orders them by their digit_number property, then shows 0. setLives clears every
 * digit and writes the number right-aligned, ones digit first, padding the remaining higher
 * positions with '0'.
 */
package com.gardaro.games.mrl.status;

import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.behaviors.DigitBlock;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.ObjectSet;

public final class LifeDisplay {

    DigitBlock[] digits;

    public LifeDisplay(){
        loadDigits();
    }

    private void loadDigits() {
        ObjectSet digits_es = GameContext.entities.getGroup("digit");
        List<Entity> statusDigits = new ArrayList<>();
        for (Entity digit_es : (Iterable<Entity>) digits_es) {
            String digit = (String) digit_es.agent.getProperty("digit");
            if(digit != null) {
                if (digit.equals("LIFE_DIGIT")) {
                    statusDigits.add(digit_es);
                }
            }
        }
        // Sizing by the tagged count means digit_number values must be unique and lie in 0 to n-1;
        // otherwise a slot stays null or the index overflows.
        digits = new DigitBlock[statusDigits.size()];
        for (Entity digit_es : statusDigits) {
            int digitNumber = (Integer) digit_es.agent.getProperty("digit_number");
            digits[digitNumber] = (DigitBlock) digit_es.agent.findBehavior(DigitBlock.class.getSimpleName());
        }
        setLives(0);
    }

    public void setLives(int level) {
        String displayString = String.valueOf(level);
        for (DigitBlock digit : digits) {
            digit.clearAll();
        }
        // With 2 digits and 12 lives, digits[0] shows '2' and digits[1] shows '1'. With 5 lives,
        // digits[1] shows '0'. A count with more characters than digits does not fit.
        for(int i = 0; i < displayString.length(); i++){
            char c = displayString.charAt(displayString.length()-1 - i);
            digits[i].setDigit(c);
        }
        for(int i = displayString.length(); i < digits.length; i++){
            digits[i].setDigit('0');
        }
    }

}
