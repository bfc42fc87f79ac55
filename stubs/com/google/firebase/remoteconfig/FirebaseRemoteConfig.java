/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). No Firebase
 * server is reached: a fetch activates the values published on the stand-in's console ({@link #publish}, which
 * only a test calls), and each getter answers from them, else from the defaults set by
 * setDefaultsAsync(R.xml...), else 0, false or "".
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    /** The values published on the console, which the next fetch brings. */
    private static final Map<String, String> PUBLISHED = new HashMap<>();

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long fetchTimeMillis = -1L;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults map: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...}. */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        read.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /** Publishes these values on the console in place of the earlier ones (none: the defaults hold). */
    public static void publish(Map<String, String> values) {
        synchronized (PUBLISHED) {
            PUBLISHED.clear();
            PUBLISHED.putAll(values);
        }
    }

    /** The fetch brings the published values and activates them; the result tells whether they changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // Firebase fetches from its server, can fail or be throttled, and keeps cached values
        // within the minimum fetch interval set through setConfigSettingsAsync; this stub reaches
        // no server, ignores those settings and always records a successful fetch.
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        fetchTimeMillis = System.currentTimeMillis();
        boolean changed;
        synchronized (PUBLISHED) {
            changed = !active.equals(PUBLISHED);
            active.clear();
            active.putAll(PUBLISHED);
        }
        return Tasks.forResult(changed);
    }

    private String value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public synchronized String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = value(key);
        // An active value that is not one of the true forms gives false here, while Firebase also
        // tests it against its false forms and falls back to the default when it matches neither.
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    public synchronized long getLong(String key) {
        String value = value(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // An active value that does not parse gives 0 here, while Firebase then tries the
            // default for the key before giving 0.
            return 0L;
        }
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final long time = fetchTimeMillis;
        final int status = lastFetchStatus;
        final FirebaseRemoteConfigSettings current = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public long getFetchTimeMillis() {
                return time;
            }

            @Override
            public int getLastFetchStatus() {
                return status;
            }

            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return current;
            }
        };
    }
}
