/*
 * Two values that tell whether a transaction message is the request or the response.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

public enum MessageDirection {
    REQUEST,
    RESPONSE
}
