/*
 * Gathers many unrelated single-method callbacks into one class. Only apply looks at the mode
 * code; most other methods delegate to static helpers in the commons-lang3 function package. The
 * and, or, negate, andThen and compose methods build combined functions around this instance. Each
 * failable method catches any Throwable and throws it again unchanged through rethrow, so checked
 * exceptions escape undeclared and unwrapped. Apart from these, b parses a JSON object into a
 * built record, and c returns the result of l.e(null).
 */
package com.evvetia.phenix.core.designsystem.tabpagerview;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.b;
import com.google.android.datatransport.runtime.j;
import com.google.android.datatransport.runtime.s;
import com.google.android.datatransport.runtime.scheduling.persistence.t;
import com.google.android.gms.tasks.h;
import com.google.android.gms.tasks.i;
import com.google.firebase.crashlytics.internal.model.a0;
import com.google.firebase.crashlytics.internal.model.n;
import com.urbanairship.android.layout.util.d;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;
import org.apache.commons.lang3.function.e0;
import org.apache.commons.lang3.function.l;
import org.apache.commons.lang3.function.p;
import org.apache.commons.lang3.function.p0;
import org.apache.commons.lang3.function.w;

public final class FailableAdapter implements t.a, com.google.firebase.crashlytics.internal.model.serialization.a.a_2, h,
        d, FailableBiPredicate, FailableDoublePredicate, FailableFunction, FailableIntPredicate,
        FailableLongConsumer, FailableLongToIntFunction, FailableToLongFunction {

    /**
     * Selects the behaviour of apply: 1 turns a cursor into a list, and any other value delegates
     * to t.f. No other method reads it.
     */
    public final int mode;

    public FailableAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        // The caught Throwable, checked or not, is handed to rethrow, which never returns
        // normally; the throw keyword in the catch only satisfies the compiler's need for a
        // result.
        try {
            switch (this.mode) {
                case 1:
                    // A non-Cursor argument fails here with ClassCastException, which then passes
                    // through rethrow unchanged.
                    Cursor cursor = (Cursor) obj;
                    b logger = t.f;
                    ArrayList arrayList = new ArrayList();
                    // Iterates from the cursor's current position and adds one built element per
                    // row, so an empty cursor gives an empty list. The cursor is not closed here,
                    // so the caller still owns it.
                    while (cursor.moveToNext()) {
                        j.a builder = s.a();
                        // Columns are read by index: 1 as a string, 2 as an int converted by
                        // runtime.util.a.b, and 3 as optional Base64 text. Column 0 is not read.
                        builder.b(cursor.getString(1));
                        builder.c(com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2)));
                        String string = cursor.getString(3);
                        // A null column 3 leaves the byte field null instead of being decoded.
                        // Flag 0 is Base64.DEFAULT, which accepts line breaks in the stored text.
                        builder.b = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.a());
                    }
                    return arrayList;
                default:
                    return org.apache.commons.lang3.function.t.f(obj);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void accept(long value) {
        // Same pattern as applyAsInt, applyAsLong and the three test overloads: call the helper
        // and rethrow any failure as it stands.
        try {
            org.apache.commons.lang3.function.a0.c(value);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        // The and, or and negate overloads wrap this instance with a helper class matching the
        // parameter type, so the argument's static type decides which interface is combined.
        return l.a(this, failableBiPredicate);
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return p.a(this, failableDoublePredicate);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return w.a(this, failableIntPredicate);
    }

    @Override
    public final FailableFunction andThen(FailableFunction failableFunction) {
        return org.apache.commons.lang3.function.t.a(this, failableFunction);
    }

    @Override
    public final FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        return org.apache.commons.lang3.function.a0.a(this, failableLongConsumer);
    }

    @Override
    public int applyAsInt(long value) {
        try {
            return e0.a(value);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public long applyAsLong(Object obj) {
        try {
            return p0.a(obj);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final i c(Object obj) {
        // The cast rejects an argument of any other type with ClassCastException; after that, the
        // returned task does not depend on the argument.
        com.google.firebase.remoteconfig.internal.h.a value = (com.google.firebase.remoteconfig.internal.h.a) obj;
        return com.google.android.gms.tasks.l.e((Object) null);
    }

    @Override
    public final FailableFunction compose(FailableFunction failableFunction) {
        return org.apache.commons.lang3.function.t.b(this, failableFunction);
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        com.google.firebase.encoders.json.d encoder = com.google.firebase.crashlytics.internal.model.serialization.a.a_8;
        n.a builder = new n.a();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException on a null key before the string switch is reached.
            nextName.getClass();
            // Sentinel for an unrecognised key, so the second switch falls to skipValue. For
            // example, a key "arch" keeps this value and its value is skipped whatever its JSON
            // type.
            char fieldIndex = '\uffff';
            switch (nextName) {
                case "baseAddress":
                    fieldIndex = 0;
                    break;
                case "name":
                    fieldIndex = 1;
                    break;
                case "size":
                    fieldIndex = 2;
                    break;
                case "uuid":
                    fieldIndex = 3;
                    break;
            }
            switch (fieldIndex) {
                case 0:
                    // baseAddress fills field a and size fills field b, both as longs. A
                    // non-numeric value makes nextLong throw.
                    builder.a = jsonReader.nextLong();
                    break;
                case 1:
                    String nextString = jsonReader.nextString();
                    // The name field is only assigned once it is known to be non-null.
                    if (nextString != null) {
                        builder.c = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case 2:
                    builder.b = jsonReader.nextLong();
                    break;
                case 3:
                    // uuid arrives Base64-encoded with flag 2, Base64.NO_WRAP. The decoded bytes
                    // become a String using a0.a as the character set.
                    byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                    builder.d = new String(decode, a0.a);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final FailableBiPredicate negate_2() {
        return l.b(this);
    }

    @Override
    public final FailableDoublePredicate negate_4() {
        return p.b(this);
    }

    @Override
    public final FailableIntPredicate negate() {
        return w.b(this);
    }

    @Override
    public final String get(String str) {
        // Returns null for every key, so each lookup through this instance comes back empty.
        return null;
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return l.c(this, failableBiPredicate);
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return p.c(this, failableDoublePredicate);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return w.c(this, failableIntPredicate);
    }

    @Override
    public boolean test(double value) {
        try {
            return p.h(value);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean test(int value) {
        try {
            return w.i(value);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        try {
            return l.i(obj, obj2);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At each call site T is inferred as RuntimeException and the generic cast is erased, so
        // the original Throwable propagates with its own type and stack trace.
        throw (T) t;
    }
}
