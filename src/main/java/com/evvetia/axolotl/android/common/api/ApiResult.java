/*
 * Sealed failure result with exactly two cases, HTTP errors and errors with a cause, both carrying
 * an optional message.
 */
package com.evvetia.axolotl.android.common.api;

import org.jetbrains.annotations.Nullable;

public abstract sealed class ApiResult permits ApiResult.HttpError, ApiResult.ApiErrorDetail {

  @Nullable
  public final String message;

  public ApiResult(@Nullable String message) {
    this.message = message;
  }

  @Nullable
  public final HttpError asResponse() {
    // Returns this narrowed to HttpError, or null for an ApiErrorDetail.
    return this instanceof HttpError ? (HttpError) this : null;
  }

  public static final class HttpError extends ApiResult {

    @Nullable
    public final String errorCode;
    public final int statusCode;

    public HttpError(@Nullable String errorCode,
        @Nullable String message, int statusCode) {
      super(message);
      this.errorCode = errorCode;
      this.statusCode = statusCode;
    }
  }

  public static final class ApiErrorDetail extends ApiResult {

    @Nullable
    public final Throwable cause;

    public ApiErrorDetail(@Nullable String message, @Nullable Throwable cause) {
      super(message);
      this.cause = cause;
    }
  }
}
