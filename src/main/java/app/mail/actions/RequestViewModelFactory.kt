/*
 * Resolves a RequestViewModel through Koin each time it is invoked, using the view-model store of
 * the fragment that owner returns, plus the host fragment's default creation extras and Koin
 * scope. Resolution goes through that store, so calls against the same store get the model already
 * held there.
 */
package app.mail.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class RequestViewModelFactory(private val fragment: Fragment, private val owner: FragmentProvider, private val type: Int) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    fun createViewModel(): ViewModel {
        val viewModelStore = owner.invoke().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(RequestViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, scope = scope)
    }

    override fun invoke(): ViewModel {
        return createViewModel()
    }
}
