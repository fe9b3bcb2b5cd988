/*
 * Singleton usable wherever a () -> Boolean is expected; calling it always yields false.
 */
package app.flags

object AlwaysFalseAlt : () -> Boolean {
    override fun invoke(): Boolean = false
}
