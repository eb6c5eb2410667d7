/*
 * Failure callback that receives the request's class and the code, so one handler can tell the
 * request types apart.
 */
package com.sg.client.request;

/** 服务器返回非 0，或连不上（-1）时调用。 */
public interface HttpFailedHandle {
	void handle(Class<? extends ClientBaseRequest> requestClass, int code);
}
