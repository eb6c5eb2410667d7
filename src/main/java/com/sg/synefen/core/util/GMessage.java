/*
 * Keeps the purchasable item catalog as parallel arrays indexed by a payIndex, starts purchases,
 * and applies their results. send either opens a payment-way chooser popup or goes straight to
 * sendPayWay, which records the pending payIndex and hands it to GMain.payInter. sendSuccess then
 * grants the rewards to MyData.gameData, refreshes the UI, shows a hint or popup, and saves the
 * record. sendFail notifies the ranking screen. The static isCanSend flag works as a
 * one-purchase-at-a-time lock: sendPayWay clears it, and only sendSuccess or sendFail set it back.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;

/**
 * All members are static, so there is one pending purchase and one set of popups for the whole
 * game.
 */
public class GMessage {
		private static AndroidMessage message;
		/**
		 * True while no purchase is pending. While it is false, sendPayWay drops every request
		 * without any feedback, so a path that starts a purchase must end in sendSuccess or
		 * sendFail or later purchases stay blocked.
		 */
		public static boolean isCanSend=true;
		/**
		 * Index of the pending item. Only sendPayWay writes it, and sendSuccess and sendFail read
		 * it to decide what the result refers to, so it must still hold the same value when the
		 * result arrives.
		 */
		public static int payIndex;
		public static boolean isShowPayCg=true;
		public static boolean isShowPay=false;
		private static int cost;
		/**
		 * When true, sendPayWay calls sendSuccess right away instead of going through
		 * GMain.payInter, so every item is granted without payment.
		 */
		public static boolean isTest=false;
		/**
		 * Countdown digits of the current notice popup. The action from getCountAction writes to
		 * this static field rather than to its own actor, so it always updates the most recently
		 * created sprite.
		 */
		private static GNumSprite timeNum;
		/**
		 * Price of the last completed purchase, taken from JINLI_PRICE in sendSuccess.
		 */
		static float buyPrice;
	
	/**
	 * Stores the handler in the static field; a later call replaces the earlier one.
	 */
	public static void setMessage(AndroidMessage m){
		message=m;
	}
	public static int getCost() {
		return cost;
	}
	
	/**
	 * Routing: the chooser popup is used only when MySwitch.isJINLI is set and one of the three
	 * conditions holds. Otherwise the request goes directly to sendPayWay. Example with isJINLI
	 * true: payIndex 36 always gets the chooser because 36 > 35, while payIndex 2 gets it only if
	 * third-party pay is flagged or MySwitch.isPayWay is 2.
	 */
	public static void send(int payIndex){
		System.out.println("是否为第三方支付："+MyGameData.getPartPay());
		
		if(MySwitch.isJINLI&&(MyGameData.getPartPay()||payIndex>35||MySwitch.isPayWay==2)){
			addPayWayJINLI(payIndex);
		}else{
			sendPayWay(payIndex);
		}
	}
	/**
	 * The single entry point into the payment interface. Both chooser popups also end here, so the
	 * isCanSend lock applies to every route.
	 */
	private static  void sendPayWay(int payIndex){
		if(GMessage.isCanSend){
			GMessage.payIndex=payIndex;
			// The lock is taken before the call. In test mode sendSuccess runs synchronously and
			// releases it again before this method returns.
			GMessage.isCanSend = false;
			if (isTest) {
				GMessage.sendSuccess();
			}else{
				// From here on, isCanSend stays false until sendSuccess or sendFail runs.
				GMain.payInter.send(payIndex);
			} 
		}
	}
	
	
	/**
	 * Item indices 0 to 39, used as the row number in every table below. An item's name,
	 * description, price and codes sit at the same position in each array, so a new item needs a
	 * matching entry at that position in every table it is read from.
	 */
	public static final byte PP_TYGIFTS=0;
	
	public static final byte PP_DIAMOND1=1;
	public static final byte PP_DIAMOND2=2;
	public static final byte PP_DIAMOND3=3;
	public static final byte PP_DIAMOND4=4;
	public static final byte PP_DIAMOND5=5;
	public static final byte PP_DIAMOND6=6;
	
	public static final byte PP_GIFTSone=7;
	public static final byte PP_GIFTStwo=8;
	public static final byte PP_GIFTSoneRANK=9;
	public static final byte PP_GIFTStwoRank=10;
	public static final byte PP_GIFTSoneGG=11;
	public static final byte PP_GIFTStwoGG=12;
	
	public static final byte PP_ROLEMAXmbys=13;
	public static final byte PP_ROLEMAXsl=14;
	public static final byte PP_ROLEMAXbly=15;
	
	public static final byte PP_ZUOJIMAXytds=16;
	public static final byte PP_ZUOJIMAXgttq=17;
	public static final byte PP_ZUOJIMAXlosw=18;
	public static final byte PP_ROLEMAXRANK=19;
	
	public static final byte PP_TeHuiLibao=20;
	public static final byte PP_TeHuiLibaoRANK=21;
	public static final byte PP_TeHuiLibaoGG=22;
	
	public static final byte PP_DiamondCompensation1=23;
	public static final byte PP_DiamondCompensation2=24;
	public static final byte PP_DiamondCompensation3=25;
	public static final byte PP_DiamondCompensation4=26;
	public static final byte PP_TYLBCompensation=27;
	public static final byte PP_TYGIFTSGG=28;
	public static final byte PP_TYGIFTSRank=29;
	public static final byte PP_WeiXinLiBao=30;
	
	
	public static final byte PP_GGHuoDongLiBao=31;
	public static final byte PP_GGVIP=32;
	public static final byte PP_GGRoles=33;
	public static final byte PP_GGMounts=34;
	public static final byte PP_CoolGift=35;
	
	/**
	 * Indices 36 to 39 exist only in the 40-entry tables (BUY_INFO, BUY_NAME, BUY_INFO2,
	 * JINLI_PRICE, BUY_PRICE, PP_NAME_JINLI). The per-channel tables stop at index 35. When
	 * MySwitch.isJINLI is set, send routes any index above 35 to addPayWayJINLI.
	 */
	public static final byte PP_JINLIHAOHUA=36;
	public static final byte PP_JINLICHAOZHI=37;
	
	
	public static final byte PP_JINLIZUANSHI255=38;
	public static final byte PP_JINLIZUANSHI65=39;
	/**
	 * Description shown after a successful purchase, selected by payIndex. For the non-popup case,
	 * sendSuccess appends hintAddition to it.
	 */
	public static final String [] BUY_INFO={
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"获得20钻石",
			"获得65钻石",
			"获得180钻石",
			"获得255钻石",
			"获得900钻石",
			"获得2480钻石",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得20钻石",
			"获得65钻石",
			"获得180钻石",
			"获得255钻石",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"100钻,3000金币,5能量",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"开通VIP特权!",
			"获得奥特曼大礼包！",
			"获得坐骑大礼包！",
			"150钻,5000金币,能量X5,防护罩X5,灵魂燃烧X5,生命接力X2",
			"获得钻石x400。",
			"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得255钻石。",
			"获得65钻石。"
	};
		/**
		 * Built once when the class initializes, so entries 0, 27, 28 and 29 keep whichever text
		 * MySwitch.isYYLB selected at that moment, even if the flag changes later. sendSuccess
		 * sends the entry for payIndex to updateSpend when statistics are enabled.
		 */
		public static final String [] BUY_NAME= {
			MySwitch.isYYLB?"一元礼包":"体验礼包",
			"钻石x20",
			"钻石x65",
			"钻石x180",
			"钻石x255",
			"钻石x900",
			"钻石x2480",
			"超值礼包",
			"豪华礼包",
			"超值礼包",
			"豪华礼包",
			"超值礼包",
			"豪华礼包",
			"强力升级",
			"强力升级",
			"强力升级",
			"强力升级",
			"强力升级",
			"强力升级",
			"强力升级",
			"特惠礼包",
			"特惠礼包",
			"特惠礼包",
			"钻石x20",
			"钻石x60",
			"钻石x180",
			"钻石x255",
			MySwitch.isYYLB?"一元礼包":"体验礼包",
			MySwitch.isYYLB?"一元礼包":"体验礼包",
			MySwitch.isYYLB?"一元礼包":"体验礼包",
			"微信礼包",
			"超值礼包",
			"VIP特权" ,
			"奥特曼大礼包" ,
			"坐骑大礼包" ,
			"畅爽礼包",
			"豪华礼包",
			"超值礼包",
			"钻石x255",
			"钻石x65"
		};
		/**
		 * Per-channel price and code tables, each with 36 entries in payIndex order. Positions 5,
		 * 6, 13 to 22 and 30 hold 0 or an empty string. None of these tables is read inside this
		 * class.
		 */
		public static final int [] BUY_PRICE_BD={1,2,6,15,20,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,1,1,1,0,25,6,20,15,15};
		public static final String [] PAYCODE_BD={"2540","2536","2537","2538","2539","","","2535","2534","2535","2534","2535","2534","","","","","","","","","","","2536","2537","2538","2539","2540","2540","2540","","2535","6386","6384","6385","7756"};
		public static final int [] BUY_AIBEI={7,3,4,5,6,0,0,2,1,2,1,2,1,0,0,0,0,0,0,0,0,0,0,3,4,5,6,7,7,7,0,2,10,8,9,11};//爱贝计费索引；
		public static final float [] AIBEI_PRICE={0.1f,2,6,15,20,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,0.1f,0.1f,0.1f,0,25,6,20,15,15};//爱贝的价格；
		public static final float [] AIBEI_PRICE_YiYuan={1,2,6,15,20,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,1,1,1,0,25,6,20,15,15};//爱贝的价格；
		/**
		 * 40 entries. sendSuccess copies the value at payIndex into buyPrice, and only prices
		 * above 15 call MyGameData.addBuyNumber. Example: index 37 gives 20, which counts; index 2
		 * gives 6, which does not.
		 */
		public static final float [] JINLI_PRICE={0.1f,2f,6f,15f,20f,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,0.1f,0.1f,0.1f,0,25,6,20,15,15,24,20,16,4.8f};//劲历的价格；
		/**
		 * Unlike its neighbours this array is not final, so both the reference and its elements
		 * can be reassigned at run time.
		 */
		public static String [] DXWF_CODE={"5080392","5074266","TOOL14","5074268","5074269","","","5074265","5074264","5074265","5074264","5074265","5074264","","","","","","","","","","","5074266","TOOL14","5074268","5074269","5080392","5080392","5080392","","5074265","TOOL13","TOOL11","TOOL12","TOOL15"};//电信支付code码
		public static final String [] PP_DXOnly={"5144925","5144921","TOOL8","5144923","5144924","","","5144920","5144919","5144920","5144919","5144920","5144919","","","","","","","","","","","5144921","TOOL8","5144923","5144924","5144925","5144925","5144925","","5144920","TOOL11","TOOL9","TOOL10","TOOL12"};//电信单机支付code码
		public static final String [] LT_CODE={"007","003","015","005","006","","","002","001","002","001","002","001","","","","","","","","","","","003","015","005","006","007","007","007","","002","014","012","013","016"};//联通支付code码
		public static final  String [] PP_xiaomiLT={"007","003","009","005","006","","","002","001","002","001","002","001","","","","","","","","","","","003","009","005","006","007","007","007","","002","011","0","010","012"};//联通支付code码
		public static final String [] YDJD_CODE={"007","003","004","005","006","","","002","001","002","001","002","001","","","","","","","","","","","003","004","005","006","007","007","007","","002","010","008","009","011"};//移动基地支付code码
		public static final String [] YDJD_CODE1={"007","003","011","005","006","","","002","001","002","001","002","001","","","","","","","","","","","003","004","005","006","007","007","007","","002","012","013","014","015"};//移动基地支付code码
		public static final  String [] PP_xiaomiYD={"008","003","009","005","006","","","002","001","002","001","002","001","","","","","","","","","","","003","009","005","006","008","008","008","","002","011","0","010","012"};//移动基地支付code码
		/**
		 * 40 entries. sendSuccess adds the value at payIndex to the daily pay total before
		 * granting anything. Example: index 0 adds 0.1 and index 4 adds 20.
		 */
		public static final float BUY_PRICE[]={0.1f,2,6,15,20,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,0.1f,0.1f,0.1f,0,25,6,20,15,15,24,20,16,4.8f};//实际的价格
		public static final int [] PP_PRICE360={1,2,6,15,20,0,0,25,30,25,30,25,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,1,1,1,0,25,6,20,15,15};//360的价格；
		public static final int [] PP_PRICE3601={1,2,6,15,20,0,0,20,30,20,30,20,30,0,0,0,0,0,0,0,0,0,0,2,6,15,20,1,1,1,0,25,6,20,15,15};//360的价格
		/**
		 * Integer table of 36 entries with no zero entries, in the same payIndex order as the
		 * others.
		 */
		public static final int [] BUY_PRICE_UUC={100,200,600,1500,2000,6800,16800,2500,3000,2500,3000,2500,3000,3000,3000,3000,3000,3000,3000,3000,1000,1000,1000,200,600,1500,2000,100,100,100,600,2500,600,2000,1500,1500};//UUC的价格；
		/**
		 * A second set of 40 descriptions in payIndex order. It is not read inside this class.
		 */
		public static final String[]BUY_INFO2={
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
				"获得20钻石。",
				"获得65钻石。",
				"获得180钻石。",
				"获得255钻石。",
				"获得900钻石。",
				"获得2480钻石。",
				"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
				"获得钻石x400。",
				"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
				"获得钻石x400。",
				"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
				"获得钻石x400。",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"升20级！获得3000金币！",
				"获得钻石x100,金币x3000,能量x5。",
				"获得钻石x100,金币x3000,能量x5。",
				"获得钻石x100,金币x3000,能量x5。",
				"获得20钻石。",
				"获得65钻石。",
				"获得180钻石。",
				"获得255钻石。",
				"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
				"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
				"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
				"获得钻石x100,金币x3000,能量x5。",
				"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
				"开通VIP特权!",
				"获得奥特曼大礼包！",
				"获得坐骑大礼包！",
				"150钻,5000金币,能量X5,防护罩X5,灵魂燃烧X5,生命接力X2",
				"获得钻石x400。",
				"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
				"获得255钻石。",
				"获得65钻石。"
		};
		/**
		 * The notice popup currently shown, kept so the next addTiShi can take it down first.
		 */
		static GGroupEx tsGroup;
	/**
	 * Builds the notice popup only when isCaseA is false. When it is true, the method only removes
	 * the previous popup. The popup holds the message, a confirm button and a countdown that
	 * removes it by itself after about 200 frames.
	 */
	public static void addTiShi(boolean isCaseA,String info){
		// remove detaches the old group from the stage, and clear drops its children and actions,
		// so the old countdown stops updating too.
		if (tsGroup!=null) {
			tsGroup.remove();
			tsGroup.clear();
		}
		if (!isCaseA) {
			tsGroup = new GGroupEx();
			tsGroup.setPosition(194, 380);
			tsGroup.setSize(460, 100);
			// This shade rectangle is created but never added to tsGroup, so it does not appear in
			// this popup.
			GShapeSprite   mengban = new GShapeSprite();
		  	mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setPosition(0, 0);
			mengban.setColor(new Color(469216));
			
			MyImage base  = new MyImage(MyMainMenu.publicAtlas.findRegion("qdkz"),230,50,4);
			
			MyImgButton qdButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("qd"),MyMainMenu.publicAtlas.findRegion("qd"), 320, 50, "no",0);
			Label content = new Label(info,new LabelStyle(MyMainMenu.zx1,Color.ORANGE));
			// Centres the label on x = 214 inside the group. Example: a label 200 wide is placed
			// at x = 114.
			content.setPosition(214-content.getWidth()/2, 12);
			timeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("041"), 5, -3);
			// Countdown starts from 5 and is given the group to remove. The action captures the
			// tsGroup reference made just above, so a later popup does not affect which group this
			// one removes.
			timeNum.addAction(getCountAction(5, tsGroup));
			timeNum.setColor(Color.ORANGE);
			// 424 - 196 = 228, so the digits are centred on x = 228 whatever their width.
			timeNum.setPosition(424-timeNum.getNumImageWidth()/2-196, 72);
			Label kefu = new Label("如有任何疑问请联系客服\n客服电话：000-00000000\n详见主菜单客服",new LabelStyle(GAssetsManager.getBitmapFont("ting.fnt"), Color.WHITE));
			kefu.setPosition(124-kefu.getWidth()/2, 33);
			Label countdownLabel = new Label("秒后消失",new LabelStyle(GAssetsManager.getBitmapFont("ting.fnt"), Color.ORANGE));
			// 424 - 150 = 274, so the label is centred on x = 274, just to the right of the
			// digits.
			countdownLabel.setPosition(424-countdownLabel.getWidth()/2-150, 80);
			tsGroup.addActor(timeNum);
			tsGroup.addActor(base);
			tsGroup.addActor(qdButton);
			tsGroup.addActor(content);
			tsGroup.addActor(kefu);
			tsGroup.addActor(countdownLabel);
			tsGroup.addActor(timeNum);
			// Added to the most layer so the popup draws above the other layers.
			GStage.addToLayer(GLayer.most,tsGroup );
			qdButton.addListener(new MyInputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					return false;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Confirming removes the popup before the countdown ends. Once it is off the
					// stage the group no longer acts, so the countdown stops with it.
					GStage.removeActor(GLayer.most, tsGroup);//确定的时候移除；
				}
				
			});
		}
	}
	/**
	 * Counts in frames, not seconds. repeat starts at time × 100 and loses 2 on each run call,
	 * whatever delta is. For time 5: the first call shows 498 / 100 = 4. The value reaches 0 on
	 * call 201 (500 - 402 = 98), which removes the group and returns true to end the action. A
	 * null group is allowed; the action then just ends.
	 */
	public static Action getCountAction(final int time,final Group group) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int repeat = time * 100;
			@Override
			public boolean run(float delta, Actor actor) {
				repeat = repeat - 2;
				int seconds = repeat / 100;// 计算秒数
				timeNum.setNum(seconds);// 加载秒数,
				if (seconds == 0) {
					if (group!=null) {
						group.remove();
					}
					return true;
				} else {
					return false;
				}

			}
		});

	}
	/**
	 * Decides whether a second pay offer is shown. All branches share the tail condition:
	 * MySwitch.addParty is set and fewer than 3 counted purchases exist. The threshold is price >
	 * 10 for the two isJINLI branches and price > 15 otherwise. With isJINLI and isJINLISHOP both
	 * set, payIndex 35 or higher falls to the last branch and always returns false. Example
	 * without isJINLI: price 15 returns false and price 20 can return true.
	 */
	public static boolean isShowSecondPay(boolean isCaseA,float price,int payIndex){
		if (MySwitch.isJINLI&&MySwitch.isJINLISHOP&&payIndex<35) {
			return price>10&&MySwitch.addParty&&MyGameData.getBuyNumber()<3;
		}else if(MySwitch.isJINLI&&!MySwitch.isJINLISHOP){
			return price>10&&MySwitch.addParty&&MyGameData.getBuyNumber()<3;
		}
			
		else{
			return MySwitch.isJINLI?false:price>15&&MySwitch.addParty&&MyGameData.getBuyNumber()<3;
		}
			
	}
	
	/**
	 * The chooser popup from addPayWay, kept so a repeated call replaces it.
	 */
	static GGroupEx payWay;
	/**
	 * Shows a two-button chooser. Each button closes the popup, records the choice with
	 * MyGameData.setSMSPay, and only then calls sendPayWay with the captured payID. Dismissing the
	 * popup in any other way never takes the isCanSend lock.
	 */
	public static void addPayWay(final int payID){
		if (payWay!=null) {
			payWay.remove();
			payWay.clear();
		}
		payWay = new GGroupEx();
		payWay.setPosition(194, 380);
		payWay.setSize(370, 230);
		GShapeSprite   mengban = new GShapeSprite();
	  	// The rectangle starts at (-194, -380) to cancel the group position (194, 380), so it
	  	// covers the whole 848 × 480 area from the screen origin.
	  	mengban.createRectangle(true, -194, -380, 848, 480);
		mengban.setPosition(0, 0);
		mengban.setColor(new Color(469216));
		MyImage base  = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"),230,50,4);
		MyImgButton disanfang = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("partypay"),MyMainMenu.anniuAtlas.findRegion("partypay"), 230, 24, "disanfang",0);
		MyImgButton sms = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("sms"),MyMainMenu.anniuAtlas.findRegion("sms"), 59, 24, "sms",0);
		
		MyImage content  = new MyImage(MyMainMenu.anniuAtlas.findRegion("xuanze"),234,-10,4);
		payWay.addActor(mengban);
		payWay.addActor(base);
		payWay.addActor(disanfang);
		payWay.addActor(sms);
		payWay.addActor(content);
		GStage.addToLayer(GLayer.most,payWay );
		sms.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.most, payWay);//确定的时候移除；
				// The choice is stored before sendPayWay so it is already in place when the
				// purchase starts.
				MyGameData.setSMSPay(true);
			 	sendPayWay(payID);
			 	System.out.println("MyGameData.getSMSPay11:"+MyGameData.getSMSPay());
			}
			
		});
		disanfang.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.most, payWay);//确定的时候移除；
				// Same sequence as the other button, but it records false.
				MyGameData.setSMSPay(false);
				sendPayWay(payID);
			}
			
		});
	}
	/**
	 * The chooser popup from addPayWayJINLI, kept so a repeated call replaces it.
	 */
	static GGroupEx payWayJINLI;
	/**
	 * Shows a chooser with two payment buttons, each with a separate icon button, plus a close
	 * button. The two payment buttons set MySwitch.isWeiXinPay and then call sendPayWay with the
	 * captured payID. The icon buttons have no listeners.
	 */
	public static void addPayWayJINLI(final int payID){
		if (payWayJINLI!=null) {
			payWayJINLI.remove();
			payWayJINLI.clear();
		}
		payWayJINLI = new GGroupEx();
		payWayJINLI.setPosition(194, 180);
		payWayJINLI.setSize(370, 230);
		GShapeSprite   mengban = new GShapeSprite();
	  	// (-194, -180) cancels the group position (194, 180), so the shade again spans the full
	  	// 848 × 480 area.
	  	mengban.createRectangle(true, -194, -180, 848, 480);
		mengban.setColor(new Color(469216));
		MyImage base  = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"),230,50,4);
		MyImgButton zhifubao = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_zhifubao"),MyMainMenu.anniuAtlas.findRegion("ico_zhifubao"), 255, 4, "zhifubao",0);
		MyImgButton zhifubaoicon = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_zhifubao2"),MyMainMenu.anniuAtlas.findRegion("ico_zhifubao2"), 259, 90, "ico_zhifubao2",0);
		MyImgButton closeButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"),MyMainMenu.anniuAtlas.findRegion("quxiao"), 375, -46, "quxiao",0);
			
		MyImgButton weixin = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_weixin"),MyMainMenu.anniuAtlas.findRegion("ico_weixin"), 130, 4, "weixin",0);
		MyImgButton weixinicon = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("ico_weixin2"),MyMainMenu.anniuAtlas.findRegion("ico_weixin2"), 123, 90, "ico_weixin2",0);
		
		MyImage content  = new MyImage(MyMainMenu.anniuAtlas.findRegion("xuanze"),234,-26,4);
		payWayJINLI.addActor(mengban);
		payWayJINLI.addActor(base);
		payWayJINLI.addActor(zhifubao);
		payWayJINLI.addActor(zhifubaoicon);
		payWayJINLI.addActor(weixin);
		payWayJINLI.addActor(weixinicon);
		payWayJINLI.addActor(closeButton);
		payWayJINLI.addActor(content);
		GStage.addToLayer(GLayer.most,payWayJINLI );
		closeButton.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Cancelling never reaches sendPayWay, so no purchase is started and isCanSend is
				// left unchanged.
				GStage.removeActor(GLayer.most, payWayJINLI);//确定的时候移除；
				// Clears the third-party flag the same way sendSuccess and sendFail do, so the
				// next send starts from the default routing.
				MyGameData.setPartPay(false);
			}
			
		});
		weixin.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.most, payWayJINLI);//确定的时候移除；
				// Set before sendPayWay so the selected way is already recorded when the purchase
				// starts.
				MySwitch.isWeiXinPay =true;
				sendPayWay(payID);
			 	System.out.println("MyGameData.getSMSPay11:"+MyGameData.getSMSPay());
			}
			
		});
		zhifubao.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.most, payWayJINLI);//确定的时候移除；
				MySwitch.isWeiXinPay =false;
				sendPayWay(payID);
			}
			
		});
	}


	/**
	 * Applies a completed purchase for the stored payIndex, in this order: daily pay total,
	 * optional statistics, the item-specific grant, sound, then popup or hint, saving the record,
	 * releasing the lock, the purchase count, and finally the third-party flag. The lock is
	 * released only after the rewards are saved, so no second purchase can start halfway through.
	 */
	public static void sendSuccess(){
					
			System.out.println("payIndex"+payIndex);
				// BUY_PRICE has 40 entries, so every index 0 to 39 has a price here, including the
				// ones only the longer tables cover.
				MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
			
			// Extra text for the hint, for example the name of a role or mount granted for the
			// first time. It stays empty when nothing new was unlocked.
			String hintAddition ="";
			if (MySwitch.isStatistics) {
				GMain.payInter.updateSpend(BUY_NAME[payIndex]);
			}
			
			switch (payIndex) {
			case PP_TYGIFTS:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
				// The mount is granted only on the first purchase. After that the pack gives just
				// the currency and items, and hintAddition stays empty.
				if (!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.me.buyMount(new MyMount(0, 1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					hintAddition =",亚特迪斯";
				}
				MyData.gameData.setBuyTiYanLiBao(true);
				GRecord.writeRecord(0, MyData.gameData);
				// Clears the top layer and rebuilds the menu bar so the new totals are shown.
				GStage.clearLayer(GLayer.top);
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			case PP_DIAMOND1:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				// Outside ranking mode the menu bar is rebuilt. In ranking mode MyRank is notified
				// only when MySwitch.isCaseA is not 0, so with isCaseA 0 no screen is refreshed
				// here.
				if (!MySwitch.isRanking) {
					GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
					MyMainMenu.me.initMenuBar();
				}else if(MySwitch.isCaseA!=0){
					MyRank.me.buyLibaoSuccess();
				}
				break;
			case PP_DIAMOND2:
			// Shares the grant with PP_DIAMOND2: spend +6 and 65 diamonds.
			case PP_JINLIZUANSHI65:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
				if (!MySwitch.isRanking) {
					GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
					MyMainMenu.me.initMenuBar();
				}else if(MySwitch.isCaseA!=0){
					MyRank.me.buyLibaoSuccess();
				}
				break;
			case PP_DIAMOND3:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
				if (!MySwitch.isRanking) {
					GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
					MyMainMenu.me.initMenuBar();
				}else if(MySwitch.isCaseA!=0){
					MyRank.me.buyLibaoSuccess();
				}
				break;
			// Shares the grant with PP_DIAMOND4: spend +20 and 255 diamonds.
			case PP_JINLIZUANSHI255:
			case PP_DIAMOND4:	
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
				if (!MySwitch.isRanking) {
					GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
					MyMainMenu.me.initMenuBar();
				}else if(MySwitch.isCaseA!=0){
					MyRank.me.buyLibaoSuccess();
				}
				break;
			case PP_DIAMOND5:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+68);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+900);
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			case PP_DIAMOND6:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+168);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2480);
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			// Shares the grant with PP_GIFTSone, so both give the same currency bundle and the
			// same unlock chain.
			case PP_JINLICHAOZHI:
			case PP_GIFTSone:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setGold(MyData.gameData.getGold()+8888);
				MyData.gameData.setPower(MyData.gameData.getPower()+10);
				MyData.gameData.setShield(MyData.gameData.getShield()+10);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
				MyMainMenu.saveMedalData(9, 0);		
				// MySwitch.isAddTenLibao picks the extra unlock: mount 1 when it is set, otherwise
				// role 1, then role 2. When every candidate is already owned, only the bundle is
				// granted.
				if (MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
					}
				}else{
					if (!MyData.gameData.isRolePurchased_1()) {
						MyData.gameData.setRolePurchased_1(true);
						MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
						MyMainMenu.saveMedalData(14, 0);
						MyData.gameData.setRoleSelectId(1);
						hintAddition =",赛罗奥特曼";
						if (MyMainMenu.me.libaoTop!=null) {
							MyMainMenu.me.libaoTop.remove();
						}
					}else if (!MyData.gameData.isRolePurchased_2()) {
						MyData.gameData.setRolePurchased_2(true);
						MyMainMenu.me.buyRoleSuccess(new MyRole(2,1,0));
						MyMainMenu.saveMedalData(16, 0);
						MyData.gameData.setRoleSelectId(2);
						hintAddition =",贝利亚奥特曼";
						if (MyMainMenu.me.libaoTop!=null) {
							MyMainMenu.me.libaoTop.remove();
						}
						// Owning role 2 ends the sale whose saleID is 4.
						if(MyMainMenu.saleID==4){
							MyMainMenu.me. clearSale();
						}
					
					}
				}
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			case PP_GIFTStwo:
			// Shares the grant with PP_GIFTStwo. Here the mount unlock runs only when
			// MySwitch.isAddTenLibao is not set, the opposite of PP_GIFTSone.
			case PP_JINLIHAOHUA:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				if (!MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						MyData.gameData.setMountSelectId(1);
						MyData.gameData.setTakeMount(true);
						hintAddition =",钢铁天球";
						if (MyMainMenu.me.libaoTop!=null) {
							GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
						}
					}else if (!MyData.gameData.isMountPurchased_2()) {
						MyMainMenu.me.buyMount(new MyMount(2, 1));
						MyMainMenu.saveMedalData(22, 0);
						MyData.gameData.setMountPurchased_2(true);
						MyData.gameData.setMountSelectId(2);
						MyData.gameData.setTakeMount(true);
						hintAddition =",雷欧狮王";
						if (MyMainMenu.me.libaoTop!=null) {
							GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
						}
						
						if(MyMainMenu.saleID==5){
							MyMainMenu.me.clearSale();
						}
						
					}
				}
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			// Ranking variant: the same bundle and ownership flags, but no buyMount or
			// buyRoleSuccess and no menu bar rebuild. MyRank.me.buyLibaoSuccess refreshes the
			// ranking screen instead.
			case PP_GIFTSoneRANK:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setGold(MyData.gameData.getGold()+8888);
				MyData.gameData.setPower(MyData.gameData.getPower()+10);
				MyData.gameData.setShield(MyData.gameData.getShield()+10);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
				MyMainMenu.saveMedalData(9, 0);		
				if (MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
					}
				}else{
					if (!MyData.gameData.isRolePurchased_1()) {
						MyData.gameData.setRolePurchased_1(true);
						MyMainMenu.saveMedalData(14, 0);
						hintAddition =",赛罗奥特曼";
					}else if (!MyData.gameData.isRolePurchased_2()) {
						MyData.gameData.setRolePurchased_2(true);
						MyMainMenu.saveMedalData(16, 0);
						hintAddition =",贝利亚奥特曼";
						// Picks the next sale after role 2 is unlocked: 5 while mount 2 is still
						// missing, otherwise 0.
						if(!MyData.gameData.isMountPurchased_2()){
							MyMainMenu.saleID=5;
						}else{
							MyMainMenu.saleID=0;
						}
					}
				}
				MyRank.me.buyLibaoSuccess( );
				break;
			case PP_GIFTStwoRank:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				if (!MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						hintAddition =",钢铁天球";
					}else if (!MyData.gameData.isMountPurchased_2()) {
						MyMainMenu.saveMedalData(22, 0);
						MyData.gameData.setMountPurchased_2(true);
						hintAddition =",雷欧狮王";
						// Same idea the other way round: 4 while role 2 is still missing,
						// otherwise 0.
						if(!MyData.gameData.isRolePurchased_2()){
							MyMainMenu.saleID=4;
						}else{
							MyMainMenu.saleID=0;
						}
					}
				}
				MyRank.me.buyLibaoSuccess( );
				break;
			case PP_GIFTSoneGG:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setGold(MyData.gameData.getGold()+8888);
				MyData.gameData.setPower(MyData.gameData.getPower()+10);
				MyData.gameData.setShield(MyData.gameData.getShield()+10);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
				if (MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
					}
				}else{
					if (!MyData.gameData.isRolePurchased_1()) {
						MyData.gameData.setRolePurchased_1(true);
						MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
						MyMainMenu.saveMedalData(14, 0);
						MyData.gameData.setRoleSelectId(1);
						hintAddition =",赛罗奥特曼";
						// Only when MySwitch.isCaseA is 1: without isDXSDK the pack popup is
						// rebuilt, otherwise the top popup is removed if it exists.
						if (MySwitch.isCaseA==1) {
							if (!MySwitch.isDXSDK) {
								MyMainMenu.me.initLibao1(false);
							}else if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
							
						}
					}else if (!MyData.gameData.isRolePurchased_2()) {
						MyData.gameData.setRolePurchased_2(true);
						MyMainMenu.me.buyRoleSuccess(new MyRole(2,1,0));
						MyMainMenu.saveMedalData(16, 0);
						MyData.gameData.setRoleSelectId(2);
						if (MySwitch.isCaseA==1) {
							if (!MySwitch.isDXSDK) {
								MyMainMenu.me.initLibao1(false);
							}else if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
							
						}
						if(MyMainMenu.saleID==4){
							MyMainMenu.me. clearSale();
						}
						hintAddition =",贝利亚奥特曼";
					
					}
				}
				MyMainMenu.saveMedalData(9, 0);
				break;
			case PP_GIFTStwoGG:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				
				if (!MySwitch.isAddTenLibao) {
					if (!MyData.gameData.isMountPurchased_1()) {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						MyData.gameData.setMountSelectId(1);
						MyData.gameData.setTakeMount(true);
						hintAddition =",钢铁天球";
						// Both branches do the same thing, so MySwitch.isDXSDK makes no difference
						// here.
						if (!MySwitch.isDXSDK) {
							if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
						}else{
							if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
						}
						
					}else if (!MyData.gameData.isMountPurchased_2()) {
						MyMainMenu.me.buyMount(new MyMount(2, 1));
						MyMainMenu.saveMedalData(22, 0);
						MyData.gameData.setMountPurchased_2(true);
						MyData.gameData.setMountSelectId(2);
						MyData.gameData.setTakeMount(true);
						hintAddition =",雷欧狮王";
						if (!MySwitch.isDXSDK) {
							if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
						}else{
							if (MyMainMenu.me.libaoTop!=null) {
								GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
							}
						}
						if(MyMainMenu.saleID==5){
							MyMainMenu.me.clearSale();
						}
					}
					
				}
				
				break;
			// Adds 20 levels to the selected role, capped per role: 80 for role 0, 100 for role 1,
			// 120 for role 2. Example: role 1 at 90 becomes min(100, 110) = 100. Any other
			// selected id gets no levels but still receives the rest of the grant.
			case PP_ROLEMAXRANK:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
				switch (MyData.gameData.getRoleSelectId()) {
				case 0:
					MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0()+20));
					break;
				case 1:
					MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1()+20));
					break;
				case 2:
					MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2()+20));
					break;
				default:
					break;
				}
				// A gift is added only while the active value is below 600, and the value is then
				// capped at 600. Example: 550 gives +1 gift and the value becomes 600; at 600
				// there is no gift and it stays 600.
				if (MyData.gameData.getActiveValue()<600) {
					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
				}
				MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue()+100, 600));
				MyMainMenu.saveMedalData(13, 0);
				MyMainMenu.saveMedalData(15, 0);
				MyMainMenu.saveMedalData(17, 0);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				break;
			case PP_TeHuiLibao:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				// Unlike the packs above, role 1 is set here without checking whether it is
				// already owned.
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
				MyMainMenu.saveMedalData(14, 0);
				MyMainMenu.saveMedalData(9, 0);
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
				break;
			case PP_TeHuiLibaoRANK:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.saveMedalData(14, 0);
				MyMainMenu.saveMedalData(9, 0);
				MyRank.me.buyLibaoSuccess( );
				break;
			case PP_TeHuiLibaoGG:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
				MyMainMenu.saveMedalData(14, 0);
				MyMainMenu.saveMedalData(9, 0);
				break;
			// Compensation entries only add diamonds and spend. They do not refresh any UI.
			case PP_DiamondCompensation1:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				break;
			case PP_DiamondCompensation2:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
				break;
			case PP_DiamondCompensation3:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
				break;
			case PP_DiamondCompensation4:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+20);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+255);
				break;
			// Same contents as PP_TYGIFTS, but without refreshing the top layer or the menu bar.
			case PP_TYLBCompensation:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
				MyData.gameData.setBuyTiYanLiBao(true);
				if (!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.me.buyMount(new MyMount(0, 1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					hintAddition =",亚特迪斯";
				}
				break;
			case PP_TYGIFTSGG:	
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
				if (!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.me.buyMount(new MyMount(0, 1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					hintAddition =",亚特迪斯";
				}
				MyData.gameData.setBuyTiYanLiBao(true);
				GStage.clearLayer(GLayer.top);
				break;
			case PP_TYGIFTSRank:	
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
				MyData.gameData.setBuyTiYanLiBao(true);
				// In the ranking variant the mount is granted only when MySwitch.isYDUser is set.
				if (MySwitch.isYDUser&&!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					hintAddition =",亚特迪斯";
				}
				MyRank.me.buyLibaoSuccess( );
				break;
			case PP_WeiXinLiBao:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setGetWeiXinLiBao(true);
				if (MySwitch.isNotice2) {
					MyMainMenu.me.goNotice.setVisible(true);
				}else{
					// The hint suffix is chosen by MySwitch.isOppo. It is used only when
					// MySwitch.isNotice2 is not set.
					hintAddition =MySwitch.isOppo?",抽奖码：oppoatm":",抽奖码：BRANODOR";
					MyMainMenu.me.buyLabel.setVisible(true);
				}
				MyMainMenu.me.yes_WeiXinButton.setVisible(false);
				break;
			case PP_GGHuoDongLiBao:
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setGold(MyData.gameData.getGold()+8888);
				MyData.gameData.setPower(MyData.gameData.getPower()+10);
				MyData.gameData.setShield(MyData.gameData.getShield()+10);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
				// The first purchase of this pack may unlock role 1 or role 2 and then sets the
				// bought flag. Later purchases try only role 2.
				if (!MyData.gameData.isBuyGGHDLibao()) {
					if (!MyData.gameData.isRolePurchased_1()) {
						MyData.gameData.setRolePurchased_1(true);
						MyMainMenu.me.buyRoleSuccess(new MyRole(1,1,0));
						MyMainMenu.saveMedalData(14, 0);
						MyData.gameData.setRoleSelectId(1);
						hintAddition =",赛罗奥特曼";
						
					}else if (!MyData.gameData.isRolePurchased_2()) {
						MyData.gameData.setRolePurchased_2(true);
						MyMainMenu.saveMedalData(16, 0);
						MyData.gameData.setRoleSelectId(2);
						hintAddition =",贝利亚奥特曼";
						if(MyMainMenu.saleID==4){
							MyMainMenu.me.clearSale();
						}
					}
					
					MyData.gameData.setBuyGGHDLibao(true);
				}else{
					if (!MyData.gameData.isRolePurchased_2()) {
						MyData.gameData.setRolePurchased_2(true);
						MyMainMenu.saveMedalData(16, 0);
						MyData.gameData.setRoleSelectId(2);
						hintAddition =",贝利亚奥特曼";
						if(MyMainMenu.saleID==4){
							MyMainMenu.me.clearSale();
						}
					}
				}
				MyMainMenu.saveMedalData(9, 0);
				break;
			case PP_GGVIP:
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
					MyData.gameData.setVIP(true);
					// The VIP view is rebuilt only if it already exists. Otherwise only the flag
					// is set.
					if (MyMainMenu.vipEx!=null) {
						GStage.removeActor(GLayer.top, MyMainMenu.vipEx);	
						MyMainMenu.initVIP();
					}
					
					break;
			case PP_GGRoles:
								// Sets all four role flags with no spend or currency added.
								MyData.gameData.setRolePurchased_1(true);
								MyData.gameData.setRolePurchased_2(true);
								MyData.gameData.setRolePurchased_3(true);
								MyData.gameData.setRolePurchased_4(true);
								MyMainMenu.saveMedalData(14, 0);
								MyMainMenu.saveMedalData(16, 0);
								if (MyMainMenu. roleOrMountgift!=null) {
									GStage.removeActor(GLayer.top,  MyMainMenu.roleOrMountgift);
								}
								if(MyMainMenu.saleID==4){
									MyMainMenu.me.clearSale();
								}
								break;
								case PP_GGMounts:
									// Sets all four mount flags with no spend or currency added.
									MyData.gameData.setMountPurchased_0(true);
									MyData.gameData.setMountPurchased_1(true);
									MyData.gameData.setMountPurchased_2(true);
									MyData.gameData.setMountPurchased_3(true);
									MyMainMenu.saveMedalData(18, 0);
									MyMainMenu.saveMedalData(20, 0);
									MyMainMenu.saveMedalData(22, 0);
									if (MyMainMenu. roleOrMountgift!=null) {
										GStage.removeActor(GLayer.top,  MyMainMenu.roleOrMountgift);
									}
									if(MyMainMenu.saleID==5){
										MyMainMenu.me.clearSale();
									}
									break;
			case PP_CoolGift:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+150);
				MyData.gameData.setGold(MyData.gameData.getGold()+5000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
				MyData.gameData.setShield(MyData.gameData.getShield()+5);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
				// Rebuilds the menu bar only when the main menu exists and modelType is 1 or 2.
				if (MyMainMenu.me!=null&&(MyMainMenu.modelType==1||MyMainMenu.modelType==2)) {
					GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
					MyMainMenu.me.initMenuBar();
				}
				if (MySwitch.isRanking) {
					MyRank.me.buyLibaoSuccess();
				}
				break;
			// Unknown indices grant nothing, but the sound, hint, save and lock release below
			// still run.
			default:
				break;
			}
				GSound.playSound("u_shoping.ogg");
				// When MySwitch.isCaseA is 1, the argument isCaseA == 0 is false, so addTiShi
				// always builds the popup here. That popup shows only BUY_INFO, without
				// hintAddition.
				if(MySwitch.isCaseA==1){
					addTiShi(MySwitch.isCaseA==0, BUY_INFO[payIndex]);
				}
				// For every other isCaseA value the plain hint is used, with hintAddition
				// appended.
				if (MySwitch.isCaseA!=1) {
					MyMainMenu.hint(BUY_INFO[payIndex]+hintAddition, MyMainMenu.buyFont,Color.WHITE, 60);	
				}
				
				
			// Saves again after every case, so a grant is persisted even in cases that did not
			// save earlier.
			GRecord. writeRecord( 0,MyData.gameData);	
			isCanSend = true;
			// Indexed with the same payIndex. JINLI_PRICE has 40 entries, so every catalog index
			// is covered.
			buyPrice=JINLI_PRICE[payIndex];
			if (buyPrice>15) {
				MyGameData.addBuyNumber();
			}
			System.out.println("是否为第三方支付："+MyGameData.getPartPay());
			MyGameData.setPartPay(false);
			
	}
	/**
	 * Applies a failed purchase. Rewards and the record are left untouched. Ranking items notify
	 * MyRank, and the lock and third-party flag are released so a new purchase can start.
	 */
	public static void sendFail(){
		switch (payIndex) {
		case PP_TeHuiLibaoRANK:
		case PP_GIFTSoneRANK:
		case PP_GIFTStwoRank:
		case PP_TYGIFTSRank:
			MyRank.me.buyLiBaoFail();	
			break;
		case PP_DIAMOND1:
		case PP_DIAMOND2:
		case PP_JINLIZUANSHI65:
		case PP_DIAMOND3:
		case PP_JINLIZUANSHI255:
		case PP_DIAMOND4:
			// Diamond items report failure to MyRank only under the same condition sendSuccess
			// uses for success: ranking mode with MySwitch.isCaseA not 0.
			if (MySwitch.isRanking&&MySwitch.isCaseA!=0) {
				MyRank.me.buyLiBaoFail();	
			}
			break;
		case PP_CoolGift:
			if (MySwitch.isRanking) {
				MyRank.me.buyLiBaoFail();	
			}
			break;
		default:
			break;
		}
		
		isCanSend = true;
		MyGameData.setPartPay(false);
	}
	/**
	 * 36 display names in payIndex order, one fewer set than PP_NAME_JINLI, which adds indices 36
	 * to 39.
	 */
	public static final String[] PP_NAME={"体验礼包","钻石x20","钻石x65","钻石x180","钻石x255",
		"","",	"超值礼包","豪华礼包","超值礼包",
			"豪华礼包","超值礼包","豪华礼包","","","","","","","","","","",
		"钻石x20","钻石x60","钻石x180","钻石x255",
			"体验礼包","体验礼包","体验礼包","","超值礼包","VIP特权" ,
			"奥特曼大礼包" ,"坐骑大礼包" ,"畅爽礼包"};
	/**
	 * 36 codes in payIndex order. Positions 5, 6, 13 to 22 and 30 are empty strings.
	 */
	public static final String[] payCode_sgmm_0203 = {
		"30000933020307","30000933020303","30000933020304","30000933020305","30000933020306",
		"","",	"30000933020302","30000933020301","30000933020302","30000933020301","30000933020302","30000933020301",
		"","","","","","","","","","",
		"30000933020303","30000933020304","30000933020305","30000933020306","30000933020307","30000933020307","30000933020307",
		"","30000933020302","30000933020310","30000933020308","30000933020309","30000933020311",};
	public static final String[] PP_NAME_JINLI={"体验礼包","钻石x20","钻石x65","钻石x180","钻石x255",
			"","",	"超值礼包","豪华礼包","超值礼包",
				"豪华礼包","超值礼包","豪华礼包","","","","","","","","","","",
			"钻石x20","钻石x60","钻石x180","钻石x255",
				"体验礼包","体验礼包","体验礼包","","超值礼包","VIP特权" ,
				"奥特曼大礼包" ,"坐骑大礼包" ,"畅爽礼包",
				"豪华礼包","超值礼包","钻石x255","钻石x65"};
	/**
	 * 36 codes in payIndex order. Position 33 is "0" rather than a code of the same form as the
	 * others.
	 */
	public static final String [] PP_DXXiaomi= {//电信/小米计费code码
		"TOOL7","TOOL3","TOOL9","TOOL5","TOOL6","","","TOOL2","TOOL1","TOOL2","TOOL1","TOOL2","TOOL1",
			"","","","","","","","","","","TOOL3","TOOL9","TOOL5","TOOL6","TOOL7","TOOL7","TOOL7","","TOOL2",
			"TOOL11","0","TOOL10","TOOL12",
			
	};
	/**
	 * 36 codes in payIndex order, with the same empty positions as the other code tables.
	 */
	public static final String [] PP_BDJD= {
		"012","003","004","005","006","","","002","001","002","001","002","001",
		"","","","","","","","","","","003","004","005","006","012","012","012","","002",
		"010","008","009","011"
		
		
	};
	
	/**
	 * Single-method callback type stored by setMessage.
	 */
	public interface AndroidMessage{
		public void send();
	}
}
