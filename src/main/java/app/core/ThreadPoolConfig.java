/*
 * Sizing values for a thread pool and its bounded work queue.
 */
package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ThreadPoolConfig {
  public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
  /**
   * One thread fewer than the CPU count but never below two: 8 cores give 7, 2 cores give 2.
   */
  public static final int POOL_SIZE = Math.max(2, CPU_COUNT - 1);


  public static BlockingQueue<Runnable> createQueue() {
    // Holds at most 64 pending tasks.
    return new LinkedBlockingQueue<>(64);
  }
}
