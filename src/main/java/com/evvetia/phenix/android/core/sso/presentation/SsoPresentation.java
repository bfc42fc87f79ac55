/*
 * Holds one shared instance in INSTANCE and declares no other members.
 */
package com.evvetia.phenix.android.core.sso.presentation;

import org.jetbrains.annotations.NotNull;

public final class SsoPresentation {

    @NotNull
    public static final SsoPresentation INSTANCE = new SsoPresentation();

}
