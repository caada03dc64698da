package app.common

import span.SpanBuilder

/** Builds styled text: block appends its pieces to a fresh SpanBuilder. */
fun spanned(block: SpanBuilder.() -> Unit): CharSequence {
    val builder = SpanBuilder()
    builder.block()
    return builder.text
}
