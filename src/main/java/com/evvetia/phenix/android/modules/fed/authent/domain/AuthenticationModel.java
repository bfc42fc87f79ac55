/*
 * Immutable pair of an authentication state code and an error-reason code, both plain ints,
 * compared by value over the two fields. A zero state is refused, while a zero error reason is
 * accepted and means no reason.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthenticationModel {

    /**
     * Same code as AuthenticationState.FAILURE, for comparison with state.
     */
    public static final int ACTION_FAILURE = AuthenticationState.FAILURE;

    @NotNull
    public final int state;

    @Nullable
    public final int authenticationErrorReason;

    public AuthenticationModel(@NotNull int state, @Nullable int authenticationErrorReason) {
        // Zero means no value, and state is required, so a missing state throws
        // NullPointerException here; the error reason gets no such check.
        if (state == 0) {
            throw new NullPointerException("state");
        }
        this.state = state;
        this.authenticationErrorReason = authenticationErrorReason;
    }

    public AuthenticationModel() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationModel)) {
            return false;
        }
        AuthenticationModel authenticationModel = (AuthenticationModel) other;
        return this.state == authenticationModel.state && this.authenticationErrorReason == authenticationModel.authenticationErrorReason;
    }

    @Override
    public final int hashCode() {
        // For example, a state ordinal of 2 and a zero reason give 2 * 31 + 0 = 62; any nonzero
        // reason adds its own ordinal instead.
        int result = IntEnums.ordinal(this.state) * 31;
        int authenticationErrorReason = this.authenticationErrorReason;
        // 0 stands for no error reason
        return result + (authenticationErrorReason == 0 ? 0 : IntEnums.ordinal(authenticationErrorReason));
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("AuthenticationModel(state=").append(AuthenticationState.name(this.state))
                .append(", authenticationErrorReason=")
                .append(AuthenticationErrorReason.name(this.authenticationErrorReason))
                .append(")").toString();
    }
}
