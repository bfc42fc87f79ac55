package com.evvetia.mobile.component.ui.views.keyboard

class KeyboardEvent {

    private var keyType: KeyType
    /**
     * Stays -1 for COMMA and CLEAR, which carry no digit.
     */
    private var value = -1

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
