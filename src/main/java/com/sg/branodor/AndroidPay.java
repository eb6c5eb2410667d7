/*
 * Bridges the game's pay hooks to the Android side: a payment request becomes a message on
 * MainActivity.handler, and each spend is logged as a "购买" TCAgent event.
 */
package com.sg.branodor;

import com.sg.synefen.GMain;
import com.tendcloud.tenddata.TCAgent;

/** 游戏里的支付交给 MainActivity.handler，由 SDKMessage 处理。 */
public class AndroidPay implements GMain.PayInterface {
	private final MainActivity activity;

	public AndroidPay(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void send(int id) {
		// The message's what is always 0 and the item id travels boxed as its obj, so the
		// receiving handler must read obj to learn which item.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0, Integer.valueOf(id)));
	}

	@Override
	public void updateSpend(String name) {
		TCAgent.onEvent(activity, "购买", name);
	}
}
