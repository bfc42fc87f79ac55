/*
 * Keeps the proxy overview screen's state in three LiveData holders that callers read or post to
 * through the getters. It also holds a toast callback taking an Integer, which can be replaced at
 * any time through setOnShowToast.
 */
package com.evvetia.phenix.android.modules.fed.proxyoverview.presentation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvetia.phenix.android.core.api.enums.CallStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * State of the proxy overview screen: the call status, the listed items, the changed item and
 * the toast callback that the fragment observes or sets.
 */
public final class ProxyOverviewViewModel extends ViewModel {

    private final MutableLiveData<CallStatus> status = new MutableLiveData<>();

    private final MutableLiveData<List<AccountsListAdapter.ListItem>> accounts = new MutableLiveData<>();

    private final MutableLiveData<AccountsListAdapter.ListItem> account = new MutableLiveData<>();

    /**
     * Starts as a no-op that ignores its argument and returns Unit.INSTANCE, so getOnShowToast
     * returns a callable function before any setter call.
     */
    private Function1<? super Integer, Unit> onShowToast = resId -> Unit.INSTANCE;

    public MutableLiveData<CallStatus> getStatus() {
        return status;
    }

    public MutableLiveData<List<AccountsListAdapter.ListItem>> getAccounts() {
        return accounts;
    }

    public MutableLiveData<AccountsListAdapter.ListItem> getAccount() {
        return account;
    }

    public Function1<? super Integer, Unit> getOnShowToast() {
        return onShowToast;
    }

    public void setOnShowToast(Function1<? super Integer, Unit> onShowToast) {
        this.onShowToast = onShowToast;
    }
}
