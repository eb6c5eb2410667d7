// Stand-in for China Mobile's billing SDK (not served by any registry): no money moves here.
// It answers unpaid (2) unless a test's own call sets paid; lastCode keeps the billing code it got.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {
	public static boolean paid;
	public static String lastCode;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, int type, int way, String billingIndex, String orderId,
			IPayCallback callback) {
		lastCode = billingIndex;
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
