/*
 * Screen that asks the user whether to turn on biometrics for a feature. newInstance stores the
 * event bus and callback and puts the feature text into the arguments. onCreateView inflates the
 * themed layout, shows that text and wires the Yes and No buttons. Each button logs an analytics
 * event before passing the answer to the callback.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evvetia.commons.android.anrlib.R
import com.evvetia.commons.android.anrlib.callback.YesNoCallback
import com.evvetia.commons.android.anrlib.utils.StyleUtils
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils
import org.greenrobot.eventbus.EventBus

class EnableFingerprintForFeatureFragment : FingerprintFragment() {

    /**
     * Set only by newInstance and kept outside the arguments Bundle, so in a fragment the system
     * recreates it is null and the buttons get no listeners.
     */
    private var cb: YesNoCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView = StyleUtils.getThemeWrappedFragmentView(
                activity,
                inflater,
                container,
                R.style.AnrLibTheme,
                R.layout.fragment_enable_fingerprint
        )

        setTitle(requireActivity().getString(R.string.biometry_enabling_title), "")

        // The text is shown only when arguments exist; a null featureInfo leaves the TextView
        // empty.
        arguments?.let {
            (fragmentView.findViewById<View>(R.id.fingerprint_info) as TextView).let {
                val featureInfo = requireArguments().getString(FEATURE_INFO_KEY)
                it.text = featureInfo
            }
        }

        // Listeners are attached only when a callback exists, which keeps cb non-null inside
        // onYesClick and onNoClick as long as it is not cleared later.
        cb?.let {
            fragmentView.findViewById<Button>(R.id.empreinte_yes)!!.setOnClickListener { view -> onYesClick(view) }
            fragmentView.findViewById<Button>(R.id.empreinte_no)!!.setOnClickListener { view -> onNoClick(view) }
        }

        return fragmentView
    }

    private fun onNoClick(view: View) {
        AnalyticsUtils.getFirebaseAnalytics(context).logEvent("enrolement_biometrie_accueil_abandon", null)
        cb!!.onNo()
    }

    private fun onYesClick(view: View) {
        AnalyticsUtils.getFirebaseAnalytics(context).logEvent("enrolement_biometrie_accueil_valider", null)
        cb!!.onYes()
    }


    companion object {
        private val FEATURE_INFO_KEY = "FEATURE_INFO_KEY"

        /**
         * featureInfo and cb may be null; with a null cb the screen still shows, but the Yes and
         * No buttons do nothing.
         */
        fun newInstance(eventBus: EventBus, featureInfo: String?, cb: YesNoCallback?): EnableFingerprintForFeatureFragment {
            return EnableFingerprintForFeatureFragment().apply {
                setEventBus(eventBus)
                this.cb = cb
                arguments = Bundle().apply {
                    putString(FEATURE_INFO_KEY, featureInfo)
                }
            }

        }
    }
}
