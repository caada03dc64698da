package app.mail.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ralterix.mail.ui.viewmodel.RequestViewModel

/**
 * Lazily builds a RequestViewModel in the provider's store, using this fragment's default creation
 * extras.
 */
internal class RequestViewModelFactory(private val fragment: Fragment, private val owner: FragmentProvider, private val type: Int) : Function0<ViewModel> {
    fun createViewModel(): ViewModel {
        // The store comes from the provider, so the owner can differ from the fragment giving
        // extras.
        val viewModelStore = owner.invoke().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = j0.a_2.f(fragment)
        return a9.a_2.a(RequestViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
    }

    override fun invoke(): ViewModel {
        return createViewModel()
    }
}
