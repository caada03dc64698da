// Stands in for the androidx data-binding runtime (not served): a working replacement with only the
// members this app calls.
package androidx.databinding;

/**
 * Marker handed through inflation to the generated bindings. The app declares no binding adapters,
 * so it carries nothing and every caller passes null.
 */
public interface DataBindingComponent {
}
