/*
 * A field bag that GRecord writes and reads with libGDX Json. Loading first runs the no-argument
 * constructor and then sets the fields found in the file. Any field missing from an older save
 * keeps its constructor default. The defaults that matter are role levels at 1, every medal at -1
 * and a random player name. Counts, currency and flags start at 0 or false.
 */
package com.sg.synefen.gameLogic;

import java.util.Arrays;

/** 玩家的存档数据；静态的几项只在本次运行中有效，不写进存档。 */
public class MyGameData {
	/**
	 * These statics are shared by every instance and reset only when the process restarts; AppTest
	 * resets them by hand before each test.
	 */
	private static boolean partPay;
	private static boolean SMSPay;
	/**
	 * It only ever goes up, through addBuyNumber. There is no setter, so AppTest zeroes it by
	 * reflection.
	 */
	private static int buyNumber;

	private int diamond, gold, power, shield, openDeathFly, openRelay;
	private int spendRMB;
	private float dayPay;
	private int activeValue, giftNum;
	/**
	 * A new save starts all three role levels at 1, not 0.
	 */
	private int roleLev_0 = 1, roleLev_1 = 1, roleLev_2 = 1;
	private boolean rolePurchased_1, rolePurchased_2, rolePurchased_3, rolePurchased_4;
	private int roleSelectId;
	private boolean mountPurchased_0, mountPurchased_1, mountPurchased_2, mountPurchased_3;
	private int mountSelectId;
	private boolean takeMount;
	private boolean buyTiYanLiBao, getWeiXinLiBao, buyGGHDLibao;
	private boolean VIP, submit;
	/**
	 * A random name is drawn for every instance, including the one Json creates while loading. A
	 * saved name then replaces it.
	 */
	private String playerName = GetName.getName();
	/** 每个勋章的状态，-1 为未达成。 */
	private int[] medal = new int[24];

	public MyGameData() {
		// All 24 entries start at -1 before any load, so a new save has no medal reached.
		Arrays.fill(medal, -1);
	}

	public static boolean getPartPay() { return partPay; }
	public static void setPartPay(boolean partPay) { MyGameData.partPay = partPay; }
	public static boolean getSMSPay() { return SMSPay; }
	public static void setSMSPay(boolean SMSPay) { MyGameData.SMSPay = SMSPay; }
	public static int getBuyNumber() { return buyNumber; }
	public static void addBuyNumber() { buyNumber++; }

	public int getDiamond() { return diamond; }
	public void setDiamond(int diamond) { this.diamond = diamond; }
	public int getGold() { return gold; }
	public void setGold(int gold) { this.gold = gold; }
	public int getPower() { return power; }
	public void setPower(int power) { this.power = power; }
	public int getShield() { return shield; }
	public void setShield(int shield) { this.shield = shield; }
	public int getOpenDeathFly() { return openDeathFly; }
	public void setOpenDeathFly(int openDeathFly) { this.openDeathFly = openDeathFly; }
	public int getOpenRelay() { return openRelay; }
	public void setOpenRelay(int openRelay) { this.openRelay = openRelay; }
	public int getSpendRMB() { return spendRMB; }
	public void setSpendRMB(int spendRMB) { this.spendRMB = spendRMB; }
	public float getDayPay() { return dayPay; }
	public void setDayPay(float dayPay) { this.dayPay = dayPay; }
	public int getActiveValue() { return activeValue; }
	public void setActiveValue(int activeValue) { this.activeValue = activeValue; }
	public int getGiftNum() { return giftNum; }
	public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
	public int getRoleLev_0() { return roleLev_0; }
	public void setRoleLev_0(int roleLev_0) { this.roleLev_0 = roleLev_0; }
	public int getRoleLev_1() { return roleLev_1; }
	public void setRoleLev_1(int roleLev_1) { this.roleLev_1 = roleLev_1; }
	public int getRoleLev_2() { return roleLev_2; }
	public void setRoleLev_2(int roleLev_2) { this.roleLev_2 = roleLev_2; }
	public boolean isRolePurchased_1() { return rolePurchased_1; }
	public void setRolePurchased_1(boolean rolePurchased_1) { this.rolePurchased_1 = rolePurchased_1; }
	public boolean isRolePurchased_2() { return rolePurchased_2; }
	public void setRolePurchased_2(boolean rolePurchased_2) { this.rolePurchased_2 = rolePurchased_2; }
	public void setRolePurchased_3(boolean rolePurchased_3) { this.rolePurchased_3 = rolePurchased_3; }
	public void setRolePurchased_4(boolean rolePurchased_4) { this.rolePurchased_4 = rolePurchased_4; }
	public int getRoleSelectId() { return roleSelectId; }
	public void setRoleSelectId(int roleSelectId) { this.roleSelectId = roleSelectId; }
	public boolean isMountPurchased_0() { return mountPurchased_0; }
	public void setMountPurchased_0(boolean mountPurchased_0) { this.mountPurchased_0 = mountPurchased_0; }
	public boolean isMountPurchased_1() { return mountPurchased_1; }
	public void setMountPurchased_1(boolean mountPurchased_1) { this.mountPurchased_1 = mountPurchased_1; }
	public boolean isMountPurchased_2() { return mountPurchased_2; }
	public void setMountPurchased_2(boolean mountPurchased_2) { this.mountPurchased_2 = mountPurchased_2; }
	public void setMountPurchased_3(boolean mountPurchased_3) { this.mountPurchased_3 = mountPurchased_3; }
	public void setMountSelectId(int mountSelectId) { this.mountSelectId = mountSelectId; }
	public void setTakeMount(boolean takeMount) { this.takeMount = takeMount; }
	public void setBuyTiYanLiBao(boolean buyTiYanLiBao) { this.buyTiYanLiBao = buyTiYanLiBao; }
	public boolean isGetWeiXinLiBao() { return getWeiXinLiBao; }
	public void setGetWeiXinLiBao(boolean getWeiXinLiBao) { this.getWeiXinLiBao = getWeiXinLiBao; }
	public boolean isBuyGGHDLibao() { return buyGGHDLibao; }
	public void setBuyGGHDLibao(boolean buyGGHDLibao) { this.buyGGHDLibao = buyGGHDLibao; }
	public boolean isVIP() { return VIP; }
	public void setVIP(boolean VIP) { this.VIP = VIP; }
	public void setSubmit(boolean submit) { this.submit = submit; }
	public String getPlayerName() { return playerName; }
	public void setPlayerName(String playerName) { this.playerName = playerName; }
	/**
	 * Returns the live array, not a copy, so writes through it change this object straight away.
	 * saveMedalData writes this way. Nothing reaches disk until GRecord.writeRecord runs.
	 */
	public int[] getMedal() { return medal; }
}
