package com.evvetia.axolotl.android.ui_common.component.inputsv2.search

interface TextRule : SearchValidator {
    val message: String
    val errorCode: Int

    companion object Factory {
        /**
         * Rules built by this factory carry error code 0 unless given, and the message defaults to
         * empty.
         */
        fun create(message: String = "", textRule: (String) -> Boolean?, errorCode: Int = 0) = LambdaTextRule(message, errorCode, textRule)
    }
}
