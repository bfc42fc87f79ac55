/*
 * Holds a two-level category tree: a nullable list of families, each with a code, a label and a
 * non-null list of child categories.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

data class CategoriesTreeModel(
    val categories: List<CategoryFamilyModel>?
) {
    data class CategoryFamilyModel(
        val code: String?,
        val label: String?,
        val sons: List<CategoryModel>
    ) {
        data class CategoryModel(
            val code: String?,
            val label: String?
        )
    }
}
