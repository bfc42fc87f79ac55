package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain;

import org.jetbrains.annotations.NotNull;

/**
 * Signal that the confirmation is in default state.
 *
 * @see SocketState
 */
public final class ConfirmationDefault extends SocketState {

    /**
     * One shared instance; this class declares no instance fields.
     */
    @NotNull
    public static final ConfirmationDefault INSTANCE = new ConfirmationDefault();

}
