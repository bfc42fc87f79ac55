package com.evvetia.mobile.component.ui.views.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import java.io.IOException

/**
 * This view displays a QR code scanner.
 * Use this view as following :
 * - call init method with the event bus that receives scan events.
 * - call scan method when you are ready to scan a qr code
 * - subscribe to QRCodeScannerEvent
 */
class QRCodeScannerView : SurfaceView {

    /**
     * cameraSource is set only by scan and barcodeDetector only by init, so init must run before
     * scan, and scan before the surface is created.
     */
    private lateinit var cameraSource: CameraSource
    private lateinit var barcodeDetector: BarcodeDetector
    private lateinit var eventBus: EventBus

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * An IOException or a RuntimeException is logged and also posted so subscribers learn the
     * camera did not start.
     */
    private fun start(holder: SurfaceHolder) {
        try {
            cameraSource.start(holder)
        } catch (e: IOException) {
            Timber.e(e)
            eventBus.post(QRCodeScannerEvent(RuntimeException(e)))
        } catch (e: RuntimeException) {
            Timber.e(e)
            eventBus.post(QRCodeScannerEvent(e))
        }
    }

    /** Stops the camera.  */
    private fun stop() {
        cameraSource.stop()
    }

    /**
     * The surface callbacks start the camera when the surface is created and stop it when the
     * surface is destroyed.
     */
    fun init(mEventBus: EventBus) {
        this.eventBus = mEventBus
        barcodeDetector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()
        holder.addCallback(object : SurfaceHolder.Callback {
            // This does not check the camera permission; the caller must hold it before the
            // surface is created.
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                this@QRCodeScannerView.start(surfaceHolder)
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                this@QRCodeScannerView.stop()
            }
        })
    }

    /**
     * Each call builds a new CameraSource and replaces the detector's processor.
     */
    fun scan() {
        val barcodeDetector = barcodeDetector
        cameraSource = CameraSource.Builder(context, barcodeDetector).setAutoFocusEnabled(true).build()

        val processor = object : Detector.Processor<Barcode> {
            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                val qrCodes: SparseArray<Barcode> = detections?.detectedItems!!

                // Only the first code in a frame is reported; frames with no code post nothing.
                if (qrCodes.size() > 0) {
                    val displayValue = qrCodes.valueAt(0).displayValue

                    eventBus.post(QRCodeScannerEvent(displayValue))
                }
            }

            override fun release() {
            }
        }

        // The detector releases the previous processor before it sets the new one.
        barcodeDetector.setProcessor(processor)
    }
}
