/*
 * Delivers an already known result for a request code. The code maps to a key in b, and a callback
 * registered under that key in f gets the result only if the key is still in e.
 */
package androidx.activity;

public final class e implements Runnable {
    public final ComponentActivity$b c;
    public final int a;
    public final androidx.activity.result.contract.a.a_2 b;

    public e(ComponentActivity$b registry, int requestCode, androidx.activity.result.contract.a.a_2 syncResult) {
        this.c = registry;
        this.a = requestCode;
        this.b = syncResult;
    }

    @Override
    public final void run() {
        androidx.activity.result.g registry = this.c;
        int requestCode = this.a;
        Object result = this.b.a;
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            androidx.activity.result.g.a entry = (androidx.activity.result.g.a) registry.f.get(key);
            if (entry != null) {
                androidx.activity.result.b callback = entry.a;
                if (callback != null) {
                    // Removing the key makes delivery one-shot; if the key was absent, the result
                    // is dropped.
                    if (registry.e.remove(key)) {
                        callback.a(result);
                    }
                    return;
                }
            }
            // With no callback, the result is parked in g under its key, replacing any earlier
            // one.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
