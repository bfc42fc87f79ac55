/*
 * Reports whether a nullable token is present and holds a value that is neither null, empty nor
 * the literal "--".
 */
package com.evvetia.commons.android.anrlib.push

import com.evvetia.mobile.component.http.model.OauthToken

fun OauthToken?.isValid(): Boolean {
    return this != null && !value.isNullOrEmpty() && (value != "--")
}
