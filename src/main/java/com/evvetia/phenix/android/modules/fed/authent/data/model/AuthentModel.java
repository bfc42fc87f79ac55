/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.evvetia.phenix.android.modules.fed.authent.data.model;

public final class AuthentModel {
}
