// Stand-in for China Telecom's billing SDK (not served by any registry): no money moves here.
// It answers unpaid (payFailed) unless a test's own call sets paid; lastAlias keeps the tool alias it got.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static final int PAY_FAILED = -1;
	public static boolean paid;
	public static String lastAlias;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		lastAlias = params.get("toolsAlias");
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, PAY_FAILED);
		}
	}
}
