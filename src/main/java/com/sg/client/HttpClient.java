/*
 * Each call gets its own new thread. The outcome is handed back through Gdx.app.postRunnable, so
 * both responseHandle and the failure handler run on the game's render thread. The failure handler
 * is one static shared by all requests and must be set before any request fails.
 */
package com.sg.client;

import com.badlogic.gdx.Gdx;
import com.sg.client.request.ClientBaseRequest;
import com.sg.client.request.HttpFailedHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 在后台线程里把请求以表单 POST 到 http://host:port/action，服务器回一个数字：0 调用
 * responseHandle，其它交给失败处理，连不上时为 -1。结果在游戏线程里处理。设置 sg.server
 * （host:port）时发往那里。
 */
public class HttpClient {
	private static HttpFailedHandle failedHandle;

	public static void setFailedHandle(HttpFailedHandle handle) {
		failedHandle = handle;
	}

	public static void sendRequest(final ClientBaseRequest request, final String address, final int timeout) {
		new Thread() {
			@Override
			public void run() {
				// When the sg.server system property is present, it overrides the given address
				// for every request.
				final int code = post(request, System.getProperty("sg.server", address), timeout);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (code == 0) {
							request.responseHandle();
						} else {
							failedHandle.handle(request.getClass(), code);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Any exception is turned into -1, so callers never see an exception. This covers a connect or
	 * read timeout, an HTTP error status and a missing or non-numeric first line.
	 */
	private static int post(ClientBaseRequest request, String address, int timeout) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL("http://" + address + "/" + request.action)
					.openConnection();
			// The same timeout, in milliseconds, limits both connecting and each read.
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			StringBuilder body = new StringBuilder();
			// LinkedHashMap keeps insertion order, so the body reads phone=…&name=… in the order
			// the request added them. Keys go in raw and only values are URL-encoded as UTF-8.
			for (Map.Entry<String, String> param : request.params.entrySet()) {
				body.append(body.length() == 0 ? "" : "&").append(param.getKey()).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				// Only the first line counts, and it is trimmed, so " 0\n" reads as 0. A reply
				// with no lines makes readLine return null, which ends up as -1.
				return Integer.parseInt(in.readLine().trim());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return -1;
		}
	}
}
