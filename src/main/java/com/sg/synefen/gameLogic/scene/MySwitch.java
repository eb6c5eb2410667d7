/*
 * Global flags that game code reads to change its behaviour. Each one keeps the Java default of
 * false, 0 or null until something assigns it, and AppTest resets several of them before each
 * test.
 */
package com.sg.synefen.gameLogic.scene;

/** 各渠道的开关，启动时由安卓端设置。 */
public class MySwitch {
	public static boolean isBuyTiYanLiBao;
	public static boolean isCompanyLOGO;
	public static boolean isWali;
	public static boolean isStatistics;
	public static String aboutString;
	public static boolean isYDjd;
	public static boolean isJudgeAB;
	/** 为 2 时所有运营商都走小米支付。 */
	public static int isPayWay;
	public static String tmDevice;
	public static String tmSerial;
	/**
	 * Being a byte, the channel can only hold -128 to 127.
	 */
	public static byte channel;
	public static boolean isNetwork;
	public static boolean isJINLI;
	public static boolean isJINLISHOP;
	public static boolean isWeiXinPay;
	public static boolean addParty;
	public static boolean isYYLB;
	public static boolean isRanking;
	/** 为 1 时购买成功弹提示框，否则飘字提示。 */
	public static int isCaseA;
	public static boolean isAddTenLibao;
	public static boolean isDXSDK;
	public static boolean isYDUser;
	public static boolean isNotice2;
	public static boolean isOppo;
}
