// Stand-in for the SMS billing helper that goes with China Mobile's SDK: it only counts its starts.
package com.lylib;

import android.content.Context;

public class OBilling {
	public static int started;

	public static void init(Context context) {
	}

	public static void startBilling(Context context) {
		started++;
	}
}
