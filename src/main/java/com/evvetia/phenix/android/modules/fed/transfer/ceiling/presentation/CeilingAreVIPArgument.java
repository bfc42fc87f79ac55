/*
 * Carries two mutable boolean flags, one for France and one for outside France, as a Serializable
 * value with value-based equality, hash and string form.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.presentation;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CeilingAreVIPArgument implements Serializable {
    /**
     * Both fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hashCode.
     */
    public boolean franceCeiling;
    public boolean outsideFranceCeiling;

    public CeilingAreVIPArgument(int mask) {
        // Both flags start false whichever constructor is used.
        this.franceCeiling = false;
        this.outsideFranceCeiling = false;
    }

    public CeilingAreVIPArgument() {
        this(0);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CeilingAreVIPArgument)) {
            return false;
        }
        CeilingAreVIPArgument other = (CeilingAreVIPArgument) obj;
        return this.franceCeiling == other.franceCeiling
                && this.outsideFranceCeiling == other.outsideFranceCeiling;
    }

    @Override
    public final int hashCode() {
        // Example: franceCeiling true and outsideFranceCeiling false give 1*31 + 0 = 31; both true
        // give 32, so the four combinations hash to 0, 1, 31 and 32.
        return (this.outsideFranceCeiling ? 1 : 0)
                + ((this.franceCeiling ? 1 : 0) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sDBuilder = new StringBuilder("CeilingAreVIPArgument(franceCeiling=");
        sDBuilder.append(this.franceCeiling);
        sDBuilder.append(", outsideFranceCeiling=");
        sDBuilder.append(this.outsideFranceCeiling);
        sDBuilder.append(')');
        return sDBuilder.toString();
    }
}
