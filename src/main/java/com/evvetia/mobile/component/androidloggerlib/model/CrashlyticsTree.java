/*
 * A Timber tree that forwards every priority other than VERBOSE, DEBUG and INFO to Firebase
 * Crashlytics, attaching priority, tag and message as custom keys, adding non-blank messages to
 * the crash log and recording any throwable as a non-fatal exception.
 */
package com.evvetia.mobile.component.androidloggerlib.model;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

	private static final String CRASHLYTICS_KEY_MESSAGE = "message";
	private static final String CRASHLYTICS_KEY_PRIORITY = "priority";

	private static final String CRASHLYTICS_KEY_TAG = "tag";

	@Override
	public void log(int priority, String tag, @NotNull String message, Throwable throwable) {
		if (!(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO)) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			// Custom keys are overwritten on each call, so a crash report shows only the last
			// forwarded entry's priority, tag and message.
			crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority);
			crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
			crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message);
			if (StringUtils.isNotBlank(message)) {
				crashlytics.log(message);
			}
			if (throwable != null) {
				crashlytics.recordException(throwable);
			}
		}
	}
}
