/*
 * An unbound service that, on every start, posts one fixed notification saying the energy is
 * refilled.
 */
package com.sg.branodor.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** 后台服务：启动时发一条通知。 */
public class BgService extends Service {
	private static final String CHANNEL = "notice";

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only ever started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Creating the channel on every start is harmless, since registering an existing channel
		// id does not add a second channel.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "游戏通知",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(this, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle("游戏提醒")
				.setContentText("能量已补满，快来继续跑酷吧！")
				.build();
		// The fixed id 1 means a repeated start replaces the earlier notification instead of
		// adding another.
		manager.notify(1, notification);
		// If the system kills the service, it is not restarted until it is started again.
		return START_NOT_STICKY;
	}
}
