/*
 * Asks the user to rate the app and then, depending on the score, sends them to the store or to an
 * email form. newInstance sets the fields and copies them into the arguments, and onCreateView
 * reads them back so a rebuilt instance gets the same values. onStart sizes the dialog and wires
 * the buttons. Picking a rating enables the rate button; pressing it logs an analytics event and
 * swaps the question for one of two confirmation panels. Each confirmation button then starts an
 * intent and dismisses the popup.
 */
package com.evvetia.commons.android.anrlib.dialog.popups.rate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.dialog.popups.AbstractPopup
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils
import com.evvetia.mobile.component.ui.views.rating.RatingView

/**
 * [android.app.DialogFragment] to display a rate dialog.
 */
class RatePopup : AbstractPopup() {

	companion object {

		/**
		 * Default threshold used when no argument overrides it; a rating below it counts as low.
		 */
		private const val MINIMAL_RATE_LIMIT = 4

		private const val ARG_MINIMAL_RATE_LIMIT = "minimalRateLimit"
		private const val ARG_PLAY_STORE_URL = "playStoreURL"
		private const val ARG_EMAIL = "email"

		fun newInstance(minimalRateLimit: Int, playStoreURL: String, email: String): RatePopup {

			return RatePopup().apply {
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

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		arguments?.let { args ->
			minimalRateLimit = args.getInt(ARG_MINIMAL_RATE_LIMIT, minimalRateLimit)
			// Both strings must be set before the store or email button is used, because reading
			// an unset lateinit field throws.
			args.getString(ARG_PLAY_STORE_URL)?.let { playStoreURL = it }
			args.getString(ARG_EMAIL)?.let { email = it }
		}
		return inflater.inflate(R.layout.popup_rate_application, container, false)
	}

	override fun onStart() {
		super.onStart()
		// Unlike the legacy popups, this one can be cancelled with back or with a tap outside.
		dialog?.setCancelable(true)
		dialog?.setCanceledOnTouchOutside(true)
		val window = dialog?.window!!
		// The dialog takes the full width, and its height fits the content; FILL_PARENT has the
		// same value as MATCH_PARENT.
		window.setLayout(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		handleButtons()
	}

	private fun handleButtons() {

		// Any change of rating enables the rate button, and nothing here disables it again.
		this.view!!.findViewById<RatingView>(R.id.rateBar)!!.setOnRateChangeListener(object : RatingView.OnRateChangeListener {
			override fun onRateChange(rate: Int) {
				view!!.findViewById<AppCompatButton>(R.id.rateAppBtn)!!.isEnabled = true
			}
		})

		this.view!!.findViewById<AppCompatButton>(R.id.rateAppBtn)!!.setOnClickListener {
			AnalyticsUtils.getFirebaseAnalytics(context).logEvent("rating_open_store", null)
			// Example: with the default limit of 4, a rating of 3 shows the lower confirmation,
			// while 4 or 5 shows the upper one.
			if (view!!.findViewById<RatingView>(R.id.rateBar)!!.rate < minimalRateLimit) {
				showConfirmation(true)
			} else {
				showConfirmation(false)
			}
		}

		this.view!!.findViewById<AppCompatButton>(R.id.redirectStoreBtn)!!.setOnClickListener {
			redirectStore()
			dismiss()
		}

		this.view!!.findViewById<AppCompatButton>(R.id.sendEmailBtn)!!.setOnClickListener {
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
		// This MIME type asks for apps that handle email messages; only the recipient is filled
		// in.
		intent.type = "message/rfc822"
		startActivity(Intent.createChooser(intent, "Choisissez un client email"))
	}

	/**
	 * Hides the rating question and shows one confirmation panel; the flag is true when the rating
	 * is below minimalRateLimit, whatever that limit has been set to.
	 */
	private fun showConfirmation(lowerThan4: Boolean) {

		view!!.findViewById<View>(R.id.rateDemand)!!.visibility = View.GONE
		if (lowerThan4) {
			view!!.findViewById<View>(R.id.rateConfirmationLower)!!.visibility = View.VISIBLE
		} else {
			view!!.findViewById<View>(R.id.rateConfirmationUpper)!!.visibility = View.VISIBLE
		}
	}
}
