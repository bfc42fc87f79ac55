package com.evvetia.axolotl.android.anrlib.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.CatalogBase;
import com.evvetia.commons.android.anrlib.EnrollmentManager;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Catalog entry that groups the enrollment operations. It offers flows to observe, lookups, and
 * void commands, and all of them take a parameter map.
 */
public abstract class EnrollmentSource extends CatalogBase<Object> {

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeRecords(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeEnrollments(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeDevices(@NotNull final Map<String, ? extends Object> params);

    /**
     * getDeviceId, getEnrollmentToken and getPhoneNumber may return null, so callers must handle a
     * missing value.
     */
    @Nullable
    public abstract String getDeviceId(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeStatus(@NotNull final Map<String, ? extends Object> params);

    @Nullable
    public abstract String getEnrollmentToken(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeErrors(@NotNull final Map<String, ? extends Object> params);

    /**
     * Unlike the string lookups, this method is declared non-null.
     */
    @NotNull
    public abstract EnrollmentManager getEnrollmentManager(@NotNull final Map<String, ? extends Object> params);

    @Nullable
    public abstract String getPhoneNumber(@NotNull final Map<String, ? extends Object> params);

    /**
     * The void methods below return no outcome. A caller can only learn the result through
     * isEnrolled, isPending or the observe flows.
     */
    public abstract boolean isEnrolled(@NotNull final Map<String, ? extends Object> params);

    public abstract void startEnrollment(@NotNull final Map<String, ? extends Object> params);

    public abstract void cancelEnrollment(@NotNull final Map<String, ? extends Object> params);

    public abstract boolean isPending(@NotNull final Map<String, ? extends Object> params);

    public abstract void resetEnrollment(@NotNull final Map<String, ? extends Object> params);

    public abstract void completeEnrollment(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeProgress(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow observeResults(@NotNull final Map<String, ? extends Object> params);

    public abstract void saveToken(@NotNull final Map<String, ? extends Object> params);

    public abstract void clearToken(@NotNull final Map<String, ? extends Object> params);

    public abstract void sendReminder(@NotNull final Map<String, ? extends Object> params);

    public abstract void scheduleRetry(@NotNull final Map<String, ? extends Object> params);

    public abstract void notifyUser(@NotNull final Map<String, ? extends Object> params);

    public abstract void logEvent(@NotNull final Map<String, ? extends Object> params);

    @NotNull
    public abstract kotlinx.coroutines.flow.Flow revokeEnrollment(@NotNull final Map<String, ? extends Object> params);
}
