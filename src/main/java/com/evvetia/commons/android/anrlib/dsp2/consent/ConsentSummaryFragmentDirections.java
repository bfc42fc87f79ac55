/*
 * Builds the one navigation request that leads from the consent summary screen to the error
 * screen, carrying tpp_name and tpp_uri. It follows the same rules as the enrollment screen's
 * error request: both strings are required and non-null, stored in a map and copied into a new
 * Bundle under the keys that ConsentErrorFragmentArgs.fromBundle reads. Only the action id
 * differs, so a request from this screen never equals one from the enrollment screen, even with
 * identical strings.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evvetia.commons.android.anrlib.R;

import java.util.HashMap;

public class ConsentSummaryFragmentDirections {
  /**
   * No instances; the static factory is the only entry point.
   */
  private ConsentSummaryFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException if either string is null, so a returned request always holds
   * both arguments.
   */
  public static ActionConsentSummaryFragmentToConsentErrorFragment actionConsentSummaryFragmentToConsentErrorFragment(
      String tppName, String tppUri) {
    return new ActionConsentSummaryFragmentToConsentErrorFragment(tppName, tppUri);
  }

  public static class ActionConsentSummaryFragmentToConsentErrorFragment implements NavDirections {
    /**
     * Argument names are the keys; they must stay equal to those ConsentErrorFragmentArgs expects,
     * or the error screen throws on a missing argument.
     */
    private final HashMap arguments = new HashMap();

    /**
     * tpp_name is checked and stored before tpp_uri is checked; a throw means the partly filled
     * request is never returned.
     */
    private ActionConsentSummaryFragmentToConsentErrorFragment(String tppName, String tppUri) {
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
     * Mutates this request and returns it for chaining; null is rejected as in the constructor.
     */
    public ActionConsentSummaryFragmentToConsentErrorFragment setTppName(String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    public ActionConsentSummaryFragmentToConsentErrorFragment setTppUri(String tppUri) {
      if (tppUri == null) {
        throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_uri", tppUri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on each call; both keys are always written since construction requires
      // both values.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("tpp_name")) {
        String tppName = (String) arguments.get("tpp_name");
        __outBundle.putString("tpp_name", tppName);
      }
      if (arguments.containsKey("tpp_uri")) {
        String tppUri = (String) arguments.get("tpp_uri");
        __outBundle.putString("tpp_uri", tppUri);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // Action id that tells the navigation graph which transition to take from the summary
      // screen.
      return R.id.action_consentSummaryFragment_to_consentErrorFragment;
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class must match, so a request of another class with the same strings is
      // unequal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConsentSummaryFragmentToConsentErrorFragment that = (ActionConsentSummaryFragmentToConsentErrorFragment) object;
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
      // Equal strings are not enough; the action id must match as well.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines name, uri and action id with factor 31 in that order, matching what equals
      // compares: "a" and "b" give 31*4066 = 126046 plus the action id.
      result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
      result = 31 * result + (getTppUri() != null ? getTppUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text is meant for logs and debugging only.
      return "ActionConsentSummaryFragmentToConsentErrorFragment(actionId=" + getActionId() + "){"
          + "tppName=" + getTppName()
          + ", tppUri=" + getTppUri()
          + "}";
    }
  }
}
