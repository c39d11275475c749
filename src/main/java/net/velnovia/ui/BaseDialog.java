package net.velnovia.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import net.velnovia.utils.fonts.Fonts;

/**
 * Base floating, frameless, always-modeless dialog.
 *
 * <p>Usage:
 * <pre>  class MyDlg extends BaseDialog {
 *      {@literal @}Override protected String   getHeaderTitle()  { return "My Dialog"; }
 *      {@literal @}Override protected int      getDefaultWidth() { return 480; }
 *      {@literal @}Override protected JPanel   createBody()      { return ...; }
 *      {@literal @}Override protected JPanel   createFooter()    { return ...; } // optional
 *      {@literal @}Override protected int      getFooterHeight() { return 36; }  // 0 = no footer
 *  }</pre>
 *
 * <p>Utility methods exposed for subclasses:
 * <ul>
 *   <li>{@link #createButton(String, boolean)} — rounded ColorButton</li>
 *   <li>{@link #createAnimationButton()} — card button with arrow label</li>
 *   <li>{@link #createInfoPanel(String, String)} — key/value info card</li>
 *   <li>{@link #theme} — Theme instance (colors, separators)</li>
 *   <li>{@link #updateShape()} — call after changing the dialog's size at runtime</li>
 * </ul>
 */
public abstract class BaseDialog extends JDialog {

    public final Theme theme = new Theme();

    // -------------------------------------------------------------------------
    // Configuration — only createBody() must be implemented
    // -------------------------------------------------------------------------

    /** Dialog title shown in the header bar. */
    protected String getHeaderTitle() { return "VelnoVia"; }

    /** Width in pixels when first shown. */
    protected int getDefaultWidth() { return 480; }

    /** Returns the body panel. Height is driven by preferred size. */
    protected abstract JPanel createBody();

    /** Returns the footer panel. Return null if no footer needed. */
    protected JPanel createFooter() { return new JPanel(); }

    /** Height of the footer strip (0 = no footer). */
    protected int getFooterHeight() { return 0; }

    /** Corner radius of the rounded-rectangle shape. */
    protected int getCornerRadius() { return 20; }

    // -------------------------------------------------------------------------
    // Hook methods (override in subclass if needed)
    // -------------------------------------------------------------------------

    /** Called by the close button, Escape and window closing. Default = dispose(). */
    protected void close() { dispose(); }

    /** Called after the background is painted — overlay effects here. */
    protected void paintOverlay(Graphics2D g, int w, int h) {}

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    protected BaseDialog(Frame owner, boolean modal) {
        // The modal argument is ignored and the dialog is always created modeless, matching the
        // class contract.
        super(owner, false);
        initialize();
    }

    /**
     * Ownerless variant: with no owner, setLocationRelativeTo in buildLayout centers the dialog on
     * screen.
     */
    protected BaseDialog() {
        super((Frame) null, false);
        initialize();
    }

    /**
     * Runs from the constructor after field initializers, so theme is already set. Subclass fields
     * are not yet initialized here, which is why layout is deferred to buildLayout().
     */
    private void initialize() {
        setUndecorated(true);
        setBackground(getBackgroundColor());
        // Window-system close requests only reach close(), so an overriding close() decides
        // whether the dialog really goes away.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
        addComponentListener(new DialogResizeListener(this));
    }

    /** Call this at the end of your subclass constructor once all fields are init'd. */
    protected final void buildLayout() {
        // Subclass callbacks are read once. Later changes to width, footer height or radius do not
        // affect this layout.
        final int radius = getCornerRadius();
        final int footerH = getFooterHeight();
        final int w = getDefaultWidth();

        // ---- header ----
        final int HEADER_H = 42;
        JPanel header = new JPanel(null);
        header.setOpaque(false);

        JLabel titleLabel = new JLabel(getHeaderTitle(), SwingConstants.LEFT);
        titleLabel.setForeground(theme.headerText);
        titleLabel.setFont(Fonts.get(12, false));

        JButton closeBtn = new CircleButton(theme, "✕");
        closeBtn.setPreferredSize(new Dimension(22, 22));
        closeBtn.setFont(new Font("SansSerif", Font.PLAIN, 10));
        closeBtn.setContentAreaFilled(false);
        closeBtn.setBorderPainted(false);
        closeBtn.setFocusPainted(false);
        closeBtn.setCursor(new Cursor(Cursor.HAND_CURSOR));
        closeBtn.addActionListener(e -> close());

        // With w = 480 the title gets 480 - 14 - 40 = 426 px. The close button sits at x = 448, y
        // = (42 - 22) / 2 = 10, leaving a 10 px right margin.
        titleLabel.setBounds(14, 0, w - 14 - 40, HEADER_H);
        closeBtn.setBounds(w - 32, (HEADER_H - 22) / 2, 22, 22);
        header.add(titleLabel);
        header.add(closeBtn);
        // Re-applies the same geometry when the header's real width differs from
        // getDefaultWidth().
        header.addComponentListener(new HeaderLayoutListener(this, header, titleLabel, HEADER_H, closeBtn));

        // ---- drag ----
        WindowDragListener drag = Theme.createDragListener(this);
        header.addMouseListener(drag);
        header.addMouseMotionListener(drag);

        // ---- background panel ----
        JPanel body = createBody();
        // createFooter() is consulted only when getFooterHeight() > 0. A null footer still
        // reserves footerH pixels of empty strip.
        JPanel footer = footerH > 0 ? createFooter() : null;

        // Clears any fixed preferred size so the body's height comes from its own layout and
        // contents.
        body.setPreferredSize(null);
        final int bodyH = body.getPreferredSize().height;
        // For example, a 200 px body plus a 36 px footer gives 42 + 200 + 36 = 278.
        final int totalH = HEADER_H + bodyH + footerH;

        // Header, body and footer are placed absolutely, because the panel has no layout manager.
        DialogBackgroundPanel bg = new DialogBackgroundPanel(this, null, radius, HEADER_H, footerH);
        bg.setOpaque(false);
        bg.setPreferredSize(new Dimension(w, totalH));

        header.setBounds(0, 0, w, HEADER_H);
        body.setBounds(0, HEADER_H, w, bodyH);
        if (footer != null) {
            footer.setBounds(0, totalH - footerH, w, footerH);
        }

        bg.add(header);
        bg.add(body);
        if (footer != null) bg.add(footer);

        // Keeps the three strips stretched to the container whenever it is resized.
        bg.addComponentListener(new DialogBodyLayoutListener(this, bg, header, HEADER_H, body, footerH, footer));

        setContentPane(bg);
        // pack() must come first: both the shape and the centering need the final size.
        pack();

        updateShape();
        setLocationRelativeTo(getOwner());

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child holds focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
        getRootPane().getActionMap().put("close", new CloseAction(this));
    }

    /** theme.background in dark mode, theme.panelBackground in light mode. */
    private Color getBackgroundColor() {
        return theme.dark ? theme.background : theme.panelBackground;
    }

    // -------------------------------------------------------------------------
    // Shape management
    // -------------------------------------------------------------------------

    /** Recalculates the rounded shape for the current component size. */
    protected final void updateShape() {
        // Must run after every size change, because the shape is fixed geometry and would
        // otherwise clip or leave gaps.
        setShape(Theme.roundRect(getWidth(), getHeight(), getCornerRadius()));
    }

    // -------------------------------------------------------------------------
    // Public button helpers
    // -------------------------------------------------------------------------

    protected final ColorButton createButton(String text, boolean primary) {
        Color bgHover = primary ? new Color(28, 100, 210)  : theme.surface;
        Color fgPlain = primary ? Color.WHITE              : theme.secondaryText;
        Color border  = primary ? new Color(18, 76, 170)   : theme.border;
        // Primary buttons use fixed blues in both modes. Secondary buttons follow the theme.
        Color bgNorm  = primary ? new Color(55, 130, 240)  : Theme.pick(theme.dark, 28, 34, 46, 200, 204, 216);

        ColorButton b = new ColorButton(this, text, bgNorm, bgHover, border, fgPlain);
        b.setFont(Fonts.get(13, false));
        b.setPreferredSize(new Dimension(100, 34));
        b.setContentAreaFilled(false);
        b.setBorderPainted(false);
        b.setFocusPainted(false);
        b.setCursor(new Cursor(Cursor.HAND_CURSOR));
        return b;
    }

    protected final AnimationButton createAnimationButton() {
        Color bgHover = Theme.pick(theme.dark, 22, 28, 38, 218, 222, 232);
        AnimationButton b = new AnimationButton(this, "▶  Animation", bgHover);
        b.setFont(Fonts.get(13, false));
        // Unbounded width lets a BoxLayout column stretch it; height is capped at 36.
        b.setMaximumSize(new Dimension(Integer.MAX_VALUE, 36));
        b.setContentAreaFilled(false);
        b.setBorderPainted(false);
        b.setFocusPainted(false);
        b.setCursor(new Cursor(Cursor.HAND_CURSOR));
        return b;
    }

    protected final JPanel createInfoPanel(String labelText, String valueText) {
        JPanel panel = new CardPanel(this);
        // Must stay non-opaque so CardPanel's super.paintComponent does not paint over its rounded
        // fill.
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new EmptyBorder(8, 10, 8, 10));

        JLabel lbl = new JLabel(labelText);
        lbl.setFont(Fonts.get(10, false));
        lbl.setForeground(theme.mutedText);
        lbl.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel val = new JLabel(valueText);
        val.setFont(Fonts.get(16, true));
        val.setForeground(theme.titleText);
        val.setAlignmentX(Component.LEFT_ALIGNMENT);
        val.setBorder(new EmptyBorder(2, 0, 0, 0));

        panel.add(lbl);
        panel.add(val);
        return panel;
    }
}
