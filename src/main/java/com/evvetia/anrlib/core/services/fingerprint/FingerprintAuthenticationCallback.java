package com.evvetia.anrlib.core.services.fingerprint;

import timber.log.Timber;

/**
 * Base listener whose default handlers only log, so subclasses override just the events they care
 * about.
 */
public abstract class FingerprintAuthenticationCallback {

    /**
     * Only BadFinger reports isRecoverable() as true; the other types report false.
     */
    public enum ErrorType {
        TooManyAttempts(false),
        BadFinger(true),
        Unknown(false);

        private boolean recoverable;

        ErrorType(final boolean pRecoverable) {
            recoverable = pRecoverable;
        }

        public boolean isRecoverable() {
            return recoverable;
        }
    }

    /**
     * Error event
     *
     * @param pErrorType type of the error which occurs
     */
    public void onError(final ErrorType pErrorType) {
        Timber.Forest.d("onError(" + pErrorType + ");");
    }

    /**
     * Help event
     *
     * @param pHelpMsgId    messageId
     * @param pHelpMsgChars message content
     */
    public void showHelp(final int pHelpMsgId, final CharSequence pHelpMsgChars) {
        Timber.Forest.d("showHelp(%d, '%s');", pHelpMsgId, pHelpMsgChars);
    }

    /**
     * Error event of unknown type
     *
     * @deprecated Use {@link #onError(ErrorType)} instead
     */
    @Deprecated
    public void onError() {
        // Routes to the typed handler with Unknown, so overriding onError(ErrorType) also covers
        // callers of this form.
        onError(ErrorType.Unknown);
    }

    /**
     * Data available event
     *
     * @param pTmpKey        temp key
     * @param pTempAlgoParam temp name
     */
    public void onDataAvailable(final String pTmpKey, final String pTempAlgoParam) {
        Timber.Forest.d("onDataAvailable('%s', '%s');", pTmpKey, pTempAlgoParam);
    }


    /**
     * Success event
     */
    public void onSuccess() {
        Timber.Forest.d("onSuccess();");
    }


}
