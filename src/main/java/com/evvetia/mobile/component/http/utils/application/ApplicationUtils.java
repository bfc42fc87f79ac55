/*
 * Reads the app's package name and its mock switches from an Android Context. It also keeps a
 * static set of mock factories shared by the whole process.
 */
package com.evvetia.mobile.component.http.utils.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evvetia.mobile.component.http.mock.MockFactory;

import java.util.HashSet;

public final class ApplicationUtils {
    /**
     * The set is public and static, so any code can change it. A factory equal to one already
     * present is dropped.
     */
    public static HashSet<MockFactory> mockFactories = new HashSet<>();

    /**
     * @return String avec id application
     */
    public static String getApplicationId(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isAuthMockEnabled(Context context) {
        // getIdentifier returns 0 when the app package has no bool resource with this name. A
        // missing resource therefore reads as disabled instead of throwing.
        int res = context.getResources().getIdentifier("auth_mock_enabled", "bool", context.getPackageName());
        return res != 0 && context.getResources().getBoolean(res);
    }

    public static boolean isMockEnabled(Context context) {
        // Same rule as isAuthMockEnabled, but for the mock_enabled resource.
        int res = context.getResources().getIdentifier("mock_enabled", "bool", context.getPackageName());
        return res != 0 && context.getResources().getBoolean(res);
    }

    private ApplicationUtils() {}

    public static void addMockFactory(MockFactory factory) {
        mockFactories.add(factory);
    }
}
