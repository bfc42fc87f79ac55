/*
 * Compares two objects by one of three rules fixed at construction. Kind 0 orders User objects
 * through AuthenticationManager.compareUsers, and kind 1 uses Float.compare on a float read from
 * each View's layout params. Any other kind falls back to the objects' natural Comparable order.
 */
package com.evvetia.commons.android.anrlib;

import android.view.View;

import com.evvetia.mobile.component.security.model.User;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                return AuthenticationManager.compareUsers((User) o, (User) o2);
            case 1:
                int i = com.urbanairship.android.layout.widget.o.d;
                return Float.compare(((com.urbanairship.android.layout.widget.o.a) ((View) o).getLayoutParams()).a,
                        ((com.urbanairship.android.layout.widget.o.a) ((View) o2).getLayoutParams()).a);
            default:
                // Both objects must be Comparable and compatible, or the cast or compareTo throws.
                return ((Comparable) o).compareTo((Comparable) o2);
        }
    }
}
