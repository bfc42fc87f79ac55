/*
 * One update listener serves two drawer animations, both for the drawer given at construction:
 * kind 0 passes each frame's animator to the background alpha update, and any other kind passes it
 * to the content height update.
 */
package com.evvetia.phenix.core.designsystem.bottomdrawer;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * Animator update listener that forwards to the drawer handler selected by kind.
 */
public final class BottomDrawerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final int kind;
  public final BottomDrawerLayout layout;

  public BottomDrawerAnimatorListener(final BottomDrawerLayout layout, final int kind) {
    this.kind = kind;
    this.layout = layout;
  }

  @Override
  public final void onAnimationUpdate(
        @NonNull final ValueAnimator animator) {
    switch (kind) {
      case 0:
        BottomDrawerLayout.updateBackgroundAlpha(layout, animator);
        break;
      default:
        BottomDrawerLayout.updateContentHeight(layout, animator);
        break;
    }
  }
}
