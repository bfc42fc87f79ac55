/*
 * Adapts an Android click listener onto a Listener, forwarding each click with the fixed source id
 * 1 and the clicked view. A Listener shared by several callbacks can therefore tell sources apart
 * by id.
 */
package com.evvetia.phenix.android.modules.fed.authent.generated.callback;

import android.view.View;

public final class OnClickCallback implements View.OnClickListener {
    public final Listener mListener;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg0);
    }

    public OnClickCallback(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.mListener._internalCallbackOnClick(1, view);
    }
}
