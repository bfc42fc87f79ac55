/*
 * Builds the two navigation actions that leave the payment summary screen, one to the confirmation
 * screen and one to the error screen, as NavDirections carrying their arguments. A caller gets an
 * action from a static factory and may change or add arguments through its chained setters. It
 * then hands the action to the Navigation component, which reads getActionId and getArguments.
 * Each action keeps its arguments in a private map keyed by the bundle names, and getArguments
 * copies that map into a fresh Bundle on every call.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.evvetia.commons.android.anrlib.R;

import java.util.HashMap;

public class PaymentSummaryFragmentDirections {
  /**
   * Private, so the class is never instantiated; it only groups the factories and the action
   * types.
   */
  private PaymentSummaryFragmentDirections() {
  }

  /**
   * Creates the confirmation action with all five required arguments. A null argument makes the
   * action's constructor throw IllegalArgumentException naming the bundle key.
   */
  @NonNull
  public static ActionPaymentSummaryFragmentToPaymentConfirmationFragment actionPaymentSummaryFragmentToPaymentConfirmationFragment(
      @NonNull String tppName, @NonNull String tppUri, @NonNull String confirmationDate,
      @NonNull String paymentReference, @NonNull String paymentCategory) {
    return new ActionPaymentSummaryFragmentToPaymentConfirmationFragment(tppName, tppUri, confirmationDate, paymentReference, paymentCategory);
  }

  /**
   * Creates the error action with its two required arguments; the optional error message and code
   * can be added afterwards through the setters.
   */
  @NonNull
  public static ActionPaymentSummaryFragmentToPaymentErrorFragment actionPaymentSummaryFragmentToPaymentErrorFragment(
      @NonNull String tppName, @NonNull String paymentCategory) {
    return new ActionPaymentSummaryFragmentToPaymentErrorFragment(tppName, paymentCategory);
  }

  /**
   * Action to the confirmation screen. Its constructor puts all five keys and no code removes
   * them, so every key is present and non-null once an instance exists.
   */
  public static class ActionPaymentSummaryFragmentToPaymentConfirmationFragment implements NavDirections {
    /**
     * Raw map from bundle key to value. Every put stores a String or null, which is why the
     * unchecked casts in the getters and in getArguments hold.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked just before it is stored, so a null later in the list throws after
     * earlier keys were put. That half-filled object never reaches a caller because the
     * constructor does not complete.
     */
    private ActionPaymentSummaryFragmentToPaymentConfirmationFragment(
        @NonNull String tppName, @NonNull String tppUri, @NonNull String confirmationDate,
        @NonNull String paymentReference, @NonNull String paymentCategory) {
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

    /**
     * Replaces the stored value and returns this, so setters can be chained on the factory result;
     * null is rejected with the same message the constructor uses.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentConfirmationFragment setTppName(@NonNull String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    /**
     * Same null check and chaining as setTppName, for the tpp_uri key.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentConfirmationFragment setTppUri(@NonNull String tppUri) {
      if (tppUri == null) {
        throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_uri", tppUri);
      return this;
    }

    /**
     * Same null check and chaining, for confirmation_date.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentConfirmationFragment setConfirmationDate(@NonNull String confirmationDate) {
      if (confirmationDate == null) {
        throw new IllegalArgumentException("Argument \"confirmation_date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("confirmation_date", confirmationDate);
      return this;
    }

    /**
     * Same null check and chaining, for payment_reference.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentConfirmationFragment setPaymentReference(@NonNull String paymentReference) {
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"payment_reference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_reference", paymentReference);
      return this;
    }

    /**
     * Same null check and chaining, for payment_category.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentConfirmationFragment setPaymentCategory(@NonNull String paymentCategory) {
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
      return this;
    }

    /**
     * Fixed destination action id from the generated resources; equals and hashCode both fold it
     * in.
     */
    @Override
    public int getActionId() {
      return R.id.action_paymentSummaryFragment_to_paymentConfirmationFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setter call does not change a bundle
      // already handed out. The containsKey guards are always true in this class, since all five
      // keys are put at construction.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("tpp_name")) {
        String tppName = (String) this.arguments.get("tpp_name");
        __result.putString("tpp_name", tppName);
      }
      if (this.arguments.containsKey("tpp_uri")) {
        String tppUri = (String) this.arguments.get("tpp_uri");
        __result.putString("tpp_uri", tppUri);
      }
      if (this.arguments.containsKey("confirmation_date")) {
        String confirmationDate = (String) this.arguments.get("confirmation_date");
        __result.putString("confirmation_date", confirmationDate);
      }
      if (this.arguments.containsKey("payment_reference")) {
        String paymentReference = (String) this.arguments.get("payment_reference");
        __result.putString("payment_reference", paymentReference);
      }
      if (this.arguments.containsKey("payment_category")) {
        String paymentCategory = (String) this.arguments.get("payment_category");
        __result.putString("payment_category", paymentCategory);
      }
      return __result;
    }

    /**
     * Two actions are equal only when they are the same class, agree on which keys are present,
     * hold equal strings for every key and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentSummaryFragmentToPaymentConfirmationFragment that = (ActionPaymentSummaryFragmentToPaymentConfirmationFragment) object;
      // Key presence is compared before the value because get returns null both for a missing key
      // and for a stored null.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the five strings in a fixed order with the multiplier 31, counting null as 0, then
     * adds the action id; int overflow simply wraps around. Equal actions get equal hashes because
     * equals compares the same values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
      result = 31 * result + (getTppUri() != null ? getTppUri().hashCode() : 0);
      result = 31 * result + (getConfirmationDate() != null ? getConfirmationDate().hashCode() : 0);
      result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
      result = 31 * result + (getPaymentCategory() != null ? getPaymentCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The NonNull annotation holds here because the constructor and the setters never store null
     * under these keys.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTppName() {
      return (String) arguments.get("tpp_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTppUri() {
      return (String) arguments.get("tpp_uri");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getConfirmationDate() {
      return (String) arguments.get("confirmation_date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentReference() {
      return (String) arguments.get("payment_reference");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentCategory() {
      return (String) arguments.get("payment_category");
    }

    /**
     * Renders the action id and the five values in declaration order.
     */
    @Override
    public String toString() {
      return "ActionPaymentSummaryFragmentToPaymentConfirmationFragment(actionId=" + getActionId() + "){"
          + "tppName=" + getTppName()
          + ", tppUri=" + getTppUri()
          + ", confirmationDate=" + getConfirmationDate()
          + ", paymentReference=" + getPaymentReference()
          + ", paymentCategory=" + getPaymentCategory()
          + "}";
    }
  }

  /**
   * Action to the error screen. tpp_name and payment_category are required and always present,
   * while payment_error_message and payment_error_code start absent and may later be set, even to
   * null.
   */
  public static class ActionPaymentSummaryFragmentToPaymentErrorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Same check-then-put order as the confirmation action; only the two required keys are put, so
     * the optional keys start absent.
     */
    private ActionPaymentSummaryFragmentToPaymentErrorFragment(@NonNull String tppName,
        @NonNull String paymentCategory) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
    }

    @NonNull
    public ActionPaymentSummaryFragmentToPaymentErrorFragment setTppName(@NonNull String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    @NonNull
    public ActionPaymentSummaryFragmentToPaymentErrorFragment setPaymentCategory(
        @NonNull String paymentCategory) {
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
      return this;
    }

    /**
     * Accepts null and stores it as a real entry, so after this call the key counts as present
     * even when its value is null.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentErrorFragment setPaymentErrorMessage(
        @Nullable String paymentErrorMessage) {
      this.arguments.put("payment_error_message", paymentErrorMessage);
      return this;
    }

    /**
     * Like setPaymentErrorMessage, but for payment_error_code: null is stored, not rejected.
     */
    @NonNull
    public ActionPaymentSummaryFragmentToPaymentErrorFragment setPaymentErrorCode(@Nullable String paymentErrorCode) {
      this.arguments.put("payment_error_code", paymentErrorCode);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentSummaryFragment_to_paymentErrorFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unlike the confirmation action, the optional keys are always written: an absent key
      // becomes an explicit null entry. For example, an action from the factory with no setter
      // calls yields four keys, with the two optional ones mapped to null.
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("tpp_name")) {
        String tppName = (String) this.arguments.get("tpp_name");
        __result.putString("tpp_name", tppName);
      }
      if (this.arguments.containsKey("payment_category")) {
        String paymentCategory = (String) this.arguments.get("payment_category");
        __result.putString("payment_category", paymentCategory);
      }
      if (this.arguments.containsKey("payment_error_message")) {
        String paymentErrorMessage = (String) this.arguments.get("payment_error_message");
        __result.putString("payment_error_message", paymentErrorMessage);
      } else {
        __result.putString("payment_error_message", null);
      }
      if (this.arguments.containsKey("payment_error_code")) {
        String paymentErrorCode = (String) this.arguments.get("payment_error_code");
        __result.putString("payment_error_code", paymentErrorCode);
      } else {
        __result.putString("payment_error_code", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentSummaryFragmentToPaymentErrorFragment that = (ActionPaymentSummaryFragmentToPaymentErrorFragment) object;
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
      // Presence matters: an action on which setPaymentErrorMessage(null) was called is not equal
      // to one where it was never called, even though both produce the same bundle.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: with tppName "a" (hash 97), paymentCategory "b" (hash 98) and both optional
      // values null, result runs 1, 128, 4066, 126046, 3907426 and ends at 121130206 plus the
      // action id. The hash ignores key presence, which is allowed since equals is the stricter
      // test.
      int result = 1;
      result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
      result = 31 * result + (getPaymentCategory() != null ? getPaymentCategory().hashCode() : 0);
      result = 31 * result + (getPaymentErrorMessage() != null ? getPaymentErrorMessage().hashCode() : 0);
      result = 31 * result + (getPaymentErrorCode() != null ? getPaymentErrorCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * NonNull holds as in the confirmation action: the key is put at construction and its setter
     * rejects null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTppName() {
      return (String) arguments.get("tpp_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentCategory() {
      return (String) arguments.get("payment_category");
    }

    /**
     * Returns null both when the message was never set and when null was set; only equals tells
     * those two cases apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentErrorMessage() {
      return (String) arguments.get("payment_error_message");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentErrorCode() {
      return (String) arguments.get("payment_error_code");
    }

    /**
     * Renders the action id and the four values; unset optional values print as null.
     */
    @Override
    public String toString() {
      return "ActionPaymentSummaryFragmentToPaymentErrorFragment(actionId=" + getActionId() + "){"
          + "tppName=" + getTppName()
          + ", paymentCategory=" + getPaymentCategory()
          + ", paymentErrorMessage=" + getPaymentErrorMessage()
          + ", paymentErrorCode=" + getPaymentErrorCode()
          + "}";
    }
  }
}
