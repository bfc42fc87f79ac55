/*
 * Static helpers shared by the library's screens: logging out and ending the process, finding the
 * foreground activity by reflection, and changing the title and buttons of an action bar's custom
 * view. Most checks read the EFS code from the efs string resource and use it to pick FEDE names,
 * support hours and feature eligibility. The action bar helpers look up views by tag or id on the
 * calling thread and apply changes through runOnUiThread. When no title view was set directly, the
 * title goes out as a TitreEvent on an EventBus instead. Package-name regexes in APP_PATTERNS rank
 * the apps of the family so that only the best-ranked installed one takes precedence.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.View;
import android.widget.TextView;


import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.utils.EnrollmentUtilsKt;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dsp2.payment.ActionBarViewUpdate;
import com.evvetia.commons.android.anrlib.enrollment.common.data.EnrollmentConfigurationRepository;
import com.evvetia.commons.android.anrlib.enrollment.common.domain.enums.EnrollmentFeature;
import com.evvetia.commons.android.anrlib.events.TitreEvent;
import com.evvetia.mobile.component.security.requests.OauthQueries;
import com.evvetia.mobile.component.security.services.authentication.ISecurityContextPrivate;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ApplicationUtils {

    /**
     * Private EFS code; isAbp and getNomFede compare against it, but it is absent from
     * efsCodeforFluidification and from getFedeName, so ABP falls to that method's default label.
     */
    private static final String ABP_EFS = "70";
    /**
     * AXA
     */
    public static final String AXA_EFS = "AB";
    /**
     * CMB
     */
    public static final String CMB_EFS = "01";
    /**
     * CMSO
     */
    public static final String CMSO_EFS = "03";
    /**
     * CFF
     */
    public static final String CFF_EFS = "MG";
    /**
     * The literal "AB" is the same value as AXA_EFS, so the list holds the AXA, CMB, CMSO and CFF
     * codes; isEligibleFluidification matches the efs resource against it exactly.
     */
    public static final List<String> efsCodeforFluidification = Arrays.asList("AB", CMB_EFS, CMSO_EFS, CFF_EFS);

    /**
     * Each pattern ends in ".*" and escapes its dots, and String.matches needs the whole string to
     * match, so these work as package-name prefix tests.
     */
    private static final String PREFIX_PEA = "com\\.arkea\\.android\\.paylib.*";
    private static final String PREFIX_TESTAPP = "com\\.arkea\\.domi\\.servau\\.anrlib.*";
    private static final String PREFIX_PRO = "com\\.arkea\\.mobilepro.*";
    private static final String PREFIX_PART = "com\\.evvetia\\.android\\.application.*";
    private static final String PREFIX_MDP = "com\\.evvetia\\.android\\.moyensdepaiement.*";
    private static final String PRO_ESPACE = "mobilepro";
    private static final String PART_ESPACE = "com.evvetia.android.application.cm";

    private static final String CCF_PRO = "ccfpro";

    public static void disconnect(Activity activity) {
        // récupération du context de l'app
        Context application = activity.getApplicationContext();
        // revoke token
        OauthQueries.revokeToken().build().execute();

        // Clear current Session
        ((ISecurityContextPrivate) AnrLib.getSecurityContext()).clearSession();

        // Rebuilds this app's own launch intent so that, after the session is cleared, the app
        // restarts at its entry point; the "nosplash" extra is set for the receiving activity to
        // read.
        Intent startActivity = application.getPackageManager().getLaunchIntentForPackage(
                application.getPackageName());
        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity.putExtra("nosplash", true);
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code 0, so
        // the extras set above are the ones delivered.
        PendingIntent pending = PendingIntentUtils.INSTANCE.getActivity(application, 0, startActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        // The activity is finished before the restart intent is sent; if sending throws, the
        // process is ended instead through exitApplication.
        try {
            activity.finish();
            pending.send();
        } catch (Exception e) {
            exitApplication(activity);
        }
    }

    /**
     * Tries the finishAffinity route first; the fallback finishes only this activity before
     * killing the process and exiting with status 0.
     */
    public static void exitApplication(Activity activity) {
        try {
            killApp16(activity);
        } catch (Exception e) {
            activity.finish();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Returns the custom view of whichever action bar the activity uses, support or platform, or
     * null when no support action bar or custom view exists.
     */
    private static View getActionBarView(Activity activity) {
        View actionBar = null;

        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar supportActionBar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                actionBar = supportActionBar.getCustomView();

            }
        } else {
            if (activity != null) {
                actionBar = activity.getActionBar().getCustomView();
            }
        }

        return actionBar;
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity;
     * its failure is ignored so that the process is still killed afterwards.
     */
    @TargetApi(16)
    private static void killApp16(Activity activity) {
        try {
            activity.finishAffinity();
        } catch (Exception e) {

        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * True only when the efs string resource is exactly "08".
     */
    public static boolean isBpe(Context context) {
        return context.getString((R.string.efs)).equals("08");
    }

    /**
     * Reads the private ActivityThread.mActivities map by reflection and returns the activity of
     * the first record whose paused field is false. If every record is paused, the activity of the
     * last record visited is returned. A null map returns null, an empty map throws
     * IllegalStateException, and any reflection failure is rethrown wrapped in RuntimeException.
     */
    public static Activity getCurrentActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Activity currentActivity = null;
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null) {
                return null;
            }
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField(
                        "paused");
                pausedField.setAccessible(true);

                Field activityField = activityRecordClass.getDeclaredField(
                        "activity");
                activityField.setAccessible(true);
                // The activity is captured before the paused test, so once the loop ends
                // currentActivity holds the record it stopped on.
                currentActivity = (Activity) activityField.get(activityRecord);
                if (!pausedField.getBoolean(activityRecord)) {
                    activityField.setAccessible(true);
                    break;
                }
            }

            if (currentActivity == null) {
                throw new IllegalStateException("Could not determine current activity");
            }

            return currentActivity;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Substring test on the package name, so any package containing the PART_ESPACE text counts,
     * including longer names that extend it.
     */
    public static Boolean isPart(Context context) {
        return context.getPackageName().contains(PART_ESPACE);
    }

    /**
     * True when the package name contains "ccfpro" or "mobilepro" anywhere.
     */
    public static Boolean isPro(Context context) {
        return context.getPackageName().contains(CCF_PRO) || context.getPackageName().contains(PRO_ESPACE);
    }

    /**
     * Returns null and logs an error when no AuthenticationManager instance exists, so callers
     * must handle a null bus.
     */
    public static EventBus getEventBusFromAuthenticationManager() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        if (authenticationManager != null) {
            return authenticationManager.getEventBus();
        } else {
            Timber.e("ApplicationUtils.getEventBusFromAuthenticationManager() : AuthenticationManager is NULL");
        }

        return null;
    } // end getEventBusFromAuthenticationManager()

    /**
     * A null eventBus is replaced with the AuthenticationManager's bus, which may itself be null;
     * in that case the EventBus fallback at the end is skipped.
     */
    public static void setActionBarTitle(Activity activity, EventBus eventBus, CharSequence title, CharSequence subtitle) {
        if (eventBus == null) {
            Timber.e("ApplicationUtils.setActionBarTitle() : eventBus is NULL");
            eventBus = getEventBusFromAuthenticationManager();
        }

        // The subtitle wins whenever it is non-empty, otherwise the title is shown; title must be
        // non-null when the subtitle is null or empty. Example: title "Comptes", subtitle "" shows
        // "Comptes".
        final String t = (subtitle != null && subtitle.length() != 0 ? subtitle.toString() : title.toString());
        // pour une activité AppCompat, le titre est aussi publié sur l'EventBus
        boolean isSet = false;
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar supportActionBar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                final androidx.appcompat.app.ActionBar sab = supportActionBar;
                View view = sab.getCustomView();
                if (view != null) {
                    final View v = view;
                    final TextView title_textview = (TextView) v.findViewById(R.id.title);
                    if (title_textview != null) {
                        // Setting the custom view again after changing the text reattaches the
                        // same view to the action bar; this runs on the UI thread because the
                        // caller may be on any thread.
                        activity.runOnUiThread(() -> {
                            title_textview.setText(t);
                            sab.setCustomView(v);
                        });
                    }
                }
            } else {
                // With no support action bar, the chosen text becomes the activity title instead.
                activity.runOnUiThread(() -> activity.setTitle(t));
            }

        } else {
            // AppCompatActivity is already handled above, so this branch only covers other
            // FragmentActivity subclasses, which use the platform ActionBar.
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                // Get a reference to the ActionBar
                final ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    final View actionBarView = actionBar.getCustomView();
                    if (actionBarView != null) {
                        if (ApplicationUtils.isBpe(activity)) {
                            //set custom view for BPE
                            activity.runOnUiThread(new ActionBarViewUpdate(2, actionBar, actionBarView));
                            isSet = true;
                        } else {
                            final TextView title_textview = (TextView) actionBar.getCustomView().findViewById(R.id.title);
                            if (title_textview != null) {
                                isSet = true;
                                activity.runOnUiThread(() -> {
                                    title_textview.setText(t);
                                    actionBar.setCustomView(actionBarView);
                                });
                            }
                        }
                    }
                }
            }
        }

        // isSet only becomes true in the platform ActionBar branch, so AppCompat activities and
        // activities with no usable title view always get the event. The event carries the raw
        // title and subtitle, not the merged text, and subscribers choose between them.
        if (!isSet && eventBus != null) {
            final String titre = (title != null ? title.toString() : null);
            final String sousTitre = (subtitle != null ? subtitle.toString() : null);
            try {
                final EventBus eb = eventBus;
                activity.runOnUiThread(() -> eb.post(new TitreEvent(titre, sousTitre)));
            } catch (Exception e2) {
                Timber.e(e2, "error while posting on bus");
            }
        }
    } // end setActionBarTitle()


    /**
     * Runs on the UI thread, posted by setMenuBtnVisibility.
     */
    public static void setMenuBtnViewVisibility(int visibility, View menuBtn) {
        menuBtn.setVisibility(visibility);
    }

    /**
     * Runs on the UI thread, posted by setDisconnectBtnVisibility.
     */
    public static void setDisconnectBtnViewVisibility(int visibility, View disconnectBtn) {
        disconnectBtn.setVisibility(visibility);
    }

    /**
     * The button is found by the literal tag "menuBtn" on the calling thread, and only the
     * visibility change is posted to the UI thread; any failure is logged, not thrown.
     */
    public static void setMenuBtnVisibility(Activity activity, final int visibility) {
        try {
            View actionBarView = getActionBarView(activity);
            if (actionBarView != null) {
                View menuBtn = actionBarView.findViewWithTag("menuBtn");
                if (menuBtn != null) {
                    activity.runOnUiThread(new ViewDispatchRunnable(menuBtn, visibility, 0));
                }
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }

    /**
     * Unlike setMenuBtnVisibility, the lookup of the literal "disconnectBtn" tag happens inside
     * the UI-thread task, and a missing button is a silent no-op.
     */
    public static void setDisconnectBtnVisibility(Activity activity, final int visibility) {
        try {
            final View actionBarView = getActionBarView(activity);
            if (actionBarView != null) {
                activity.runOnUiThread(() -> {
                    View disconnectBtn = actionBarView.findViewWithTag("disconnectBtn");
                    if (disconnectBtn != null) {
                        disconnectBtn.setVisibility(visibility);
                    }
                });
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }

    public static void hideConnexionBtn(Activity activity) {
        try {
            View actionBarView = getActionBarView(activity);
            if (actionBarView != null) {
                final View connexionBtn = actionBarView.findViewWithTag("connexionBtn");
                if (connexionBtn != null) {
                    // The value 4 passed with the button equals View.INVISIBLE.
                    activity.runOnUiThread(new ViewDispatchRunnable(connexionBtn, 4, 0));
                }
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }

    /**
     * The listener is attached directly on the calling thread, not posted. The tag comes from the
     * container_disconnect_button_tag resource rather than a literal, so it can differ from the
     * tag used by setDisconnectBtnVisibility.
     */
    public static void setDisconnectButtonOnClickListener(Activity activity, View.OnClickListener onClickListener) {
        try {

            if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                androidx.appcompat.app.ActionBar supportActionBar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
                if (supportActionBar != null) {
                    View actionBarView = supportActionBar.getCustomView();
                    if (actionBarView != null) {
                        View disconnectBtn = actionBarView.findViewWithTag(activity.getString(R.string.container_disconnect_button_tag));
                        if (disconnectBtn != null) {
                            disconnectBtn.setOnClickListener(onClickListener);
                        }
                    }

                }
            } else {
                // Get a reference to the ActionBar
                final ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    final View actionBarView = actionBar.getCustomView();
                    if (actionBarView != null) {
                        View disconnectBtn = actionBarView.findViewWithTag(activity.getString(R.string.container_disconnect_button_tag));
                        if (disconnectBtn != null) {
                            disconnectBtn.setOnClickListener(onClickListener);
                        }
                    }

                }
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }


    /**
     * Same lookup as setDisconnectButtonOnClickListener; the AppCompat path posts an
     * ObjectDispatchRunnable, while the platform path posts a lambda that sets the visibility.
     */
    public static void setDisconnectButtonVisibility(Activity activity, final int visibility) {
        try {

            if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                androidx.appcompat.app.ActionBar supportActionBar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
                if (supportActionBar != null) {
                    View actionBarView = supportActionBar.getCustomView();
                    if (actionBarView != null) {

                        View disconnectBtn = actionBarView.findViewWithTag(activity.getString(R.string.container_disconnect_button_tag));
                        if (disconnectBtn != null) {

                            activity.runOnUiThread(new ObjectDispatchRunnable(visibility, 0, disconnectBtn));

                        }
                    }

                }
            } else {
                // Get a reference to the ActionBar
                final ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    final View actionBarView = actionBar.getCustomView();
                    if (actionBarView != null) {

                        final View disconnectBtn = actionBarView.findViewWithTag(activity.getString(R.string.container_disconnect_button_tag));
                        if (disconnectBtn != null) {

                            activity.runOnUiThread(() -> disconnectBtn.setVisibility(visibility));

                        }
                    }

                }
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }


    /**
     * Returns the versionName of the app's own package, or null when the package lookup fails.
     */
    public static String getVersion(Context context) {
        context = context.getApplicationContext();
        String packageName = context.getPackageName();
        String versionName;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }

        return versionName;
    }

    /**
     * Retourne le nom de la FEDE.
     */
    public static String getNomFede(Context context) {
        // Unknown or missing EFS codes fall through to the default generic name.
        switch (context.getString((R.string.efs))) {
            case CMB_EFS:
                return "Example Bank North";
            case "02":
                return "Example Bank Centre";
            case CMSO_EFS:
                return "Example Bank South-West";
            case ABP_EFS:
                return "Example Private Bank";
            case "08":
                return "Sample Private Bank";
            case "13":
                return "Example Corporate Bank";
            default:
                return "Example Bank";
        }
    }

    /**
     * Retourne les horaires d'assistance de la FEDE.
     */
    public static String getHorairesAssistance(Context context) {
        // Only codes "02" and "03" get their own hours; "01" and every other code share the _01
        // resource.
        switch (context.getString((R.string.efs))) {
            case CMB_EFS:
                return context.getString(R.string.horaires_assistance_01);
            case "02":
                return context.getString(R.string.horaires_assistance_02);
            case CMSO_EFS:
                return context.getString(R.string.horaires_assistance_03);
            default:
                return context.getString(R.string.horaires_assistance_01);
        }
    }

    /**
     * Retourne le nom de la FEDE.
     */
    public static String getFedeName(Context context) {
        // Short-label counterpart of getNomFede; it has no ABP case, so "70" returns the default
        // "CM".
        switch (context.getString((R.string.efs))) {
            case CMB_EFS:
                return "CMB";
            case "02":
                return "CMMC";
            case CMSO_EFS:
                return "CMSO";
            case "08":
                return "LBP";
            case "13":
                return "ABEI";
            default:
                return "CM";
        }
    }

    /**
     * True only for the codes "01", "02" and "03"; the list is rebuilt on each call.
     */
    public static boolean isFede(Context context) {
        String efs = context.getString((R.string.efs));
        List<String> efss = Arrays.asList("01", "02", "03");
        return efss.contains(efs);
    }

    /**
     * Reads fede_name, not efs, and compares without regard to case.
     */
    public static boolean isAbei(Context context) {
        return context.getString(R.string.fede_name).equalsIgnoreCase("ABEI");
    }

    public static boolean isMdpApp(Context context) {

        //récupération du context de l'app
        Context application = context.getApplicationContext();

        // getIdApplication throws a RuntimeException if the app's own package cannot be found, so
        // this check propagates that failure.
        String idApp = getIdApplication(application);

        // vérification sur le nom du package de l'idapp
        if (idApp.contains("moyensdepaiement")) {
            return true;
        }

        return false;
    }

    /**
     * Looks up the app's own package and returns its packageName; NameNotFoundException is
     * rethrown unchecked.
     */
    public static String getIdApplication(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a public static field by name from a generated resource class, e.g.
     * getResourceId(R.drawable.class, "logo"), and returns its int id. A missing field, a
     * non-static field or a non-Integer value all give -1.
     */
    public static int getResourceId(Class<?> classDefines, String imageName) {
        int resourceId = -1;

        try {
            Field declaredField = classDefines.getField(imageName);

            resourceId = (Integer) declaredField.get(null);
        } catch (Exception e) {
            resourceId = -1;
        }

        return resourceId;

    }


    public static String getAnrlibVersionName(Context context) {
        return context.getString((R.string.ANRLIB_VERSION));
    }

    public static Boolean isAxa(Context context) {
        final String efs = context.getString(R.string.efs);
        return AXA_EFS.equals(efs);
    }

    /**
     * Rank is the 1-based index of the first pattern that matches a package name; an unmatched
     * name ranks Integer.MAX_VALUE. The app wins when its own rank is at most the best rank among
     * available apps. Example: a moyensdepaiement package ranks 2, so an available
     * com.evvetia.android.application package (rank 1) makes this false. With no matching
     * available apps, bestPriority stays MAX_VALUE and the result is always true.
     */
    public static boolean isAppWithBestPriority(Context context) {
        int myAppPriority = Integer.MAX_VALUE;

        for (String p : APP_PATTERNS) {
            if (context.getApplicationContext().getPackageName().matches(p)) {
                myAppPriority = APP_PATTERNS.indexOf(p) + 1;
                break;
            }
        }

        List<String> availableApps = EnrollmentUtilsKt.getAvailableApps(context);
        int bestPriority = Integer.MAX_VALUE;
        for (String aa : availableApps) {
            for (String p : APP_PATTERNS) {
                if (aa.matches(p)) {
                    bestPriority = Math.min(APP_PATTERNS.indexOf(p) + 1, bestPriority);
                }
            }
        }
        return myAppPriority <= bestPriority;
    }

    /**
     * The repository is built on every call, but isEnabled is only queried when the EFS code is
     * not in efsCodeforFluidification, because || short-circuits.
     */
    public static Boolean isEligibleFluidification(Context context) {
        EnrollmentConfigurationRepository ecr = new EnrollmentConfigurationRepository(context);
        return efsCodeforFluidification.contains(context.getString(R.string.efs)) ||
                ecr.isEnabled(EnrollmentFeature.SIMPLIFIED_ENROLLMENT);
    }

    public static Boolean isAbp(Context context) {
        final String efs = context.getString(R.string.efs);
        return ABP_EFS.equals(efs);
    }

    /**
     * The order of this list is the priority used by isAppWithBestPriority: earlier entries win.
     * It is initialised after the methods in the source but, as a static initializer, before any
     * call.
     */
    private static List<String> APP_PATTERNS =
            Arrays.asList(
                    PREFIX_PART,
                    PREFIX_MDP,
                    PREFIX_PRO,
                    PREFIX_PEA,
                    PREFIX_TESTAPP);
}
