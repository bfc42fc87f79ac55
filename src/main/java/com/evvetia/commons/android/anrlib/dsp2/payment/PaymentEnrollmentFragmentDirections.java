/*
 * Supplies the two navigation actions out of the payment enrollment screen, each a NavDirections
 * that a NavController can navigate with. The action to the summary carries no arguments, so it is
 * only an ActionOnlyNavDirections wrapped around its action id. The action to the error screen is
 * created by its static factory with the two required values. Its optional message and code can
 * then be set through chained setters. getArguments hands everything over as a Bundle with the
 * keys that PaymentErrorFragmentArgs.fromBundle reads.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvetia.commons.android.anrlib.R;

import java.util.HashMap;

public class PaymentEnrollmentFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private PaymentEnrollmentFragmentDirections() {
  }

  @NonNull
  public static ActionPaymentEnrollmentFragmentToPaymentErrorFragment actionPaymentEnrollmentFragmentToPaymentErrorFragment(
      @NonNull String tppName, @NonNull String paymentCategory) {
    return new ActionPaymentEnrollmentFragmentToPaymentErrorFragment(tppName, paymentCategory);
  }

  @NonNull
  public static NavDirections actionPaymentEnrollmentFragmentToPaymentSummaryFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_paymentEnrollmentFragment_to_paymentSummaryFragment);
  }

  public static class ActionPaymentEnrollmentFragmentToPaymentErrorFragment implements NavDirections {
    /**
     * Maps Bundle key to value. tpp_name and payment_category are always present and non-null; the
     * error message and code appear only once their setters are called, possibly with null.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentEnrollmentFragmentToPaymentErrorFragment(@NonNull String tppName,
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPaymentEnrollmentFragmentToPaymentErrorFragment setTppName(
        @NonNull String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPaymentEnrollmentFragmentToPaymentErrorFragment setPaymentCategory(
        @NonNull String paymentCategory) {
      if (paymentCategory == null) {
        throw new IllegalArgumentException("Argument \"payment_category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("payment_category", paymentCategory);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPaymentEnrollmentFragmentToPaymentErrorFragment setPaymentErrorMessage(
        @Nullable String paymentErrorMessage) {
      // Null is accepted and stored as an explicit entry, unlike the required values.
      this.arguments.put("payment_error_message", paymentErrorMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPaymentEnrollmentFragmentToPaymentErrorFragment setPaymentErrorCode(
        @Nullable String paymentErrorCode) {
      this.arguments.put("payment_error_code", paymentErrorCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Always writes both optional keys, using null when no setter was called, so the receiving
      // fromBundle finds them present. The required keys are written whenever present, which the
      // constructor guarantees.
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

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this navigation action; equals and hashCode both include it.
      return R.id.action_paymentEnrollmentFragment_to_paymentErrorFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTppName() {
      return (String) arguments.get("tpp_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentCategory() {
      return (String) arguments.get("payment_category");
    }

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

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPaymentEnrollmentFragmentToPaymentErrorFragment that = (ActionPaymentEnrollmentFragmentToPaymentErrorFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
      result = 31 * result + (getPaymentCategory() != null ? getPaymentCategory().hashCode() : 0);
      result = 31 * result + (getPaymentErrorMessage() != null ? getPaymentErrorMessage().hashCode() : 0);
      result = 31 * result + (getPaymentErrorCode() != null ? getPaymentErrorCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionPaymentEnrollmentFragmentToPaymentErrorFragment(actionId=" + getActionId() + "){"
          + "tppName=" + getTppName()
          + ", paymentCategory=" + getPaymentCategory()
          + ", paymentErrorMessage=" + getPaymentErrorMessage()
          + ", paymentErrorCode=" + getPaymentErrorCode()
          + "}";
    }
  }
}
