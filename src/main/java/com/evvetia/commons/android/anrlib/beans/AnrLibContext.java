/*
 * Holds the per-authentication state, including access code, mcode, tokens, seed, modes, device
 * list and biometric hash, mostly as plain getter and setter pairs. The clock offset is handled
 * differently: Long.MAX_VALUE marks it unknown. The getter lazily loads it from the "timedelta"
 * SharedPreferences of the AuthenticationManager context, and the setter writes any known value
 * back there as a string. A new instance therefore picks up the last stored offset.
 */
package com.evvetia.commons.android.anrlib.beans;

import android.content.Context;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.model.AuthenticationMode;

import timber.log.Timber;

/**
 * Permet de conserver le contexte d'authentification
 * (le mode, les informations saisies , ... )
 *
 */
public class AnrLibContext {

    private String codeAcces;
    private String mcode;
    private String numPerson;
    private String access_token;
    private String jwt_token;
    private OauthToken oauthToken;
    /**
     * Long.MAX_VALUE means not yet known; if nothing is stored, getSyncDeltaTime still returns it,
     * so callers must treat that value as unknown.
     */
    private long syncDeltaTime = Long.MAX_VALUE;
    private Boolean isPushCrossCanal;
    private String seed;
    private AuthenticationMode authenticationMode;
    private EnrollmentMode enrollmentMode;
    private ListDevices listDevices;
    private String hashBiometrique;


    /**
     * Constructor
     *
     * @param authenticationMode
     */
    public AnrLibContext(AuthenticationMode authenticationMode) {
        // Only the mode is set here; every other field starts null and the offset starts at the
        // sentinel.
        this.authenticationMode = authenticationMode;
    }

    /**
     * le decalage horaire entre l'horloge locale
     * et les serveurs, l'utilisation de cette
     * variable permet de synchroniser les codes de
     * manière fiable
     *
     * @return le decalage horaire
     */
    public long getSyncDeltaTime() {

        // lazy
        if (Long.MAX_VALUE == syncDeltaTime) {
            // Loaded only while the sentinel is held; a failed or empty load leaves the sentinel,
            // so the next call tries again.
            try {
                final String timeDeltaString = AuthenticationManager.getInstance().getContext()
                        .getSharedPreferences("timedelta", Context.MODE_PRIVATE)
                        .getString("timedelta", null);
                // A missing key leaves the field at Long.MAX_VALUE.
                if (timeDeltaString != null) {
                    // For example, the stored string "30" becomes 30; a non-numeric string throws
                    // NumberFormatException, which the catch below logs.
                    syncDeltaTime = Long.parseLong(timeDeltaString);
                }
            } catch (Exception e) {

                // Errors are logged and swallowed, so the getter never throws.
                Timber.e(e);
            }
        }

        return syncDeltaTime;
    }

    /**
     * The field is updated first in every case; setting Long.MAX_VALUE resets memory only, leaving
     * the stored string, which the next getter call reloads.
     */
    public void setSyncDeltaTime(long syncDeltaTime) {
        this.syncDeltaTime = syncDeltaTime;
        // stocker seulement si defini
        if (Long.MAX_VALUE != syncDeltaTime) {
            try {
                // apply() commits to memory and writes to disk asynchronously; a failure here is
                // logged and the in-memory value is kept.
                AuthenticationManager.getInstance().getContext()
                        .getSharedPreferences("timedelta", Context.MODE_PRIVATE)
                        .edit().putString("timedelta",
                        Long.toString(syncDeltaTime)).apply();
            } catch (Exception e) {

                Timber.e(e);
            }
        }

    }

    public String getAccess_token() {
        return access_token;
    }

    public AuthenticationMode getAuthenticationMode() {
        return authenticationMode;
    }

    public String getCodeAcces() {
        return codeAcces;
    }

    public EnrollmentMode getEnrollmentMode() {
        return enrollmentMode;
    }

    /**
     * Retourne le hash du representant biometrique
     *
     * @return representant biometrique
     */
    public String getHashBiometrique() {
        return hashBiometrique;
    }

    public String getJwt_token() {
        return jwt_token;
    }

    /**
     * @return
     */
    public ListDevices getListDevices() {
        return listDevices;
    }

    public String getMcode() {
        return mcode;
    }

    public String getNumPerson() {
        return numPerson;
    }

    public OauthToken getOauthToken() {
        return oauthToken;
    }

    /**
     * May be null until set, so unboxing it to boolean would throw NullPointerException.
     */
    public Boolean getPushCrossCanal() {
        return isPushCrossCanal;
    }

    public String getSeed() {
        return seed;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAuthenticationMode(AuthenticationMode authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    public void setCodeAcces(String codeAcces) {
        this.codeAcces = codeAcces;
    }

    public void setEnrollmentMode(EnrollmentMode enrollmentMode) {
        this.enrollmentMode = enrollmentMode;
    }

    /**
     * Set le hash du representant biometrique
     *
     * @param hashBiometrique
     */
    public void setHashBiometrique(String hashBiometrique) {
        this.hashBiometrique = hashBiometrique;
    }

    public void setJwt_token(String jwt_token) {
        this.jwt_token = jwt_token;
    }

    /**
     * @param listDevices
     */
    public void setListDevices(ListDevices listDevices) {
        this.listDevices = listDevices;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public void setNumPerson(String numPerson) {
        this.numPerson = numPerson;
    }

    public void setOauthToken(OauthToken oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setPushCrossCanal(Boolean pushCrossCanal) {
        isPushCrossCanal = pushCrossCanal;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

}
