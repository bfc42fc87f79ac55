package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories;

import androidx.lifecycle.l0;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Both fields are final and created in the constructor, so each holder starts with an empty item
 * list and its own title holder.
 */
public final class DetailHolder {

    @NotNull public final l0<String> title;
    @NotNull public final ArrayList items;

    public DetailHolder() {
        l0<String> title = new l0<String>();
        this.title = title;
        this.items = new ArrayList();
    }
}
