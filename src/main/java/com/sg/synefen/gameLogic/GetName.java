/*
 * Builds a random name from a first part, a last part and a two-digit number, so Long, Shan and 42
 * give LongShan42.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/** 随机取名：只用字母和数字，最长 11 个字符，昵称的规则都能通过。 */
public class GetName {
	private static final String[] FIRST = { "Xiao", "Da", "Long", "Feng", "Yun", "Lei", "Tian", "Xing" };
	private static final String[] LAST = { "Hu", "Ying", "Jian", "Hai", "Shan", "Guang" };

	public static String getName() {
		// MathUtils.random(n) includes n, so length - 1 reaches every entry, and random(10, 99)
		// always gives two digits.
		return FIRST[MathUtils.random(FIRST.length - 1)] + LAST[MathUtils.random(LAST.length - 1)]
				+ MathUtils.random(10, 99);
	}
}
