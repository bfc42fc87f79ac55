package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation

import androidx.annotation.StringRes
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.axolotl.android.common.utils.DateStyle
import com.evvetia.phenix.core.designsystem.TextViewData

/**
 * Posts the text of [id], given the date as its argument when there is one (the transfer's creation
 * date, shown as a date).
 */
internal fun TextViewData.setTextFromResource(@StringRes id: Int, resourceRepository: ResourceProvider, date: Long?) {
    text.postValue(
        date?.let {
            resourceRepository.fetchString(id, DateFormatter.formatMillis(it, DateStyle.DATE.ordinal).orEmpty())
        } ?: resourceRepository.fetchString(id)
    )
}
