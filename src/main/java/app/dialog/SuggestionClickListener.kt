package app.dialog

import android.app.Dialog
import android.view.View
import input.KeyboardUtils

/**
 * The suggestion dialog's two buttons. The argument order picks the button: (dialog, contentView,
 * callback) is the close icon, which only closes the dialog; (dialog, callback, contentView) is
 * submit, which closes it and then runs callback (the feed's onClose), as choosing a reason does.
 */
class SuggestionClickListener private constructor(
    private val dialog: Dialog,
    private val contentView: View,
    private val callback: () -> Unit,
    private val submit: Boolean
) : View.OnClickListener {

    constructor(dialog: Dialog, contentView: View, callback: () -> Unit) :
        this(dialog, contentView, callback, false)

    constructor(dialog: Dialog, callback: () -> Unit, contentView: View) :
        this(dialog, contentView, callback, true)

    override fun onClick(v: View) {
        KeyboardUtils.hideKeyboard(contentView)
        dialog.dismiss()
        if (submit) {
            callback()
        }
    }
}
