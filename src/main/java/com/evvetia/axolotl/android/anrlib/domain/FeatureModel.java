package com.evvetia.axolotl.android.anrlib.domain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value type that pairs a feature type with its state. Equality and hash both use the two fields.
 */
public final class FeatureModel {
    @NotNull
    public final int type;

    @NotNull
    public final int state;

    /**
     * Each argument is passed to a.x with its parameter name before it is stored.
     */
    public FeatureModel(@NotNull final int type, @NotNull final int state) {
        androidx.fragment.app.a.x(type, "type");
        androidx.fragment.app.a.x(state, "state");
        this.type = type;
        this.state = state;
    }

    @Override
    @NotNull
    public String toString() {
        int type = this.type;
        int state = this.state;
        StringBuilder builder = android.support.v4.media.b.q("FeatureModel(type=");
        // The raw ints are not printed directly. Each goes through its own conversion first.
        builder.append(androidx.fragment.app.o.p(type));
        builder.append(", state=");
        builder.append(androidx.fragment.app.a.C(state));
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
        if (this.type != featureModel.type) {
            return false;
        }
        return this.state == featureModel.state;
    }

    @Override
    public int hashCode() {
        // The hash is c(state) + 31 * c(type), so models with equal fields always hash equally.
        return androidx.constraintlayout.core.h.c(this.state) + (androidx.constraintlayout.core.h.c(this.type) * 31);
    }
}
