/*
 * Lists three authentication outcomes: success, access error, or general error.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain;

public enum AuthenticationResult {
    SUCCESS,
    ACCESS_ERROR,
    ERROR
}
