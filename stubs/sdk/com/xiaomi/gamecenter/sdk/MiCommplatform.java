// Stand-in for the Xiaomi game center SDK (sign-in and billing; not served by any registry).
// Sign-in signs nobody in; a purchase answers unpaid (-18003) unless a test's own call sets paid.
// lastProductCode keeps the product code it got.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	public static final int LOGIN_FAILED = -102, PAY_SUCCESS = 0, PAY_FAILED = -18003;
	private static MiCommplatform instance;
	public static boolean paid;
	public static String lastProductCode;

	public static void Init(Context context, MiAppInfo appInfo) {
		// appInfo is ignored, unlike the Xiaomi SDK, which registers the app with its id and key.
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(LOGIN_FAILED, null);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		lastProductCode = buyInfo.getProductCode();
		listener.finishPayProcess(paid ? PAY_SUCCESS : PAY_FAILED);
	}
}
