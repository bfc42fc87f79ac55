/*
 * Runs one of ten actions on a single target object, chosen by the id given at construction. Each
 * case casts the target, so its type must match the id or run throws ClassCastException. Id 1 may
 * sync app locales and then marks them synced. Id 2 resets tracker state under two locks. Ids 3 to
 * 8 forward to other methods, and any id outside 0 to 8 runs the target as a FailableRunnable.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.os.LocaleList;

import androidx.appcompat.app.u;
import androidx.room.r;

import com.evvetia.commons.android.anrlib.dsp2.AbstractEnrollmentFragment;
import com.evvetia.commons.android.anrlib.dsp2.AbstractEnrollmentFragment$checkEnrollment$2;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController;
import com.urbanairship.android.layout.model.d;

import io.didomi.sdk.f5;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

public final class b implements Runnable {
    /**
     * Case selector: values 0 to 8 pick a case, and any other value falls to the default.
     */
    public final int a_8;
    /**
     * Argument for the chosen case; its runtime type has to suit that case.
     */
    public final Object b_3;

    public b(Object target, int id) {
        this.a_8 = id;
        this.b_3 = target;
    }

    @Override
    public final void run() {
        switch (this.a_8) {
            case 0:
                ((ComponentActivity) this.b_3).invalidateMenu();
                return;
            case 1: {
                Context context = (Context) this.b_3;
                u.a ignored = androidx.appcompat.app.h.a_8;
                ComponentName holderService = new ComponentName(context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService");
                // Stored locales are synced only until the holder service has been enabled.
                if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
                    // Keeps the context in a static field of h before any locale lookup.
                    androidx.appcompat.app.h.h_2 = context;
                    androidx.core.os.g requestedLocales;
                    // When androidx.core.os.a.b() is true, requested locales come from the object
                    // returned by h.j(), or the empty g.b_3 if that is null. Otherwise they come
                    // from the cached h.c_3, also falling back to g.b_3.
                    if (androidx.core.os.a.b()) {
                        Object localeManager = androidx.appcompat.app.h.j();
                        if (localeManager != null) {
                            LocaleList localeList = androidx.appcompat.app.h.b.a(localeManager);
                            requestedLocales = new androidx.core.os.g(new androidx.core.os.j(localeList));
                        } else {
                            requestedLocales = androidx.core.os.g.b_3;
                        }
                    } else {
                        requestedLocales = androidx.appcompat.app.h.c_3;
                        if (requestedLocales == null) {
                            requestedLocales = androidx.core.os.g.b_3;
                        }
                    }
                    // Stored locales read through u.b(context) are pushed only when nothing is
                    // requested yet, so an existing request is not overwritten.
                    if (requestedLocales.a_8.isEmpty()) {
                        androidx.core.os.g storedLocales = androidx.core.os.g.c(u.b(context));
                        Objects.requireNonNull(storedLocales);
                        if (androidx.core.os.a.b()) {
                            Object manager = androidx.appcompat.app.h.j();
                            if (manager != null) {
                                androidx.appcompat.app.h.b.b(manager,
                                        androidx.appcompat.app.h.a.a(storedLocales.a_8.a()));
                            }
                        } else if (!storedLocales.equals(androidx.appcompat.app.h.c_3)) {
                            synchronized (androidx.appcompat.app.h.j_2) {
                                androidx.appcompat.app.h.c_3 = storedLocales;
                                Iterator<WeakReference<androidx.appcompat.app.h>> iterator = androidx.appcompat.app.h.i_3.iterator();
                                while (true) {
                                    androidx.collection.h.a setIterator = (androidx.collection.h.a) iterator;
                                    if (!setIterator.hasNext()) {
                                        break;
                                    }
                                    androidx.appcompat.app.h delegate = (androidx.appcompat.app.h) ((WeakReference) setIterator.next())
                                            .get();
                                    if (delegate != null) {
                                        delegate.d();
                                    }
                                }
                            }
                        }
                    }
                    // Enables the holder service with state 1 (enabled) and flag 1 (do not kill
                    // the app), so later runs fail the check above and skip the sync.
                    context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
                }
                // Set whether or not the sync ran, including when the service was already enabled.
                androidx.appcompat.app.h.f_3 = true;
                return;
            }
            case 2:
                r tracker = (r) this.b_3;
                // Locks the tracker, then its state h, in that order; it clears every flag in b
                // and sets d to true.
                synchronized (tracker) {
                    tracker.f = false;
                    r.b observedState = tracker.h;
                    synchronized (observedState) {
                        Arrays.fill(observedState.b, false);
                        observedState.d = true;
                    }
                }
                return;
            case 3:
                AbstractEnrollmentFragment$checkEnrollment$2.invokeSuspend$lambda2$lambda1((AbstractEnrollmentFragment) this.b_3);
                return;
            case 4:
                PaymentEnrollmentFragment.showEnrollmentButton((PaymentEnrollmentFragment) this.b_3);
                return;
            case 5:
                PremierAccesController.showDefaultSmi((PremierAccesController) this.b_3);
                return;
            case 6:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.p jobScheduling = (com.google.android.datatransport.runtime.scheduling.jobscheduling.p) this.b_3;
                jobScheduling.d.a(new androidx.core.view.inputmethod.b(jobScheduling));
                return;
            case 7:
                // The target must be a d, used through its supertype b. getClass() throws
                // NullPointerException on a null target before e is called.
                com.urbanairship.android.layout.model.b layoutModel = (d) this.b_3;
                layoutModel.getClass();
                layoutModel.e(new com.urbanairship.android.layout.event.e.b(layoutModel));
                return;
            case 8:
                f5.f((f5) this.b_3);
                return;
            default:
                // Any id other than 0 to 8 lands here, so the target must then be a
                // FailableRunnable.
                Failable.a((FailableRunnable) this.b_3);
                return;
        }
    }
}
