/*
 * Shows a startup dialog with a logo column and a status column, then runs the client's load steps
 * on one background thread. Each step calls setStatus, which bumps a counter and queues a label
 * and progress-bar update on the Swing event thread, while a timer copies the bar's value into a
 * percentage label. Once loading ends, the dialog is disposed and the main client window is
 * opened, connected and started, with a listener that shuts the client down when that window
 * closes. paintOverlay, createBody and SplashLayoutListener all rely on the same 210-pixel logo
 * column and 1-pixel divider.
 */
package net.velnovia.client.support.splash;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

import net.velnovia.client.VelnoViaClient;
import net.velnovia.client.SimpleClientUI;
import net.velnovia.client.main.ClientMain;
import net.velnovia.client.shakemap.ShakeMap;
import net.velnovia.core.AlertSettings;
import net.velnovia.core.Assets;
import net.velnovia.core.ClientSettings;
import net.velnovia.core.exception.ApplicationException;
import net.velnovia.core.geo.taup.TravelTable;
import net.velnovia.regions.Regions;
import net.velnovia.ui.BaseDialog;
import net.velnovia.ui.Theme;
import net.velnovia.ui.UISettings;
import net.velnovia.ui.sound.Sounds;
import net.velnovia.utils.NamedThreadFactory;
import net.velnovia.utils.Scales;
import net.velnovia.utils.fonts.Fonts;

import org.tinylog.Logger;

public final class SplashScreen extends BaseDialog {

    /**
     * Loaded once when the class initialises; if the resource is absent, requireNonNull throws and
     * the class cannot be initialised, so no splash can be built.
     */
    private static final Image logoImage =
            new ImageIcon(Objects.requireNonNull(
                    ClassLoader.getSystemClassLoader().getResource("logo/text-logo.png"))
            ).getImage();

    private final Color statusColor;
    private final Color readyColor;
    private final Color errorColor;
    private final Color versionBadgeColor;
    private final Color versionTextColor;
    private final Color versionBadgeBorderColor;
    private final Color buildBadgeColor;
    private final Color buildTextColor;
    private final Color buildBadgeBorderColor;
    private final Color progressBarColor;
    private final Color progressTrackColor;
    private final Color percentColor;
    private final JProgressBar progressBar = new JProgressBar(0, 100);
    private final JLabel statusLabel = new JLabel("Preparing client…", SwingConstants.LEFT);
    /**
     * Assigned only in createStatusPanel and stopped in dispose, so dispose depends on the status
     * panel having been built.
     */
    private Timer pctTimer;
    /**
     * Set by the loader thread once all load steps have run, just before the dialog is disposed.
     */
    private boolean ready;
    /**
     * Number of setStatus calls so far; each call turns the current value into a percentage and
     * then increments it.
     */
    private int tick = 0;

    @Override
    protected int getCornerRadius() { return 18; }

    @Override
    protected int getDefaultWidth() { return 780; }

    @Override
    protected String getHeaderTitle() { return ClientMain.fullName; }

    /**
     * Builds and shows the dialog first, then hands all loading to a single-thread executor so the
     * event thread stays free to paint progress updates.
     */
    public SplashScreen() {
        boolean dark = theme.dark;
        // The status line takes the theme's secondary text colour; the other theme-dependent colours
        // pick one of two RGB triples by the theme's dark flag.
        this.statusColor = theme.secondaryText;
        this.readyColor = Theme.pick(dark,  46, 160,  90,   8, 112,  52);
        this.errorColor = Theme.pick(dark, 220,  60,  60, 185,  28,  28);
        this.versionBadgeColor= new Color(28, 100, 210);
        this.versionTextColor = Color.WHITE;
        this.versionBadgeBorderColor = new Color(18, 76, 170);
        this.buildBadgeColor = new Color(34, 139, 54);
        this.buildTextColor = Color.WHITE;
        this.buildBadgeBorderColor = new Color(22, 100, 36);
        this.progressBarColor = new Color(55, 138, 221);
        this.progressTrackColor = Theme.pick(dark,  23,  27,  36, 210, 215, 226);
        this.percentColor = Theme.pick(dark, 122, 132, 152, 118, 128, 146);

        // 278 is the 236-pixel body height plus 42, the same offset from the top at which
        // paintOverlay begins filling.
        setPreferredSize(new Dimension(getDefaultWidth(), 278));
        setMinimumSize(new Dimension(700, 278));
        setResizable(false);
        buildLayout();
        setVisible(true);

        if (!ready) {
            ExecutorService loader = Executors.newSingleThreadExecutor(new NamedThreadFactory("MainFrameSimple init"));
            loader.submit(() -> {
                try {
                    AlertSettings.instance.fireChange();
                    ClientSettings.instance.fireChange();
                    UISettings.instance.fireChange();

                    // The five setStatus calls run with tick 0 to 4, so the bar shows 0, 20, 40,
                    // 60 and 80 percent before the final 100.
                    setStatus("Loading regions…");
                    Regions.init(false);

                    setStatus("Loading scales…");
                    Scales.load();

                    setStatus("Loading shakemap…");
                    ShakeMap.init();

                    setStatus("Loading sounds…");
                    // A sound failure does not stop loading: the error text is shown in the error
                    // colour, the loader thread holds for 2.5 seconds and reports a warning, and
                    // the next setStatus restores the normal colour.
                    try {
                        Sounds.load();
                    } catch (Exception e) {
                        SwingUtilities.invokeLater(() -> {
                            statusLabel.setForeground(errorColor);
                            statusLabel.setText("Failed to load sounds. Sound will be disabled!");
                        });
                        Thread.sleep(2500);
                        ClientMain.getErrorHandler().handleWarning(new ApplicationException("Failed to load sounds. Sound will be disabled!", e));
                    }

                    setStatus("Loading travel table…");
                    TravelTable.load();

                    SwingUtilities.invokeLater(() -> {
                        progressBar.setValue(100);
                        statusLabel.setText("Ready");
                        statusLabel.setForeground(readyColor);
                    });

                    ready = true;
                    dispose();

                    // The main window is opened before connecting, so it appears even when the
                    // connection fails; a failed connect is only logged and start still runs.
                    VelnoViaClient client = new VelnoViaClient();
                    SimpleClientUI clientUI = new SimpleClientUI(client);
                    clientUI.open();

                    try {
                        client.connect();
                    } catch (Exception e) {
                        Logger.error("Unable to connect: " + e.getMessage());
                    }

                    client.start();
                    clientUI.getMainFrame().addWindowListener(new ExitOnCloseListener(this, client));
                } catch (Exception e) {
                    // Any other failure in the steps above goes to the error handler; if it
                    // happens before dispose, the splash stays open showing its last status.
                    ClientMain.getErrorHandler().handleException(e);
                }
            });
            // Accepts no more tasks but lets the submitted one finish, after which the executor's
            // thread can end.
            loader.shutdown();
        }
    }

    /**
     * Closing the splash ends the whole process with status 0 rather than only hiding the dialog.
     */
    @Override
    protected void close() {
        System.exit(0);
    }

    /**
     * Stops the percentage timer so it no longer polls the bar once the dialog is gone.
     */
    @Override
    public void dispose() {
        pctTimer.stop();
        super.dispose();
    }

    /**
     * Fills the logo column with the surface colour below y = 42 and rounds only its bottom-left
     * corner to match the corner radius. With m = 18, the first rectangle reaches h - 18, the
     * round rectangle with height and arc 36 covers the last 36 pixels, and the final rectangle
     * from x = 18 squares off its bottom-right corner.
     */
    @Override
    protected void paintOverlay(Graphics2D g2, int w, int h) {
        int m = getCornerRadius();
        final double arcInset = m * 2.0;
        g2.setColor(theme.surface);
        g2.fillRect(0, 42, 210, h - 42 - m);
        g2.fill(new RoundRectangle2D.Double( 0, h - arcInset, 210, arcInset, arcInset, arcInset));
        g2.fillRect(m, h - m, 210 - m, m);

        g2.setColor(theme.border);
        g2.fillRect(210, 42 + 1, 1, h - 42 - 1);
    }

    @Override
    protected JPanel createBody() {
        // No layout manager: children are placed by setBounds here and again by
        // SplashLayoutListener on every resize.
        JPanel body = new JPanel(null);
        body.setOpaque(false);
        body.setPreferredSize(new Dimension(getDefaultWidth(), 236));
        JPanel logoPanel = this.createLogoPanel();
        JPanel infoPanel  = this.createStatusPanel();
        final int divX = 210;
        logoPanel.setBounds(0, 0, divX, 236);
        // The info panel starts one pixel past the divider; at the default width it is 780 - 211 =
        // 569 pixels wide.
        infoPanel.setBounds( divX+1, 0, getDefaultWidth() - divX-1, 236);
        body.add(logoPanel);
        body.add(infoPanel);
        body.addComponentListener(new SplashLayoutListener(this, body, logoPanel, infoPanel));
        return body;
    }

    private JPanel createLogoPanel() {
        JPanel logoPanel = new JPanel();
        logoPanel.setOpaque(false);
        logoPanel.setLayout(new BoxLayout(logoPanel, BoxLayout.Y_AXIS));
        logoPanel.setBorder(new EmptyBorder(14, 16, 16, 16));
        // MediaTracker blocks until the shared logo has loaded so its full pixels are drawn below;
        // an interrupt just continues with whatever has loaded.
        Image original = Assets.logo;
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(original, 0);
        try {
            tracker.waitForAll();
        } catch (InterruptedException ignored) {
        }
        // Clip the logo to a circle before scaling it down
        final int IM = 472;
        BufferedImage circle = new BufferedImage(IM, IM, BufferedImage.TYPE_INT_ARGB);
        Graphics2D cg = circle.createGraphics();
        Theme.applyHints(cg);
        // Src replaces pixels, so this fill makes the whole image fully transparent, and the white
        // oval then marks the circle with full alpha.
        cg.setComposite(AlphaComposite.Src);
        cg.setColor(new Color(0, 0, 0, 0));
        cg.fillRect(0, 0, IM, IM);
        cg.setColor(Color.WHITE);
        cg.fillOval(0, 0, IM, IM);
        // SrcIn keeps the logo only where the destination already has alpha, so everything outside
        // the circle stays transparent.
        cg.setComposite(AlphaComposite.SrcIn);
        cg.drawImage(original, 0, 0, IM, IM, null);
        cg.dispose();
        // The clip is done at 472 pixels and only the result is scaled down to 118, a quarter of
        // that size.
        final int SIZE = 118;
        BufferedImage scaled = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D sg = scaled.createGraphics();
        Theme.applyHints(sg);
        sg.drawImage(circle, 0, 0, SIZE, SIZE, null);
        sg.dispose();
        JLabel logoLabel = new JLabel(new ImageIcon(scaled));
        logoLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        logoLabel.setBorder(new EmptyBorder(0, 0, 8, 0));
        JLabel appName = new JLabel("VelnoVia", SwingConstants.CENTER);
        appName.setAlignmentX(Component.CENTER_ALIGNMENT);
        appName.setFont(Fonts.get(16, true));
        appName.setForeground(theme.titleText);
        JLabel appSubtitle = new JLabel("Real-Time Earthquake Monitoring", SwingConstants.CENTER);
        appSubtitle.setAlignmentX(Component.CENTER_ALIGNMENT);
        appSubtitle.setFont(Fonts.get(10, false));
        appSubtitle.setForeground(theme.mutedText);
        appSubtitle.setBorder(new EmptyBorder(3, 0, 0, 0));
        logoPanel.add(Box.createVerticalGlue());
        logoPanel.add(logoLabel);
        logoPanel.add(appName);
        logoPanel.add(appSubtitle);
        logoPanel.add(Box.createVerticalGlue());
        return logoPanel;
    }

    private JPanel createStatusPanel() {
        JPanel statusPanel = new JPanel();
        statusPanel.setOpaque(false);
        statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.Y_AXIS));
        statusPanel.setBorder(new EmptyBorder(16, 22, 16, 22));
        final String versionBase ="1.1.2";
        String version;
        String variant;
        // Split the version into its base and an optional build/pre tag
        Matcher m = Pattern
                .compile("^(.*?)(?:_(build|pre)-(.+))?$")
                .matcher(versionBase);
        if (!m.matches()) {
            version = versionBase;
            variant = "";
        } else {
            // With the fixed base 1.1.2, group 2 is null, so the version is 1.1.2 and no variant
            // badge is added; a value such as 1.2.0_pre-3 would give version 1.2.0 and variant
            // pre-3.
            if (m.group(2) == null) {
                version = m.group(1);
                variant = "";
            } else {
                version = m.group(1);
                variant = m.group(2) + "-" + m.group(3);
            }
        }
        JPanel badgeRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        badgeRow.setOpaque(false);
        badgeRow.setAlignmentX(Component.LEFT_ALIGNMENT);
        // FlowLayout also places its 6-pixel gap before the first badge; the -2 left inset pulls
        // the row back so the first badge starts 4 pixels in.
        badgeRow.setBorder(new EmptyBorder(0, -2, 0, 0));
        badgeRow.add(this.createBadge("v" + version, versionBadgeColor, versionTextColor, versionBadgeBorderColor));
        if (!variant.isEmpty()) {
            badgeRow.add(this.createBadge(variant, buildBadgeColor, buildTextColor, buildBadgeBorderColor));
        }
        Image logoScaled = SplashScreen.logoImage;
        // Light themes show a recoloured copy made through LogoTintFilter, and dark themes use the
        // image as loaded; the tracker waits until the filtered image has been produced.
        if (!theme.dark) {
            logoScaled = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(SplashScreen.logoImage.getSource(), new LogoTintFilter(this)));
            MediaTracker t = new MediaTracker(this);
            t.addImage(logoScaled, 1);
            try {
                t.waitForAll();
            } catch (InterruptedException ignored) {
            }
        }
        final int LOGO_H = 46;
        int imgW = SplashScreen.logoImage.getWidth(null);
        int imgH = SplashScreen.logoImage.getHeight(null);
        // The width keeps the source image's aspect ratio at 46 pixels high; for example, a 600 by
        // 92 image gives 300. While the size is still unknown, getWidth returns -1 and the width
        // falls back to 300.
        int LOGO_W = imgW > 0 && imgH > 0 ? (int) ((double) imgW / imgH * LOGO_H) : 300;
        JLabel logoLabel = new JLabel(new ImageIcon(logoScaled.getScaledInstance(LOGO_W, LOGO_H, BufferedImage.SCALE_SMOOTH)));
        logoLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        logoLabel.setBorder(new EmptyBorder(5, 0, 0, 0));
        JLabel taglineLabel = new JLabel("Real-Time Earthquake Monitoring (24/7)");
        taglineLabel.setFont(Fonts.get(12, false));
        taglineLabel.setForeground(theme.secondaryText);
        taglineLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        taglineLabel.setBorder(new EmptyBorder(4, 0, 8, 0));
        this.statusLabel.setFont(Fonts.get(13, true));
        this.statusLabel.setForeground(this.statusColor);
        this.statusLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel pctLabel = new JLabel("0%", SwingConstants.RIGHT);
        pctLabel.setFont(Fonts.get(11, false));
        pctLabel.setForeground(this.percentColor);
        // The percentage label polls the bar every 120 ms instead of being set by setStatus, until
        // dispose stops the timer.
        pctTimer = new Timer(120, ex -> pctLabel.setText(this.progressBar.getValue() + "%"));
        pctTimer.start();
        JPanel statusRow = new JPanel(new BorderLayout());
        statusRow.setOpaque(false);
        statusRow.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Caps the row at 24 pixels so BoxLayout does not stretch it to share the panel's spare
        // height.
        statusRow.setMaximumSize(new Dimension(Integer.MAX_VALUE, 24));
        statusRow.add(this.statusLabel, BorderLayout.WEST);
        statusRow.add(pctLabel, BorderLayout.EAST);
        this.progressBar.setStringPainted(false);
        this.progressBar.setBorderPainted(false);
        this.progressBar.setPreferredSize(new Dimension(300, 4));
        this.progressBar.setMaximumSize(new Dimension(Integer.MAX_VALUE, 4));
        this.progressBar.setForeground(this.progressBarColor);
        this.progressBar.setBackground(this.progressTrackColor);
        this.progressBar.setOpaque(false);
        this.progressBar.setAlignmentX(Component.LEFT_ALIGNMENT);
        // AccentRulePanel draws a rule along its top edge; the 7-pixel top inset keeps the hint
        // text below it.
        JPanel hintRow = new AccentRulePanel(this, new FlowLayout(FlowLayout.LEFT, 4, 0));
        hintRow.setOpaque(false);
        hintRow.setAlignmentX(Component.LEFT_ALIGNMENT);
        hintRow.setBorder(new EmptyBorder(7, 0, 0, 0));
        JLabel hintLabel = new JLabel("Initializing modules and preparing client environment");
        hintLabel.setFont(Fonts.get(11, false));
        hintLabel.setForeground(theme.mutedText);
        hintRow.add(hintLabel);
        statusPanel.add(badgeRow);
        statusPanel.add(logoLabel);
        statusPanel.add(taglineLabel);
        statusPanel.add(Box.createVerticalGlue());
        statusPanel.add(statusRow);
        statusPanel.add(Box.createVerticalStrut(5));
        statusPanel.add(this.progressBar);
        statusPanel.add(Box.createVerticalStrut(18));
        statusPanel.add(hintRow);
        return statusPanel;
    }

    /**
     * bg and border go to the BadgeLabel constructor and fg becomes the text colour; the insets
     * give 4 pixels of padding above and below and 10 at the sides.
     */
    private BadgeLabel createBadge(String text, Color bg, Color fg, Color border) {
        BadgeLabel badge = new BadgeLabel(this, text, bg, border);
        badge.setForeground(fg);
        badge.setFont(Fonts.get(11, true));
        badge.setBorder(new EmptyBorder(4, 10, 4, 10));
        badge.setOpaque(false);
        return badge;
    }

    private void setStatus(String msg) {
        // The percentage is fixed here, outside the lambda, so each queued update shows its own
        // step: tick 2 gives 2 / 5.0 * 100 = 40.
        int pct = (int) (tick++ / 5.0 * 100.0);
        SwingUtilities.invokeLater(() -> {
            if (!this.statusLabel.getForeground().equals(this.statusColor)) {
                this.statusLabel.setForeground(this.statusColor);
            }
            statusLabel.setText(msg);
            this.progressBar.setValue(pct);
        });
    }
}
