/*
 * Checks the app's start-up: the payment hook and switches that MainActivity sets, the main menu
 * drawn from a saved record, the channel read from the manifest, per-frame stage actions and the
 * background service's notification. The record test saves game data through GRecord and then
 * calls Phone.start() again, so the menu texts are checked after a fresh start.
 */
package com.sg.branodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.badlogic.gdx.graphics.Color;
import com.sg.branodor.notification.BgService;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;

import host.Phone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	@Test
	public void startSetsTheSwitchesAndTheMainMenuShowsTheRecord() {
		// Start-up fills these in: the payment hook, the menu dialog, statistics and network
		// switches, channel 18 and the device model as tmSerial.
		assertTrue(GMain.payInter instanceof AndroidPay);
		assertNotNull(MyMainMenu.dialog);
		assertTrue(MySwitch.isStatistics);
		assertEquals(18, MySwitch.channel);
		assertTrue(MySwitch.isNetwork);
		assertEquals(Build.MODEL, MySwitch.tmSerial);
		// Cleared before the restart, so the check after it proves that start() sets it again,
		// here with a 46000 SIM.
		MySwitch.isYDjd = false;
		setSim("460001234567890");
		MyData.gameData.setDiamond(65);
		MyData.gameData.setGold(3000);
		MyData.gameData.setPower(7);
		MyData.gameData.setPlayerName("Tom12");
		GRecord.writeRecord(0, MyData.gameData);
		Phone.start();
		assertTrue(MySwitch.isYDjd);
		assertShows("钻石 65");
		assertShows("金币 3000");
		assertShows("能量 7");
		assertShows("Tom12");
	}

	@Test
	public void renderActsTheStageEveryFrame() {
		// A hint given 3 as its last argument is on screen after two frames and gone after the
		// third, which shows that the stage acts once per rendered frame.
		MyMainMenu.hint("hello", MyMainMenu.buyFont, Color.WHITE, 3);
		Phone.frames(2);
		assertShows("hello");
		Phone.frames(1);
		assertFalse(Phone.screen().contains("hello"));
	}

	@Test
	public void channelComesFromTheManifestAndSonggeChannel() {
		// Three views of one channel: the manifest value, the combined string built from it, and
		// the numeric id 18 that start-up also put in MySwitch.channel.
		assertEquals("xiaomi", activity.getChannelID());
		assertEquals("xiaomi_xm_18", MainActivity.getChannel());
		assertEquals(18, ReadConfig.getChannelId());
	}

	@Test
	public void backgroundServicePostsItsNotification() {
		// Robolectric only records the service intent at start-up, so the test builds the service
		// from that intent and runs onStartCommand itself to get the notification.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(BgService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(BgService.class, started).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("游戏提醒", notification.extras.getString(Notification.EXTRA_TITLE));
	}
}
