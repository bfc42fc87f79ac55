/*
 * `sortItems` maps catalog items to their last string, in order. In the first test every category
 * is set: category 5 is dropped, and 1, 2 and 3 come out in that order. In the second test, one
 * item has category 0, and the order then ignores categories and follows the first field, the
 * second, then the third.
 */
package com.evvetia.phenix.android.core.functionalcatalog

import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogItem
import com.evvetia.phenix.android.core.functionalcatalog.models.sortItems
import org.junit.Assert.assertEquals
import org.junit.Test

class CatalogOrderingTest {

    @Test
    fun categoriesOneAndTwoComeBeforeThreeAndFourAndOthersAreDropped() {
        val items = listOf(
            CatalogItem("b", "Durand", "Paul", 3, "co-owner"),
            CatalogItem("d", "Martin", "Anne", 2, "co-owner first"),
            CatalogItem("c", "Petit", "Luc", 5, "other"),
            CatalogItem("a", "Martin", "Anne", 1, "owner")
        )

        assertEquals(listOf("owner", "co-owner first", "co-owner"), items.sortItems())
    }

    @Test
    fun oneItemWithoutCategorySortsAllByNameThenTitleThenSubtitle() {
        val items = listOf(
            CatalogItem("b", "Durand", null, 1, "b"),
            CatalogItem("a", "Martin", "Paul", 0, "a-martin-paul"),
            CatalogItem("a", "Martin", "Anne", 2, "a-martin-anne"),
            CatalogItem("a", "Durand", null, 4, "a-durand")
        )

        // Both "a" items named Durand sort before those named Martin, and Anne comes before Paul.
        // The category 4 item, kept here, comes first.
        assertEquals(listOf("a-durand", "a-martin-anne", "a-martin-paul", "b"), items.sortItems())
    }
}
