/*
 * Shortcuts for setting view visibility, plus activity helpers that set the toolbar title and swap
 * a fragment into a container.
 */
package com.evvetia.commons.android.anrlib.extensions

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.evvetia.commons.android.anrlib.R

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * GONE frees the view's layout space, while hide() keeps that space by using INVISIBLE.
 */
fun View.remove() {
    this.visibility = View.GONE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Does nothing when the layout has no anr_toolbar_title view; the default title is read from
 * resources each time it is called.
 */
fun AppCompatActivity.initActionBar(title: String? = getString(R.string.anr_enrollment_title)) {
    findViewById<TextView>(R.id.anr_toolbar_title)?.text = title
}

/**
 * The fragment's class name becomes its tag, and the transaction goes on the back stack under
 * backStackName, so pressing Back restores the previous fragment.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, containerId: Int, backStackName: String) {
    val name = fragment::class.java.name
    this.supportFragmentManager.beginTransaction().apply {
        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        replace(containerId, fragment, name)
        addToBackStack(backStackName)
    }.commit()
}
