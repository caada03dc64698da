// Plain stand-in for the maker's extra-info view (com.ralterix.android.extrainfo, not served):
// a vertical list of text rows; a row with a link is clickable.
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** One row: its text and, when it opens a page, that page's link. */
    class ExtraInfo(val text: String, val link: String?)
}
