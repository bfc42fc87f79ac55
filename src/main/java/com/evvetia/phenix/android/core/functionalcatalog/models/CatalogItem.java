package com.evvetia.phenix.android.core.functionalcatalog.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CatalogItem is a entry definition of a navigation catalog.
 *
 * @param name       the entry name
 * @param category   the entry category (which will determine ordering)
 * @param title      the entry title
 * @param subtitle   the entry subtitle
 * @param value      the entry effective value
 */
public final class CatalogItem<T> {
    /**
     * The entry name
     */
    @NotNull
    public String name;

    /**
     * The entry title
     */
    @Nullable
    public String title;

    /**
     * The entry subtitle
     */
    @Nullable
    public String subtitle;

    /**
     * The entry category (which will determine ordering)
     */
    @Nullable
    public int category;

    /**
     * The entry effective value
     */
    public T value;

    /**
     * Fields are public and mutable, and nothing here validates them.
     */
    public CatalogItem(
            @NotNull String name,
            @Nullable String title,
            @Nullable String subtitle,
            @Nullable int category,
            T value){
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        // category is a primitive int, so it always holds a number; 0 makes CatalogOrdering use
        // the simple ordering for the whole list.
        this.category = category;
        this.value = value;
    }
}
