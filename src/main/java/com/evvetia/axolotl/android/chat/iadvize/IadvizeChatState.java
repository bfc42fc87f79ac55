/*
 * Chat state type with only a no-argument constructor.
 */
package com.evvetia.axolotl.android.chat.iadvize;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IadvizeChatState {

  public IadvizeChatState() {
    new AtomicBoolean(false);
  }
}
