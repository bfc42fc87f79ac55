/*
 * Holds a slider's bindable state: header text, range and step settings as LiveData, current
 * progress, and callbacks that route UI progress changes and label text requests to the owner.
 */
package com.evvetia.phenix.core.designsystem.slider

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.VisibilityViewData

class SliderViewData : VisibilityViewData by VisibilityViewData.Implementation() {

    var header: TextViewData.Implementation = TextViewData.Implementation()
    var configuration: Configuration = Configuration()
    val progress: MutableLiveData<Float> = MutableLiveData()

    var sliderTextTransformer: (Float) -> String = { "" }
    var onSliderProgressUpdate: (Float) -> Unit = {}

    /**
     * Writes progress before running onSliderProgressUpdate, so observers already hold the new
     * value when the callback sees it; LiveData.setValue requires the main thread.
     */
    fun onUiUpdateProgress(value: Float) {
        progress.value = value
        onSliderProgressUpdate(value)
    }

    fun onUiQueryTransformText(
        value: Float
    ): String = sliderTextTransformer(value)

    class Configuration {
        val valueFrom: MutableLiveData<Float> = MutableLiveData<Float>()
        val valueFromText: TextViewData.Implementation = TextViewData.Implementation()
        val valueTo: MutableLiveData<Float> = MutableLiveData<Float>()
        val valueToText: TextViewData.Implementation = TextViewData.Implementation()
        // Step starts at 1 and ticks hidden, while valueFrom and valueTo hold no value until set.
        val stepSize: MutableLiveData<Float> = MutableLiveData<Float>(1f)
        val tickVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

        var progressPrefixAccessibilityText: MutableLiveData<String> = MutableLiveData<String>()
    }
}
