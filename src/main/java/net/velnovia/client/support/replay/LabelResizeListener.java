/*
 * Keeps the archived-event header title spanning the header's current width.
 */
package net.velnovia.client.support.replay;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

final class LabelResizeListener extends ComponentAdapter {

	private JLabel titleLabel;
	private JPanel headerPanel;
	private ArchivedEventDialog dialog;

	LabelResizeListener(ArchivedEventDialog dialog, JLabel titleLabel, JPanel headerPanel) {
		this.dialog = dialog;
		this.titleLabel = titleLabel;
		this.headerPanel = headerPanel;
	}

	@Override
	public final void componentResized(ComponentEvent ce) {
		// These are the same 60 px left offset and 14 px right margin as in
		// ArchivedEventDialog.createBody.
		titleLabel.setBounds(60, 0, headerPanel.getWidth() - 60 - 14, 56);
	}
}
