/*
 * A shared no-op for any place that needs a () -> Unit.
 */
package jalvelin

object EmptyAction: () -> Unit {
    override fun invoke() {
    }
}
