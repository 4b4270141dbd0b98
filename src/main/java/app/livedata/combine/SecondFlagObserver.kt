/*
 * Sets the shared flag before calling back, so the callback already sees this source as ready.
 */
package app.livedata.combine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class SecondFlagObserver<T>(
    val ready: Ref.BooleanRef,
    val callback: () -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        ready.element = true
        callback()
    }
}
