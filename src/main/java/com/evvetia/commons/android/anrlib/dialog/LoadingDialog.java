/*
 * Shows an indeterminate progress dialog with a custom layout on a transparent window, its spinner
 * tinted with the library's primary colour. setMessage only stores the text, and onCreate copies
 * it into the layout, so a message set after creation does not appear.
 */
package com.evvetia.commons.android.anrlib.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvetia.commons.android.anrlib.R;

public class LoadingDialog extends ProgressDialog {

	private TextView messageView;
	private CharSequence message;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public LoadingDialog(Context context) {
		super(context);
	}

	/**
	 * Typical setup: a spinner with no progress value that the back key cannot dismiss.
	 */
	public static LoadingDialog getInstance(final Context context) {
		final LoadingDialog instance = new LoadingDialog(context);
		instance.setIndeterminate(true);
		instance.setCancelable(false);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		messageView = findViewById(R.id.loading_txt);

		// A null message leaves the layout's own default text.
		if(message != null) {
			messageView.setText(message);
		}

		ProgressBar progressBar = findViewById(R.id.progress_bar);
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.anrlibColorPrimary), PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void setMessage(CharSequence message) {
		this.message = message;
	}
}
