/*
 * Hands out one shared e per process. It is built on the first call under a lock on the singleton
 * a and cached in b. A loader from the application context is used when that context implements f
 * and f.b() returns non-null; otherwise a default is built with e.a(context).a(). Later calls
 * return the cached b without locking.
 */
package coil;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class a {
    @Nullable
    public static e b;
    @NotNull
    public static final a a = new a();

    @NotNull
    public static final e a(@NotNull Context context) {
        g newImageLoader;
        e loader = b;
        if (loader == null) {
            synchronized (a) {
                // Re-read under the lock so that two threads racing past the first check build
                // only one loader.
                loader = b;
                if (loader == null) {
                    Context applicationContext = context.getApplicationContext();
                    // The application context is tested for f, not the context that was passed in.
                    f imageLoaderFactory = applicationContext instanceof f ? (f) applicationContext : null;
                    if (imageLoaderFactory == null || (newImageLoader = imageLoaderFactory.b()) == null) {
                        newImageLoader = new e.a(context).a();
                    }
                    b = newImageLoader;
                    loader = newImageLoader;
                }
            }
        }
        return loader;
    }
}
