// Stand-in for a kotlinx.coroutines internal (internal in the served jar).
package app.coroutine.context

/**
 * A unique marker object, shown as its name in angle brackets.
 */
internal class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
