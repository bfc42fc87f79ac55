/*
 * Lets outside code complete this future in one of three ways: i sets a value, j sets a failure,
 * and k adopts the outcome of another future. i and j pass this, the expected null and the new
 * state to a.f.b. They call a.c(this) only when that returns true. A future that already holds any
 * state is therefore left unchanged, and the method returns false. k does the same when the other
 * future is already done; otherwise it stores a pending a.f state and registers it on that future.
 */
package androidx.work.impl.utils.futures;

import java.util.Objects;

public final class c<V> extends a<V> {
    public final boolean i(V v) {
        Object obj = v;
        // A null value is replaced by a.g before it is stored, so a null state keeps meaning that
        // nothing has been set yet.
        if (v == null) {
            obj = a.g;
        }
        if (a.f.b(this, null, obj)) {
            a.c(this);
            return true;
        }
        return false;
    }

    public final boolean j(Throwable throwable) {
        // Objects.requireNonNull throws before any state change if throwable is null.
        a.c failure = new a.c(Objects.requireNonNull(throwable));
        if (a.f.b(this, null, failure)) {
            a.c(this);
            return true;
        }
        return false;
    }

    public final boolean k(com.google.common.util.concurrent.a<? extends V> future) {
        // Throws NullPointerException here if future is null, before this future's state is read.
        future.getClass();
        Object obj = this.a_8;
        if (obj == null) {
            if (future.isDone()) {
                Object result = a.f(future);
                if (!a.f.b(this, null, result)) {
                    return false;
                }
                a.c(this);
                return true;
            }
            // The source is not done yet. Its state is stored as an a.f holding this and future,
            // then registered on future so the outcome can be copied later. a.c is not called on
            // this path.
            a.f pending = new a.f(this, future);
            if (a.f.b(this, null, pending)) {
                try {
                    future.b(pending, androidx.work.impl.utils.futures.b.INSTANCE);
                } catch (Throwable t) {
                    a.c failure = null;
                    try {
                        failure = new a.c(t);
                    } catch (Throwable unused) {
                    }
                    if (failure == null) {
                        failure = a.c.b;
                    }
                    a.f.b(this, pending, failure);
                }
                return true;
            }
            obj = this.a_8;
        }
        // Some state was already set. When that state is an a.b, the given future is cancelled
        // with its a_8 flag, and the call still reports false.
        if (obj instanceof a.b) {
            future.cancel(((a.b) obj).a_8);
            return false;
        }
        return false;
    }
}
