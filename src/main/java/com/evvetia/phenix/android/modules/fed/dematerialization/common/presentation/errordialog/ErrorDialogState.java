/*
 * Holds what an error alert dialog shows and the callback to run when it is dismissed.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.errordialog;

import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public final class ErrorDialogState {

    @NotNull
    public  AlertDialogErrorViewData errorViewData = new AlertDialogErrorViewData();
    /**
     * Null until assigned, so callers must check it before invoking.
     */
    public  Function0<Unit> onDismiss;
}
