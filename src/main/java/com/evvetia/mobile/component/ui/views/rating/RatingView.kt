/*
 * Shows five star check boxes from the view_rating layout and turns a click on any of them into a
 * rating from 1 to 5. Each click handler first clears every box and the rate, then checks the
 * clicked star and every star below it, stores that number and passes it to the
 * OnRateChangeListener. setOnRateChangeListener must be called before the first click, because the
 * lateinit listener is read without a check.
 */
package com.evvetia.mobile.component.ui.views.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.evvetia.mobile.component.ui.R

/**
 * Check Boxes to handle a rating from one to five stars
 *
 */
class RatingView : FrameLayout {
    interface OnRateChangeListener {
        fun onRateChange(rate: Int)
    }

    private lateinit var listener: OnRateChangeListener

    /**
     * Holds 0 after reset, otherwise the number of the last clicked star; inside this class only
     * reset and checkStar write it.
     */
    var rate: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    /**
     * Each constructor ends here, so the layout is inflated into this FrameLayout before the
     * handlers look up the five boxes by id.
     */
    private fun init() {
        View.inflate(context, R.layout.view_rating, this)
        handleCheckbox()
    }

    /**
     * A check box toggles itself before its click listener runs, so running reset and then
     * checkStar keeps a re-clicked star checked rather than lowering the rating. Example: with
     * four stars checked, clicking star 2 unchecks all five, checks stars 1 and 2, and reports 2.
     */
    private fun handleCheckbox() {
        findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.setOnClickListener {
            reset()
            checkStar(1)
        }
        findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.setOnClickListener {
            reset()
            checkStar(2)
        }
        findViewById<AppCompatCheckBox>(R.id.rateStar3)!!.setOnClickListener {
            reset()
            checkStar(3)
        }
        findViewById<AppCompatCheckBox>(R.id.rateStar4)!!.setOnClickListener {
            reset()
            checkStar(4)
        }
        findViewById<AppCompatCheckBox>(R.id.rateStar5)!!.setOnClickListener {
            reset()
            checkStar(5)
        }
    }

    /**
     * Checks stars 1 through rate and relies on reset having already unchecked the higher ones; a
     * value outside 1 to 5 checks no box but is still stored and reported.
     */
    private fun checkStar(rate: Int) {
        this.rate = rate
        when (rate) {
            1 -> {
                findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = true
            }
            2 -> {
                findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.isChecked = true
            }
            3 -> {
                findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar3)!!.isChecked = true
            }
            4 -> {
                findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar3)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar4)!!.isChecked = true
            }
            5 -> {
                findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar3)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar4)!!.isChecked = true
                findViewById<AppCompatCheckBox>(R.id.rateStar5)!!.isChecked = true
            }
        }
        listener.onRateChange(this.rate)
    }

    /**
     * Does not notify the listener, so each click reports only the final value that checkStar
     * sets.
     */
    private fun reset() {
        findViewById<AppCompatCheckBox>(R.id.rateStar1)!!.isChecked = false
        findViewById<AppCompatCheckBox>(R.id.rateStar2)!!.isChecked = false
        findViewById<AppCompatCheckBox>(R.id.rateStar3)!!.isChecked = false
        findViewById<AppCompatCheckBox>(R.id.rateStar4)!!.isChecked = false
        findViewById<AppCompatCheckBox>(R.id.rateStar5)!!.isChecked = false
        this.rate = 0
    }

    /**
     * Sets the listener notified when the rate changes
     *
     */
    fun setOnRateChangeListener(listener: OnRateChangeListener) {
        this.listener = listener
    }
}
