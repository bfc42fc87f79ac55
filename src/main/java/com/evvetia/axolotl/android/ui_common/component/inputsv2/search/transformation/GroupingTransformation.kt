package com.evvetia.axolotl.android.ui_common.component.inputsv2.search.transformation

import android.text.Editable
import android.text.Selection
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchTextChangeListener

/**
 * Rewrites the Editable into groups of four characters separated by single spaces. For example,
 * "123456789" becomes "1234 5678 9".
 */
class GroupingTransformation : SearchTextChangeListener {
    companion object {
        val WHITESPACE = "\\s+".toRegex()
    }

    /**
     * The previous output. Text shorter than this means the user deleted something.
     */
    var lastFormatted = ""

    override fun onTextChanged(it: Editable) {
        // 1. If user deletes a whitespace, then delete also the previous non-whitespace character.
        if (it.length < lastFormatted.length) {

            // Remove previous non-whitespace character:
            // 1.1. Get the selection range.
            var start = Selection.getSelectionStart(it)
            val end = Selection.getSelectionEnd(it)
            // Only a plain cursor is handled. A range selection skips the extra deletion.
            if (start == end) {
                // 1.2. Widen the range by 4 characters on each side of the cursor.
                start = if (start - 4 < 0) 0 else start - 4
                // Clamps the window to the text, so near either end it is shorter than 9
                // characters.
                val adjustedEnd = if (end + 4 > it.length) it.length else end + 4
                // 1.3. Extract the characters around the cursor.
                val whitespaceAndChars = it.subSequence(start, adjustedEnd)
                // 1.4. Check whether the range contains a whitespace.
                if (whitespaceAndChars.length > 4) {
                    // A window of 4 characters or fewer is too short to judge and is skipped.
                    var containsWhitespace = false
                    for (c in whitespaceAndChars) {
                        if (WHITESPACE.matches(c.toString())) {
                            containsWhitespace = true
                            break
                        }
                    }
                    // 1.5. If it contains none, a whitespace was deleted:
                    //      delete the previous non-whitespace character.
                    if (!containsWhitespace)
                        // Removes the character just before the cursor.
                        it.replace(end - 1, end, "")
                }
            }
        }

        // 2. Remove whitespaces: make sure the string contains only non-whitespaces.
        val whitespacesToRemove: List<Int> = buildList {
            for ((i, c) in it.withIndex())
                WHITESPACE.matches(c.toString()).also { if (it) add(i) }
        }
        // Deleting from the highest index keeps the lower collected indices valid.
        for (i in whitespacesToRemove.asReversed())
            it.delete(i, i + 1)

        // 3. Add a whitespace every 4 characters.
        val whitespacesToAdd: List<Int> = (0..(it.length / 4)).map { it * 4 }
        // Inserting from the highest index keeps lower positions valid. Skipping 0 and the length
        // avoids a leading or trailing space: 8 characters give "1234 5678".
        for (i in whitespacesToAdd.asReversed())
            if (i != 0 && i != it.length)
                it.insert(i, " ")

        // Stored for the next call's deletion check.
        lastFormatted = it.toString()
    }
}
