package text.search

/** Plain-text search helpers over MatchSequence. */
object StringSearchUtils {
    /** text with every occurrence of oldValue replaced by newValue (case-sensitive). */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String {
        val parts = MatchSequence(text, 0, 0) { input, from ->
            val index = input.indexOf(oldValue, from)
            if (index < 0) null else Pair(index, oldValue.length)
        }
        return parts.joinToString(newValue) { text.substring(it) }
    }
}
