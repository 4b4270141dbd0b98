/*
 * Sets its shared ready flag on any emission, then runs the recombining callback.
 */
package app.livedata.combine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class FirstFlagObserver<T>(
    val ready: Ref.BooleanRef,
    val callback: () -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        ready.element = true
        callback()
    }
}
