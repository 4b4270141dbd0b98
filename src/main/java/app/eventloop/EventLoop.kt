@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

/**
 * Dispatcher base that counts its users and runs queued unconfined tasks itself.
 */
abstract class EventLoop : CoroutineDispatcher() {
    var useCount = 0L
    var shutdownRequested = false

    /**
     * Ring buffer of unconfined tasks, created on first use.
     */
    var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    /**
     * Unconfined users count in the upper 32 bits and other users in the lower ones. For example,
     * one unconfined user and two others give 0x1_0000_0002.
     */
    fun delta(unconfined: Boolean) =
        if (unconfined) 0x1_0000_0000L else 1L

    /**
     * Increments [useCount]; a non-unconfined user also requests a shutdown once the loop is released.
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * Decrements [useCount]; once no user is left, calls [shutdown] if it was requested.
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // Any remaining user, unconfined or not, keeps the loop from shutting down.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Returns `true` while at least one unconfined user holds this loop.
     */
    val isActive: Boolean get() = useCount >= delta(true)

    /**
     * Appends [task] to the unconfined queue, doubling the ring buffer once it is full.
     */
    fun dispatchUnconfined(task: DispatchedTask<*>) {
        var queue = unconfinedQueue
        if (queue === null) {
            queue = ArrayQueue()
            unconfinedQueue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking wraps the index, so the array size must stay a power of two.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail reaching head means every slot is full. The buffer grows now so the next append has
        // room.
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Unwraps the buffer: head to end moves first, then 0 to head. Size 8 with head 3 puts
            // 3..7 at 0..4 and 0..2 at 5..7.
            elements.copyInto(newElements, startIndex = head)
            val oldElements = queue.elements
            val oldHead = queue.head
            oldElements.copyInto(newElements, destinationOffset = oldElements.size - oldHead, endIndex = oldHead)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * Runs the first queued unconfined task; returns `false` if there was none.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        var task: DispatchedTask<*>? = null
        val head = queue.head
        // Equal head and tail means the queue is empty.
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clears the slot so the queue does not keep a reference to the task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task !== null) {
            task.run()
            return true
        }
        return false
    }

    /**
     * Called when the last user releases a loop whose shutdown was requested; does nothing by default.
     */
    open fun shutdown() {}
}
