/*
 * Adapts a Task to Runnable, so each call to run invokes the wrapped task's execute method.
 */
package unnamed;

final class TaskRunner implements Runnable {

	private final Task task;

	private TaskRunner(Task task) {
		this.task = task;
	}

	static Runnable create(Task task) {
		return new TaskRunner(task);
	}

	@Override
	public final void run() {
		task.execute();
	}
}
