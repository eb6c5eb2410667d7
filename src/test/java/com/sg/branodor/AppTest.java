/*
 * Robolectric base test. It first resets the statics that the game and the stub SDKs keep between
 * tests: pay flags, switches, recorded codes and analytics events. Then it launches MainActivity
 * through Phone, so every test starts from the same state.
 */
package com.sg.branodor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.tendcloud.tenddata.TCAgent;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import host.Phone;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does, after putting back what earlier tests changed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected MainActivity activity;

	@Before
	public void startApp() throws Exception {
		// buyNumber has no setter, so reflection zeroes it; renaming the field breaks every
		// subclass test.
		Field buyNumber = MyGameData.class.getDeclaredField("buyNumber");
		buyNumber.setAccessible(true);
		buyNumber.setInt(null, 0);
		GMessage.isCanSend = true;
		MySwitch.isPayWay = MySwitch.isCaseA = 0;
		MySwitch.isJINLI = MySwitch.isJINLISHOP = MySwitch.addParty = MySwitch.isRanking = MySwitch.isWeiXinPay = false;
		MyGameData.setPartPay(false);
		MyGameData.setSMSPay(false);
		MyRank.me = null;
		GameInterface.paid = EgamePay.paid = Utils.paid = MiCommplatform.paid = false;
		GameInterface.lastCode = EgamePay.lastAlias = Utils.lastCode = MiCommplatform.lastProductCode = null;
		TCAgent.events.clear();
		// The resets come first, so the app starts up with them already in place.
		activity = Phone.start();
		Phone.idle();
	}

	protected void setSim(String imsi) {
		// Robolectric's shadow sets the IMSI that the app reads from TelephonyManager, so a test
		// can choose which carrier's SIM is present.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
	}

	protected static void assertShows(String text) {
		String screen = Phone.screen();
		if (!screen.contains(text)) {
			// The message includes the whole screen text, to show what was there instead.
			throw new AssertionError("screen lacks " + text + ":\n" + screen);
		}
	}
}
