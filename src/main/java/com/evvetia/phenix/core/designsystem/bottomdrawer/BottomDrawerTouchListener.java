/*
 * Kind 0 hands each event to the drawer and returns its result; any other kind treats the target
 * as an m and acts only on ACTION_UP.
 */
package com.evvetia.phenix.core.designsystem.bottomdrawer;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.m;

/**
 * Touch listener that forwards to the handler selected by kind.
 */
public final class BottomDrawerTouchListener implements View.OnTouchListener {

  public final int kind;
  public final Object target;

  public BottomDrawerTouchListener(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onTouch(final View v,
        final MotionEvent event) {
    switch (kind) {
      case 0:
        return BottomDrawerLayout.forwardTouchToDrawer((BottomDrawerLayout) target,
        v,
        event);
      default: {
        final m delegate = (m) target;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Example: a release 500 ms after the time stored in l clears j before u() runs; one 200
          // ms later keeps j as the previous release left it; a negative gap also clears it.
          final long elapsed = System.currentTimeMillis() - delegate.l;
          // more than 300 ms since the last release clears the flag before toggling
          if (elapsed < 0L || elapsed > 300L) {
            delegate.j = false;
          }
          delegate.u();
          delegate.j = true;
          delegate.l = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
      }
    }
  }
}
