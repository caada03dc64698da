/*
 * Splits sequence.input into the ranges that lie between matches found by sequence.finder,
 * producing them lazily. advance computes one range ahead, stores it in nextRange and sets state
 * to 1; next hands it out and sets state back to -1, so hasNext and next can be called in any
 * order. When the limit is reached or no match remains, the rest of the input becomes the last
 * range, and nextIndex -1 makes the following advance end the iteration.
 */
package text.search

class MatchIterator(
    private val sequence: MatchSequence
) : Iterator<IntRange> {

    // -1：尚未计算；0：已结束；1：nextRange 已就绪
    private var state: Int = -1

    // 当前范围的起点
    private var rangeStart: Int = sequence.startIndex.coerceAtMost(sequence.input.length)

    // 下一次搜索应从哪里开始
    private var nextIndex: Int = rangeStart

    // 下一个要产出的范围
    private var nextRange: IntRange? = null

    // 已计数的范围数，用于判定 limit
    private var emitted: Int = 0

    private fun advance() {
        val from = nextIndex
        if (from < 0) {
            state = 0
            nextRange = null
        } else {
            val limit = sequence.limit
            val results = sequence.input

            // 达到 limit 或起点越界：剩余部分作为最后一个范围
            if (limit > 0 && ++emitted >= limit || from > results.length) {
                nextRange = IntRange(rangeStart, results.lastIndex)
                nextIndex = -1
            } else {
                val f = sequence.finder(results, from)
                if (f == null) {
                    // 找不到匹配：剩余部分作为最后一个范围
                    nextRange = IntRange(rangeStart, results.lastIndex)
                    nextIndex = -1
                } else {
                    val matchStart = f.first
                    val matchLen = f.second

                    // 结果范围：从当前起点到匹配起点
                    nextRange = rangeStart until matchStart

                    // 起点移到匹配末尾；空匹配时多前进 1，避免原地重复匹配
                    rangeStart = matchStart + matchLen
                    // Example: an empty match at 3 sets rangeStart to 3 but searches from 4, so
                    // the next range still begins at 3.
                    nextIndex = rangeStart + if (matchLen == 0) 1 else 0
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        // 如果还没算好下一个，就现在算
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()

        val current = nextRange as IntRange

        // 消费当前结果
        nextRange = null
        state = -1

        return current
    }
}
