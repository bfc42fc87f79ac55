/*
 * Packs a target and an argument into one object that can serve as several callback types. Each
 * interface method reads the pair its own way, so the pair must match the types that the method to
 * be called expects. get applies the target as a FailableFunction to the argument, and run passes
 * the argument to the target as a FailableConsumer. test hands both as predicates, together with
 * the tested value, to j0.d. onSuccess passes a saved profile to
 * AuthenticationManager.onProfileSaved, with the target as the manager and the argument as the
 * stored User.
 */
package com.evvetia.commons.android.anrlib;

import androidx.appcompat.widget.SearchView;

import com.evvetia.commons.android.anrlib.utils.ProfileUtils;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.model.User;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableSupplier;
import org.apache.commons.lang3.function.j0;

public final class FailableAdapter implements ProfileUtils.ProfileSaveCallback, SearchView.l, Functions.FailableRunnable, FailableSupplier, FailablePredicate {
    public final Object target;
    public final Object argument;

    public FailableAdapter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final FailablePredicate and(FailablePredicate predicate) {
        return j0.a(this, predicate);
    }

    @Override
    public final Object get() {
        // Failable.apply rethrows any exception from the function as an unchecked one, which is
        // how get can meet the supplier contract.
        return Failable.apply((FailableFunction) this.target, this.argument);
    }

    @Override
    public final FailablePredicate negate() {
        return j0.b(this);
    }

    @Override
    public final void onSuccess(String str, OauthToken oauthToken, User user, boolean z) {
        // The stored User goes before the values delivered by the save callback.
        AuthenticationManager.onProfileSaved((AuthenticationManager) this.target, (User) this.argument, str, oauthToken, user, z);
    }

    @Override
    public final FailablePredicate or(FailablePredicate predicate) {
        return j0.c(this, predicate);
    }

    @Override
    public final void run() {
        // Functions.accept rethrows a checked exception from the consumer as an unchecked one.
        Functions.accept((Functions.FailableConsumer) this.target, this.argument);
    }

    @Override
    public final boolean test(Object obj) throws Throwable {
        return j0.d((FailablePredicate) this.target, (FailablePredicate) this.argument, obj);
    }
}
