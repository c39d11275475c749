/*
 * Removes a closed archived-event dialog from the static window cache.
 */
package net.velnovia.client.support.replay;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class RemoveFromCacheOnClose extends WindowAdapter {

	private String quakeId;
	private ArchivedEventDialog dialog;

	RemoveFromCacheOnClose(ArchivedEventDialog dialog, String quakeId) {
		this.dialog = dialog;
		this.quakeId = quakeId;
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		// After removal, ArchivedEventDialog.open builds a new dialog for this quake key.
		ArchivedEventDialog.openWindows.remove(quakeId);
	}
}
