/*
 * Wraps a no-argument action, and every mode value, including 0 and 1, runs the wrapped action
 * exactly once.
 */
package app.dialog

class DelegatingAction(
    private val action: () -> Unit,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
