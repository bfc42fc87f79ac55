/*
 * A single adapter implementing many unrelated interfaces, where the interface a caller holds it
 * through decides which method runs. Only accept(Object) reads the final id, and no other state
 * exists. apply reads one long from a cursor, and b builds a record from a JSON object through a
 * builder. The Failable methods hand off to static helpers and rethrow any Throwable unchecked
 * through sneakyThrow. setTitle forwards to OTPOperation, and create builds a new object on each
 * call.
 */
package com.evvetia.commons.android.anrlib.otp;

import android.app.Activity;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.b;
import com.google.android.datatransport.runtime.scheduling.persistence.t;
import com.google.firebase.crashlytics.internal.model.q;
import com.google.firebase.crashlytics.internal.model.serialization.a;
import com.google.firebase.encoders.json.d;

import java.io.IOException;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.d0;
import org.apache.commons.lang3.function.l;
import org.apache.commons.lang3.function.m;
import org.apache.commons.lang3.function.o0;
import org.apache.commons.lang3.function.w;

public final class FunctionalAdapter implements OTPOperation.TitlesModifier, t.a, a.a_2,
        com.urbanairship.android.layout.util.c, Functions.FailableConsumer, FailableConsumer,
        FailableBiPredicate, FailableIntPredicate, FailableLongToDoubleFunction, FailableToLongBiFunction {
    // Selects which rethrow helper accept(Object) uses
    public final int id;

    @Override
    public final Object apply(Object input) {
        // The cursor must sit before the row to read; it is advanced one row, so an empty or
        // finished result gives null, and a first column holding 42 gives 42L.
        Cursor cursor = (Cursor) input;
        b encoding = t.f;
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object b(JsonReader reader) throws IOException {
        d encoder = a.a_8;
        q.a builder = new q.a();
        // The reader must be positioned at the start of an object, and keys may arrive in any
        // order.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "frames":
                    // The frames value is read by a.c with a cct.b built from 3, and the result is
                    // stored in builder.c.
                    builder.c = a.c(reader, new com.google.android.datatransport.cct.b(3));
                    continue;
                case "name":
                    {
                        String value = reader.nextString();
                        if (value == null) {
                            // A null name fails here instead of reaching the builder.
                            throw new NullPointerException("Null name");
                        }
                        builder.a = value;
                        continue;
                    }
                case "importance":
                    // importance must be a JSON number that fits an int, or nextInt throws.
                    builder.b = reader.nextInt();
                    continue;
                default:
                    // skipValue consumes a whole unknown value, including nested arrays or
                    // objects, so the next nextName stays aligned.
                    reader.skipValue();
                    continue;
            }
        }
        // Consuming the closing brace leaves the reader just after this object for whatever reads
        // next; keys never seen leave their builder fields unset.
        reader.endObject();
        return builder.a();
    }

    public FunctionalAdapter(int id) {
        this.id = id;
    }

    @Override
    public final void accept(Object throwable) {
        // The argument is cast to Throwable, so any other type fails with ClassCastException; id 4
        // uses the older Functions API and every other id uses Failable.
        switch (id) {
            case 4:
                {
                    Functions.rethrow((Throwable) throwable);
                    return;
                }
            default:
                {
                    Failable.rethrow((Throwable) throwable);
                    return;
                }
        }
    }

    /**
     * The and, or and negate overloads pass this adapter to static helpers of l for two arguments
     * and w for an int; the argument type picks the overload at compile time.
     */
    @Override
    public final FailableBiPredicate and(FailableBiPredicate predicate) {
        return l.a(this, predicate);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate predicate) {
        return w.a(this, predicate);
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer consumer) {
        return m.a(this, consumer);
    }

    @Override
    public final double applyAsDouble(long value) {
        try {
            // Whatever the helper throws, checked or not, leaves through sneakyThrow with its own
            // type instead of being wrapped.
            return d0.a(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long applyAsLong(Object first, Object second) {
        try {
            return o0.a(first, second);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object create() {
        // A new instance on every call, with nothing cached.
        return new com.urbanairship.webkit.b();
    }

    @Override
    public final FailableBiPredicate negate_2() {
        return l.b(this);
    }

    @Override
    public final FailableIntPredicate negate() {
        return w.b(this);
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate predicate) {
        return l.c(this, predicate);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate predicate) {
        return w.c(this, predicate);
    }

    @Override
    public final void setTitle(Activity activity, String title, String subtitle) {
        OTPOperation.setTitles(activity, title, subtitle);
    }

    @Override
    public final boolean test(int value) {
        try {
            return w.h(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean test(Object first, Object second) {
        try {
            return l.h(first, second);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), which marks the path as ending, although the method never returns
        // normally.
        throw (T) thrown;
    }
}
