/*
 * Holds the breadcrumb rows as LiveData, starting as an empty list.
 */
package com.evvetia.phenix.core.designsystem.breadcrumb

import androidx.lifecycle.MutableLiveData

class VerticalBreadcrumbLayoutViewData {
    val items = MutableLiveData<List<VerticalBreadcrumbViewData>>(emptyList())
}
