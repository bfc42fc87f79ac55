/*
 * Wraps one untyped target behind many unrelated single-method callback interfaces. Each interface
 * method casts target to the type it expects and forwards to it, so an instance only works through
 * the interface that matches the object it was built with; any other method throws
 * ClassCastException. The and, or and negate methods hand this adapter to the w helpers, so
 * combined predicates call back into test.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.evvetia.commons.android.anrlib.adapters.UtilisateursAdapter;
import com.evvetia.commons.android.anrlib.events.UtilisateurSelectionneEvent;
import com.google.firebase.crashlytics.internal.analytics.a;
import com.google.firebase.crashlytics.internal.common.f0;
import com.urbanairship.android.layout.model.d;
import com.urbanairship.android.layout.view.o;
import com.urbanairship.json.g;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableIntPredicate;

public final class CallbackAdapter implements UtilisateursAdapter.SelectionUtilisateurCb,
        com.google.android.datatransport.runtime.scheduling.persistence.t.a, a, com.google.android.gms.tasks.a,
        com.urbanairship.android.layout.util.c, d.a, com.urbanairship.http.d, Functions.FailableSupplier,
        FailableIntPredicate {
    /**
     * Set once by the constructor; its required type differs per method, such as a String for d
     * and a ComponentActivity for create.
     */
    public final Object target;

    /**
     * Anything the callable throws leaves unchanged through the throws Throwable clause.
     */
    @Override // org.apache.commons.lang3.Functions.FailableSupplier
    public final Object get() throws Throwable {
        return ((Functions.FailableCallable) this.target).call();
    }

    /**
     * When task.n() is true, the j() result is cast to f0, the File from its b() is deleted, and
     * TRUE is returned whether or not the delete succeeds; otherwise task.i() goes to Log.w and
     * FALSE is returned.
     */
    @Override // com.google.android.gms.tasks.a
    public final Object f(com.google.android.gms.tasks.i task) {
        if (task.n()) {
            f0 report = (f0) task.j();
            androidx.collection.e logger = androidx.collection.e.q;
            logger.f("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File file = report.b();
            if (file.delete()) {
                logger.f("Deleted report file: " + file.getPath());
            } else {
                logger.l("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
        return Boolean.FALSE;
    }

    /**
     * Needs a DialogLoginFragment target and passes the event to its static onReloadUserSelected.
     */
    @Override // com.evvetia.commons.android.anrlib.adapters.UtilisateursAdapter.SelectionUtilisateurCb
    public final void onSelection(UtilisateurSelectionneEvent utilisateurSelectionneEvent) {
        DialogLoginFragment.onReloadUserSelected((DialogLoginFragment) this.target, utilisateurSelectionneEvent);
    }

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.a
    public final void c(Bundle bundle) {
        ((com.google.firebase.crashlytics.a) this.target).a.c(bundle);
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        FailableIntPredicate combined;
        combined = org.apache.commons.lang3.function.w.a(this, failableIntPredicate);
        return combined;
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final FailableIntPredicate negate() {
        FailableIntPredicate negated;
        negated = org.apache.commons.lang3.function.w.b(this);
        return negated;
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        FailableIntPredicate combined;
        combined = org.apache.commons.lang3.function.w.c(this, failableIntPredicate);
        return combined;
    }

    @Override
    public final Object create() {
        return new com.urbanairship.webkit.a((ComponentActivity) this.target);
    }

    /**
     * Each remaining cursor row passes column 0 as an int and column 1 as a string, with
     * MESSAGE_TOO_OLD, to target's c; an empty cursor makes no calls, and the result is null.
     */
    @Override // com.google.android.datatransport.runtime.scheduling.persistence.t.a
    public final Object apply(Object obj) {
        com.google.android.datatransport.runtime.scheduling.persistence.t persistence =
                (com.google.android.datatransport.runtime.scheduling.persistence.t) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            persistence.c(cursor.getInt(0),
                    com.google.android.datatransport.runtime.firebase.transport.c.a.MESSAGE_TOO_OLD,
                    cursor.getString(1));
        }
        return null;
    }

    /**
     * A checked throwable from w.e is rethrown as is rather than wrapped, since test cannot
     * declare it.
     */
    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final boolean test(int i) {
        try {
            return org.apache.commons.lang3.function.w.e((FailableIntPredicate) this.target, i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void a(boolean z) {
        ((o) this.target).setCheckedInternal(z);
    }

    /**
     * Needs a String target; when A(i) is false it returns null without reading str or map.
     */
    @Override
    public final Object d(int i, Map map, String str) throws com.urbanairship.json.a {
        com.urbanairship.contacts.i result;
        String value = (String) this.target;
        if (com.google.android.gms.common.wrappers.a.A(i)) {
            result = new com.urbanairship.contacts.i(g.o(str).l().z("contact_id").i(), value, false);
        } else {
            result = null;
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown keeps its own type; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
