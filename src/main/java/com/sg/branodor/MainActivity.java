/*
 * Hosts the libGDX game and connects it to Android services. onCreate stores the activity in the
 * static `me`, starts GMain, and installs the payment and nickname hooks. It then starts
 * BgService, builds the SDKMessage billing bridge and fills MySwitch with device, channel and
 * network data. Game code reaches Android through the static `handler`, whose message codes start
 * a purchase, a phone call or the user-info form. Static `me` and `sdkInterface` are shared by
 * every static helper, so these need onCreate to have run first.
 */
package com.sg.branodor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.branodor.notification.BgService;
import com.sg.client.HttpClient;
import com.sg.client.request.SaveUserInfoRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Pattern;

public class MainActivity extends AndroidApplication {
	/**
	 * Assigned in onCreate. The handler, the static helpers and SDKMessage all reach the activity
	 * through it.
	 */
	static MainActivity me;
	static SDKInterface sdkInterface;

	public void callPhone() {
		Intent intent = new Intent(Intent.ACTION_CALL);
		Uri data = Uri.parse("tel:" + "000-00000000");
		intent.setData(data);
		me.startActivity(intent);
	}

	/**
	 * msg.what 0 casts msg.obj to Integer and forwards it as a purchase id. 10 dials and 12 opens
	 * the info form. Any other code is ignored.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int id = (Integer) msg.obj;
				sdkInterface.sendMessage(id);
			} else if (msg.what == 10) {
				me.callPhone();
			} else if (msg.what == 12) {
				me.showAlertDialog();
			}
		}
	};
	/**
	 * Returns the TD_CHANNEL_ID meta-data string. If the package lookup fails, it returns an error
	 * text instead.
	 */
	public String getChannelID(){
		ApplicationInfo appInfo = null; 
        try { 
            appInfo = me.getPackageManager() 
                    .getApplicationInfo(me.getPackageName(), 
                            PackageManager.GET_META_DATA); 
            
            System.out.println("channalId:" + appInfo.metaData.getString(
                    "TD_CHANNEL_ID"));
            return appInfo.metaData.getString("TD_CHANNEL_ID");
        } catch (PackageManager.NameNotFoundException e) { 
            e.printStackTrace(); 
            return "meta-data获取失败";
        } 

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();

		// Must be set before AndroidPay and SDKMessage are built, because SDKMessage's constructor
		// passes MainActivity.me to TCAgent and the billing SDKs.
		me = this;
		GMain gMain = new GMain();
		initialize(gMain, cfg);
		GMain.payInter = new AndroidPay(me);
		// sdkInterface is read only when setName runs, so assigning it a few lines below is
		// enough.
		MyMainMenu.dialog = new GDialog() {
			@Override
			public void setName() {
				sdkInterface.setName();
			}
		};

		pushMessage();
		sdkInterface = new SDKMessage(me);
		TelephonyManager tm = (TelephonyManager) this.getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Concatenating with "" turns a null device id into the text "null" rather than storing
		// null.
		MySwitch.tmDevice = "" + tm.getDeviceId();
		MySwitch.tmSerial = "" + Build.MODEL;
		MySwitch.channel = getChannelByte();
		MySwitch.isNetwork = isHaveInternet(me);
	}

	/**
	 * Loads the channel file as Properties and returns its songgeChannel key. If loading throws
	 * IOException, the Properties stay empty and null is returned. The stream is closed in every
	 * case.
	 */
	public static String getChannel() {
		FileHandle file = GRes.openFileHandle("songgeChannel.txt");
		InputStream inputStream = file.read();
		Properties prop = new Properties();
		try {
			prop.load(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(inputStream);
		}
		return prop.getProperty("songgeChannel");// 得到某一属性的值
	}

	/**
	 * Narrowing to byte wraps values above 127; for example, 200 becomes -56.
	 */
	private byte getChannelByte() {
		return (byte) ReadConfig.getChannelId();
	}

	// 定义一个显示提示信息的对话框
	public void showAlertDialog() {
		if (!MainActivity.isHaveInternet(me)) {
			Toast.makeText(me, "未连接互联网", Toast.LENGTH_LONG).show();
		} else {
			CustomDialog.Builder builder = new CustomDialog.Builder(me);
			builder.setTitle("请输入信息");
			builder.setPositiveButton("提交", new CustomDialog.PositiveListener() {

				public void positive(final String name, final String phone) {
					// Name is checked before phone, so only the first failing field is reported.
					if (!isName(name)) {
						Toast.makeText(me, "姓名格式错误", Toast.LENGTH_LONG).show();
					} else if (!isMobile(phone)) {
						Toast.makeText(me, "手机号码格式错误", Toast.LENGTH_LONG).show();
					} else {
						// The channel text is split on '_'. Part 0 becomes the request's last
						// argument and part 2 the int channel; for example, "abc_x_5" gives "abc"
						// and 5.
						String[] arrays = getChannel().split("_");
						int channel = Integer.parseInt(arrays[2]);
						SaveUserInfoRequest req = new SaveUserInfoRequest(phone, name,
								channel, arrays[0]) {

							@Override
							public void responseHandle() {
								MyMainMenu.hint("提交成功！", MyMainMenu.buyFont,
										Color.WHITE, 240);
								MyData.gameData.setSubmit(true);
							    GRecord.writeRecord(0, MyData.gameData);
								
							}
						};
						HttpClient.sendRequest(req,"203.0.113.10" + ":"
								+ "15687",10000);
					}
				}

			});
			builder.setNegativeButton("取消", new CustomDialog.NegativeListener() {

				public void negative() {
					Toast.makeText(me, "取消", Toast.LENGTH_LONG).show();
				}
			});
			CustomDialog dialog = builder.create(); // 创建对话框对象
			dialog.show();
		}
	}

	public static boolean isMobile(final String str) {
		// 验证手机号码
		// Accepts 11 digits starting with 13x, 18x, or 15x where x is any digit but 4; the class
		// [^4,\D] excludes 4, the comma and every non-digit.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$"); // 验证手机号

		return p.matcher(str).matches();
	}

	public static boolean isName(final String str) {
		// Whole-string match: either 2 to 7 characters in U+4E00–U+9FA5, or 3 to 10 ASCII letters.
		// Mixed scripts are rejected; "Tom" passes and "Al" fails.
		Pattern p = Pattern.compile("(([\u4E00-\u9FA5]{2,7})|([a-zA-Z]{3,10}))");// 验证名字
		return p.matcher(str).matches();
	}

	public static boolean isHaveInternet(Context context) {
		boolean have = false;
		// Any exception, such as a null manager, is swallowed and leaves the result false.
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (null != info && info.isConnected()) {
				have = true;
			} else {
				have = false;
			}
		} catch (Exception e) {

		}
		return have;
	}
	
	private void pushMessage(){
		Intent service = new Intent(me, BgService.class);
		startService(service);
	}
	/**
	 * Broadcasts a media-scan request for the saved file so it appears in the gallery, then toasts
	 * that the screenshot was saved.
	 */
	public static void refreshPNG(final String pngString)
	{
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(pngString));
		intent.setData(uri);
		me.sendBroadcast(intent);
		Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
	}
}
