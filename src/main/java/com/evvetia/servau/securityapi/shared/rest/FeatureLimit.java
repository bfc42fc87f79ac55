/*
 * Carries a usage-limit result as an ApiResponse: whether it is exceeded, the limit and the
 * current count, set together by the constructor or one at a time by the setters.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

/**
 * Gètre les resultats de features Limit
 *
 */
public class FeatureLimit extends ApiResponse {

    /**
     * Stored as passed in and never computed from limit and currentCount, so limit 5 with count 3
     * and true still reports exceeded.
     */
    private boolean isExceeded;
    private long limit;
    private long currentCount;

    public FeatureLimit(boolean isExceeded, long limit, long currentCount) {
        super();

        this.isExceeded = isExceeded;
        this.limit = limit;
        this.currentCount = currentCount;
    }

    public long getCurrentCount() {
        return currentCount;
    }

    public long getLimit() {
        return limit;
    }

    public boolean isExceeded() {
        return isExceeded;
    }

    public void setCurrentCount(long currentCount) {
        this.currentCount = currentCount;
    }

    public void setExceeded(boolean isExceeded) {
        this.isExceeded = isExceeded;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }



}
