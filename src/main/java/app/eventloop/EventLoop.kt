package app.eventloop

import u.a.a.b
import app.eventloop.s
import app.eventloop.z_2

/**
 * Dispatcher base that counts its users and runs queued unconfined tasks itself.
 */
abstract class EventLoop : s() {
    var useCount = 0L
    var shutdownRequested = false

    /**
     * Ring buffer of unconfined tasks, created on first use.
     */
    var unconfinedQueue: b<z_2<*>>? = null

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
    fun dispatchUnconfined(task: z_2<*>) {
        var queue = unconfinedQueue
        if (queue == null) {
            queue = b()
            unconfinedQueue = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the index, so the array size must stay a power of two.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // Tail reaching head means every slot is full. The buffer grows now so the next append has
        // room.
        if (queue.c == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Unwraps the buffer: head to end moves first, then 0 to head. Size 8 with head 3 puts
            // 3..7 at 0..4 and 0..2 at 5..7.
            elements.copyInto(newElements, startIndex = head)
            val oldElements = queue.a
            val oldHead = queue.b
            oldElements.copyInto(newElements, destinationOffset = oldElements.size - oldHead, endIndex = oldHead)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Runs the first queued unconfined task; returns `false` if there was none.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        var task: z_2<*>? = null
        val head = queue.b
        // Equal head and tail means the queue is empty.
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // Clears the slot so the queue does not keep a reference to the task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as z_2<*>
        }
        if (task != null) {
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
