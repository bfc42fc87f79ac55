/*
 * Stand-in for Airship's Predicate (com.urbanairship.android:urbanairship-core, not served).
 */
package com.urbanairship;

public interface Predicate<T> {

    boolean apply(T value);
}
