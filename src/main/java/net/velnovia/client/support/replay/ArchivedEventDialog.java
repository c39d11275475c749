/*
 * A non-modal details dialog for one archived quake: a coloured source badge and title header,
 * coordinates, then icon/label/value rows and a replay button. Open dialogs are cached per quake
 * key in a static map. open() reuses a live entry, and RemoveFromCacheOnClose drops the key when
 * the window closes. The replay button hides this dialog and opens an ArchivedQuakeReplayDialog.
 * ShowParentOnClose shows this dialog again when the replay closes. Layout is mostly absolute,
 * with component listeners that recompute bounds when rows are resized.
 */
package net.velnovia.client.support.replay;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import net.velnovia.client.support.display.QuakeStyle;
import net.velnovia.core.ClientSettings;
import net.velnovia.core.agency.Agency;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.ui.UISettings;
import net.velnovia.ui.BaseDialog;
import net.velnovia.utils.fonts.Fonts;

public final class ArchivedEventDialog extends BaseDialog {

	/**
	 * Key: quakeId
	 * Value: window
	 */
	final static Map<String, ArchivedEventDialog> openWindows = new HashMap<>();

	private final ArchivedQuake quake;
    /**
     * Package-visible so CircleLabel can fill its badge with it.
     */
    final Color baseColor;
    /**
     * Two darker() steps give the badge outline colour, which CircleLabel draws at alpha 120.
     */
    final Color darkColor;

	private final String sourceName;

	@Override
	protected final int getDefaultWidth() {
		return 420;
	}

	@Override
	protected final int getFooterHeight() {
		return 64;
	}

	@Override
	protected final String getHeaderTitle() {
		return "Archived Event";
	}

	/**
	 * Returns null when a dialog for the same quake is already displayable, so callers must
	 * null-check before showing the result.
	 */
	public static ArchivedEventDialog open(Frame parent, ArchivedQuake quake) {
		// The key joins origin, latitude and longitude with "|". For example, origin 12345, lat
		// 1.5 and lon -2.0 give "12345|1.5|-2.0".
		String quakeId = quake.getOrigin() + "|" + quake.getLatitude() + "|" + quake.getLongitude();
		ArchivedEventDialog dialog = openWindows.get(quakeId);
		// A disposed dialog can still sit in the map until windowClosed fires. isDisplayable() is
		// false for it, so a fresh dialog replaces it.
		if (dialog != null && dialog.isDisplayable()) {
			dialog.toFront();
			dialog.requestFocus();
			return null;
		}
		ArchivedEventDialog archivedEventDialog = new ArchivedEventDialog(parent, quake, quakeId);
		openWindows.put(quakeId, archivedEventDialog);
		return archivedEventDialog;
	}
    private ArchivedEventDialog(Frame parent, ArchivedQuake quake, String quakeId) {
        super(parent, false);

        this.quake = quake;
		this.baseColor = QuakeStyle.colorOf(quake);
		Agency agency = QuakeStyle.agencyOf(quake);

		this.darkColor = baseColor.darker().darker();

		// "-" is shown in the badge when no agency is resolved for the quake.
		this.sourceName = agency != null ? agency.getName() : "-";
		// Keeps the static cache from holding closed windows.
		addWindowListener(new RemoveFromCacheOnClose(this, quakeId));
		buildLayout();
    }

	@Override
	protected final void paintOverlay(Graphics2D g2d, int width, int height) {
		// This 56 px band matches the header panel height in createBody. The 1 px line painted
		// below it sits at y 42 + 56 = 98.
		int headerHeight = 56;
		int headerTop = 42;
		g2d.setColor(theme.surface);
		g2d.fillRect(0, headerTop, width, headerHeight);

		g2d.setColor(theme.border);
		g2d.fillRect(0, headerTop + headerHeight, width, 1);
	}

	@Override
	protected final JPanel createBody() {
		JPanel bodyPanel = new JPanel();
		bodyPanel.setOpaque(false);
		bodyPanel.setLayout(new BoxLayout(bodyPanel, BoxLayout.Y_AXIS));

		// The same 12 px side padding is used in createRow, createTextRow and the footer border.
		int PAD = 12;
		int innerW = getDefaultWidth();

		// A null layout means children keep their explicit bounds. LabelResizeListener updates the
		// title width on resize.
		JPanel headerPanel = new JPanel(null);
		headerPanel.setOpaque(false);
		headerPanel.setPreferredSize(new Dimension(innerW, 56));
		headerPanel.setMinimumSize(new Dimension(0, 56));
		headerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 56));

		JLabel circleLabel = new CircleLabel(this, sourceName, 0);
		circleLabel.setFont(Fonts.get(12, true));
		circleLabel.setOpaque(false);

		JLabel titleLabel = new JLabel("M %.1f · %s".formatted(quake.getMagnitude(), quake.getRegion()));
		titleLabel.setFont(Fonts.get(14, true));
		titleLabel.setForeground(theme.titleText);

		// The 36 px badge at y 10 leaves 10 px above and below inside the 56 px header.
		circleLabel.setBounds(14, 10, 36, 36);
		// The title starts 60 px in and keeps a 14 px right margin: 420 - 60 - 14 = 346 px wide.
		titleLabel.setBounds(60, 0, innerW - 60 - 14, 56);

		headerPanel.add(circleLabel);
		headerPanel.add(titleLabel);

		headerPanel.addComponentListener(new LabelResizeListener(this, titleLabel, headerPanel));
		bodyPanel.add(headerPanel);

		JPanel contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		contentPanel.setBorder(new EmptyBorder(10, PAD, 10, PAD));

		// Two equal columns with an 8 px gap. The preferred width is 420 - 2 * 12 = 396.
		JPanel twoCol = new JPanel(new GridLayout(1, 2, 8, 0));
		twoCol.setOpaque(false);
		twoCol.setAlignmentX(Component.LEFT_ALIGNMENT);
		twoCol.setMaximumSize(new Dimension(Integer.MAX_VALUE, 56));
		twoCol.setPreferredSize(new Dimension(innerW - PAD * 2, 56));

		twoCol.add(createInfoPanel("Latitude", "%.4f°".formatted(quake.getLatitude())));
		twoCol.add(createInfoPanel("Longitude", "%.4f°".formatted(quake.getLongitude())));
		contentPanel.add(twoCol);

		contentPanel.add(Box.createVerticalStrut(10));

		// The depth is converted to the user's chosen distance unit with one decimal.
		contentPanel.add(createRow(DisplayMode.DEPTH, "Depth", ClientSettings.getSelectedDistanceUnit().format(quake.getDepth(), 1)));

		contentPanel.add(theme.createSeparator());

		// The origin is epoch milliseconds, converted to an Instant for formatting.
		contentPanel.add(createRow(DisplayMode.CLOCK, "Origin time",
				UISettings.formatDateTime(Instant.ofEpochMilli(quake.getOrigin()))));

		contentPanel.add(theme.createSeparator());

		contentPanel.add(createRow(DisplayMode.WAVE, "Max ratio", "%.1f".formatted(quake.getMaxRatio())));

		contentPanel.add(theme.createSeparator());

		contentPanel.add(createRow(DisplayMode.PIN, "Region", quake.getRegion()));

		bodyPanel.add(contentPanel);

		return bodyPanel;
	}

	@Override
	protected final JPanel createFooter() {
		JPanel footerPanel = new JPanel(new BorderLayout());
		footerPanel.setOpaque(false);
		footerPanel.setBorder(new EmptyBorder(13, 12, 15, 12));
		JButton replayButton = createAnimationButton();
		replayButton.setPreferredSize(new Dimension(getDefaultWidth() - 24, 36));
		replayButton.addActionListener(e ->{
			// The dialog is hidden rather than disposed, so ShowParentOnClose can show it again
			// when the replay window closes.
			setVisible(false);
			// The cast relies on this dialog having been built with a Frame parent.
			ArchivedQuakeReplayDialog replayDialog = new ArchivedQuakeReplayDialog((Frame)getParent(), this.quake);
			replayDialog.addWindowListener(new ShowParentOnClose(this));
			replayDialog.setVisible(true);
		});

		footerPanel.add(replayButton, BorderLayout.CENTER);

		return footerPanel;
	}

	private JPanel createRow(DisplayMode mode, String labelText, String valueText) {
		int PAD = 12;
		int innerW   = getDefaultWidth();
		int totalW   = innerW - PAD * 2;
		int iconW    = 36;
		int labelW   = 112;
		// With width 420: totalW = 396 and valueW = 396 - 36 - 112 = 248 px.
		int valueW   = totalW - iconW - labelW;

		// A throwaway label with the value's bold 12 pt font measures the single-line width before
		// the row is built.
		JLabel test = new JLabel(valueText);
		test.setFont(Fonts.get(12, true));
		int textW = test.getPreferredSize().width;

		// values too wide for a single line get a wrapping row
		if(textW > valueW){
			return createTextRow(mode, labelText, valueText);
		}

		final int rowH = 38;

		// The row uses absolute positions: icon, then label, then the right-aligned value.
		JPanel row = createPanel(totalW, rowH);

		ModePanel icon = createIcon(mode, rowH);
		icon.setBounds(0, 0, iconW, rowH);

		JLabel lbl = new JLabel(labelText);
		lbl.setFont(Fonts.get(12, false));
		lbl.setForeground(theme.secondaryText);
		lbl.setBounds(iconW, 0, labelW, rowH);

		JLabel val = new JLabel(valueText, SwingConstants.RIGHT);
		val.setFont(Fonts.get(12, true));
		val.setForeground(theme.titleText);
		val.setBounds(iconW + labelW, 0, valueW, rowH);

		row.add(icon);
		row.add(lbl);
		row.add(val);

		// The listener repositions the three children when the row's width changes.
		row.addComponentListener(new ToolbarLayoutListener(this, row, icon, lbl, val));

		return row;
	}

	private JPanel createTextRow(DisplayMode mode, String labelText, String valueText) {
		int PAD = 12;
		int innerW   = getDefaultWidth();
		int totalW   = innerW - PAD * 2;
		int iconW    = 36;
		int labelW   = 112;
		int valueW   = totalW - iconW - labelW;

		// Word-wrapped, read-only, transparent text area, so long values can span several lines.
		JTextArea val = new JTextArea(valueText);
		val.setFont(Fonts.get(12, true));
		val.setForeground(theme.titleText);
		val.setOpaque(false);
		val.setEditable(false);
		val.setFocusable(false);
		val.setLineWrap(true);
		val.setWrapStyleWord(true);
		val.setBackground(new Color(0, 0, 0, 0));
		val.setBorder(null);
		// Right-to-left orientation right-aligns wrapped lines, matching the right-aligned value
		// label in createRow.
		val.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		// Fixing the width before asking for the preferred size makes the height reflect wrapping
		// at valueW.
		val.setSize(valueW, Short.MAX_VALUE);

		int textHeight = val.getPreferredSize().height;

		int textY = 2;
		int rowH = textHeight + textY * 2;
		// multi-line values get extra padding, single lines keep the standard row height
		rowH = textHeight > val.getFontMetrics(val.getFont()).getHeight() + 2 ? rowH + 16 : 38;

		int dy = (rowH - textHeight) / 2;

		JPanel row = createPanel(totalW, rowH);

		JPanel icon = createIcon(mode, rowH);

		JLabel lbl = new JLabel(labelText);
		lbl.setFont(Fonts.get(12, false));
		lbl.setForeground(theme.secondaryText);

		icon.setBounds(0, 0, iconW, rowH);
		lbl.setBounds(iconW, 0, labelW, rowH);
		// The text box is textHeight plus 2 px above and below, placed dy px down so it is
		// vertically centred.
		val.setBounds(iconW + labelW, dy, valueW, textHeight + textY * 2);

		row.add(icon);
		row.add(lbl);
		row.add(val);

		row.addComponentListener(new StatusRowLayoutListener(this, row, icon, rowH, lbl, val, dy, textHeight + textY * 2));

		return row;
	}

	/**
	 * Equal minimum and maximum heights stop BoxLayout from stretching the row vertically, while
	 * its width may grow without limit.
	 */
	private static JPanel createPanel(int totalW, int rowH) {
		JPanel row = new JPanel(null);
		row.setOpaque(false);
		row.setAlignmentX(Component.LEFT_ALIGNMENT);
		row.setPreferredSize(new Dimension(totalW, rowH));
		row.setMaximumSize(new Dimension(Integer.MAX_VALUE, rowH));
		row.setMinimumSize(new Dimension(0, rowH));
		return row;
	}

	private ModePanel createIcon(DisplayMode mode, int rowH) {
		ModePanel icon = new ModePanel(this, mode, rowH);
		icon.setOpaque(false);
		return icon;
	}

	/**
	 * Sets a 1.6 px round stroke on the given graphics and draws a glyph about 12 px across
	 * (half-size s = 6) centred on (cx, cy). DEPTH is a double-headed vertical arrow. CLOCK is a
	 * radius-6 circle with two hands. WAVE is one S-shaped cubic period. PIN is a radius-4 circle
	 * raised 3 px, with two lines meeting at cy + 6. The stroke stays set on g2d after the call.
	 */
	static void drawIcon(Graphics2D g2d, DisplayMode mode, int cx, int cy) {
		g2d.setStroke(new BasicStroke(1.6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		int s = 6;
		switch (mode) {
			case DEPTH -> {
				g2d.drawLine(cx, cy - s, cx, cy + s);
				g2d.drawLine(cx - 3, cy - s + 3, cx, cy - s);
				g2d.drawLine(cx + 3, cy - s + 3, cx, cy - s);
				g2d.drawLine(cx - 3, cy + s - 3, cx, cy + s);
				g2d.drawLine(cx + 3, cy + s - 3, cx, cy + s);
			}
			case CLOCK -> {
				int r = 6;
				g2d.draw(new Ellipse2D.Double(cx - r, cy - r, r * 2, r * 2));
				g2d.drawLine(cx, cy, cx + 2, cy - 3);
				g2d.drawLine(cx, cy, cx, cy - 4);
			}
			case WAVE -> {
				GeneralPath wave = new GeneralPath();
				wave.moveTo(cx - s, cy);
				wave.curveTo(cx - s / 2.0f, cy - 3, cx, cy - 3, cx, cy);
				wave.curveTo(cx, cy + 3, cx + s / 2.0f, cy + 3, cx + s, cy);
				g2d.draw(wave);
			}
			case PIN -> {
				int r = 4;
				g2d.draw(new Ellipse2D.Double(cx - r, cy - r - 3, r * 2, r * 2));

				g2d.drawLine(cx - r + 1, cy - 3 + r - 1, cx, cy + s);
				g2d.drawLine(cx + r - 1, cy - 3 + r - 1, cx, cy + s);
			}
		}
	}
}
