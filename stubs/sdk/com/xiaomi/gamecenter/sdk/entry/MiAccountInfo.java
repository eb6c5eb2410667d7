// Stand-in for the Xiaomi game center SDK's account (see MiCommplatform): nobody is signed in here.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private long uid;
	private String sessionId;

	public long getUid() {
		return uid;
	}

	public String getSessionId() {
		return sessionId;
	}
}
