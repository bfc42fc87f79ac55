package com.evvetia.commons.android.anrlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

@Deprecated
public final class KeyboardUtils {

	private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

	public static void hideKeyboard(Activity activity) {
		View v = activity.getCurrentFocus();
		if (v != null) {
			final InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Counts the keyboard as visible when more than 15% of the root height lies outside the
	 * visible frame, e.g. root 2000 px, frame 1200 px: 800 > 300. Needs content already set, since
	 * the first child of android.R.id.content is read.
	 */
	public static boolean isKeyboardVisible(Activity activity) {
		Rect r = new Rect();

		// Find the root view
		View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

		// Determine how much of the content view is visible
		contentView.getWindowVisibleDisplayFrame(r);

		// Determine the height of the entire view
		int contentViewHeight = contentView.getRootView().getHeight();

		// The difference will be the height of the keyboard, or 0 if none is visible
		int keyboardHeight = contentViewHeight - r.height();

		// Return whether the keyboard is visible
		boolean keyboardVisible = keyboardHeight > (contentViewHeight * KEYBOARD_MIN_HEIGHT_RATIO);
		return keyboardVisible;
	}

	/**
	 * Does nothing without a focused view or if that view refuses focus.
	 */
	public static void showKeyboard(Activity activity) {
		View v = activity.getCurrentFocus();
		if (v != null && v.requestFocus()) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) imm.showSoftInput(v, 0);
		}
	}

	/**
	 * Uses the given view's window token, so no focused view is needed.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
