/*
 * Holds one LifecycleOwner in a final field that only the constructor sets; a null owner is not
 * rejected.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder {
    public final LifecycleOwner owner;

    public LifecycleOwnerHolder(LifecycleOwner owner) {
        this.owner = owner;
    }
}
