// Plain stand-in for the maker's extra-info loader (com.ralterix.android.extrainfo, not served):
// the extra information of a project and client comes from the maker's service, which this build
// does not reach, so there is none to show and the block is hidden.
package com.ralterix.android.extrainfo

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ExtraInfoLoadTask(
    private val binder: ExtraInfoBinder,
    private val onLinkClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
    private val projectId: String,
    private val appClient: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binder.bind(emptyList(), onLinkClick)
    }
}
