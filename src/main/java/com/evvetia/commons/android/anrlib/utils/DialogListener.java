package com.evvetia.commons.android.anrlib.utils;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Lets the application adjust the login dialog once its view is built.
 */
public interface DialogListener {

    void onCreate(DialogFragment dialog, View view);
}
