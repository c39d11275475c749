package net.velnovia.client.support.replay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.time.Instant;
import java.util.List;

import javax.swing.JPanel;

import net.velnovia.core.archive.ArchivedEvent;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.core.earthquake.model.QuakeEvent;
import net.velnovia.ui.Theme;
import net.velnovia.ui.UISettings;
import net.velnovia.utils.Scales;
import net.velnovia.utils.fonts.Fonts;

/**
 * Stand-in for the globe renderer, which this client does not hold: the replay on a plain flat
 * map, longitude across and latitude up, centred on the epicentre and wide enough for every
 * station.
 */
final class ReplayView extends JPanel {

    private static final Color MAP = new Color(18, 30, 48);

    private final ArchivedQuakeReplayDialog dialog;
    private final ArchivedQuake quake;
    private final ReplayEventFilter layer;
    final List<ArchivedEventSource> stations;
    /** Degrees from the epicentre to the nearer edge of the view. */
    private final double span;

    ReplayView(ArchivedQuakeReplayDialog dialog, ArchivedQuake quake) {
        this.dialog = dialog;
        this.quake = quake;
        ReplayQuakeModel model = new ReplayQuakeModel(dialog, new QuakeEvent(quake.getLatitude(),
                quake.getLongitude(), quake.getDepth(), quake.getMagnitude(), quake.getOrigin()));
        this.layer = new ReplayEventFilter(this, List.of(model));
        this.stations = quake.getArchivedEvents().stream().map(event -> new ArchivedEventSource(dialog, event))
                .toList();
        double furthest = 1;
        for (ArchivedEvent event : quake.getArchivedEvents()) {
            furthest = Math.max(furthest, Math.max(Math.abs(event.lat() - quake.getLatitude()),
                    Math.abs(event.lon() - quake.getLongitude())));
        }
        this.span = furthest * 1.2;
        setBackground(MAP);
        setPreferredSize(new Dimension(800, 600));
    }

    /** @return the transform from longitude and latitude, in degrees, to pixels of this view */
    AffineTransform transform() {
        AffineTransform transform = new AffineTransform();
        double scale = Math.min(getWidth(), getHeight()) / (2 * span);
        transform.translate(getWidth() / 2.0, getHeight() / 2.0);
        transform.scale(scale, -scale);
        transform.translate(-quake.getLongitude(), -quake.getLatitude());
        return transform;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g.create();
        Theme.applyHints(g2);
        AffineTransform transform = transform();
        for (ArchivedEventSource station : stations) {
            if (station.hasData()) {
                Point2D point = transform.transform(
                        new Point2D.Double(station.getLongitude(), station.getLatitude()), null);
                // A ratio of 1 is the low end of the scale, 1000 the high end.
                g2.setColor(Scales.getColor(Math.log10(station.getMaxRatio()) / 3.0));
                g2.fill(new Ellipse2D.Double(point.getX() - 5, point.getY() - 5, 10, 10));
            }
        }
        layer.paint(g2, transform);
        g2.setColor(Color.WHITE);
        g2.setFont(Fonts.get(14, true));
        g2.drawString(UISettings.formatDateTime(Instant.ofEpochMilli(dialog.getReplayTime())), 12, getHeight() - 12);
        g2.dispose();
    }
}
