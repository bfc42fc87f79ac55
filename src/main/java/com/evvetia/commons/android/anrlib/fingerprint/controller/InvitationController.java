/*
 * Shows a fingerprint-enrollment invitation fragment and, on acceptance, hands off to the
 * fingerprint manager to activate biometrics, reporting the final yes or no through the caller's
 * callback. Both entry points build the fragment with a yes/no callback, record the invitation as
 * shown, and replace the given layout container with it on the back stack. Declining removes the
 * fragment and reports no, while an activation answered no puts the invitation back up. A reset
 * flag stored on the instance by the six-argument start is forwarded to the fingerprint manager
 * when the user accepts.
 */
package com.evvetia.commons.android.anrlib.fingerprint.controller;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.fingerprint.views.EnableFingerprintForFeatureFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.InvitationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.SharedPreferencesHelper;

import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class InvitationController {
    private static final String FRAGMENT_NAME = "invitation";

    /**
     * Read inside the accept handlers, so it takes the value held when the user taps yes, not when
     * start ran. The five-argument start leaves it as set by an earlier call.
     */
    private boolean isResetFgp = false;

    public void removeFragment(FragmentActivity activity, Fragment fragmentToRemove) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.remove(fragmentToRemove);

        transaction.commit();
    }


    /**
     * Adds the replacement to the back stack so back returns to the prior screen. Any exception is
     * logged and swallowed, so callers get no sign that the fragment was not shown.
     */
    public void replaceFragment(FragmentActivity activity, int layoutId, Fragment fragment) {
        try {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(layoutId, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            Timber.e("while replacing fragment");
            Timber.e(e);
        }
    }

    public void start(String tag, boolean checkAlreadyShown, final FragmentActivity activity, final int layoutId, final YesNoCallback callback) {
        final AuthenticationManager authenticationManager = AuthenticationManager.getInstance();

        // Holds the fragment so that its own callbacks, created inside the newInstance call before
        // the fragment exists as a variable, can look it up later to show it again or remove it.
        final Map<String, Fragment> fragments = new TreeMap<>();

        SharedPreferences sharedPreferences = activity.getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE);
        // Both flags are written on every call, even when the invitation is then skipped below.
        sharedPreferences.edit().putBoolean("biometry_popup_" + tag, true).apply();
        sharedPreferences.edit().putBoolean("biometry_reset_" + tag, true).apply();

        fragments.put(FRAGMENT_NAME, InvitationEmpreinteFragment.newInstance(
                ApplicationUtils.getEventBusFromAuthenticationManager(), new YesNoCallback() {

                    @Override
                    public void onYes() {
                        authenticationManager.getFingerprintManager().setIsResetFgp(isResetFgp);
                        authenticationManager.getFingerprintManager().activate(activity, layoutId, false, new YesNoCallback() {
                            @Override
                            public void onYes() {
                                callback.onYes();
                            }

                            @Override
                            public void onNo() {
                                // Activation answered no, so the invitation is shown again.
                                replaceFragment(activity, layoutId, fragments.get(FRAGMENT_NAME));
                            }
                        });
                    }

                    @Override
                    public void onNo() {
                        removeFragment(activity, fragments.get(FRAGMENT_NAME));
                        callback.onNo();
                    }

                }));


        // When checkAlreadyShown is true and this tag was shown before, the caller gets onNo at
        // once and no fragment appears. Otherwise the invitation is recorded as shown and then
        // displayed.
        if (checkAlreadyShown && SharedPreferencesHelper.hasShownInvitation(tag, authenticationManager.getContext())) {
            callback.onNo();
        } else {
            SharedPreferencesHelper.setInvitationShown(tag, authenticationManager.getContext());
            replaceFragment(activity, layoutId, fragments.get(FRAGMENT_NAME));
        }
    }

    public void startForFeature(String tag, String title, final FragmentActivity activity, final int layoutId, final YesNoCallback callback) {
        final AuthenticationManager authenticationManager = AuthenticationManager.getInstance();

        final Map<String, Fragment> fragments = new TreeMap<>();

        fragments.put(FRAGMENT_NAME,
                EnableFingerprintForFeatureFragment.Companion.newInstance(
                        ApplicationUtils.getEventBusFromAuthenticationManager(), title, new YesNoCallback() {

                    @Override
                    public void onYes() {
                        authenticationManager.getFingerprintManager().setIsResetFgp(isResetFgp);
                        authenticationManager.getFingerprintManager().activate(activity, layoutId, false, new YesNoCallback() {
                            @Override
                            public void onYes() {
                                callback.onYes();
                            }

                            @Override
                            public void onNo() {
                                replaceFragment(activity, layoutId, fragments.get(FRAGMENT_NAME));
                            }
                        });
                    }

                    @Override
                    public void onNo() {
                        removeFragment(activity, fragments.get(FRAGMENT_NAME));
                        callback.onNo();
                    }

                }));

        // Unlike start, there is no already-shown check and no biometry preference write, so the
        // feature invitation is always displayed.
        SharedPreferencesHelper.setInvitationShown(tag, authenticationManager.getContext());
        replaceFragment(activity, layoutId, fragments.get(FRAGMENT_NAME));
    }

    public void start(String tag, boolean checkAlreadyShown, FragmentActivity activity, int layoutId, YesNoCallback callback, boolean isResetFgp) {
        // Stored before delegating so that the accept handler later forwards it to the fingerprint
        // manager.
        this.isResetFgp = isResetFgp;

        if (isResetFgp) {
            activity.getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE).edit().putBoolean("biometry_reset_" + tag, true).apply();
        }

        start(tag, checkAlreadyShown, activity, layoutId, callback);
    }
}
