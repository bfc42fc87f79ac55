/*
 * Carries one key press: the kind of key and, for number keys only, its digit, with value staying
 * -1 otherwise.
 */
package com.evvetia.mobile.component.ui.views.keyboard

class KeyboardEvent {

    var keyType: KeyType
        private set
    var value = -1
        private set

    enum class KeyType {
        NUMBER,
        COMMA,
        CLEAR
    }

    constructor(keyType: KeyType) {
        this.keyType = keyType
    }

    constructor(keyType: KeyType, value: Int) {
        this.keyType = keyType
        this.value = value
    }

}
