package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Keeps the suggestion dialog's counter ("n/200", the input's maxLength) in step with the text.
 * Kind 0 is the only kind the suggestion dialog uses.
 */
class TipTextWatcher(
    private val tip: TextView,
    private val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        tip.text = "${s?.length ?: 0}/200"
    }
}
