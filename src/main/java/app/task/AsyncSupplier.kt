/*
 * Defines a covariant supplier whose get suspends, so callers need a coroutine, and returns
 * non-null T.
 */
package app.task

interface AsyncSupplier<out T : Any> {

    suspend fun get(): T
}
