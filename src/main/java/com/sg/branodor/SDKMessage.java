/*
 * Implements SDKInterface: it routes in-game purchases to a billing SDK and reports the outcome
 * through GMessage.sendSuccess or sendFail. The constructor sets fixed MySwitch flags, then
 * initSDK starts TCAgent and reads the SIM's operator group. It initializes only that group's SDK,
 * starts the Xiaomi login and installs hints for failed HTTP requests. sendMessage re-reads the
 * operator group on every purchase. With no recognised SIM, MySwitch.isPayWay equal to 2, or the
 * PP_GGRoles id, it pays through Xiaomi; otherwise the purchase goes to the group's own SDK.
 * setName shows a nickname dialog that validates input and then saves it to record slot 0.
 */
package com.sg.branodor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.badlogic.gdx.graphics.Color;
import com.lylib.OBilling;
import com.sg.client.HttpClient;
import com.sg.client.request.ClientBaseRequest;
import com.sg.client.request.HttpFailedHandle;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.tendcloud.tenddata.TCAgent;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SDKMessage implements SDKInterface {
	/**
	 * Indexed by purchase id in sendXiaoMi, so an id past the array end throws. Empty entries are
	 * ids with no Xiaomi product code.
	 */
	public static final String[] payCodeMi = { "branodor_7", "branodor_3",
			"branodor_4", "branodor_5", "branodor_6", "", "", "branodor_2", "branodor_1",
			"branodor_2", "branodor_1", "branodor_2", "branodor_1", "", "", "", "", "", "",
			"", "", "", "", "branodor_3", "branodor_4", "branodor_5", "branodor_6",
			"branodor_7", "branodor_7", "branodor_7", "", "branodor_2", "branodor_10",
			"nsns_8", "nsns_9", "branodor_11" };

	public static final String[] payCode_jdkp2 = { "007", "003", "004", "005",
			"006", "", "", "002", "001", "002", "001", "002", "001", "", "",
			"", "", "", "", "", "", "", "", "003", "004", "005", "006", "007",
			"007", "007", "", "002", "010", "008", "009", "011" };
	public static final String[] payStringDXWF = { "5144925", "5144921",
			"TOOL8", "5144923", "5144924", "", "", "5144920", "5144919",
			"5144920", "5144919", "5144920", "5144919", "", "", "", "", "", "",
			"", "", "", "", "5144921", "TOOL8", "5144923", "5144924",
			"5144925", "5144925", "5144925", "", "5144920", "TOOL11",
			"TOOL9", "TOOL10", "TOOL12" };

	public static final String[] payCodeLT = { "007", "003", "015", "005",
			"006", "", "", "002", "001", "002", "001", "002", "001", "", "",
			"", "", "", "", "", "", "", "", "003", "015", "005", "006", "007",
			"007", "007", "", "002", "014", "012", "013", "016" };

	public Context context;
	String recordInfo = "";
	private int simId;
	/**
	 * Result code 1 is success and 2 is failure. Any other code is treated as a cancel and also
	 * reported as failure. Each outcome is shown in a toast.
	 */
	GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {

			String result = "";
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				GMessage.sendSuccess();
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				GMessage.sendFail();
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				GMessage.sendFail();
				break;
			}

			Toast.makeText(MainActivity.me, result, Toast.LENGTH_SHORT).show();

		}
	};
	/**
	 * When true, sendLT reports failure without calling the payment SDK.
	 */
	private boolean isSendLT = false;

	/**
	 * Flags are set before initSDK, and initSDK relies on MainActivity.me already being assigned.
	 */
	public SDKMessage(Context context) {
		super();
		this.context = context;
		changeSwitch();
		initSDK();
	}

	@Override
	public void changeSwitch() {
		MySwitch.isBuyTiYanLiBao = true;
		MySwitch.isCompanyLOGO = true;
		MySwitch.isWali = true;
		MySwitch.isStatistics = true;
		MySwitch.aboutString = "游戏名称：酷跑超人奥特曼-小米版\n游戏类型：跑酷类\n开发公司：示例开发商\n客服电话：000-00000000\n客服邮箱：service@mail.example";
	}

	@Override
	public void initSDK() {
		TCAgent.init(MainActivity.me);
		// 初始化SDK获取imsi
		initSimIdAtIMSI();
		initXiaoMi();
		// 提交失败提示
		HttpClient.setFailedHandle(new HttpFailedHandle() {
			@Override
			public void handle(Class<? extends ClientBaseRequest> requestClass,
					int code) {
				switch (code) {
				case 354:
					MyMainMenu.hint("活动尚未开启", MyMainMenu.buyFont,
							Color.WHITE, 240);
					break;
				case 356:
					MyMainMenu.hint("输入手机号码不正确", MyMainMenu.buyFont,
							Color.WHITE, 240);
					break;
				case 357:
					MyMainMenu.hint("不可重复提交", MyMainMenu.buyFont, Color.WHITE, 240);
					break;
				default:
					MyMainMenu.hint("活动尚未开启！", MyMainMenu.buyFont, Color.WHITE, 240);
					break;

				}
				System.err.println("提交失败" + code);

			}

		});
	}

	/**
	 * Reads the EGAME_CHANNEL int meta-data. It returns 0 when the package lookup fails or the key
	 * is absent.
	 */
	private int getChannel() {

		ApplicationInfo appInfo = null;
		try {
			appInfo = MainActivity.me.getPackageManager()
					.getApplicationInfo(MainActivity.me.getPackageName(),
							PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
		}
		int channel = 0;
		if (appInfo != null) {
			channel = appInfo.metaData.getInt("EGAME_CHANNEL", 0);
		}
		return channel;
	}

	@Override
	public void sendMessage(final int id) {
		// A null or absent SIM yields -1. That case pays through Xiaomi directly on the calling
		// thread; every other case is posted to MainActivity.handler.
		recordInfo = GMessage.BUY_NAME[id];
		simId = getOperatorId();
		if (simId < 0) {
			sendXiaoMi(id);
		} else {
			MainActivity.handler.post(new Runnable() {
				@Override
				public void run() {
					if (id != GMessage.PP_GGRoles) { // 33号计费点始终走小米支付
						switch (simId) {
						case -1:
							break;
						case 0:
							if(MySwitch.isPayWay==2){
								sendXiaoMi(id);
							}else{
								sendYDJD(id);
							}
							break;
						case 1:
							if(MySwitch.isPayWay==2){
								sendXiaoMi(id);
							}else{
								sendDX(id);
							}
							
							break;
						case 2:
							if(MySwitch.isPayWay==2){
								sendXiaoMi(id);
							}else{
								sendLT(id);
							}
							
							break;
						default:
							break;
						}
					} else {
						sendXiaoMi(id);
					}
				}
			});
		}
	}

	public void sendXiaoMi(final int payID) {

		System.out.println("小米支付！！！！");
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		// A fresh UUID per call gives repeated buys of the same item distinct order ids.
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());//订单号唯一
		miBuyInfo.setCount(1);//设置购买数量
		miBuyInfo.setProductCode(payCodeMi[payID]);
		MiCommplatform.getInstance().miUniPay(MainActivity.me,
				miBuyInfo, new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int resultCode) {
						// 0 reports success, while -18004 and -18003 report failure. Any other
						// code sends neither message.
						switch (resultCode) {
						case 0:
							GMessage.sendSuccess();
							break;
						case -18004:
							GMessage.sendFail();
							break;
						case -18003:
							GMessage.sendFail();
							break;
						default:
							break;
						}
					}
				});
	}

	/**
	 * Caches the group in simId and initializes only that group's SDK; -1 initializes none. isYDjd
	 * ends up true for groups 0 and 2 and false for group 1.
	 */
	private void initSimIdAtIMSI() {
		simId = getOperatorId();
		switch (simId) {
		case -1:
			break;
		case 0:
			MySwitch.isYDjd = true;
			MySwitch.isJudgeAB = true;
			initYDJDSDK();
			break;
		case 1:
			MySwitch.isYDjd = false;
			MySwitch.isJudgeAB = true;
			initDXSDK();
			break;
		case 2:
			MySwitch.isYDjd = true;
			MySwitch.isJudgeAB = true;
			initLTSDK();
			break;
		default:
			break;
		}

	}

	private void initXiaoMi() {
		String appId = "YOUR_XIAOMI_APP_ID";
		String appKey = "YOUR_XIAOMI_APP_KEY";
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);// 应用ID
		appInfo.setAppKey(appKey); // 应用的appKey

		// Init must precede getInstance().miLogin. The login result is only printed, and nothing
		// from the account is kept.
		MiCommplatform.Init(MainActivity.me, appInfo);

		MiCommplatform.getInstance().miLogin(MainActivity.me,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo account) {
						System.out.println("小米init code：" + code);
						switch (code) {
						case 0: // 登陆成功
							account.getUid();
							// 获取 登陆用session
							account.getSessionId();
							break;
						default:
							break;
						}
					}
				});
	}

	/**
	 * Returns the index of the first prefix group the IMSI starts with, or -1. It also returns -1
	 * when the SIM is not ready or the IMSI is null. For example, an IMSI beginning "46003" gives
	 * 1, which sendMessage routes to sendDX.
	 */
	public int getOperatorId() {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return -1;
		}
		String imsi = telManager.getSubscriberId();
		if (null == imsi)
			return -1;

		String[][] startWithStrings = {
				{ "46000", "46002", "46007", "898600" }, { "46003", "46005" },
				{ "46001", "46006", "46009" } };
		for (int i = 0; i < startWithStrings.length; i++) {
			for (int j = 0; j < startWithStrings[i].length; j++) {
				if (imsi.startsWith(startWithStrings[i][j])) {
					return i;
				}
			}
		}

		return -1;
	}

	/** 电信初始化 **/
	private void initDXSDK() {
		/* 支付SDK初始化 */
		EgamePay.init(MainActivity.me);
	}

	/**
	 * Channel id 1 from ReadConfig always pays. Any other channel needs a nonzero EGAME_CHANNEL,
	 * otherwise it fails at once without calling EgamePay.
	 */
	private void sendDX(final int payID) {
		boolean isParent = ReadConfig.getChannelId() == 1 ? true : false;
		if (!isParent && getChannel() == 0) {
			Toast.makeText(MainActivity.me, "支付失败", Toast.LENGTH_LONG).show();
			GMessage.sendFail();
		} else {
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", GMessage.PP_DXXiaomi[payID]);
			// Only paySuccess reports success; failure and cancel both call sendFail after their
			// toast.
			EgamePay.pay(MainActivity.me, payParams, new EgamePayListener() {

				@Override
				public void paySuccess(Map<String, String> params) {
					Toast.makeText(MainActivity.me, "支付成功",
							Toast.LENGTH_LONG).show();
					GMessage.sendSuccess();
				}

				@Override
				public void payFailed(Map<String, String> params, int errorInt) {
					Toast.makeText(MainActivity.me, "支付失败" + errorInt,
							Toast.LENGTH_LONG).show();
					GMessage.sendFail();
				}

				@Override
				public void payCancel(Map<String, String> params) {
					Toast.makeText(MainActivity.me, "支付操作被取消。",
							Toast.LENGTH_LONG).show();
					GMessage.sendFail();
				}
			});
		}
	}

	/** 联通 **/

	private void initLTSDK() {
	}

	private void sendLT(final int payID) {
		if (isSendLT) {
			GMessage.sendFail();
			Toast.makeText(MainActivity.me, "支付失败", 1000 * 1).show();
		} else {
			// The code comes from GMessage.PP_xiaomiLT by purchase id, and the result arrives in
			// LTPayCallback.
			Utils.getInstances().pay(MainActivity.me, GMessage.PP_xiaomiLT[payID],
					new LTPayCallback());
		}

	}

	public class LTPayCallback implements Utils.UnipayPayResultListener {
		@Override
		public void PayResult(String payCode, int resultCode, int arg2, String error) {
			// 1 is success, and 2 (failed) and 3 (cancelled) report failure. Any other code sends
			// nothing.
			switch (resultCode) {
			case 1:
				// 支付成功
				GMessage.sendSuccess();
				break;
			case 2:
				GMessage.sendFail();
				// 支付失败
				break;
			case 3:
				GMessage.sendFail();
				// 取消支付
				break;
			default:
				break;
			}

		}
	}

	/** 移动--计费点 **/
	private void initYDJDSDK() {
		MainActivity app = MainActivity.me;
		/* 计费SDK初始化 */
		GameInterface.initializeApp(app);
		/* 短代SDK初始化 */
		OBilling.init(app);
	}

	/**
	 * OBilling.startBilling runs before GameInterface.doBilling. The result is delivered to
	 * payCallback.
	 */
	private void sendYDJD(final int mes) {
		MainActivity app = MainActivity.me;
		String mCode = GMessage.PP_xiaomiYD[mes];
		OBilling.startBilling(app);
		GameInterface.doBilling(app, 2, 2, mCode, null, payCallback);
	}

	public void sendYD(int id) {
		System.out.println("MySwitch.isPayWay::"+MySwitch.isPayWay);
		// isPayWay 0 skips the purchase entirely, with no success or failure sent.
		if(MySwitch.isPayWay!=0){
			sendYDJD(id);
		}
	}

	/**
	 * Built in the constructor during onCreate, so posted runnables run on that thread's looper.
	 */
	Handler nameHandler = new Handler();

	@Override
	public void setName() {
		nameHandler.post(new Runnable() {

			@Override
			public void run() {
				setNickname();
			}
		});
	}

	private void setNickname() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.me);
		builder.setTitle("请输入您的游戏昵称：");
		final EditText editText = new EditText(MainActivity.me);
		editText.setText(MyData.gameData.getPlayerName());
		builder.setCancelable(false);
		builder.setView(editText);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Clears the dialog's mShowing flag by reflection so a button click does not close
				// it while input is invalid. It is set back to true before dismiss().
				Field field = null;
				try {
					field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				String nickName = editText.getText().toString().trim();
				if (nickName.equals("") || nickName == null) {
					Toast.makeText(MainActivity.me, "请输入名称",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// Only ASCII letters and digits are accepted; for example, "abc_1" is rejected
					// at '_'.
					for (int i = 0; i < nickName.length(); i++) {
						char ch = nickName.charAt(i);
						if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')
								&& (ch < 'A' || ch > 'Z')) {
							Toast.makeText(MainActivity.me, "名称不合法",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				// Checked after the character scan, so a 12-character alphanumeric name reaches
				// here and is rejected.
				if (nickName.length() > 11) {
					Toast.makeText(MainActivity.me, "名称过长。", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				field.setAccessible(true);
				try {
					field.set(dialog, true);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// The name is persisted to record slot 0 before the dialog closes and the head
				// choice is refreshed.
				MyData.gameData.setPlayerName(nickName);
				GRecord.writeRecord(0, MyData.gameData);
				dialog.dismiss();
				MyMainMenu.me.initChoiceHead();
			}
		});
		builder.setNegativeButton("随机取名",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							Field field = dialog.getClass().getSuperclass()
									.getDeclaredField("mShowing");
							field.setAccessible(true);
							field.set(dialog, false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Fills in a generated name and leaves the dialog open so the player can
						// still edit it and confirm.
						editText.setText(GetName.getName());
					}
				});
		builder.create();
		builder.show();
	}

	@Override
	public void loginGUI() {
	
	}

}
