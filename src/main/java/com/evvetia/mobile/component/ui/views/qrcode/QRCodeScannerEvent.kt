/*
 * Holds one scan outcome, either the decoded text or the exception, with the other left null.
 */
package com.evvetia.mobile.component.ui.views.qrcode

class QRCodeScannerEvent {

    var exception: Exception? = null
    var data: String? = null

    constructor(data: String) {
        this.data = data
    }

    constructor(exception: Exception) {
        this.exception = exception
    }
}
