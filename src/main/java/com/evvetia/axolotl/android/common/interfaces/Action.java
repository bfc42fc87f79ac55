/*
 * Four single-method callback shapes that differ only in whether they take an input and return an
 * output.
 */
package com.evvetia.axolotl.android.common.interfaces;

public interface Action {

  void invoke();

  interface InputAction<Input> {

    void invoke(Input input);
  }

  interface ResultAction<Output> {

    Output invoke();
  }

  interface InputResultAction<Input, Output> {

    Output invoke(Input input);
  }
}
