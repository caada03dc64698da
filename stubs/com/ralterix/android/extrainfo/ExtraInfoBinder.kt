// Plain stand-in for the maker's extra-info binder (com.ralterix.android.extrainfo, not served):
// puts one text row per info into the layout; the layout is hidden when there is none.
package com.ralterix.android.extrainfo

import android.view.View
import android.widget.TextView

class ExtraInfoBinder(private val layout: ExtraInfoLayout) {

    fun bind(infos: List<ExtraInfoLayout.ExtraInfo>, onLinkClick: (ExtraInfoLayout.ExtraInfo) -> Unit) {
        layout.removeAllViews()
        for (info in infos) {
            val row = TextView(layout.context)
            row.text = info.text
            if (info.link != null) {
                row.setOnClickListener { onLinkClick(info) }
            }
            layout.addView(row)
        }
        layout.visibility = if (infos.isEmpty()) View.GONE else View.VISIBLE
    }
}
