package com.evvetia.phenix.android.modules.fed.cardoverview

import android.view.View
import android.widget.CompoundButton
import com.axabanque.fr.R
import com.evvetia.axa.AppSession
import com.evvetia.phenix.android.modules.fed.navigation.presentation.activities.PhenixActivity

// The card tab as a customer reaches it; one login a test class (the security library keeps its enrolment for the
// process's life).

/** Logs in, opens the card tab and the detail of the card with this label. */
fun AppSession.openCardDetail(label: String = "Visa Classic"): PhenixActivity {
    val main = logIn()
    openTab(main, R.string.navigation_tabbar_card)
    click(waitFor("the card $label") { main.window.decorView.withText(label) })
    return main
}

/** The shown switch of the card option that has this description, on the card's detail. */
fun AppSession.option(main: PhenixActivity, description: Int): CompoundButton {
    val label = waitFor("the option") { main.window.decorView.withText(description) }
    return shown(label.parent as View, R.id.switch_option_switch_button) as CompoundButton
}
