/*
 * Drives MainActivity's player-facing dialogs through Robolectric: the nickname dialog opened from
 * the head actor, the name-and-phone form behind handler message 12, the call behind message 10
 * and the screenshot broadcast. Each test acts as a user would, then calls Phone.idle() so that
 * work posted to the main looper has run before the toast, dialog or screen text is checked. The
 * one networked test points the sg.server property at a local GameServer. It then renders frames
 * until the answer appears as a hint on the game's stage.
 */
package com.sg.branodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.sg.client.HttpClient;
import com.sg.client.request.SaveUserInfoRequest;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;

import host.GameServer;
import host.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends AppTest {
	/**
	 * Set once the head actor is touched; the dialog's own view is a single EditText, which
	 * nickname(...) overwrites before pressing a button.
	 */
	private AlertDialog nickname;

	/**
	 * Types name into the field, clicks the button given as a DialogInterface.BUTTON_ constant,
	 * and idles the main looper so the toast or dismissal the click causes is done when the caller
	 * checks.
	 */
	private void nickname(int button, String name) {
		((EditText) shadowOf(nickname).getView()).setText(name);
		nickname.getButton(button).performClick();
		Phone.idle();
	}

	private void assertToast(String text) {
		// Only the latest toast is compared, so each check must come right after the action whose
		// toast it expects.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nicknameIsCheckedSavedAndShownOnTheHead() {
		// Kept before the head is touched, so the test can check that the dialog opens prefilled
		// with it and that it is gone from the screen after the rename.
		String old = MyData.gameData.getPlayerName();
		Phone.touch(GStage.getLayer(GLayer.ui).findActor("head"));
		Phone.idle();
		nickname = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) shadowOf(nickname).getView();
		assertEquals(old, field.getText().toString());
		// Three rejected inputs, each with its own toast: whitespace only, an underscore among
		// letters and digits, and twelve letters, which is reported as too long.
		nickname(DialogInterface.BUTTON_POSITIVE, " ");
		assertToast("请输入名称");
		nickname(DialogInterface.BUTTON_POSITIVE, "ab_1");
		assertToast("名称不合法");
		nickname(DialogInterface.BUTTON_POSITIVE, "abcdefghijkl");
		assertToast("名称过长。");
		// A rejected name must leave the dialog attached, so the player can correct it without
		// reopening it.
		assertTrue(nickname.getWindow().getDecorView().isAttachedToWindow());
		// The negative button does not close the dialog: it fills the field with a generated name
		// of 1 to 11 letters or digits, which the next lines check.
		nickname.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Phone.idle();
		String random = field.getText().toString();
		assertTrue(random, random.matches("[A-Za-z0-9]{1,11}"));
		assertTrue(nickname.getWindow().getDecorView().isAttachedToWindow());
		// A valid name closes the dialog and replaces the old name on screen; Phone.start() then
		// builds a fresh MainActivity, so the last check proves the name was kept, not only shown.
		nickname(DialogInterface.BUTTON_POSITIVE, "Ace7");
		assertFalse(nickname.getWindow().getDecorView().isAttachedToWindow());
		assertShows("Ace7");
		assertFalse(Phone.screen().contains(old));
		Phone.start();
		assertEquals("Ace7", MyData.gameData.getPlayerName());
	}

	/** Message 12, the dialog filled in and one of its buttons clicked. */
	private void submit(String name, String phone, int button) {
		// The form is opened by posted work, hence the idle before it is looked up. It is the
		// first child of the content view, laid out as name field, phone field, then buttons at
		// children 2 and 3, which the tests use as submit and cancel.
		MainActivity.handler.sendEmptyMessage(12);
		Phone.idle();
		ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
				.getChildAt(0);
		((EditText) form.getChildAt(0)).setText(name);
		((EditText) form.getChildAt(1)).setText(phone);
		// No idle after the click: the local checks' toasts are already the latest when the caller
		// reads them, and a network answer is waited for by awaitHint.
		form.getChildAt(button).performClick();
	}

	/** Renders until the hint shows, as the answer comes back on another thread. */
	private void awaitHint(String hint) throws InterruptedException {
		// Polls for at most 250 rounds of 20 ms, about five seconds, rendering one frame per round
		// so the stage takes in the hint, and stops as soon as the hint is on screen.
		for (int i = 0; i < 250 && !Phone.screen().contains(hint); i++) {
			Thread.sleep(20);
			Phone.frames(1);
		}
		assertShows(hint);
		Phone.frames(241);
	}

	@Test
	public void playerInfoGoesToTheGameServerAndItsAnswerIsShown() throws Exception {
		// Port 0 lets the system choose a free port; address() reports the one chosen, and the
		// sg.server property carries it to the app.
		GameServer server = new GameServer(0);
		System.setProperty("sg.server", server.address());
		try {
			// The first form with a phone is accepted and marks the local record with submit:true;
			// a second form with the same phone then shows the repeat hint.
			submit("张三", "13812345678", 2);
			awaitHint("提交成功！");
			assertTrue(Gdx.files.local("record0.json").readString().contains("submit:true"));
			submit("李四", "13812345678", 2);
			awaitHint("不可重复提交");
			// Sends a ten-digit phone that starts with 2 straight through HttpClient, past the
			// form's own check, so the server refuses it; the hint appears even though
			// responseHandle is empty, so it is shown outside this override.
			HttpClient.sendRequest(new SaveUserInfoRequest("2381234567", "张三", 18, "xiaomi") {
				@Override
				public void responseHandle() {
				}
			}, server.address(), 1000);
			awaitHint("输入手机号码不正确");
			// Once the server is stopped, a valid form gets no answer and ends in the hint checked
			// next.
			server.stop();
			submit("王五", "15912345678", 2);
			awaitHint("活动尚未开启！");
		} finally {
			// The property is cleared so that later tests in the same JVM do not read this
			// server's address.
			server.stop();
			System.clearProperty("sg.server");
		}
	}

	@Test
	public void playerInfoIsCheckedBeforeItIsSent() {
		// These checks run before anything is sent: a one-character name and a five-digit phone
		// each get their own toast, and button 3 cancels with a toast; none needs a server.
		submit("a", "13812345678", 2);
		assertToast("姓名格式错误");
		submit("Tom", "12345", 2);
		assertToast("手机号码格式错误");
		submit("Tom", "13812345678", 3);
		assertToast("取消");
		// With no active network reported, message 12 alone ends in the no-connection toast.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity.handler.sendEmptyMessage(12);
		Phone.idle();
		assertToast("未连接互联网");
	}

	@Test
	public void nameAndMobileRules() {
		// Worked cases: two Chinese characters and three Latin letters pass, while one Chinese
		// character, two letters and a mix fail; 13x and 15x numbers of 11 digits pass, but 154
		// fails despite 11 digits, and a 10-digit number fails.
		assertTrue(MainActivity.isName("张三") && MainActivity.isName("abc"));
		assertFalse(MainActivity.isName("张") || MainActivity.isName("ab") || MainActivity.isName("张a"));
		assertTrue(MainActivity.isMobile("13812345678") && MainActivity.isMobile("15912345678"));
		assertFalse(MainActivity.isMobile("15412345678") || MainActivity.isMobile("1381234567"));
	}

	@Test
	public void customerServiceCall() {
		// Robolectric records activities started from any context on the application's shadow,
		// which is where the call intent is read.
		MainActivity.handler.sendEmptyMessage(10);
		Phone.idle();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:000-00000000", call.getDataString());
	}

	@Test
	public void screenshotIsScannedAndToasted() {
		// The scan intent tells the media scanner about the file URI so the gallery lists the
		// screenshot; it is the first broadcast this test sees, and the toast follows.
		MainActivity.refreshPNG("/sdcard/shot.png");
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file:///sdcard/shot.png", scan.getDataString());
		assertToast("截图成功，已保存在手机相册中。");
	}
}
