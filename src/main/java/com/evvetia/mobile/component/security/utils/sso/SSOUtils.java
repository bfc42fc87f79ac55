/*
 * Opens another app through an intent restricted to its package and passes it data as
 * Java-serialized byte arrays. openAppWithSSO starts the target when it handles the action,
 * attaching the caller's Bundle under EXTRA_SSO_BUNDLE. Otherwise it sends the user to the
 * target's store page, preferring the Play Store app and falling back to the web page. serialize
 * turns an object into bytes for such a bundle, and deserialize and deserializeAndCast read them
 * back through MessageInputStream, which refuses classes outside MESSAGE_CLASSES. Conversion
 * failures come back as null rather than as exceptions.
 */
package com.evvetia.mobile.component.security.utils.sso;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.List;
import java.util.regex.Pattern;

public class SSOUtils {

    /**
     * The default action the target app must declare for openAppWithSSO(Context, String, Bundle)
     * to find it.
     */
    public static final String OPEN_WITH_SSO_ACTION = "evvetia.intent.action.OPEN_EVVETIA_PART_WITH_SSO_ACTION";
    public static final String EXTRA_SSO_BUNDLE = "EXTRA_SSO_BUNDLE";

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String PLAY_STORE_URI = "market://details?id=";
    private static final String PLAY_STORE_APP_PACKAGE_NAME = "com.android.vending";

    /**
     * Classes that a serialized SSO message may hold: the app's own, java.lang and java.util values
     * (strings, numbers, collections) and arrays of these or of primitives.
     */
    private static final Pattern MESSAGE_CLASSES = Pattern.compile("\\[*([ZBCSIJFD]|L?(com\\.evvetia|java\\.lang|java\\.util)\\..*;?)");

    public static void openAppWithSSO(Context context, String packageName, Bundle bundle) {
        openAppWithSSO(context, OPEN_WITH_SSO_ACTION, packageName, bundle);
    }

    public static void openAppWithSSO(Context context, String action, String packageName, Bundle bundle) {
        Intent openIntent = new Intent(action);
        // Restricting the intent to packageName means only that app can receive the bundle.
        openIntent.setPackage(packageName);
        PackageManager packageManager = context.getPackageManager();

        // A null result means the package is not installed or has no activity for the action, so
        // the store is opened instead.
        if (packageManager.resolveActivity(openIntent, 0) != null) {
            openIntent.putExtra(EXTRA_SSO_BUNDLE, bundle);
            // NEW_TASK lets this start from a non-activity context such as the application
            // context.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openIntent);
        } else {
            openPlayStore(context, packageName);
        }
    }

    private static void openPlayStore(Context context, String packageName) {
        boolean marketFound = false;
        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URI + packageName));
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> otherApps = packageManager.queryIntentActivities(marketIntent, 0);

        for (ResolveInfo otherApp : otherApps) {
            // Only the Play Store app's own activity is chosen, even when other apps also handle
            // market links.
            if (otherApp.activityInfo.applicationInfo.packageName.equals(PLAY_STORE_APP_PACKAGE_NAME)) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                // setComponent makes the intent explicit, so no chooser appears.
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;
            }
        }

        // Without the Play Store app, the https store page opens in whatever app handles web
        // links.
        if (!marketFound) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static byte[] serialize(final Object object) {
        byte[] bytes = null;
        if (object != null) {
            final ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream out;
            try {
                out = new ObjectOutputStream(os);
                // A non-serializable object makes writeObject throw NotSerializableException,
                // which is an IOException, so null is returned.
                out.writeObject(object);
                out.flush();
                out.close();
                bytes = os.toByteArray();
            } catch (IOException e) { // NOPMD
                bytes = null;
            }
        }
        return bytes;
    }

    public static Object deserialize(byte[] data) {
        Object object = null;
        try {
            // A null array makes the stream constructor throw. The catch turns that into null, as
            // it does for a refused class or corrupt data.
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            ObjectInputStream is = new MessageInputStream(in);
            object = is.readObject();
            is.close();
        } catch (Exception e) {
            object = null;
        }

        return object;
    }

    public static Object deserialize(Bundle bundle, String key) {
        return deserializeAndCast(bundle, key);
    }

    /**
     * The cast to T is unchecked and erased, so a wrong type is not caught here. It fails as a
     * ClassCastException where the caller assigns the result.
     */
    public static <T> T deserializeAndCast(Bundle bundle, String key) {
        T object = null;
        // Returns null for a null bundle or a missing key, without reading anything.
        if (bundle != null && bundle.getByteArray(key) != null) {
            try {
                ByteArrayInputStream in = new ByteArrayInputStream(bundle.getByteArray(key));
                ObjectInputStream is = new MessageInputStream(in);
                object = (T) is.readObject();
                is.close();
            } catch (Exception e) {
                object = null;
            }
        }

        return object;
    }

    /**
     * Reads a message from another app, refusing any class outside MESSAGE_CLASSES before it is
     * loaded.
     */
    private static class MessageInputStream extends ObjectInputStream {

        MessageInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            // Names are matched whole: "java.util.ArrayList", "[I" and "[Ljava.lang.String;" pass,
            // while "org.example.Foo" is refused. resolveClass is called as class descriptors are
            // read, so one refused class aborts readObject, and the callers then return null.
            if (!MESSAGE_CLASSES.matcher(desc.getName()).matches()) {
                throw new InvalidClassException(desc.getName(), "not part of an SSO message");
            }
            return super.resolveClass(desc);
        }
    }
}
