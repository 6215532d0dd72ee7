/*
 * Lazily splits matcher.input into the ranges lying between successive matches from
 * matcher.getNextMatch, producing one range per call to next. computeNext fills nextRange and sets
 * state to 1, or sets state to 0 when the text is used up. next then resets state to -1 so the
 * following call searches again.
 */
package text.ranges

import app.find.dispatch.RangesSource

class DelimitedRangesIterator(
    private val matcher: RangesSource,
) : Iterator<IntRange> {

    private var state = -1
    private var nextRange: IntRange? = null
    private var searchOffset: Int = 0
    /**
     * Where the next search starts; -1 means the last piece has already been produced.
     */
    private var nextSearchIndex: Int = 0

    init {
        // Always 0 here, since 0 already lies within 0..length.
        searchOffset = 0.coerceIn(0, matcher.input.length)
        nextSearchIndex = searchOffset
    }

    private fun computeNext() {
        val input = matcher.input

        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
            return
        } else if (nextSearchIndex > input.length) {
            nextRange = searchOffset..input.lastIndex
            nextSearchIndex = -1
        } else {

            val match = matcher.getNextMatch(input, nextSearchIndex)
            if (match == null) {
                // Text after the last match, from searchOffset to the end, is the final piece;
                // empty input gives the empty range 0..-1 and then ends.
                nextRange = searchOffset..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match

                nextRange = searchOffset until index
                searchOffset = index + length
                // A zero-length match moves the search one place on, so the same match is not
                // found again forever. For input "a,b" with a match at 1 of length 1, this gives
                // 0..0, then searchOffset 2; with no further match the last range is 2..2.
                nextSearchIndex = searchOffset + if (length == 0) 1 else 0
            }
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()

        if (state == 0)
            throw NoSuchElementException()

        val answer = nextRange as IntRange
        nextRange = null
        state = -1
        return answer
    }
}
