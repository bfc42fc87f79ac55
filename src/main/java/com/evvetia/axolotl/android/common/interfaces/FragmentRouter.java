/*
 * Contract for fragment navigation: showing fragments and dialog overlays, moving back through the
 * back stack, and clearing it. The default methods funnel into show and showOverlay through the
 * static helpers in FragmentRouterDefaults, which fill in null bundles, a null parent and a theme
 * of 0.
 */
package com.evvetia.axolotl.android.common.interfaces;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentRouter {

  void init(@NotNull Map<String, ?> params);

  @Nullable
  Fragment getCurrentFragment();

  <T extends Fragment> void show(@NotNull java.lang.Class<T> clazz, @NotNull Map<String, ?> params,
      boolean isAddedToBackStack);

  <T extends Fragment> void show(@NotNull Class<T> clazz,
      @Nullable Bundle args,
      boolean isAddedToBackStack);

  <T extends DialogFragment> boolean showOverlay(@NotNull java.lang.Class<T> clazz, @Nullable Bundle args,
      @Nullable Fragment parent, int theme);

  void doBackToRoot(boolean immediate);

  @Nullable
  Integer doBack();

  @Nullable
  Integer doBackImmediate();

  <T extends Fragment> boolean goBackImmediate(@NotNull java.lang.Class<T> clazz,
      boolean isInclusive);

  <T extends Fragment> void goBack(@NotNull java.lang.Class<T> clazz, boolean isInclusive);

  void clearBackStack();

  boolean isEmpty();

  @Nullable
  FragmentManager getFragmentManager();

  <T extends Fragment> void show(@NotNull java.lang.Class<T> clazz, @Nullable Bundle args);

  <T extends Fragment> void show(@NotNull java.lang.Class<T> clazz, @NotNull Map<String, ?> params);

  /**
   * Shows the fragment with no arguments and adds it to the back stack.
   */
  default <T extends Fragment> void showAddedToBackStack(@NotNull java.lang.Class<T> clazz) {
    FragmentRouterDefaults.showAddedToBackStack(this, clazz);
  }

  default <T extends DialogFragment> boolean showOverlayDefault(@NotNull java.lang.Class<T> clazz,
      @Nullable Bundle args) {
    // Passes 0 as the flag mask, so bit 2 is clear and args reaches showOverlay unchanged.
    return FragmentRouterDefaults.showOverlayDefault(this, clazz, args, 0);
  }

  /**
   * Delegates with null args, which gives the same call as showOverlayDefault with explicit null.
   */
  default <T extends DialogFragment> boolean showOverlayDefault(@NotNull java.lang.Class<T> clazz) {
    return showOverlayDefault(clazz, null);
  }

  default <T extends DialogFragment> boolean showDialog(@NotNull java.lang.Class<T> clazz,
      @Nullable Bundle args) {
    // Opens the dialog with no parent fragment and theme 0.
    return showOverlay(clazz, args, null, 0);
  }

  default <T extends DialogFragment> boolean showDialog(@NotNull java.lang.Class<T> clazz) {
    return showDialog(clazz, null);
  }

  final class FragmentRouterDefaults {

    public static void showAddedToBackStack(FragmentRouter router, Class clazz) {
      // The cast to Bundle picks the Bundle overload of show, because a bare null would match both
      // the Bundle and the Map overloads.
      router.show(clazz, (Bundle) null, true);
    }

    /**
     * The int here is read as a flag mask: with theme 2 or 3, bit 2 is set and args becomes null;
     * with 0 or 1, args is kept.
     */
    public static boolean showOverlayDefault(FragmentRouter router,
        java.lang.Class clazz,
        Bundle args,
        int theme) {
      // Bit 2 set: args falls back to its default value, null
      if ((theme & 2) != 0) {
        args = null;
      }

      // Whatever mask came in, showOverlay always gets a null parent and theme 0.
      return router.showOverlay(clazz, args, null, 0);
    }
  }
}
