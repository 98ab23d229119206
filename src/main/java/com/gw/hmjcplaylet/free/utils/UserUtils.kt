package com.gw.hmjcplaylet.free.utils

import android.text.TextWatcher
import android.widget.EditText

object UserUtils {

    /**
     * Called from the watcher's onTextChanged: rewrites the phone number as "138 1234 5678",
     * keeping the cursor after the same digit. The watcher is detached while the text is set, so
     * the rewrite does not call it again.
     */
    fun formatPhoneNumber(s: CharSequence, start: Int, before: Int, count: Int, editText: EditText, watcher: TextWatcher) {
        val text = s.toString()
        val digits = text.filter { it != ' ' }
        val formatted = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(c)
        }
        if (formatted.toString() == text) return
        // Digits before the cursor, which sits just after the typed text (or at start on delete).
        val digitsBeforeCursor = text.substring(0, minOf(start + count, text.length)).count { it != ' ' }
        var cursor = digitsBeforeCursor + (if (digitsBeforeCursor > 7) 2 else if (digitsBeforeCursor > 3) 1 else 0)
        cursor = minOf(cursor, formatted.length)
        editText.removeTextChangedListener(watcher)
        editText.setText(formatted.toString())
        editText.setSelection(cursor)
        editText.addTextChangedListener(watcher)
    }
}
