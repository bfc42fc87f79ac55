package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Every callback is a nullable, mutable public field, so check each one for null before invoking
 * it.
 */
public final class ActionCallbacks {

    /**
     * Callback invoked when a positive action occurred.
     */
    @Nullable
    public Function0<Unit> onPositive;

    /**
     * Callback invoked when a negative action occurred.
     */
    @Nullable
    public Function0<Unit> onNegative;

    /**
     * Callback invoked when a neutral action occurred.
     */
    @Nullable
    public Function0<Unit> onNeutral;
}
