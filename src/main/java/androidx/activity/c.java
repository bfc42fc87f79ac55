/*
 * Supplies a saved-state Bundle: id 0 asks ComponentActivity.f for the activity's bundle, and any
 * other id asks t0.a with the target cast to t0.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.t0;

public final class c implements androidx.savedstate.b.b_2 {
    public final int a;
    public final Object b;

    public c(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return ComponentActivity.f((ComponentActivity) this.b);
            default:
                return t0.a((t0) this.b);
        }
    }
}
