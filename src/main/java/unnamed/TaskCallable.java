/*
 * Adapts a Task to Callable; call runs the task and always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** 任务执行 */
public final class TaskCallable implements Callable {

  /** 要执行的任务 */
  public final Task task;

  public TaskCallable(Task task) {
    this.task = task;
  }

  @Override
  public final Object call() {
    task.run();
    return null;
  }
}
