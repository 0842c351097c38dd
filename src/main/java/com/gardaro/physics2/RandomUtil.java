/*
 * Returns a random int from 0 to the limit inclusive from a Random seeded with the current time.
 * For example, 3 gives 0 to 3. A negative limit makes nextInt throw.
 */
package com.gardaro.physics2;

import java.util.Random;

public final class RandomUtil {

	static Random random = new Random(System.currentTimeMillis());

	public static int randomInclusive(int upperLimitInclusive) {
		int range = (upperLimitInclusive - 0) + 1;
		return random.nextInt(range) + 0;
	}

}
