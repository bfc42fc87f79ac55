/*
 * Posts, and later clears, the local notifications raised by the push handlers. notify builds the
 * notification and chooses which activity a tap opens. It packs the push data and the id into that
 * intent, wraps it in a PendingIntent and makes sure the channel exists before posting.
 * createNotificationChannel registers the same channel with a localized name and description. The
 * two remove methods cancel either one id or all of the app's active notifications.
 */
package com.evvetia.commons.android.anrlib.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.PendingIntentUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;

import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public final class NotificationHelper {
	
	/**
	 * Implicit action targeted when the app is not legacy and the current OAuth token is valid.
	 */
	private static final String OPEN_NOTIFICATION_CROSS_CANAL_ACTION = "com.evvetia.phenix.android.intent.action.OPEN_NOTIFICATION_CROSS_CANAL";
	public static final String NOTIFICATION_ID = "NOTIFICATION_ID";

	private static final String PUSH_RECEIVED_ON_FOREGROUND_KEY = "PUSH_RECEIVED_ON_FOREGROUND";
	public static final String IS_NOTIFICATION_WAKEUP_KEY = "IS_NOTIFICATION_INTENT";

	private static final String CHANNEL_ID = "EVVETIA_NOTIFY";
	private static final String CHANNEL_NAME = "CHANNEL_ANR";

	/**
	 * Every entry of messageData becomes a string extra on the tap intent, and id is also the id
	 * passed to NotificationManager.notify.
	 */
	public static void notify(final Context context, final int id, final String title, final String message,
			final Map<String, String> messageData) {
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setContentText(message);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setSmallIcon(R.drawable.ic_push);
		notificationBuilder.setColor(context.getResources().getColor(R.color.push_color));

		final Intent intent;
		// Legacy apps, or a token that OauthUtilsKt.isValid rejects, open the launcher activity
		// explicitly; otherwise the implicit action is used and flagged as received on foreground.
		// Resolving the launcher ends in a RuntimeException if the package has no launch intent or
		// the class cannot be loaded, which handleReceivedPush catches.
		if (AuthenticationManager.getInstance().getProfilePresentationConfiguration().isLegacyApp() ||
				!OauthUtilsKt.isValid(AndroidSecurityLib.getSecurityContext().getCurrentOauthToken())) {
			String pkgName = context.getApplicationContext().getPackageName();
			Intent intentPackage = context.getPackageManager().getLaunchIntentForPackage(pkgName);
			final Class<?> activityName;
			try {
				activityName = Class.forName(intentPackage.getComponent().getClassName());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			intent = new Intent(context, activityName);
		} else {
			intent = new Intent(OPEN_NOTIFICATION_CROSS_CANAL_ACTION);
			intent.putExtra(PUSH_RECEIVED_ON_FOREGROUND_KEY, true);
		}
		// With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is reused
		// and the activities above it are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		for (final Map.Entry<String, String> entry : messageData.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
		// These two keys are added after messageData, so they override any same-named entries in
		// the map.
		intent.putExtra(NOTIFICATION_ID, id);
		intent.putExtra(IS_NOTIFICATION_WAKEUP_KEY, true);

		// The notification id is the request code, so each id has its own PendingIntent, and
		// FLAG_UPDATE_CURRENT replaces its extras when the same id is posted again.
		final PendingIntent pendingIntent = PendingIntentUtils.INSTANCE.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(pendingIntent);
		final NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From API 26 on, the channel is registered here only if it does not exist yet, so an
			// existing channel keeps its name and importance.
			if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
				notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
			}
		}
		notificationManager.notify(id, notificationBuilder.build());
	}

	/**
	 * Unlike notify, this creates the channel unconditionally, with a localized name and a
	 * description. Running it before the first notify means the channel is registered with these
	 * rather than with the raw CHANNEL_NAME.
	 */
	public static void createNotificationChannel(final Context context) {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			CharSequence name = context.getResources().getString(R.string.notification_channel_name);
			String description = context.getResources().getString(R.string.notification_channel_description);
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(
					Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(channel);
		}
	}

	public static void removeNotification(Context context, int notificationId) {
		// An id of 0 is treated as no notification, and nothing is cancelled.
		if (notificationId != 0) {
			final NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(notificationId);
		}
	}

	/**
	 * Cancels every active notification posted by this package, found reflectively as in
	 * ensureIsLatest; if the lookup fails, it logs and cancels nothing.
	 */
	public static void removeNotifications(final Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String pkgName = context.getApplicationContext().getPackageName();

		final StatusBarNotification[] currentNotifications;
		try {
			final Method getActiveNotifications = NotificationManager.class.getMethod("getActiveNotifications");
			currentNotifications = (StatusBarNotification[]) getActiveNotifications.invoke(notificationManager);
		} catch (Exception e) {
			Timber.Forest.e("getActiveNotifications");
			Timber.e(e);
			return;
		}
		for (final StatusBarNotification notification : currentNotifications) {
			if (notification.getPackageName().equals(pkgName)) {
				notificationManager.cancel(notification.getId());
			}
		}
	}
}
