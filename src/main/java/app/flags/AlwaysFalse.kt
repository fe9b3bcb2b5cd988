/*
 * Singleton zero-argument Boolean function; every invocation returns false, with no state.
 */
package app.flags

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
