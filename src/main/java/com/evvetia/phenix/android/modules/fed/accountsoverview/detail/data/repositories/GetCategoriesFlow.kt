/*
 * Fetches the categories tree as a cold flow on TransactionRepositoryImpl and emits it once as a
 * CategoriesTreeModel. The API call runs only when the flow is collected, and again on each new
 * collection. A call that does not succeed yields a single null emission.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.pfm.model.CategoriesTree
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CategoriesTreeModel
import kotlinx.coroutines.flow.flow

fun TransactionRepositoryImpl.getCategories() = flow {
    monitor.logD("getCategories")
    val call = categoriesApi.getUsingGET4()
    val response = call.quickCallApi(
        monitor,
        "categoriesApi.getUsingGETV2 failed"
    )
    // Any result other than ApiCallResult.Success, or a null body, leaves categoriesTree null, so
    // no model is built below.
    val categoriesTree = (response as? ApiCallResult.Success<CategoriesTree>)?.body
    val categoriesTreeModel = categoriesTree?.let {
        // A family whose sons are null is dropped. A null categories stays null.
        CategoriesTreeModel(
            categories = it.categories?.mapNotNull { categoryFamily ->
                categoryFamily.sons?.map { category ->
                    CategoriesTreeModel.CategoryFamilyModel.CategoryModel(
                        code = category.code,
                        label = category.label
                    )
                }?.let { categories ->
                    CategoriesTreeModel.CategoryFamilyModel(
                        code = categoryFamily.code,
                        label = categoryFamily.label,
                        sons = categories
                    )
                }
            }
        )
    }
    // Exactly one value is emitted per collection, whether it is the model or null.
    emit(categoriesTreeModel)
}
