package com.evvetia.commons.android.anrlib.dialog;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.utils.DialogHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a static, per-process set of EditTexts marked disabled for error display. A view stays
 * marked until enable() is called for it or it is no longer referenced elsewhere.
 */
public class TooltipErrorUtil {

    /**
     * Contain views that disabled:
     */
    private static final Set<EditText> disabledViews = Collections.newSetFromMap(new WeakHashMap<>());


    /**
     * @param editText Le vue édité
     * @return false si l'editText est désactivé ou si sa visibilité n'est pas VISIBLE
     */
    public static boolean isEnabled(EditText editText) {
        // Views are matched by identity, as View keeps Object's equals.
        if (disabledViews.contains(editText)) {
            return false;
        }
        int visibility = editText.getVisibility();
        // INVISIBLE and GONE views are treated as disabled; any other state counts only if it is
        // VISIBLE.
        if (Arrays.asList(View.INVISIBLE, View.GONE).contains(editText.getVisibility())) {
            return false;
        }
        return visibility == View.VISIBLE;
    }

    public static void setEnabled(EditText editText, boolean enabled) {
        if (enabled) {
            enable(editText);
        } else {
            disable(editText);
        }
    }

    /**
     * @param editText grants editText
     * @param e        grants message
     */
    public static void showErrorWithTooltip(View anchorView, FragmentManager fragmentManager, EditText editText, CharSequence e, CharSequence tooltip, InfoLayerFragment.Callback callback) {

        // Does nothing for a disabled or hidden field, so no focus change or error shows there.
        if (isEnabled(editText) && editText.getVisibility() == View.VISIBLE) {
            editText.requestFocus();
            editText.setError(e);
            if (tooltip != null) {
                // Replaces any earlier touch listener on the field, and it stays in place after
                // the error is cleared.
                editText.setOnTouchListener((v, event) -> {
                    try {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Index 2 is the right compound drawable. A release over its width
                            // clears focus, opens the info layer and consumes the touch. Any other
                            // touch returns false, so normal editing goes on.
                            Drawable drawable = editText.getCompoundDrawables()[2];
                            if (drawable != null) {
                                int width = drawable.getBounds().width();
                                if (event.getX() >= (editText.getWidth() - width)) {
                                    editText.clearFocus();
                                    DialogHelper.showInfoLayer(anchorView, fragmentManager, tooltip, callback);
                                    return true;
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // A failure is passed to Timber.e and the touch is not consumed.
                        timber.log.Timber.e(exception);
                    }
                    return false;
                });
            }
        }

    }

    public static void disable(EditText editText) {
        // Adding a view twice, or enabling one that was never disabled, changes nothing.
        disabledViews.add(editText);
    }

    public static void enable(EditText editText) {
        disabledViews.remove(editText);
    }

    private static boolean isBlank(String string) {
        return string == null || string.length() == 0;
    }

}
