/*
 * Runnable whose run() wraps the subclass's execute() between optional listener calls, passing its
 * name and code so a profiler can time each task.
 */
package com.alraro.argear.core;

public abstract class NamedRunnable implements Runnable {
	private String name = "SLRunnable";
	/**
	 * Never changed here, so listeners receive -1.
	 */
	private int what = -1;
	private RunListener listener;

	public interface RunListener {
		void beforeRun(String name, int what);
		void afterRun();
	}

	public NamedRunnable(String name) {
		// A null name keeps the default; otherwise it becomes "SLRunnable:load" for name "load".
		if(name != null) {
			this.name = new StringBuilder().append(this.name)
					.append(":").append(name).toString();
		}
	}

	public abstract void execute();

	public void setListener(RunListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if(listener != null) {
			listener.beforeRun(name, what);
		}

		execute();

		if(listener != null) {
			listener.afterRun();
		}
	}
}
