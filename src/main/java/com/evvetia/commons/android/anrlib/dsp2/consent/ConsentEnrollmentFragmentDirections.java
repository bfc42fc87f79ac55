/*
 * Builds the navigation requests that leave the consent enrollment screen: one to the summary
 * screen with no arguments, one to the error screen carrying tpp_name and tpp_uri. The error
 * request keeps its two strings in a map, rejects null at creation and in each setter, and copies
 * them into a fresh Bundle under the same keys that ConsentErrorFragmentArgs.fromBundle requires.
 * Equality and hashing take in both strings and the action id, so two requests match only when
 * they lead to the same place with the same values.
 */
package com.evvetia.commons.android.anrlib.dsp2.consent;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvetia.commons.android.anrlib.R;

import java.util.HashMap;

public class ConsentEnrollmentFragmentDirections {
  /**
   * No instances; callers use the static factory methods only.
   */
  private ConsentEnrollmentFragmentDirections() {
  }

  /**
   * Summary navigation needs no arguments, so the plain action-only form carries just the action
   * id.
   */
  public static NavDirections actionConsentEnrollmentFragmentToConsentSummaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_consentEnrollmentFragment_to_consentSummaryFragment);
  }

  /**
   * Both strings are required; a null for either throws IllegalArgumentException before any
   * request is returned.
   */
  public static ActionConsentEnrollmentFragmentToConsentErrorFragment actionConsentEnrollmentFragmentToConsentErrorFragment(
      String tppName, String tppUri) {
    return new ActionConsentEnrollmentFragmentToConsentErrorFragment(tppName, tppUri);
  }

  public static class ActionConsentEnrollmentFragmentToConsentErrorFragment implements NavDirections {
    /**
     * Keys are the argument names the destination reads back; renaming one here breaks
     * ConsentErrorFragmentArgs.fromBundle, which throws when a key is missing.
     */
    private final HashMap arguments = new HashMap();

    /**
     * tpp_name is checked first, so when both are null the exception names tpp_name.
     */
    private ActionConsentEnrollmentFragmentToConsentErrorFragment(String tppName, String tppUri) {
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
     * Replaces the stored name in place and returns the same object so calls can be chained; null
     * is refused as in the constructor.
     */
    public ActionConsentEnrollmentFragmentToConsentErrorFragment setTppName(String tppName) {
      if (tppName == null) {
        throw new IllegalArgumentException("Argument \"tpp_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_name", tppName);
      return this;
    }

    public ActionConsentEnrollmentFragmentToConsentErrorFragment setTppUri(String tppUri) {
      if (tppUri == null) {
        throw new IllegalArgumentException("Argument \"tpp_uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tpp_uri", tppUri);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not alter this request; both keys
      // are always present because the constructor sets both.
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
      return R.id.action_consentEnrollmentFragment_to_consentErrorFragment;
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConsentEnrollmentFragmentToConsentErrorFragment that = (ActionConsentEnrollmentFragmentToConsentErrorFragment) object;
      // Compares key presence, then value with null treated as a value, then the action id; any
      // difference makes the result false.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes name, uri and action id with the factor 31: for tppName "a" (hash 97) and tppUri "b"
      // (hash 98), 31*1+97=128, then 31*128+98=4066, then 31*4066 plus the action id gives 126046
      // plus the id. Overflow simply wraps, which keeps the hash consistent with equals.
      result = 31 * result + (getTppName() != null ? getTppName().hashCode() : 0);
      result = 31 * result + (getTppUri() != null ? getTppUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text is for logs and debugging only; nothing parses it.
      return "ActionConsentEnrollmentFragmentToConsentErrorFragment(actionId=" + getActionId() + "){"
          + "tppName=" + getTppName()
          + ", tppUri=" + getTppUri()
          + "}";
    }
  }
}
