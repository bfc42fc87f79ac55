package com.evvetia.axolotl.android.ui_common.component.inputsv2.search

interface TextRule : SearchValidator {
    val message: String
    val errorCode: Int

    companion object Factory {
        /**
         * Rules built by this factory always carry error code 0, and the message defaults to
         * empty.
         */
        fun create(message: String = "", textRule: (String) -> Boolean) = LambdaTextRule(message, 0, textRule)

        /**
         * A rule whose check may give no verdict (null); [errorCode] ranks its message among the others.
         */
        fun create(errorMessage: String, errorCode: Int = 0, onValidate: (String) -> Boolean?): TextRule =
            LambdaTextRule(errorMessage, errorCode, onValidate)

        /**
         * A rule given positionally with its [handlerValue] as error code; [textProperty] may give no verdict (null).
         */
        fun create(errorMsg: String, textProperty: (String) -> Boolean?, handlerValue: Int) = LambdaTextRule(errorMsg, handlerValue, textProperty)
    }
}
