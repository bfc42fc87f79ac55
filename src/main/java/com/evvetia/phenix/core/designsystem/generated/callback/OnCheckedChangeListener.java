/*
 * Turns Android's check-change callback into one Listener call that also carries the integer
 * source id fixed at construction, so a single listener can serve many buttons and tell them apart
 * by that id.
 */
package com.evvetia.phenix.core.designsystem.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final Listener mListener;
    public final int mSourceId;

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId, callbackArg_0, callbackArg_1);
    }
}
