/*
 * Repaints the replay view, then schedules itself again on the same executor.
 */
package net.velnovia.client.support.replay;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.velnovia.ui.UISettings;

final class RepaintTask implements Runnable {
	
	private ScheduledExecutorService executorService;
	private ArchivedQuakeReplayDialog dialog;

	RepaintTask(ArchivedQuakeReplayDialog dialog, ScheduledExecutorService executorService) {
		this.dialog = dialog;
		this.executorService = executorService;
	}

	@Override
	public final void run() {
        dialog.view.repaint();
        // The delay uses integer division, for example 1000 / 30 = 33 ms. A value of zero would
        // throw ArithmeticException.
        executorService.schedule(this,
        		1000 / UISettings.fpsIdle.intValue(), TimeUnit.MILLISECONDS);
	}
}
