/*
 * Derives the numeric channel id from MainActivity's channel string.
 */
package com.sg.branodor;

public class ReadConfig {
	/** songgeChannel.txt 里渠道的最后一段，即渠道号。 */
	public static int getChannelId() {
		String[] temp = MainActivity.getChannel().split("_");
		// The last underscore-separated piece is parsed, so "x_y_12" gives 12. A string with no
		// underscore is parsed whole, and a non-numeric tail throws NumberFormatException.
		return Integer.parseInt(temp[temp.length - 1]);
	}
}
