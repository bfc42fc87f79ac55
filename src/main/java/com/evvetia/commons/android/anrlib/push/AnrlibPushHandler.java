/*
 * Turns incoming push payloads into local notifications, and turns the intent of a tapped
 * notification back into typed data. handleReceivedPush reads the JSON_MESSAGE extra and
 * dispatches on its messagePurpose to one handler per purpose. Each handler posts through
 * NotificationHelper and carries the raw JSON back under the same JSON_MESSAGE key. When an
 * activity starts, isNotificationWakeup calls ensureIsLatest to keep only the newest of the app's
 * notifications. It then calls getNotificationData, which decodes the extras with Gson into the
 * NotificationData subclass picked by the same purpose strings.
 */
package com.evvetia.commons.android.anrlib.push;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.service.notification.StatusBarNotification;

import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.anr.ANRServiceImpl;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class AnrlibPushHandler {

	public static final String FUNCTIONALITY_ANRLIB = "AnrLib";

	/**
	 * Each purpose string must equal the JSON messagePurpose value exactly, since both
	 * handleReceivedPush and getNotificationData switch on it.
	 */
	public final static String PURPOSE_ADD_TRUSTED_DEVICE = "add-trusted-device";
	public final static String PURPOSE_VALIDATION_XCANAL = "notif crosscanal";
	public final static String PURPOSE_AUTHENTICATION_XCANAL = "authentication-xcanal";
	public final static String PURPOSE_SENSITIVE_OPERATION = "sensitive-operation";
	public final static String JSON_MESSAGE = "JSON_MESSAGE";
	public final static String MESSAGE_PURPOSE = "messagePurpose";
	public final static String ORIGIN = "origin";
	public static final String PAY = "PAY";

	/**
	 * Shared by all four handlers, so posting again with this id updates the notification already
	 * shown instead of adding another.
	 */
	public static final int NOTIFICATION_ID = 1236;

	private final static String CODE_ACCES = "accessCode";
	private final static String CODE_EFS = "efs";
	private final static String SEED = "seed";
	private final static String XCANAL_SESSION_ID = "sessionId";
	private final static String XCANAL_CLIENT_ID = "clientId";

	/**
	 * Keeps only the app's newest notification and re-sends its content intent into the given
	 * activity. Notifications are fetched reflectively through getActiveNotifications; if that
	 * fails, the method logs and returns without touching anything. With fewer than two of the
	 * app's own notifications, nothing is cancelled or re-sent.
	 */
	public static void ensureIsLatest(final Activity activity) {
		final String pkgName = activity.getApplication().getPackageName();
		final List<Data> data = new ArrayList<>();
		final NotificationManager notificationManager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		final Method getActiveNotifications;
		final StatusBarNotification[] currentNotifications;
		try {
			getActiveNotifications = NotificationManager.class.getMethod("getActiveNotifications");
			currentNotifications = (StatusBarNotification[]) getActiveNotifications.invoke(notificationManager);
		} catch (Exception e) {
			Timber.Forest.e("getActiveNotifications");
			Timber.e(e);
			return;
		}
		for (final StatusBarNotification notification : currentNotifications) {
			if (pkgName.equals(notification.getPackageName())) {
				final Data n = new Data();
				n.postTime = notification.getPostTime();
				n.id = notification.getId();
				n.pendingIntent = notification.getNotification().contentIntent;
				data.add(n);
			}
		}
		if (data.size() < 2) {
			return;
		}
		// Negating compareTo sorts newest first: posts at 100, 300 and 200 come out as 300, 200,
		// 100.
		Collections.sort(data, new Comparator<Data>() {
			@Override
			public int compare(final Data lhs, final Data rhs) {
				return -Long.valueOf(lhs.postTime).compareTo(rhs.postTime);
			}
		});

		// Starting at 1 spares the newest entry; in the example above, the ids posted at 200 and
		// 100 are cancelled.
		for (int i = 1, n = data.size(); i < n; i++) {
			notificationManager.cancel(data.get(i).id);
		}

		try {
			final Intent intent = activity.getIntent();
			// setFlags replaces every flag on the activity's own intent, which is then passed as
			// fill-in data when the newest notification's PendingIntent is sent.
			intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			data.get(0).pendingIntent.send(activity, 0, intent);
		} catch (PendingIntent.CanceledException e) {
			Timber.Forest.e("refreshing intent", e);
		}
	}

	/**
	 * Returns null when the activity was started without extras; otherwise decoding is left to the
	 * Bundle overload.
	 */
	public static NotificationData getNotificationData(final Activity activity) {
		final Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			return getNotificationData(bundle);
		}

		return null;
	}

	/**
	 * Posts only when isEnrolled finds a seed for the access code on this device, so payloads for
	 * other users are dropped with a log line.
	 */
	public static void handleAddDeviceMessage(final Context context, final String accesscode, final String jsonData) {

		if (isEnrolled(context, accesscode)) {
			final Map<String, String> map = new HashMap<>();
			map.put(JSON_MESSAGE, jsonData);
			NotificationHelper.notify(context, NOTIFICATION_ID, context.getString(R.string.anr_title_gerer_ma_securite),
					context.getString(R.string.un_nouveau_qrcode), map);
		} else {
			Timber.Forest.i("user %s is not enrolled on this device -> no notification", accesscode);
		}
	}

	/**
	 * Returns true once a message with a purpose has been dispatched, including an unrecognised
	 * purpose that is only logged. Returns false when ApplicationUtils reports this app lacks best
	 * priority, when JSON_MESSAGE is absent, or when anything throws, including a handler failing
	 * to post. accessCode is read for every purpose before the switch, so a payload without it
	 * makes getString throw and ends in the catch, even for the cross-canal purposes.
	 */
	public static boolean handleReceivedPush(final Context context, final Bundle bundle) {
		boolean handle = false;
		if (!ApplicationUtils.isAppWithBestPriority(context)) {
			return handle;
		}
		try {
			final String jsonData = bundle.getString(JSON_MESSAGE);
			if (jsonData != null) {
				final JSONObject json = new JSONObject(jsonData);
				final String messagePurpose = json.getString(MESSAGE_PURPOSE);
				if (messagePurpose != null) {
					final String accesscode = json.getString(CODE_ACCES);
					switch (messagePurpose) {
					case PURPOSE_ADD_TRUSTED_DEVICE:
						handleAddDeviceMessage(context, accesscode, jsonData);
						break;
					case PURPOSE_SENSITIVE_OPERATION:
						handleSensitiveOperation(context, accesscode, jsonData);
						break;
					case PURPOSE_AUTHENTICATION_XCANAL:
						handleXCanalAuthentication(context, jsonData);
						break;
					case PURPOSE_VALIDATION_XCANAL:
						handleXCanalValidation(context, jsonData);
						break;
					default:
						Timber.Forest.d("Unhandled message type : %s", bundle.getString(JSON_MESSAGE));
						break;
					}
					handle = true;
				}
			}
		} catch (Exception e) {
			Timber.Forest.e("AnrlibPushHandler error");
			Timber.e(e);
		}
		return handle;
	}

	/**
	 * Same enrollment gate as handleAddDeviceMessage, but the text reuses the cross-canal
	 * validation title and subtitle.
	 */
	public static void handleSensitiveOperation(final Context context, final String accesscode, final String jsonData) {

		if (isEnrolled(context, accesscode)) {
			final String title = context.getString(R.string.validation_xcanal_notification_title);
			final String message = context.getString(R.string.validation_xcanal_notification_subtitle);

			Map<String, String> map = new HashMap<>();
			map.put(JSON_MESSAGE, jsonData);
			NotificationHelper.notify(context, NOTIFICATION_ID, title, message, map);

		} else {
			Timber.Forest.i("user %s is not enrolled on this device -> no notification", accesscode);
		}
	}

	/**
	 * Posts without an enrollment check. When the screen is off, it first takes a full wake lock
	 * that turns the screen on and a partial CPU lock, each with a 10000 ms timeout so they
	 * release themselves. A failure there is logged and the notification is still posted.
	 */
	@TargetApi(20)
	public static void handleXCanalAuthentication(final Context context, final String jsonData) {

		try {
			final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			final boolean isScreenOn = powerManager.isInteractive();

			if (!isScreenOn) {
				final WakeLock wl = powerManager.newWakeLock(
						PowerManager.FULL_WAKE_LOCK
								| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
						"MyLock");
				wl.acquire(10000);
				final WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
				wl_cpu.acquire(10000);
			}
		} catch (Exception e) {
			Timber.Forest.e("could not wake up");
			Timber.e(e);
		}

		final Map<String, String> map = new HashMap<>();
		map.put(JSON_MESSAGE, jsonData);
		NotificationHelper.notify(context, NOTIFICATION_ID,
				context.getString(R.string.authent_xcanal_notification_title),
				context.getString(R.string.authent_xcanal_notification_subtitle), map);

	}

	/**
	 * Wakes the device like handleXCanalAuthentication, then posts before the 3DS step, so a
	 * payload lacking origin or pathId still produces a notification.
	 */
	@TargetApi(20)
	public static void handleXCanalValidation(final Context context, final String jsonData) {

		try {
			final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			final boolean isScreenOn = powerManager.isInteractive();

			if (!isScreenOn) {
				final WakeLock wl = powerManager.newWakeLock(
						PowerManager.FULL_WAKE_LOCK
								| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
						"MyLock");
				wl.acquire(10000);
				final WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
				wl_cpu.acquire(10000);
			}
		} catch (Exception e) {
			Timber.Forest.e("could not wake up");
			Timber.e(e);
		}

		final Map<String, String> map = new HashMap<>();
		map.put(JSON_MESSAGE, jsonData);
		NotificationHelper.notify(context, NOTIFICATION_ID, context.getString(R.string.validation_xcanal_notification_title),
				context.getString(R.string.validation_xcanal_notification_subtitle), map);

		//cas 3DS
		try {
			JSONObject json = new JSONObject(jsonData);
			// getString throws when origin is missing, which the catch below logs; only an origin
			// of PAY registers pathId with OperationsService.
			if (json.getString(ORIGIN) != null && json.getString(ORIGIN).equals(PAY)) { // cas 3DS
				Timber.Forest.d("Cas 3DS");
				// register the 3DS notification with the back end
				OperationsService.getInstance(context).register3DSNotification(json.getString("pathId"));
			}
		} catch (Exception e) {
			Timber.Forest.e("could not register notification to back");
			Timber.e(e);
		}

	}

	/**
	 * ensureIsLatest runs first and can cancel older notifications and re-send the newest before
	 * the extras are checked for decodable data.
	 */
	public static boolean isNotificationWakeup(final Activity activity) {
		ensureIsLatest(activity);
		final NotificationData notificationData = getNotificationData(activity);
		return notificationData != null;
	}

	/**
	 * Maps messagePurpose to the subclass Gson fills from the whole payload. Returns null for a
	 * null bundle, a missing JSON_MESSAGE, an unknown purpose, or a JSONException such as a
	 * missing messagePurpose. Only JSONException is caught, so a Gson parse error reaches the
	 * caller.
	 */
	public static NotificationData getNotificationData(Bundle bundle) {
		if (bundle != null) {
			final String jsonData = bundle.getString(JSON_MESSAGE);
			if (jsonData != null) {
				try {
					final JSONObject json = new JSONObject(jsonData);
					final String messagePurpose = json.getString(MESSAGE_PURPOSE);
					switch (messagePurpose) {
					case PURPOSE_ADD_TRUSTED_DEVICE:
						return (NotificationData) new Gson().fromJson(jsonData, NewSeedNotificationData.class);
					case PURPOSE_SENSITIVE_OPERATION:
						return (NotificationData) new Gson().fromJson(jsonData, SensitiveOperationNotificationData.class);
					case PURPOSE_AUTHENTICATION_XCANAL:
						return (NotificationData) new Gson().fromJson(jsonData, CrossCanalAuthenticationNotificationData.class);
					case PURPOSE_VALIDATION_XCANAL:
						CrossCanalValidationNotificationData data = new Gson()
								.fromJson(jsonData, CrossCanalValidationNotificationData.class);
						// Gson writes fields directly and never calls setOrigin, so setOrigin's
						// PAY check is repeated here to set is3DS.
						if (data.getOrigin() != null && data.getOrigin().equals(PAY)) { // cas 3DS
							data.is3DS = Boolean.TRUE;
						}
						return data;
					default:
						return null;
					}
				} catch (final JSONException e) {
					Timber.Forest.e("while reading json", e);

				}
			}
		}
		return null;
	}

	/**
	 * Builds a fresh ANRServiceImpl on each call and asks whether a seed device exists for the
	 * access code.
	 */
	public static boolean isEnrolled(final Context context, final String accessCode) {
		return new ANRServiceImpl(context).hasSeedDevice(accessCode);
	}

	/**
	 * Snapshot of one active notification used only for sorting and cancelling in ensureIsLatest;
	 * the private constructor keeps creation inside this class.
	 */
	public static class Data {
		private int id;
		private PendingIntent pendingIntent;
		private long postTime;

		private Data() {
		}
	}

}
