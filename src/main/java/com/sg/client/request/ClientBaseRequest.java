/*
 * Base for server requests: subclasses fill params in their constructor and supply the success
 * handling, and HttpClient reads action and params when posting.
 */
package com.sg.client.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** 发给游戏服务器的请求：action 是服务器上的路径，params 是表单里的字段。 */
public abstract class ClientBaseRequest {
	public final String action;
	public final Map<String, String> params = new LinkedHashMap<String, String>();

	protected ClientBaseRequest(String action) {
		this.action = action;
	}

	/** 服务器返回 0 时调用。 */
	public abstract void responseHandle();
}
