/*
 * Adapts a two-string click callback to a View handler; each click ignores the view and passes the
 * credit model's id and projectId.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation

import android.view.View
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditDomainModel

class CreditLinkClickListener(
    private val onLinkClick: (String, String) -> Unit,
    private val links: CreditDomainModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        onLinkClick.invoke(links.id, links.projectId)
    }
}
