/*
 * Drives GMessage purchases through the billing SDK classes, which answer unpaid unless a test
 * sets their paid flag. A purchase id is sent, the SDK call runs on the main looper, and the
 * reward, screen texts, statistics event and saved record are then checked. Which SDK is called
 * depends on the SIM given to setSim, on the product id and on MySwitch settings; each SDK class
 * keeps the last code it received, so the route can be read back. GMessage.isCanSend is false
 * while a purchase is under way and must be true again afterwards, or later sends would be
 * dropped.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.lylib.OBilling;
import com.sg.branodor.AppTest;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.tendcloud.tenddata.TCAgent;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import host.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends AppTest {
	/**
	 * GMessage.send on its own only queues the SDK call, as the first test shows; the idle runs
	 * it.
	 */
	private static void buy(int id) {
		GMessage.send(id);
		Phone.idle();
	}

	@Test
	public void unpaidPurchaseGoesThroughXiaomiAndFails() {
		GMessage.send(GMessage.PP_DIAMOND1);
		// Cleared by send itself before the SDK runs, and set again whether or not the purchase is
		// paid.
		assertFalse(GMessage.isCanSend);
		Phone.idle();
		// With no SIM set here the purchase goes to the Xiaomi SDK, and being unpaid it gives no
		// diamonds.
		assertEquals("branodor_3", MiCommplatform.lastProductCode);
		assertTrue(GMessage.isCanSend);
		assertEquals(0, MyData.gameData.getDiamond());
	}

	@Test
	public void paidPurchaseRewardsReportsAndIsReadBackOnRestart() {
		MiCommplatform.paid = true;
		buy(GMessage.PP_DIAMOND1);
		// PP_DIAMOND1 gives 20 diamonds and adds 2 to spent money; the restart then shows the
		// record kept the diamonds and the menu reads them back.
		assertEquals(20, MyData.gameData.getDiamond());
		assertEquals(2, MyData.gameData.getSpendRMB());
		assertShows("钻石 20");
		assertShows(GMessage.BUY_INFO[GMessage.PP_DIAMOND1]);
		assertEquals("购买:钻石x20", TCAgent.events.get(0));
		Phone.start();
		assertEquals(20, MyData.gameData.getDiamond());
		assertShows("钻石 20");
	}

	@Test
	public void routeFollowsTheOperatorIdThirtyThreeAndPayWay() {
		// The count may already be above zero from start-up, so it is compared with its value at
		// this point.
		int started = OBilling.started;
		setSim("460001234567890");
		// Product 2 follows the SIM: 46000 goes to GameInterface with one OBilling start, 46003 to
		// EgamePay and 46001 to Utils, each with that product's code from its own table; none of
		// the three reaches Xiaomi, whose last code stays null.
		buy(2);
		assertEquals(GMessage.PP_xiaomiYD[2], GameInterface.lastCode);
		assertEquals(started + 1, OBilling.started);
		setSim("460031234567890");
		buy(2);
		assertEquals(GMessage.PP_DXXiaomi[2], EgamePay.lastAlias);
		setSim("460011234567890");
		buy(2);
		assertEquals(GMessage.PP_xiaomiLT[2], Utils.lastCode);
		assertNull(MiCommplatform.lastProductCode);
		setSim("460001234567890");
		// Product 33 goes to Xiaomi even on a 46000 SIM, with a code outside the branodor_ series;
		// with isPayWay 2, product 3 on a 46001 SIM also goes to Xiaomi.
		buy(33);
		assertEquals("nsns_8", MiCommplatform.lastProductCode);
		MySwitch.isPayWay = 2;
		setSim("460011234567890");
		buy(3);
		assertEquals("branodor_5", MiCommplatform.lastProductCode);
		assertTrue(GMessage.isCanSend);
	}

	@Test
	public void telecomWithoutEgameChannelFailsWithoutTheSdk() {
		// EGAME_CHANNEL 0 in the manifest metadata makes the 46003 route fail before EgamePay is
		// called, even though EgamePay is set to pay.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.sg.branodor").applicationInfo.metaData.putInt("EGAME_CHANNEL", 0);
		setSim("460031234567890");
		EgamePay.paid = true;
		buy(2);
		assertNull(EgamePay.lastAlias);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, MyData.gameData.getDiamond());
		assertTrue(GMessage.isCanSend);
	}

	@Test
	public void secondSendWhileOneIsUnderWayDoesNothing() {
		MiCommplatform.paid = true;
		// The second send comes before the looper runs, while the first is still under way, so
		// only PP_DIAMOND1 is bought: its code and its 20 diamonds, nothing for PP_DIAMOND6.
		GMessage.send(GMessage.PP_DIAMOND1);
		GMessage.send(GMessage.PP_DIAMOND6);
		Phone.idle();
		assertEquals("branodor_3", MiCommplatform.lastProductCode);
		assertEquals(20, MyData.gameData.getDiamond());
	}

	@Test
	public void giftsBringRoleAndMount() {
		MiCommplatform.paid = true;
		// PP_GIFTSone buys role 1 and selects it while medal slot 14 stays 0; MyRole and MyMount
		// are actor class names, as Phone.screen lists each actor's class.
		buy(GMessage.PP_GIFTSone);
		assertTrue(MyData.gameData.isRolePurchased_1());
		assertEquals(1, MyData.gameData.getRoleSelectId());
		assertEquals(0, MyData.gameData.getMedal()[14]);
		assertShows("MyRole");
		assertShows(",赛罗奥特曼");
		buy(GMessage.PP_GIFTStwo);
		assertTrue(MyData.gameData.isMountPurchased_1());
		assertShows("MyMount");
		assertShows(",钢铁天球");
		assertShows("钻石 600");
	}

	@Test
	public void weiXinGiftButtonBuysTheGiftAndShowsItIsBought() {
		MiCommplatform.paid = true;
		// Touching the weixinlibao button buys the gift; afterwards the button is hidden, and the
		// escaped quote and newline match how Phone.screen closes a label line, so the label's
		// text must end there.
		Phone.touch(GStage.getLayer(GLayer.ui).findActor("weixinlibao"));
		Phone.idle();
		assertTrue(MyData.gameData.isGetWeiXinLiBao());
		assertShows("MyImgButton weixinlibao (hidden)");
		assertShows("微信礼包已领取\"\n");
		assertShows(",抽奖码：");
	}

	@Test
	public void vipPanelShowsVipAfterPurchase() {
		// initVIP is called directly to put the panel up; after PP_GGVIP its text switches to the
		// opened state, and no not-opened text is left anywhere on screen.
		MyMainMenu.initVIP();
		assertShows("VIP特权未开通");
		MiCommplatform.paid = true;
		buy(GMessage.PP_GGVIP);
		assertTrue(MyData.gameData.isVIP());
		assertShows("VIP特权已开通");
		assertFalse(Phone.screen().contains("未开通"));
	}

	@Test
	public void rankingGiftTellsTheRankingScreen() {
		// With a MyRank created, an unpaid try shows failure and a paid one shows success and
		// grants 200 diamonds.
		new MyRank();
		buy(GMessage.PP_GIFTSoneRANK);
		assertShows("购买失败");
		MiCommplatform.paid = true;
		buy(GMessage.PP_GIFTSoneRANK);
		assertShows("购买成功");
		assertEquals(200, MyData.gameData.getDiamond());
	}

	@Test
	public void caseAShowsTheNoticePopupWithItsCountdown() {
		// isCaseA 1 makes a paid purchase put tsGroup on the most layer; it stays through 200
		// frames and leaves on the 201st, while a popup added by addTiShi leaves at once when its
		// no button is touched.
		MySwitch.isCaseA = 1;
		MiCommplatform.paid = true;
		buy(GMessage.PP_DIAMOND1);
		assertTrue(GStage.getLayer(GLayer.most).getChildren().contains(GMessage.tsGroup, true));
		Phone.frames(200);
		assertTrue(GMessage.tsGroup.hasParent());
		Phone.frames(1);
		assertFalse(GMessage.tsGroup.hasParent());
		GMessage.addTiShi(false, "x");
		Phone.touch(GMessage.tsGroup.findActor("no"));
		assertFalse(GMessage.tsGroup.hasParent());
	}

	@Test
	public void payWayButtonsRemoveThePanelAndGoOn() {
		// The sms button of the addPayWay panel removes the panel, turns SMS pay on and continues
		// the purchase on the looper to the Xiaomi code.
		GMessage.addPayWay(GMessage.PP_DIAMOND1);
		Phone.touch(GMessage.payWay.findActor("sms"));
		assertFalse(GMessage.payWay.hasParent());
		assertTrue(MyGameData.getSMSPay());
		Phone.idle();
		assertEquals("branodor_3", MiCommplatform.lastProductCode);
		// With isJINLI and part pay set, PP_DIAMOND2 shows payWayJINLI instead. Its quxiao button
		// removes the panel, clears part pay and buys nothing, as the last code is still
		// PP_DIAMOND1's; its weixin button sets isWeiXinPay and buys with PP_DIAMOND2's code.
		MySwitch.isJINLI = true;
		MyGameData.setPartPay(true);
		buy(GMessage.PP_DIAMOND2);
		Phone.touch(GMessage.payWayJINLI.findActor("quxiao"));
		Phone.idle();
		assertFalse(GMessage.payWayJINLI.hasParent());
		assertFalse(MyGameData.getPartPay());
		assertEquals("branodor_3", MiCommplatform.lastProductCode);
		MyGameData.setPartPay(true);
		buy(GMessage.PP_DIAMOND2);
		Phone.touch(GMessage.payWayJINLI.findActor("weixin"));
		Phone.idle();
		assertTrue(MySwitch.isWeiXinPay);
		assertEquals("branodor_4", MiCommplatform.lastProductCode);
	}

	@Test
	public void secondPayRule() {
		// Worked cases on the last two arguments: with addParty, (20, 4) shows and (15, 3) does
		// not, but isJINLI makes (12, 3) show; (20, 35) does not show here, and three recorded
		// buys turn (20, 4) off.
		MySwitch.addParty = true;
		assertTrue(GMessage.isShowSecondPay(false, 20, 4));
		assertFalse(GMessage.isShowSecondPay(false, 15, 3));
		MySwitch.isJINLI = true;
		assertTrue(GMessage.isShowSecondPay(false, 12, 3));
		MySwitch.isJINLISHOP = true;
		assertTrue(GMessage.isShowSecondPay(false, 12, 3));
		assertFalse(GMessage.isShowSecondPay(false, 20, 35));
		for (int i = 0; i < 3; i++) {
			MyGameData.addBuyNumber();
		}
		assertFalse(GMessage.isShowSecondPay(false, 20, 4));
	}
}
