/*
 * Holds an immutable pair of a feature key and a feature state with value equality. Two models are
 * equal exactly when both fields are the same instances, and toString prints both by name.
 */
package com.evvetia.axolotl.android.anrlib.domain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeatureModel {
    /**
     * Final and checked non-null in the constructor, so equals, hashCode and toString read it
     * without null checks.
     */
    @NotNull
    public final FeatureKey type;

    @NotNull
    public final FeatureState state;

    /**
     * Each argument is checked for null with its parameter name before it is stored.
     */
    public FeatureModel(@NotNull final FeatureKey type, @NotNull final FeatureState state) {
        java.util.Objects.requireNonNull(type, "type");
        java.util.Objects.requireNonNull(state, "state");
        this.type = type;
        this.state = state;
    }

    @Override
    @NotNull
    public String toString() {
        FeatureKey type = this.type;
        FeatureState state = this.state;
        // For example, a key whose name() is A and a state whose name() is B print as
        // FeatureModel(type=A, state=B).
        StringBuilder builder = new StringBuilder("FeatureModel(type=");
        builder.append(type.name());
        builder.append(", state=");
        builder.append(state.name());
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureModel)) {
            return false;
        }
        FeatureModel featureModel = (FeatureModel) other;
        // Fields are compared with ==, so equality means the very same key and state instances,
        // not merely equal ones.
        if (this.type != featureModel.type) {
            return false;
        }
        return this.state == featureModel.state;
    }

    @Override
    public int hashCode() {
        // The hash is hash(state) + 31 * hash(type), so models with equal fields always hash equally.
        return this.state.hashCode() + (this.type.hashCode() * 31);
    }
}
