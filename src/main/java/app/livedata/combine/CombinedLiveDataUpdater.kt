/*
 * Recomputes result from two LiveData sources each time it is invoked. Flag observers set the
 * shared BooleanRef flags and then call it, and result stays unchanged until both flags are set.
 */
package app.livedata.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref

class CombinedLiveDataUpdater(
    val sourceA: LiveData<Any>,
    val sourceB: LiveData<Any>,
    val aReady: Ref.BooleanRef,
    val bReady: Ref.BooleanRef,
    val result: MutableLiveData<Any>,
    val combiner: (Any, Any) -> Any
) : () -> Unit {
    override fun invoke() {
        val a = sourceA.value
        val b = sourceB.value
        // Only combine once both sources have emitted
        if (aReady.element && bReady.element) {
            result.value = combiner(a!!, b!!)
        }
    }
}
