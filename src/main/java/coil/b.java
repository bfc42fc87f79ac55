/*
 * Holds four ordered lists of components; the second and third pair each component with a Class. A
 * nested builder a collects the four lists in ArrayLists. Its c() passes each list through w.e0 to
 * the registry constructor. Its second constructor seeds a new builder from an existing registry
 * through w.f0, so a registry can be extended from its current contents.
 */
package coil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.w;
import kotlin.k;

import org.jetbrains.annotations.NotNull;

public final class b {
    @NotNull
    public final List<coil.intercept.d> a;
    @NotNull
    public final List<k<coil.map.b<? extends Object, ?>, Class<? extends Object>>> b;
    @NotNull
    public final List<k<coil.fetch.g<? extends Object>, Class<? extends Object>>> c;
    @NotNull
    public final List<coil.decode.d> d;

    /**
     * Stores the given lists by reference using unchecked casts, so no element type is checked at
     * run time.
     */
    public b(List<? extends coil.intercept.d> interceptors, List<? extends k<? extends coil.map.b<? extends Object, ?>, ? extends Class<? extends Object>>> mappers, List<? extends k<? extends coil.fetch.g<? extends Object>, ? extends Class<? extends Object>>> fetchers, List<? extends coil.decode.d> decoders) {
        this.a = (List<coil.intercept.d>) interceptors;
        this.b = (List<k<coil.map.b<? extends Object, ?>, Class<? extends Object>>>) (List) mappers;
        this.c = (List<k<coil.fetch.g<? extends Object>, Class<? extends Object>>>) (List) fetchers;
        this.d = (List<coil.decode.d>) decoders;
    }

    public static final class a {
        @NotNull
        public final ArrayList a;
        @NotNull
        public final ArrayList b;
        @NotNull
        public final ArrayList c;
        @NotNull
        public final ArrayList d;

        public a() {
            this.a = new ArrayList();
            this.b = new ArrayList();
            this.c = new ArrayList();
            this.d = new ArrayList();
        }

        public final void a(@NotNull coil.fetch.g fetcher, @NotNull Class cls) {
            // Appends, so fetchers keep the order in which they were added. The same holds for
            // mappers in b.
            this.c.add(new k(fetcher, cls));
        }

        public final void b(@NotNull coil.map.b mapper, @NotNull Class cls) {
            this.b.add(new k(mapper, cls));
        }

        @NotNull
        public final b c() {
            return new b(w.e0(this.a), w.e0(this.b), w.e0(this.c), w.e0(this.d));
        }

        /**
         * Starts from another registry's four lists, so further additions build on its current
         * contents.
         */
        public a(@NotNull b registry) {
            this.a = w.f0(registry.a);
            this.b = w.f0(registry.b);
            this.c = w.f0(registry.c);
            this.d = w.f0(registry.d);
        }
    }
}
