/*
 * Wraps a predicate as a TextRule; validate returns the predicate's result unchanged, including
 * null.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.search

class LambdaTextRule(
    override val message: String,
    override val errorCode: Int,
    val predicate: (String) -> Boolean?
) : TextRule {
    override fun validate(subject: String) = predicate(subject)
}
