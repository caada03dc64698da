package span

/** The empty style: a piece appended with it is plain text. */
class SpanAction private constructor() : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
    }

    companion object {
        @JvmField
        val INSTANCE = SpanAction()
    }
}
