/*
 * Wraps another EventStorage together with an executor, turning each storage call into a task
 * queued on that executor instead of running it on the caller's thread. The write methods return
 * as soon as their task is queued, while getAllEvents blocks until its queued task yields a
 * result.
 */
package app.core;

import com.appboy.support.AppboyLogger;

import app.events.DataCallable;
import app.events.EventDispatchRunnable;
import app.events.EventListAddTask;
import app.events.ListDispatchRunnable;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class EventBuffer implements EventStorage {
  public static final String TAG = AppboyLogger.getAppboyLogTag(EventBuffer.class);


  public final EventStorage delegate;
  public final ThreadPoolExecutor executor;

  public EventBuffer(EventStorage delegate, ThreadPoolExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Deprecated
  @Override
  public void addEvent(Event event) {
    // Each task is handed this buffer, not the delegate.
    executor.execute(new EventDispatchRunnable(this, event));
  }

  @Override
  public void flushEvents(List<Event> toRemove) {
    executor.execute(new EventListAddTask(this, toRemove));
  }

  @Override
  public void addEvents(List<Event> event) {
    executor.execute(new ListDispatchRunnable(this, event));
  }

  @Override
  public synchronized Collection<Event> getAllEvents() {
    try {
      Future<Collection<Event>> future = executor.submit(new DataCallable(this));

      return future.get();
    } catch (Exception e) {
      throw new RuntimeException("Error while trying to asynchronously get all events.", e);
    }
  }
}
