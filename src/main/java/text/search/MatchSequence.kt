package text.search

/**
 * The ranges of input between the matches that finder reports, from startIndex on. finder gets the
 * text and the index to search from and answers the next match as (start, length), or null.
 * With limit > 0, at most limit ranges are produced.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val finder: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
