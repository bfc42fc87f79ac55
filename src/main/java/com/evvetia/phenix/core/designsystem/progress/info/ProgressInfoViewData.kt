/*
 * View data for a progress info box: visibility through a delegate, a boolean outcome, a progress
 * model and separate success and failure icon data.
 */
package com.evvetia.phenix.core.designsystem.progress.info

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel
import com.evvetia.phenix.core.designsystem.ImageViewData
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class ProgressInfoViewData : VisibilityViewData by VisibilityViewData.Implementation() {
    val progress = MutableLiveData<Boolean>()
    val progressViewData = ProgressViewModel()
        .apply {
            // The progress bar accent is set to this module's own color resource as soon as the
            // object is built.
            accentColor.value = R.color.progress_info_progress_bar
        }
    val iconSuccess = ImageViewData.Implementation()
    val iconFailure = ImageViewData.Implementation()
}
