package app.mail.util

import android.view.HapticFeedbackConstants
import android.view.View

/** A short haptic tick for a tap on this view, as the system gives for a key press. */
fun View.vibrate() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
