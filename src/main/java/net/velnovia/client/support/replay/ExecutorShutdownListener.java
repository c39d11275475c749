/*
 * Stops the replay's repaint scheduler when its window is closing or closed.
 */
package net.velnovia.client.support.replay;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ScheduledExecutorService;

final class ExecutorShutdownListener extends WindowAdapter {
	
	private ScheduledExecutorService executorService;
	private ArchivedQuakeReplayDialog dialog;

	ExecutorShutdownListener(ArchivedQuakeReplayDialog dialog, ScheduledExecutorService executorService) {
		this.dialog = dialog;
		this.executorService = executorService;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		// shutdown() stops the executor from accepting new schedules, which ends RepaintTask's
		// self-rescheduling. A repeated call has no further effect.
		executorService.shutdown();
	}

	@Override
	public final void windowClosed(WindowEvent we) {
		executorService.shutdown();
	}
}
