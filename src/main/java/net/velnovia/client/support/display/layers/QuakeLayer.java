/*
 * For each quake, paint takes the event of its group and skips it if the subclass hides it.
 * Otherwise it draws the S front, then the P front, then an X at the epicentre. The fronts come
 * from the wall-clock time elapsed since the origin: TravelTable turns depth and seconds into an
 * angular distance, and front traces the circle at that distance. The transform passed in must map
 * longitude and latitude in degrees to pixels.
 */
package net.velnovia.client.support.display.layers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.Collection;

import net.velnovia.core.earthquake.model.QuakeEvent;
import net.velnovia.core.earthquake.model.QuakeModel;
import net.velnovia.core.geo.taup.TravelTable;

/**
 * Draws quakes on a map: each epicentre, and the P and S wave fronts as far as they have travelled
 * since the quake's origin.
 */
public abstract class QuakeLayer {

    private static final Color P_WAVE = new Color(90, 170, 255);
    private static final Color S_WAVE = new Color(255, 110, 60);
    private static final Color EPICENTRE = Color.WHITE;

    private final Collection<QuakeModel> quakes;

    protected QuakeLayer(Collection<QuakeModel> quakes) {
        this.quakes = quakes;
    }

    protected abstract boolean isHidden(QuakeEvent event);

    /**
     * @param transform maps longitude and latitude, in degrees, to pixels
     */
    public void paint(Graphics2D g, AffineTransform transform) {
        // The stroke is set once, and it applies to every front and mark drawn below.
        g.setStroke(new BasicStroke(2f));
        for (QuakeModel quake : quakes) {
            QuakeEvent event = quake.getGroup().event;
            if (isHidden(event)) {
                continue;
            }
            // A quake whose origin was 90 000 ms ago gives 90.0 seconds. An origin in the future
            // gives negative seconds, for which TravelTable returns 0, so no front is drawn.
            double seconds = (System.currentTimeMillis() - quake.getOrigin()) / 1000.0;
            g.setColor(S_WAVE);
            // The S front is drawn first so that the P front is painted over it where the two
            // meet.
            g.draw(front(transform, event, TravelTable.getSWaveAngle(event.depth(), seconds)));
            g.setColor(P_WAVE);
            g.draw(front(transform, event, TravelTable.getPWaveAngle(event.depth(), seconds)));

            Point2D centre = transform.transform(new Point2D.Double(event.lon(), event.lat()), null);
            g.setColor(EPICENTRE);
            // Two diagonals 12 px across make the X. They are drawn in pixel space, so the mark
            // keeps the same size at any scale.
            g.draw(new Line2D.Double(centre.getX() - 6, centre.getY() - 6, centre.getX() + 6, centre.getY() + 6));
            g.draw(new Line2D.Double(centre.getX() - 6, centre.getY() + 6, centre.getX() + 6, centre.getY() - 6));
        }
    }

    /** @return the points at that angular distance from the epicentre, in pixels */
    private static Path2D front(AffineTransform transform, QuakeEvent event, double degrees) {
        Path2D path = new Path2D.Double();
        // An angle of zero or less means the wave has not yet reached the surface, so an empty
        // path is returned and nothing is drawn.
        if (degrees <= 0) {
            return path;
        }
        double lat = Math.toRadians(event.lat());
        double distance = Math.toRadians(degrees);
        // Stepping the bearing by 3 degrees traces the circle with 120 points.
        for (int bearing = 0; bearing < 360; bearing += 3) {
            double b = Math.toRadians(bearing);
            // This is the spherical destination point for a start latitude, an angular distance
            // and a bearing. At bearing 0 it reduces to asin(sin(lat + distance)), which is lat +
            // distance, straight north.
            double pointLat = Math.asin(Math.sin(lat) * Math.cos(distance)
                    + Math.cos(lat) * Math.sin(distance) * Math.cos(b));
            // The longitude is not folded into the range -180 to 180, so a front that crosses the
            // antimeridian goes past it instead of jumping to the other edge of the map.
            double pointLon = event.lon() + Math.toDegrees(Math.atan2(Math.sin(b) * Math.sin(distance) * Math.cos(lat),
                    Math.cos(distance) - Math.sin(lat) * Math.sin(pointLat)));
            Point2D point = transform.transform(new Point2D.Double(pointLon, Math.toDegrees(pointLat)), null);
            if (bearing == 0) {
                path.moveTo(point.getX(), point.getY());
            } else {
                path.lineTo(point.getX(), point.getY());
            }
        }
        // Closing the path joins the point at bearing 357 back to the start at bearing 0.
        path.closePath();
        return path;
    }
}
