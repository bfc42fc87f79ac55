/*
 * Consumer whose id picks the action. Id 0 ignores the Boolean and calls the dispatcher's c() only
 * when androidx.core.os.a.b() is true, and any other id passes the value as a Configuration to
 * t.h.
 */
package androidx.activity;

import android.content.res.Configuration;

import androidx.fragment.app.t;

public final class j implements androidx.core.util.a {
    public final int a_8;
    public final Object b;

    public j(Object target, int id) {
        this.a_8 = id;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a_8) {
            case 0:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.b;
                Boolean enabled = (Boolean) value;
                dispatcher.getClass();
                if (androidx.core.os.a.b()) {
                    dispatcher.c();
                    return;
                }
                return;
            default:
                t.h((t) this.b, (Configuration) value);
                return;
        }
    }
}
