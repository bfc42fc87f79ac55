/*
 * Defines the contract for registering the device's public key with the server. Both overloads
 * return a promise that either resolves with no value or rejects with a SecurityError that carries
 * a Reason.
 */
package com.evvetia.anrlib.core.services.security;

import android.content.Context;

import org.jdeferred.Deferred;

public interface ISecurityService {


    /**
     * Holds only a Reason, so callers tell failure kinds apart by calling getReason().
     */
    class SecurityError {

        private Reason reason;

        public enum Reason {
            UNKNOWN,
            KEY_GENERATION_FAILED,
            KEY_STORE_ERROR,
            ALREADY_ASSOCIATED,
            INVALID_OAUTH_TOKEN
        }

        public SecurityError(Reason reason) {
            this.reason = reason;
        }

        public Reason getReason() {
            return reason;
        }

    }

    Deferred<Void, SecurityError, Void> sendPublicKeyToServer(final Context context, final String accessCode);
    Deferred<Void, SecurityError, Void> sendPublicKeyToServer(final Context context, final String accessCode, final String url);


}
