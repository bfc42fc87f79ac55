/*
 * Holds the values an error screen receives. tpp_name and payment_category are required and
 * non-null; payment_error_message and payment_error_code are optional and may be null. fromBundle
 * validates a received Bundle and records every key, storing null for an absent optional one.
 * toBundle writes all four keys back, so fromBundle applied to its result restores an equal
 * instance. Builder starts either from the two required values or from a copy of an existing
 * instance. PaymentEnrollmentFragmentDirections produces Bundles with these same keys.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class PaymentErrorFragmentArgs {
  /**
   * Maps Bundle key to String value. The two optional keys may be present with a null value.
   */
  private final HashMap arguments = new HashMap();

  private PaymentErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentErrorFragmentArgs fromBundle(Bundle bundle) {
    PaymentErrorFragmentArgs __result = new PaymentErrorFragmentArgs();
    bundle.setClassLoader(PaymentErrorFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("payment_category")) {
      String paymentCategory;
      paymentCategory = bundle.getString("payment_category");
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment_category", paymentCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"payment_category\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("payment_error_message")) {
      String paymentErrorMessage;
      // Kept as given, including null; no check applies to optional values.
      paymentErrorMessage = bundle.getString("payment_error_message");
      __result.arguments.put("payment_error_message", paymentErrorMessage);
    } else {
      // An absent message is stored as an explicit null, so every instance from fromBundle carries
      // all four keys.
      __result.arguments.put("payment_error_message", null);
    }
    if (bundle.containsKey("payment_error_code")) {
      String paymentErrorCode;
      paymentErrorCode = bundle.getString("payment_error_code");
      __result.arguments.put("payment_error_code", paymentErrorCode);
    } else {
      __result.arguments.put("payment_error_code", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked","deprecation"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PaymentErrorFragmentArgs that = (PaymentErrorFragmentArgs) object;
    if (arguments.containsKey("tpp_name") != that.arguments.containsKey("tpp_name")) {
      return false;
    }
    if (getTppName() != null ? !getTppName().equals(that.getTppName()) : that.getTppName() != null) {
      return false;
    }
    if (arguments.containsKey("payment_category") != that.arguments.containsKey("payment_category")) {
      return false;
    }
    if (getPaymentCategory() != null ? !getPaymentCategory().equals(that.getPaymentCategory()) : that.getPaymentCategory() != null) {
      return false;
    }
    if (arguments.containsKey("payment_error_message") != that.arguments.containsKey("payment_error_message")) {
      return false;
    }
    if (getPaymentErrorMessage() != null ? !getPaymentErrorMessage().equals(that.getPaymentErrorMessage()) : that.getPaymentErrorMessage() != null) {
      return false;
    }
    if (arguments.containsKey("payment_error_code") != that.arguments.containsKey("payment_error_code")) {
      return false;
    }
    if (getPaymentErrorCode() != null ? !getPaymentErrorCode().equals(that.getPaymentErrorCode()) : that.getPaymentErrorCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked","deprecation"})
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
    result = 31 * result + (getPaymentCategory() != null ? getPaymentCategory().hashCode() : 0);
    result = 31 * result + (getPaymentErrorMessage() != null ? getPaymentErrorMessage().hashCode() : 0);
    result = 31 * result + (getPaymentErrorCode() != null ? getPaymentErrorCode().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("tpp_name")) {
      String tppName = (String) arguments.get("tpp_name");
      __outBundle.putString("tpp_name", tppName);
    }
    if (arguments.containsKey("payment_category")) {
      String paymentCategory = (String) arguments.get("payment_category");
      __outBundle.putString("payment_category", paymentCategory);
    }
    if (arguments.containsKey("payment_error_message")) {
      String paymentErrorMessage = (String) arguments.get("payment_error_message");
      __outBundle.putString("payment_error_message", paymentErrorMessage);
    } else {
      __outBundle.putString("payment_error_message", null);
    }
    if (arguments.containsKey("payment_error_code")) {
      String paymentErrorCode = (String) arguments.get("payment_error_code");
      __outBundle.putString("payment_error_code", paymentErrorCode);
    } else {
      __outBundle.putString("payment_error_code", null);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  public String getPaymentCategory() {
    return (String) arguments.get("payment_category");
  }

  /**
   * Null here means either that the code was never given or that it was given as null; the getter
   * cannot tell them apart.
   */
  @SuppressWarnings("unchecked")
  public String getPaymentErrorCode() {
    return (String) arguments.get("payment_error_code");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentErrorMessage() {
    return (String) arguments.get("payment_error_message");
  }

  @SuppressWarnings("unchecked")
  public String getTppName() {
    return (String) arguments.get("tpp_name");
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PaymentErrorFragmentArgs{"
        + "tppName=" + getTppName()
        + ", paymentCategory=" + getPaymentCategory()
        + ", paymentErrorMessage=" + getPaymentErrorMessage()
        + ", paymentErrorCode=" + getPaymentErrorCode()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of the original, including explicit null optional values, so the copy
     * compares equal to the original until a setter changes it.
     */
    public Builder(PaymentErrorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores only the required values. The optional keys stay absent until their setters are
     * called, and toBundle later writes them as null.
     */
    public Builder(@NonNull String tppName, @NonNull String paymentCategory) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
    }

    /**
     * The new instance receives a copy of the map, so later setters on this Builder do not reach
     * it.
     */
    public PaymentErrorFragmentArgs build() {
      PaymentErrorFragmentArgs result = new PaymentErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentCategory(@NonNull String paymentCategory) {
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
      return this;
    }

    @NonNull
    public Builder setPaymentErrorCode(@Nullable String paymentErrorCode) {
      this.arguments.put("payment_error_code", paymentErrorCode);
      return this;
    }

    @NonNull
    public Builder setPaymentErrorMessage(@Nullable String paymentErrorMessage) {
      this.arguments.put("payment_error_message", paymentErrorMessage);
      return this;
    }

    @NonNull
    public Builder setTppName(@NonNull String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getPaymentCategory() {
      return (String) arguments.get("payment_category");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentErrorCode() {
      return (String) arguments.get("payment_error_code");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentErrorMessage() {
      return (String) arguments.get("payment_error_message");
    }

    @SuppressWarnings("unchecked")
    public String getTppName() {
      return (String) arguments.get("tpp_name");
    }
  }
}
