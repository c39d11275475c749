/*
 * Paints its text centred in white on a filled circle in the dialog's base colour. The circle has
 * a thin translucent outline in the dialog's dark colour. The label's normal painting is replaced
 * entirely.
 */
package net.velnovia.client.support.replay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.velnovia.ui.Theme;

final class CircleLabel extends JLabel {

	private ArchivedEventDialog dialog;

	CircleLabel(ArchivedEventDialog dialog, String text, int alignment) {
		super(text, SwingConstants.CENTER);
		this.dialog = dialog;
	}

	@Override
	protected final void paintComponent(Graphics g) {
		// A copy of the graphics is used so hints, colours and stroke changes do not leak to the
		// caller. The copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		Theme.applyHints(g2d);
		int width = getWidth();
		int height = getHeight();
		g2d.setColor(dialog.baseColor);
		g2d.fill(new Ellipse2D.Double(0, 0, width, height));
		g2d.setColor(new Color(dialog.darkColor.getRed(), dialog.darkColor.getGreen(), dialog.darkColor.getBlue(),
				120));
		g2d.setStroke(new BasicStroke(1.3f));
		// The 0.5 px inset with width - 1 keeps the 1.3 px outline inside the component bounds.
		g2d.draw(new Ellipse2D.Double(0.5, 0.5, width - 1, height - 1));
		g2d.setColor(Color.WHITE);
		g2d.setFont(getFont());
		FontMetrics fm = g2d.getFontMetrics();
		String text = getText();
		// Horizontal centring uses the string width. The baseline is (height + ascent - descent) /
		// 2, for example (36 + 12 - 3) / 2 = 22.
		g2d.drawString(text, (width - fm.stringWidth(text)) / 2, (height + fm.getAscent() - fm.getDescent()) / 2);
		g2d.dispose();
	}
}
