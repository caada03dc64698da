/*
 * Collects the fragment's view model state into WhctjyStateBlock. collectLatest cancels a running
 * block whenever a newer value arrives.
 */
package app.mail.actions

import com.ralterix.mail.ui.main.WhctjyMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WhctjyMainStateCollector(val fragment: WhctjyMainFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collectLatest(WhctjyStateBlock(fragment))
    }

}
