/*
 * Lets one Observer class serve two observations, chosen by the type code. Type 0 passes changed
 * input types to AmountView, and any other value passes changed item lists to MenuCellLayout. The
 * owner and target are held as Object and cast on each change, so their classes must fit the
 * chosen type or onChanged throws ClassCastException. The lifecycle owner is handed through
 * unchanged.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayout;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData;

import java.util.List;

public final class AmountObserver implements Observer {
    public final int type;
    public final Object owner;
    public final Object target;
    public final LifecycleOwner lifecycleOwner;

    public AmountObserver(Object owner, Object target, LifecycleOwner lifecycleOwner, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onChanged(Object it) {
        switch (type) {
            case 0:
                AmountView.onInputTypeChanged((AmountViewData) owner, (AmountView) target, lifecycleOwner, (InputTypeViewData) it);
                break;
            default:
                MenuCellLayout.syncMenuItems((MenuCellLayout) owner, (MenuCellLayoutViewData) target, lifecycleOwner, (List) it);

        }
    }
}
