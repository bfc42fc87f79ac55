/*
 * Holds the two string arguments of the consent error screen, tpp_name and tpp_uri, and converts
 * them to and from a Bundle. fromBundle demands that both keys are present and non-null, throwing
 * IllegalArgumentException otherwise, while toBundle writes the same keys back, so a valid bundle
 * survives a round trip unchanged. Builder creates a new argument set or copies an existing one;
 * build copies its map into the new instance, so later builder edits leave built objects
 * unchanged.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent;

import android.os.Bundle;

import java.util.HashMap;

public class ConsentErrorFragmentArgs {
    /**
     * Keyed by the same argument names used in the Bundle; the instance offers no setters, so its
     * values change only through Builder copies.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself after checking each key.
     */
    private ConsentErrorFragmentArgs() {
    }

    /**
     * Copies entries into this instance's own map rather than sharing the builder's map.
     */
    private ConsentErrorFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ConsentErrorFragmentArgs fromBundle(Bundle bundle) {
        ConsentErrorFragmentArgs __result = new ConsentErrorFragmentArgs();
        // Sets the passed bundle's class loader to this class's loader before anything is read;
        // this changes the caller's bundle itself.
        bundle.setClassLoader(ConsentErrorFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null raise different messages; tpp_name is checked
        // first, so a bundle lacking both reports tpp_name.
        if (bundle.containsKey("tpp_name")) {
            String tppName;
            tppName = bundle.getString("tpp_name");
            if (tppName == null) {
                throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tpp_name", tppName);
        } else {
            throw new IllegalArgumentException("Required argument \"tpp_name\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tpp_uri")) {
            String tppUri;
            tppUri = bundle.getString("tpp_uri");
            if (tppUri == null) {
                throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tpp_uri", tppUri);
        } else {
            throw new IllegalArgumentException("Required argument \"tpp_uri\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTppName() {
        return (String) arguments.get("tpp_name");
    }

    @SuppressWarnings("unchecked")
    public String getTppUri() {
        return (String) arguments.get("tpp_uri");
    }

    /**
     * Writes each present key into a new Bundle; with instances from fromBundle or Builder both
     * keys are always present.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tpp_name")) {
            String tppName = (String) arguments.get("tpp_name");
            __result.putString("tpp_name", tppName);
        }
        if (arguments.containsKey("tpp_uri")) {
            String tppUri = (String) arguments.get("tpp_uri");
            __result.putString("tpp_uri", tppUri);
        }
        return __result;
    }

    /**
     * Unlike the navigation requests, no action id exists here, so equality rests on the two
     * strings and their presence alone.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConsentErrorFragmentArgs that = (ConsentErrorFragmentArgs) object;
        if (arguments.containsKey("tpp_name") != that.arguments.containsKey("tpp_name")) {
            return false;
        }
        if (getTppName() != null ? !getTppName().equals(that.getTppName()) : that.getTppName() != null) {
            return false;
        }
        if (arguments.containsKey("tpp_uri") != that.arguments.containsKey("tpp_uri")) {
            return false;
        }
        if (getTppUri() != null ? !getTppUri().equals(that.getTppUri()) : that.getTppUri() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-based mix as the navigation requests without the action id: for "a" and "b" it
        // ends at 31*(31+97)+98=4066.
        int result = 1;
        result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
        result = 31 * result + (getTppUri() != null ? getTppUri().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentErrorFragmentArgs{"
                + "tppName=" + getTppName()
                + ", tppUri=" + getTppUri()
                + "}";
    }

    /**
     * Holds its own map so that edits made before build do not reach objects already built.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries; setters on this builder then leave the original
         * unchanged.
         */
        public Builder(ConsentErrorFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both values are required up front; null for either throws, naming tpp_name first when
         * both are null.
         */
        public Builder(String tppName, String tppUri) {
            if (tppName == null) {
                throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tpp_name", tppName);
            if (tppUri == null) {
                throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tpp_uri", tppUri);
        }

        /**
         * Each call yields a new, independent instance, so one builder can produce several
         * argument sets.
         */
        public ConsentErrorFragmentArgs build() {
            ConsentErrorFragmentArgs result = new ConsentErrorFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public String getTppName() {
            return (String) arguments.get("tpp_name");
        }

        @SuppressWarnings("unchecked")
        public String getTppUri() {
            return (String) arguments.get("tpp_uri");
        }

        /**
         * Replaces the stored name and returns the builder for chaining; null is refused.
         */
        public ConsentErrorFragmentArgs.Builder setTppName(String tppName) {
            if (tppName == null) {
                throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tpp_name", tppName);
            return this;
        }

        public ConsentErrorFragmentArgs.Builder setTppUri(String tppUri) {
            if (tppUri == null) {
                throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tpp_uri", tppUri);
            return this;
        }
    }
}
