/*
 * Forwards each View click to the Listener along with the source id set at construction, so one
 * listener can handle clicks from many views and branch on that id.
 */
package com.evvetia.phenix.core.designsystem.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener mListener;
    public final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
}
