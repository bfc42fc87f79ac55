/*
 * Stateless marker classes: Loading, or one of three outcomes grouped under
 * CeilingOverviewContent. A single instanceof test on that group catches any finished state, and
 * callers tell states apart by type alone.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain;

public abstract class CeilingOverviewState {
    public static final class Loading extends CeilingOverviewState {
    }

    public static abstract class CeilingOverviewContent extends CeilingOverviewState {
        public static final class Success extends CeilingOverviewContent {
        }

        public static final class Empty extends CeilingOverviewContent {
        }

        public static final class Error extends CeilingOverviewContent {
        }
    }
}
