/*
 * Runs the same rating flow as RatePopup, but it is built directly on the platform DialogFragment,
 * so it sets up its own window. The title is removed when the dialog is created, and in onStart
 * the window becomes full-screen with a transparent background and centered content. newInstance
 * writes the arguments and onCreateView reads them back. onStart passes the host activity to
 * handleButtons for the analytics call. Each confirmation button starts an intent and dismisses
 * the popup. Cancelling with back or a tap outside keeps the DialogFragment default.
 */
package com.evvetia.commons.android.anrlib.dialog.popups.rate

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.evvetia.commons.android.anrlib.R
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils
import com.evvetia.mobile.component.ui.views.rating.RatingView

/**
 * [android.app.DialogFragment] to display a rate dialog.
 */
class RatePopupCompat : DialogFragment() {

	companion object {

		private const val MINIMAL_RATE_LIMIT = 4

		private const val ARG_MINIMAL_RATE_LIMIT = "minimalRateLimit"
		private const val ARG_PLAY_STORE_URL = "playStoreURL"
		private const val ARG_EMAIL = "email"

		fun newInstance(minimalRateLimit: Int, playStoreURL: String, email: String): RatePopupCompat {

			return RatePopupCompat().apply {
				this.playStoreURL = playStoreURL
				this.minimalRateLimit = minimalRateLimit
				this.email = email
				// Reuses any existing arguments bundle, so the three values are added to it
				// instead of replacing it.
				val args = arguments ?: Bundle()
				args.putInt(ARG_MINIMAL_RATE_LIMIT, minimalRateLimit)
				args.putString(ARG_PLAY_STORE_URL, playStoreURL)
				args.putString(ARG_EMAIL, email)
				arguments = args
			}
		}
	}

	private var minimalRateLimit = MINIMAL_RATE_LIMIT

	/**
	 * Set by newInstance, and read back from the arguments in onCreateView, so that the instance
	 * that the system builds again has them too.
	 */
	private lateinit var playStoreURL: String
	private lateinit var email: String

	override fun onCreateDialog(
		savedInstanceState: Bundle?
	): Dialog {

		val dialog = super.onCreateDialog(savedInstanceState)
		// requestFeature has to come before the content is set, so the title is removed here and
		// not in onStart.
		dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
		return dialog
	}
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		arguments?.let { args ->
			minimalRateLimit = args.getInt(ARG_MINIMAL_RATE_LIMIT, minimalRateLimit)
			args.getString(ARG_PLAY_STORE_URL)?.let { playStoreURL = it }
			// Both strings must be set before the store or email button is used, because reading
			// an unset lateinit field throws.
			args.getString(ARG_EMAIL)?.let { email = it }
		}
		return inflater.inflate(R.layout.popup_rate_application, container, false)
	}

	override fun onStart() {
		super.onStart()
		dialog!!.window!!.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		);
		dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog!!.window!!.setGravity(Gravity.CENTER)
		// activity comes from a Java getter, so assigning it to a non-null Activity throws if the
		// fragment has no host activity.
		val contextActivity: Activity = activity
		handleButtons(contextActivity)
	}

	private fun handleButtons(context: Context) {

		this.view!!.findViewById<RatingView>(R.id.rateBar)!!.setOnRateChangeListener(object : RatingView.OnRateChangeListener {
			override fun onRateChange(rate: Int) {
				view!!.findViewById<AppCompatButton>(R.id.rateAppBtn)!!.isEnabled = true
			}
		})

		view!!.findViewById<AppCompatButton>(R.id.rateAppBtn)!!.setOnClickListener {
			// The event is logged before the rating is checked, so every press is counted whatever
			// the score.
			AnalyticsUtils.getFirebaseAnalytics(context).logEvent("rating_open_store", null)
			// Example: with a limit of 4, a rating of 2 shows the lower panel and a rating of 5
			// shows the upper one.
			if (view!!.findViewById<RatingView>(R.id.rateBar)!!.rate < minimalRateLimit) {
				showConfirmation(true)
			} else {
				showConfirmation(false)
			}
		}

		view!!.findViewById<AppCompatButton>(R.id.redirectStoreBtn)!!.setOnClickListener {
			redirectStore()
			dismiss()
		}

		view!!.findViewById<AppCompatButton>(R.id.sendEmailBtn)!!.setOnClickListener {
			sendEmail()
			dismiss()
		}
	}

	// Redirection store
	private fun redirectStore() {
		val intent = Intent(Intent.ACTION_VIEW)
		intent.data = Uri.parse(playStoreURL)
		startActivity(intent)
	}

	// Envoi email
	private fun sendEmail() {
		val intent = Intent(Intent.ACTION_SEND)
		val to = arrayOfNulls<String>(1)
		to[0] = email
		intent.putExtra(Intent.EXTRA_EMAIL, to)
		// The subject and the body are fixed literal strings, sent along with the single
		// recipient.
		intent.putExtra(Intent.EXTRA_SUBJECT, "subject")
		intent.putExtra(Intent.EXTRA_TEXT, "message")
		intent.type = "message/rfc822"
		startActivity(Intent.createChooser(intent, "Choisissez un client email"))
	}

	/**
	 * Hides the rating question and shows exactly one panel; the flag is true when the rating is
	 * below minimalRateLimit, not only below 4.
	 */
	private fun showConfirmation(lowerThan4: Boolean) {

		view!!.findViewById<View>(R.id.rateDemand)!!.visibility = View.GONE
		if (lowerThan4) {
			view!!.findViewById<View>(R.id.rateConfirmationLower)!!.visibility = View.VISIBLE
		} else {
			view!!.findViewById<View>(R.id.rateConfirmationUpper)!!.visibility = View.VISIBLE
		}
	}

	/**
	 * Gives callers a public way to close the popup, the same as calling dismiss.
	 */
	fun closeDialog() {
		dismiss()
	}
}
