/*
 * Each call builds a new date formatter and returns it typed as Any, so callers must cast it.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns a new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).
 */
object DateFormatFactory : () -> Any {
    override fun invoke(): Any {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}
