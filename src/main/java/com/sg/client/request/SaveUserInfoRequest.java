/*
 * Posts the player's details to the saveUserInfo action. The class stays abstract, so each caller
 * supplies its own success handling.
 */
package com.sg.client.request;

/** 提交玩家的手机号码和姓名。 */
public abstract class SaveUserInfoRequest extends ClientBaseRequest {
	public SaveUserInfoRequest(String phone, String name, int channel, String channelName) {
		super("saveUserInfo");
		params.put("phone", phone);
		params.put("name", name);
		// The channel number is sent as its decimal text.
		params.put("channel", String.valueOf(channel));
		params.put("channelName", channelName);
	}
}
