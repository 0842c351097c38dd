/*
 * Shows the score on the scene's digit entities tagged SCORE_DIGIT, collected and ordered by
 * digit_number in the same way as the level and life displays, and starts at 0. setScore clears
 * every digit and then writes the number's characters from the ones place upward. Higher places
 * beyond the number stay cleared rather than showing '0'.
 */
package com.gardaro.games.mrl.status;

import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.behaviors.DigitBlock;

import java.util.ArrayList;
import java.util.List;

public final class ScoreDisplay {


	public DigitBlock[] digits;

	public ScoreDisplay(){
		loadDigits();
	}

	private void loadDigits() {
		ObjectSet digits_es = GameContext.entities.getGroup("digit");
		List<Entity> scoreDigits = new ArrayList<>();
		for (Entity digit_es : (Iterable<Entity>) digits_es) {
			String digit = (String) digit_es.agent.getProperty("digit");
			if(digit != null) {
				if (digit.equals("SCORE_DIGIT")) {
					scoreDigits.add(digit_es);
				}
			}
		}
		// digit_number values must be unique and lie in 0 to n-1, since the array is sized by the
		// tagged count.
		digits = new DigitBlock[scoreDigits.size()];
		for (Entity digit_es : scoreDigits) {
			int digitNumber = (Integer) digit_es.agent.getProperty("digit_number");
			digits[digitNumber] = (DigitBlock) digit_es.agent.findBehavior(DigitBlock.class.getSimpleName());
		}
		setScore(0);
	}

	public void setScore(int level) {
		String displayString = String.valueOf(level);
		for (DigitBlock digit : digits) {
			digit.clearAll();
		}
		// The extra bound drops leading characters that do not fit: with 4 digits, a score of
		// 123456 shows 3456. A score of 0 lights only digits[0].
		for(int i = 0; i < displayString.length() && i < digits.length; i++){
			char c = displayString.charAt(displayString.length()-1 - i);
			digits[i].setDigit(c);
		}
	}

}
