// Stand-in for China Unicom's billing SDK (not served by any registry): no money moves here.
// It answers unpaid (2) unless a test's own call sets paid; lastCode keeps the pay code it got.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils instance = new Utils();
	public static boolean paid;
	public static String lastCode;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		lastCode = code;
		listener.PayResult(code, paid ? 1 : 2, 0, paid ? "" : "unpaid");
	}
}
