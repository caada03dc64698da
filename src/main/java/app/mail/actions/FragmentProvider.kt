/*
 * Returns the wrapped fragment on every call, serving as RequestViewModelFactory's store owner.
 */
package app.mail.actions

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment, private val index: Int) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
