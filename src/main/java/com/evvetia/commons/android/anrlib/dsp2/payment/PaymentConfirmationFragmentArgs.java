/*
 * Carries five required String values (tpp_name, tpp_uri, confirmation_date, payment_reference,
 * payment_category) in one untyped HashMap keyed by the Bundle key names, so fromBundle, toBundle,
 * the getters, equals and hashCode all read and write the same keys. A receiver calls fromBundle
 * on the Bundle it was handed; that checks every key is present and non-null before any getter is
 * used. A sender builds an instance through Builder and calls toBundle to produce the Bundle.
 * Instances have no setters, so a changed copy is made by passing an instance to
 * Builder(original), calling setters, then build.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PaymentConfirmationFragmentArgs {
  /**
   * Holds each value under its Bundle key; the getters cast entries back to String. Every instance
   * made by fromBundle or by either Builder constructor ends up with all five keys mapped to
   * non-null Strings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only fromBundle uses it, and it fills every key before returning.
   */
  private PaymentConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PaymentConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentConfirmationFragmentArgs fromBundle(Bundle bundle) {
    PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
    // Set before any read, so that if the Bundle still has to unparcel its contents, it uses the
    // loader that loaded this class.
    bundle.setClassLoader(PaymentConfirmationFragmentArgs.class.getClassLoader());
    // Presence and null are tested separately, so a missing key and a key explicitly mapped to
    // null give different messages.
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
    // The date stays the raw String from the Bundle; no parsing or format check happens here.
    if (bundle.containsKey("confirmation_date")) {
      String confirmationDate;
      confirmationDate = bundle.getString("confirmation_date");
      if (confirmationDate == null) {
        throw new IllegalArgumentException("Argument \"confirmation_date\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("confirmation_date", confirmationDate);
    } else {
      throw new IllegalArgumentException("Required argument \"confirmation_date\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("payment_reference")) {
      String paymentReference;
      paymentReference = bundle.getString("payment_reference");
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"payment_reference\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("payment_reference", paymentReference);
    } else {
      throw new IllegalArgumentException("Required argument \"payment_reference\" is missing and does not have an android:defaultValue");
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
    // Reaching this point means all five keys hold non-null Strings.
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked","deprecation"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Null and objects of any other class are unequal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PaymentConfirmationFragmentArgs that = (PaymentConfirmationFragmentArgs) object;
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
    if (arguments.containsKey("confirmation_date") != that.arguments.containsKey("confirmation_date")) {
      return false;
    }
    if (getConfirmationDate() != null ? !getConfirmationDate().equals(that.getConfirmationDate()) : that.getConfirmationDate() != null) {
      return false;
    }
    if (arguments.containsKey("payment_reference") != that.arguments.containsKey("payment_reference")) {
      return false;
    }
    if (getPaymentReference() != null ? !getPaymentReference().equals(that.getPaymentReference()) : that.getPaymentReference() != null) {
      return false;
    }
    if (arguments.containsKey("payment_category") != that.arguments.containsKey("payment_category")) {
      return false;
    }
    if (getPaymentCategory() != null ? !getPaymentCategory().equals(that.getPaymentCategory()) : that.getPaymentCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked","deprecation"})
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
    result = 31 * result + (getTppUri() != null ? getTppUri().hashCode() : 0);
    result = 31 * result + (getConfirmationDate() != null ? getConfirmationDate().hashCode() : 0);
    result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
    result = 31 * result + (getPaymentCategory() != null ? getPaymentCategory().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("tpp_name")) {
      String tppName = (String) arguments.get("tpp_name");
      __outBundle.putString("tpp_name", tppName);
    }
    if (arguments.containsKey("tpp_uri")) {
      String tppUri = (String) arguments.get("tpp_uri");
      __outBundle.putString("tpp_uri", tppUri);
    }
    if (arguments.containsKey("confirmation_date")) {
      String confirmationDate = (String) arguments.get("confirmation_date");
      __outBundle.putString("confirmation_date", confirmationDate);
    }
    if (arguments.containsKey("payment_reference")) {
      String paymentReference = (String) arguments.get("payment_reference");
      __outBundle.putString("payment_reference", paymentReference);
    }
    if (arguments.containsKey("payment_category")) {
      String paymentCategory = (String) arguments.get("payment_category");
      __outBundle.putString("payment_category", paymentCategory);
    }
    return __outBundle;
  }

  /**
   * Returns the stored value by key. The result is null only if the key were absent, which no
   * instance from fromBundle or Builder allows.
   */
  @SuppressWarnings("unchecked")
  public String getConfirmationDate() {
    return (String) arguments.get("confirmation_date");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentCategory() {
    return (String) arguments.get("payment_category");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentReference() {
    return (String) arguments.get("payment_reference");
  }

  @SuppressWarnings("unchecked")
  public String getTppName() {
    return (String) arguments.get("tpp_name");
  }

  @SuppressWarnings("unchecked")
  public String getTppUri() {
    return (String) arguments.get("tpp_uri");
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PaymentConfirmationFragmentArgs{"
        + "tppName=" + getTppName()
        + ", tppUri=" + getTppUri()
        + ", confirmationDate=" + getConfirmationDate()
        + ", paymentReference=" + getPaymentReference()
        + ", paymentCategory=" + getPaymentCategory()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this Builder leave the original instance
     * untouched.
     */
    public Builder(PaymentConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the five values in order, throwing at the first null. Every Builder
     * therefore starts with all five keys, and build never yields an instance missing one.
     */
    public Builder(String tppName, String tppUri, String confirmationDate, @NonNull String paymentReference, @NonNull String paymentCategory) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      if (tppUri == null) {
        throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_uri", tppUri);
      if (confirmationDate == null) {
        throw new IllegalArgumentException("Argument \"confirmation_date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmation_date", confirmationDate);
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"payment_reference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_reference", paymentReference);
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
    }

    public PaymentConfirmationFragmentArgs build() {
      PaymentConfirmationFragmentArgs result = new PaymentConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setConfirmationDate(@NonNull String confirmationDate) {
      if (confirmationDate == null) {
        throw new IllegalArgumentException("Argument \"confirmation_date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmation_date", confirmationDate);
      return this;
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
    public Builder setPaymentReference(@NonNull String paymentReference) {
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"payment_reference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_reference", paymentReference);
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

    @NonNull
    public Builder setTppUri(@NonNull String tppUri) {
      if (tppUri == null) {
        throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_uri", tppUri);
      return this;
    }

    /**
     * Reads this Builder's current value, reflecting any setter called since construction.
     */
    @SuppressWarnings("unchecked")
    public String getConfirmationDate() {
      return (String) arguments.get("confirmation_date");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentCategory() {
      return (String) arguments.get("payment_category");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentReference() {
      return (String) arguments.get("payment_reference");
    }

    @SuppressWarnings("unchecked")
    public String getTppName() {
      return (String) arguments.get("tpp_name");
    }

    @SuppressWarnings("unchecked")
    public String getTppUri() {
      return (String) arguments.get("tpp_uri");
    }
  }
}
