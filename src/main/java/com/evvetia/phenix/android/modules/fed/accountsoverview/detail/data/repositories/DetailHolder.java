/*
 * Holds an observable title and a raw, initially empty item list, both created in the constructor
 * and fixed for its lifetime since the fields are final.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DetailHolder {

    @NotNull public final MutableLiveData<String> title;
    @NotNull public final ArrayList items;

    public DetailHolder() {
        MutableLiveData<String> title = new MutableLiveData<String>();
        this.title = title;
        this.items = new ArrayList();
    }
}
