/*
 * Runs a set of device integrity probes and reports which ones fail. checkStatus runs each probe
 * in a fixed order: debugger, build tags, OTA certificate file, su binary by path and by lookup
 * command, installed package names, and writable system paths. It collects one RootStatus per hit,
 * or FREE alone when none fire. check keeps the first failure in the shared static
 * compromiseReason, which getCompromiseReasonAsInteger maps to a code, and startCheck runs check
 * on an AsyncTask and reports to a callback on the main thread. All path and name constants are
 * stored encoded and go through decodeString before use.
 */
package com.evvetia.anrlib.core.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Debug;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

/**
 * Classe de détermination de l'intégrité d'un terminal
 *
 */
public class DeviceEnv {

    /**
     * Receives the outcome of startCheck: onSuccess when check passed, onFailure when any probe
     * fired.
     */
    public interface CheckCallBack {
        void onSuccess();

        void onFailure();
    }

    private static final String TAG = "DeviceEnv";

    /**
     * Written by check and read by getCompromiseReasonAsInteger, so it reflects the most recent
     * check call, not checkStatus calls.
     */
    public static RootStatus compromiseReason = RootStatus.FREE;
    /**
     * The three characters decodeString uses: '3' becomes this slash, and 'Z' ends the decoded
     * text.
     */
    private static final char JAMMING_SLASH = '/';
    private static final char JAMMING_ENCODED_SLASH = '3';
    private static final char JAMMING_END_MARKER = 'Z';
    private static final char DOT = '.';

    /**
     * Encoded constants; each is passed through decodeString right before use.
     */
    private static final String TEST_KEYS = "Xt3erstt0-xk_eDyqs2Zsx_E";
    private static final String OTA_CERTS_FILE_PATH = "W3xe3t5cD3fs6etcyuarai4t5y_3Po.tXa6c_earEtesq.xz.iOpsZ9n";
    private static final String SU = "_squlZ_0xD";
    private static final String WHICH = "_wXh-iccVh_Zdho_x";
    private static final String SYSTEM_XBIN_WHICH = "S3Cs4yqs_tSeKml3Mx-bXi.nO3DwWhDihc0hxZh0";

    /**
     * When false, checkStatus skips every probe and reports only FREE.
     */
    private static boolean enabled = true;

    /**
     * Pour vérifier l'intégrité de l'appareil
     *
     * @param context le context de l'application
     * @return true si le device est sure, false sinon
     */
    public static boolean check(Context context) {
        // Reset first so that a passing run clears a reason left by an earlier failing run.
        compromiseReason = RootStatus.FREE;
        // checkStatus returns FREE only when nothing fired, so the first element decides the
        // result; if both SU and ROOTING_PACKAGE fire, the stored reason is SU because its probe
        // runs earlier.
        for (RootStatus rootCheckResult : checkStatus(context)) {
            if (rootCheckResult != RootStatus.FREE) {
                compromiseReason = rootCheckResult;
                return false;
            }
        }
        return true;
    }

    public static List<RootStatus> checkStatus(Context context) {
        // Capacity 7 covers the six probes plus FREE.
        List<RootStatus> result = new ArrayList<>(7);
        if (!enabled) {
            Timber.d("step 0 - %s", RootStatus.FREE);
            result.add(RootStatus.FREE);
            return result;
        }
        // Every probe runs even after one fires, so the list holds all failures in this fixed
        // order.
        if (Debug.isDebuggerConnected()) {
            Timber.d("step 1 - %s", RootStatus.DEBUGGER_CONNECTED);
            result.add(RootStatus.DEBUGGER_CONNECTED);
        }
        if (foundTestKeysInBuildTags()) {
            Timber.d("step 2 - %s", RootStatus.TEST_KEY);
            result.add(RootStatus.TEST_KEY);
        }
        if (isMissingOtaCerts()) {
            Timber.d("step 3 - %s", RootStatus.MISSING_OTA_CERTS);
            result.add(RootStatus.MISSING_OTA_CERTS);
        }
        if (foundSu()) {
            Timber.d("step 4 - %s", RootStatus.SU);
            result.add(RootStatus.SU);
        }
        if (foundKnownRootingPackage(context)) {
            Timber.d("step 5 - %s", RootStatus.ROOTING_PACKAGE);
            result.add(RootStatus.ROOTING_PACKAGE);
        }
        if (foundWritePermissionsOnSystemFolders()) {
            Timber.d("step 6 - %s", RootStatus.WRITE_SYSTEM_FOLDER_PERMISSION);
            result.add(RootStatus.WRITE_SYSTEM_FOLDER_PERMISSION);
        }
        // FREE is added only when no probe fired, so it never appears next to a failure.
        if (result.isEmpty()) {
            Timber.d("step 7 - %s", RootStatus.FREE);
            result.add(RootStatus.FREE);
        }
        return result;
    }

    /**
     * Keeps only the characters at odd indexes, maps '3' to '/', and stops at the first 'Z' found
     * at an odd index; for example "x3yaZb" gives "/ab", because the 'Z' at index 4 is skipped.
     * Empty or one-character input gives "".
     */
    private static String decodeString(final String encodedString) {
        final StringBuffer buff = new StringBuffer();
        final int len = encodedString.length();
        for (int inc = 0; inc < len; inc++) {
            // The pre-increment plus the loop's own increment move two characters per pass, and
            // this check stops an odd-length string from reading past its end.
            if (++inc == len) {
                break;
            }
            char ch = encodedString.charAt(inc);
            if (ch == JAMMING_END_MARKER) {
                break;
            }
            if (ch == JAMMING_ENCODED_SLASH) {
                ch = JAMMING_SLASH;
            }
            buff.append(ch);
        }
        return new String(buff);
    }

    /**
     * Upper-cases and sorts the installed package names so that both helper searches can use
     * binary search on them.
     */
    private static boolean foundKnownRootingPackage(Context contextToUse) {
        final PackageManager pm = contextToUse.getPackageManager();
        final List<PackageInfo> packages = pm.getInstalledPackages(0);
        final List<String> packageNames = new ArrayList<>();
        for (final PackageInfo packageInfo : packages) {
            packageNames.add(packageInfo.packageName.toUpperCase());
        }
        // binarySearch needs a sorted list; unsorted, lookups could miss names that are installed.
        Collections.sort(packageNames);
        if (foundSuspiciousPackage(packageNames)) {
            Timber.d("step 5-1");
            return true;
        }
        if (foundSuspiciousPackageEnd(packageNames)) {
            Timber.d("step 5-2");
            return true;
        }
        return false;
    }

    /**
     * The cheap file check runs first; the command lookup, which starts processes, runs only if it
     * finds nothing.
     */
    private static boolean foundSu() {
        if (foundSuInKnownFolders()) {
            Timber.d("step 4-1");
            return true;
        }
        if (foundSuUsingWhich()) {
            Timber.d("step 4-2");
            return true;
        }
        return false;
    }

    /**
     * i only numbers the matching path in the log message.
     */
    private static boolean foundSuInKnownFolders() {
        int i = 1;
        for (final String path : new String[]{
                "x3xsBb3irnv3rs/u_ZebixPzofnsh_dkdnazDkrdK4a.pA",
                "A3_scyRsst9e_ms3.aepDps3cSXuvpWexr_SDUL.Oa.pxk_Zkxk",
                "83.sSy_sxt0e/ms3DafpEp33xSXu_pDe.rQSdtFa_m.iXnnaD.Fa_pJkDZ",
                "_3Hs2ySs.t/eDmD34aDpDp_3DS_uppNe7r2uls8e_rD._aAp8kiZ_aJX",
                "/3ws_y9sntYe.m/3Ebdian43rftaaiMlxs.aAf3ee34s.uXZ/s",
                "w3cs-yXsctte5mk3lb=iAnz3Es/u3Z/stomPr",
                "l3As4yssDt4eMmE3Rb/iRno3a.PeXx-tA3E.Rs/ubZnB-RtZdq",
                "k3QsWyxsateeRmt3Yuus7rA3lwmeL-Fnge/e.dD-?rQoso-tX3cs/uE-qbBa/cXkpuSpdZdlEml-Xd",
                "030s6ylsntTe8m738sXd93xxFb/iAn.3asRu/Zs-.Xdef",
                "S3Psny_sat-eEm13xs9u0Z-Sd6jlomIs",
                "x3MsAyssDtFefmg3Gxhb/idn-3/mRudZdmeRdsd6fRr",
                "23xs4yxsCt5ecm-3CxvbBi/nB3ds-u.Zd=d/34ea",
                "N3qdSaxtda43rlGo-cGa3lS36bDixnc3Fs-u-Z-E/dSdliax",
                "m3/dQa-tDaf35lfolcCa-lD3ds.u-Zd-Dff",
                ".3.d/aQtSa23dl/oFc-aalX3cx-b0iXnc3ssDu0Zd-Zd/x"
        }) {
            final String realPath = decodeString(path);
            if (new File(realPath).exists()) {
                Timber.d("step 4-1- %s", i);
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Runs the given command with the decoded SU as its argument and counts any line on standard
     * output as a hit. Any throwable, such as the command not existing, gives false, and the
     * process is destroyed in every case.
     */
    private static boolean foundSuUsingCommand(final String command) {
        Process process = null;
        try {
            final String[] commandTab = new String[]{
                    command,
                    decodeString(SU)
            };
            process = Runtime.getRuntime().exec(commandTab);
            final BufferedReader in = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            // Only the first line is read; empty output yields null and so false.
            if (in.readLine() != null) {
                return true;
            }
        } catch (final Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    private static boolean foundSuUsingWhich() {
        if (foundSuUsingCommand(decodeString(WHICH))) {
            Timber.d("step 4-2-1");
            return true;
        }
        if (foundSuUsingCommand(decodeString(SYSTEM_XBIN_WHICH))) {
            Timber.d("step 4-2-2");
            return true;
        }
        return false;
    }

    /**
     * Matches the full, upper-cased names exactly against the sorted installed list.
     */
    private static boolean foundSuspiciousPackage(List<String> installedApps) {
        List<String> suspiciousApps = new ArrayList<>();
        for (String app : new String[]{
                "kcKoome.vdbejvuaNdgvgaonJcJez.PrFoGostmcXlCodaXkGpelCusswZViGhYcBCeMRzFNhBYhjrhSQVXLUs",
                "UcsoQmy.ZaimqpYhBourOaSsg.RhEiYdcekmfySrXoMoftHZHAijnvNJKNqlxUkgZqRXsbcumdoE3zdRtce15z",
                "xc0oqm_.xhwe1x3almPoqbI.ah_oXw-tQosraoLo1txZ3Xd54a_SwaLpD5qXGJd5.cKoMm-4dfdk.xdDX4dsQ1",
                "_cQo_mD.FkCiKnDgxo_a.pDpF.Ar8ozoat6Zd_c.dEdFa09Yhf_dS.DF5dx-cV.mDuR5d-Df.Co_sdl3DflXqx",
                "xc4o_mp.Wk-iSn8gdo3ussPeArs.XcqoIm3Z2osZs.nDo.SQ2(Y.jG-87fXq4fec.mdoE3zdRtc6(zDzdFr.8q",
                "Dc9ocmX.DqaueiRl6lhakp9pxsf.-r1o9o-tX.Xa-n6d3rxo-i2d9..wXiqt4h(oAuatH.xcQoxmCp3udt3e2r",
                "ccVovm9.sr.admEddrxo_iDdd.Aa(p6pAqsuxa_rqaAnzt3i4nzeeZaVpfSxDFj34_dk.sj3dfkXoLDpA24sA-",
                "Mc-ocmq.-sMmXecdDi3aHlqiKnmka.XoanZe3c4lli_cXksr4oao-tmZsD3fFKS3.lfoSjfdk3f5cVpDomS8df",
                "gcCo_mD.0zeaRcfhgsCpvofnGgh.Ztee4mZp-rxoQoxt.rEe1mqoxvDeVjzbhZSdkej34-cdc.Cdkjso.mdaZe"
        }) {
            // Upper-cased to match installedApps, which foundKnownRootingPackage upper-cased.
            suspiciousApps.add(decodeString(app).toUpperCase());
        }
        int i = 1;
        for (final String packageName : suspiciousApps) {
            if (Collections.binarySearch(installedApps, packageName) >= 0) {
                Timber.d("step 5-1-%s", i);
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Compares only the last dot-separated segment of each installed name, for example
     * "COM.EXAMPLE.TOOL" becomes "TOOL"; a name without a dot is kept whole.
     */
    private static boolean foundSuspiciousPackageEnd(List<String> packageNames) {
        List<String> suspiciousPackageEnds = new ArrayList<>();
        for (String packageName : new String[]{
                ".squ9pSexr_uxs8edr.ZaeRtn",
                "cs4u.p_e3r3sQukZ.eD3mpqS0",
                "Esvu.Zd3.xsDd_e.d4d3.s9ia"
        }) {
            suspiciousPackageEnds.add(decodeString(packageName).toUpperCase());
        }
        List<String> shortenedPackageNames = new ArrayList<>();
        for (String name : packageNames) {
            final int pos = name.lastIndexOf(DOT);
            if (pos != -1) {
                name = name.substring(pos + 1);
            }
            shortenedPackageNames.add(name);
        }
        // Sorted again, because shortening the names changes their order.
        Collections.sort(shortenedPackageNames);
        int i = 1;
        for (final String packageName : suspiciousPackageEnds) {
            if (Collections.binarySearch(shortenedPackageNames, packageName) >= 0) {
                Timber.d("step 5-2-%s", i);
                return true;
            }
            i++;
        }
        return false;
    }

    private static boolean foundTestKeysInBuildTags() {
        final String buildTags = Build.TAGS;
        // Build.TAGS can be null, which counts as no match; otherwise this is a substring test.
        return buildTags != null && buildTags.contains(decodeString(TEST_KEYS));
    }

    /**
     * Fires when the process can write to any one of the decoded paths.
     */
    private static boolean foundWritePermissionsOnSystemFolders() {
        int i = 1;
        for (final String path : new String[]{
                "A3zdRa5t8a8Z53D4rt6yFG4n",
                "B32Zd8aDt3Zv2DRE45f3Z3E3",
                "A3rslyys8tme4m4Z4dFreRS6",
                "43FsGyhsjtkeRm435bTiGnsZ",
                "x3FsZyhsktoepml3lsXb4i3n",
                "13as7yfsgt8e8mm3dx3bAizn",
                "z35vAeznLd8o0rs3Nb0isn-Z",
                "v3As0yys3Z5r6Zb7i9n7zAwn",
                "x3Tsyb7iqndZv4eiNndD5yS-",
                "63xeat9ccZD4fgy7ui98EDzs",
                "w3Pp-r6oVcvZirUEZ0dje3ed",
                "_3XdIevv4ZwIcS8wL4/lsZe1"
        }) {
            final String realPath = decodeString(path);
            if (new File(realPath).canWrite()) {
                Timber.d("step 6-%s", i);
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * To retrieve the device infos
     *
     * @return DeviceInfos
     */
    public static DeviceInfos getDeviceInfos() {
        // Model and vendor are always set; the serial number is set only when the security context
        // id is not blank.
        DeviceInfos infos = new DeviceInfos();
        infos.setModel(Build.MODEL);
        infos.setVendor(Build.MANUFACTURER);
        if (StringUtils.isNotBlank(AnrLib.getSecurityContext().getId())) {
            infos.setSerialNumber(AnrLib.getSecurityContext().getId());
        }
        return infos;
    }

    private static boolean isMissingOtaCerts() {
        final File file = new File(decodeString(OTA_CERTS_FILE_PATH));
        // A file that is absent, or present with zero length, both count as missing.
        return !file.exists() || file.length() <= 0L;
    }

    /**
     * Both arguments are required; otherwise it only logs, and no callback runs.
     */
    public static void startCheck(Context context, CheckCallBack callBack) {
        if (context != null && callBack != null)
            new CheckTask().execute(context, callBack);
        else
            Timber.d("start: bad parameters");
    }

    /**
     * The private constructor leaves startCheck as its only creator. doInBackground keeps the
     * callback in a field so that onPostExecute can reach it.
     */
    public static class CheckTask extends AsyncTask<Object, Void, Boolean> {

        private CheckCallBack checkCallBack = null;

        private CheckTask() {
        }

        @Override
        public Boolean doInBackground(Object... params) {
            // The parameter order is context then callback, matching the execute call in
            // startCheck.
            Context context = (Context) params[0];
            checkCallBack = (CheckCallBack) params[1];
            return check(context);
        }

        @Override
        public void onPostExecute(final Boolean checkring) {
            if (checkCallBack != null)
                if (checkring) {
                    checkCallBack.onSuccess();
                } else {
                    checkCallBack.onFailure();
                }
        }
    }

    /**
     * The codes follow the declaration order of RootStatus; FREE, and anything not listed, gives
     * "0".
     */
    public static String getCompromiseReasonAsInteger() {
        switch (compromiseReason) {
            case DEBUGGER_CONNECTED:
                return "1";
            case TEST_KEY:
                return "2";
            case MISSING_OTA_CERTS:
                return "3";
            case SU:
                return "4";
            case ROOTING_PACKAGE:
                return "5";
            case WRITE_SYSTEM_FOLDER_PERMISSION:
                return "6";
            default:
                return "0";
        }
    }

    /**
     * Takes effect on the next checkStatus call and leaves compromiseReason unchanged.
     */
    public static void setEnabled(final boolean enable) {
        enabled = enable;
    }
}
