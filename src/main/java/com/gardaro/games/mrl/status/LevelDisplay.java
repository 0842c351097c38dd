/*
 * Shows a number on the scene's digit entities tagged LEVEL_DIGIT. At construction it collects
 * those entities from the digit group, puts each DigitBlock at the index given by its digit_number
 * property, and shows 0. setLevel writes the number right-aligned, with the ones digit at index 0,
 * and fills the unused higher positions with '0'.
 */
package com.gardaro.games.mrl.status;

import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.behaviors.DigitBlock;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.ObjectSet;

public final class LevelDisplay {

	DigitBlock[] digits;

	public LevelDisplay(){
		loadDigits();
	}

	private void loadDigits() {
		ObjectSet digits_es = GameContext.entities.getGroup("digit");
		List<Entity> levelDigits = new ArrayList<>();
		for (Entity digit_es : (Iterable<Entity>) digits_es) {
			String digit = (String) digit_es.agent.getProperty("digit");
			if(digit != null) {
				if (digit.equals("LEVEL_DIGIT")) {
					levelDigits.add(digit_es);
				}
			}
		}
		// The array is sized by the number of tagged entities, so their digit_number values must
		// be unique and run from 0 to n-1.
		digits = new DigitBlock[levelDigits.size()];
		for (Entity digit_es : levelDigits) {
			int digitNumber = (Integer) digit_es.agent.getProperty("digit_number");
			digits[digitNumber] = (DigitBlock) digit_es.agent.findBehavior(DigitBlock.class.getSimpleName());
		}
		setLevel(0);
	}

	public void setLevel(int level) {
		String displayString = String.valueOf(level);
		for (DigitBlock digit : digits) {
			digit.clearAll();
		}
		// With 3 digits and level 7, digits[0] shows '7' and digits[1] and digits[2] show '0'. The
		// number must have no more characters than there are digits.
		for(int i = 0; i < displayString.length(); i++){
			char c = displayString.charAt(displayString.length()-1 - i);
			digits[i].setDigit(c);
		}
		for(int i = displayString.length(); i < digits.length; i++){
			digits[i].setDigit('0');
		}
	}

}
