/*
 * Picks the fingerprint service implementation by walking an ordered rule list, where the first
 * rule whose match() is true decides. That rule's decision becomes either the platform-backed
 * service or a dummy one. If building a service throws, the error is logged and the walk goes on
 * to the next matching rule, so later rules act as fallbacks.
 */
package com.evvetia.commons.android.anrlib.fingerprint;

import android.content.Context;
import android.os.Build;

import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;
import com.evvetia.anrlib.core.services.fingerprint.impl.AndroidFingerprintService;
import com.evvetia.anrlib.core.services.fingerprint.impl.DummyFingerprintService;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class FingerprintSpiLoader {

    public enum Decision {
        Android6,
        Samsung,
        Dummy
    }

    public interface Rule {

        Decision getDecision();

        boolean match();
    }

    private static Rule isAndroid6 = new Rule() {
        @Override
        public Decision getDecision() {
            return Decision.Android6;
        }

        @Override
        public boolean match() {
            return true;
        }
    };

    private static Rule isSamsung = new Rule() {
        @Override
        public Decision getDecision() {
            return Decision.Samsung;
        }

        @Override
        public boolean match() {
            return Build.MANUFACTURER.equalsIgnoreCase("samsung");
        }
    };

    private static Rule isGalaxyS5 = new Rule() {
        @Override
        public Decision getDecision() {
            return Decision.Samsung;
        }

        @Override
        public boolean match() {
            // Matches only the one model string, and only on a Samsung device. Its Samsung
            // decision yields the dummy service.
            return isSamsung.match() && Build.MODEL.equals("SM-G900F");
        }
    };

    private static Rule useDummy = new Rule() {
        @Override
        public Decision getDecision() {
            return Decision.Dummy;
        }

        @Override
        public boolean match() {
            return true;
        }
    };

    /**
     * Order decides the result. The model check must come before the always-matching Android6
     * rule, and the Samsung and dummy rules are reached only when building the Android6 service
     * throws.
     */
    private static final List<Rule> rules = Arrays.asList(isGalaxyS5, isAndroid6, isSamsung, useDummy);

    public static FingerprintSpi getFingerprintService(Context context) {
        for (Rule rule : rules) {
            if (rule.match()) {
                try {
                    switch (rule.getDecision()) {

                        case Android6: {
                            return newAndroid6(context);
                        }

                        // Samsung shares the dummy path, so no Samsung-specific service is built.
                        case Dummy:
                        case Samsung: {
                            return newDummy();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        // Reached only when every matching rule's service construction threw.
        throw new IllegalStateException();
    }

    private static FingerprintSpi newAndroid6(Context context) {
        Timber.d("Trying to use Android 6.0+ Api ...");
        FingerprintSpi service = new AndroidFingerprintService(context);
        Timber.d(" ... Using Android 6.0+ Api");
        return service;
    }

    private static FingerprintSpi newDummy() {
        Timber.d("Using dummy fingerprint service");
        return new DummyFingerprintService();
    }

}
