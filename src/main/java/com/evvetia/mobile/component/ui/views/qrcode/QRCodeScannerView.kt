package com.evvetia.mobile.component.ui.views.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.google.android.gms.common.internal.m
import com.google.android.gms.internal.vision.h2
import com.google.android.gms.internal.vision.x3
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
     * An IOException is only logged; a RuntimeException is also posted so subscribers learn the
     * camera did not start.
     */
    private fun start(holder: SurfaceHolder) {
        try {
            cameraSource.start(holder)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: RuntimeException) {
            Timber.e(e)
            eventBus.post(QRCodeScannerEvent(e))
        }
    }

    /** Stops the camera.  */
    private fun stop() {
        // Everything runs under the lock on b, in a fixed order: d is cleared and waiters on c
        // notified, h is joined, c is released, and j is cleared last.
        cameraSource.run {
            synchronized(b) {
                i.run {
                    synchronized(c) {
                        d = false;
                        (c as java.lang.Object).notifyAll()
                    }
                }

                h?.let { h ->
                    try {
                        // Wait for the frame processing thread to finish.
                        h.join()
                    } catch (e: InterruptedException) {
                        Log.d("CameraSource", "Frame processing thread interrupted on release.");
                    }

                    this.h = null
                }

                c?.let {
                    it.stopPreview();
                    c.setPreviewCallbackWithBuffer(null);
                    // A failure here is only logged, so c is still released and set to null.
                    try
                    {
                        c.setPreviewTexture(null);
                        c.setPreviewDisplay(null);
                    }
                    catch (e: Exception) {
                        Log.e("CameraSource", StringBuilder(32).append("Failed to clear camera preview: ").append(e).toString());
                    }
                    val tmp = c
                    m.h(tmp)
                    tmp.release();
                    c = null;
                }

                j.clear();
            }
        }


    }

    /**
     * The surface callbacks start the camera when the surface is created and stop it when the
     * surface is destroyed.
     */
    fun init(mEventBus: EventBus) {
        this.eventBus = mEventBus
        val context = context
        val options = h2()
        options.a = 256
        barcodeDetector = BarcodeDetector(x3(context, options))
        holder.addCallback(object : SurfaceHolder.Callback {
            // This does not check the camera permission; the caller must hold it before the
            // surface is created.
            @SuppressLint("MissingPermission")
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                this@QRCodeScannerView.start(surfaceHolder)
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {}

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                this@QRCodeScannerView.stop()
            }
        })
    }

    /**
     * Each call builds a new CameraSource and replaces the detector's processor.
     */
    fun scan() {
        val context = context
        val barcodeDetector = barcodeDetector
        cameraSource = CameraSource().run scan@{
            if (context == null) {
                throw IllegalArgumentException("No context supplied.")
            }
            a = context
            f = true
            i = this.a_2(barcodeDetector)
            return@scan this
        }

        val processor = object : Detector.Processor<Barcode> {
            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                val qrCodes: SparseArray<Barcode> = detections?.a!!

                // Only the first code in a frame is reported; frames with no code post nothing.
                if (qrCodes.size() > 0) {
                    val displayValue = qrCodes.valueAt(0).displayValue

                    eventBus.post(QRCodeScannerEvent(displayValue))
                }
            }

            override fun release() {
            }
        }

        // Under the detector's lock, the previous processor is released before the new one is set.
        synchronized(barcodeDetector.a) {
            barcodeDetector.b?.let { it.release() }
            barcodeDetector.b = processor
        }
    }
}
