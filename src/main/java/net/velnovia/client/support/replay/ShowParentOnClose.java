/*
 * Shows the archived-event dialog again when the replay window closes.
 */
package net.velnovia.client.support.replay;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ShowParentOnClose extends WindowAdapter {

	private ArchivedEventDialog dialog;

	ShowParentOnClose(ArchivedEventDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		// Both closing and closed re-show the dialog. Showing it again when it is already visible
		// has no further effect.
		dialog.setVisible(true);
	}

	@Override
	public void windowClosing(final WindowEvent e) {
		dialog.setVisible(true);
	}
}
