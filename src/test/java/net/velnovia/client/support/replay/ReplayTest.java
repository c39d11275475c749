/*
 * Tests the replay of one archived quake received over loopback: opening it from the detail
 * dialog, the station's colour before and after its P wave, arrow keys moving the replay clock,
 * and the P front growing with the clock. Key presses are passed straight to the dialog's key
 * listeners, so no focus is needed. Scales and TravelTable are loaded once before any test, along
 * with the shared quake.
 */
package net.velnovia.client.support.replay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.velnovia.Gui;
import net.velnovia.client.LoopbackArchive;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.core.earthquake.model.QuakeEvent;
import net.velnovia.core.geo.taup.TravelTable;
import net.velnovia.ui.AnimationButton;
import net.velnovia.utils.Scales;

class ReplayTest {

    private static final long ORIGIN = 1795283109000L;
    /** At 0°, 0°, 10 km deep; its one station, 2° east, felt the P wave 3 s after the origin. */
    private static final String QUAKE = ORIGIN + ";0.0;0.0;10.0;5.2;900.0;;Gulf of Guinea;0.0,2.0,900.0,"
            + (ORIGIN + 3000);

    private static ArchivedQuake quake;

    @BeforeAll
    static void load() throws Exception {
        Scales.load();
        TravelTable.load();
        quake = LoopbackArchive.receive(QUAKE);
    }

    private static void press(ArchivedQuakeReplayDialog replay, int key, int times) {
        for (int i = 0; i < times; i++) {
            for (KeyListener listener : replay.getKeyListeners()) {
                listener.keyPressed(new KeyEvent(replay, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
            }
        }
    }

    /**
     * Projects the station's longitude and latitude through the view's transform to a pixel, then
     * reads that pixel from a fresh paint of the view.
     */
    private static int stationPixel(ReplayView view) throws Exception {
        ArchivedEventSource station = view.stations.get(0);
        Point2D point = view.transform().transform(
                new Point2D.Double(station.getLongitude(), station.getLatitude()), null);
        return Gui.paint(view).getRGB((int) point.getX(), (int) point.getY());
    }

    @Test
    void animationReplaysTheQuakeAndAStationShowsItsRatioOnlyAfterItsPWave() throws Exception {
        ArchivedEventDialog detail = ArchivedEventDialog.open(null, quake);
        Gui.onEdt(() -> {
            detail.setVisible(true);
            Gui.find(detail, AnimationButton.class).get(0).doClick();
        });
        Gui.await("the replay", () -> !Gui.showing(ArchivedQuakeReplayDialog.class).isEmpty());
        ArchivedQuakeReplayDialog replay = Gui.showing(ArchivedQuakeReplayDialog.class).get(0);
        assertEquals("Replay of M5.2 Gulf of Guinea", replay.getTitle());
        assertFalse(detail.isVisible());

        // Before its P wave the station shows the bottom of the scale; two right presses, 5 s
        // each, move the clock from about 5 s before the origin past the 3 s arrival, and then it
        // shows log10(900) / 3, about 2.954 / 3 = 0.985 of the scale.
        assertEquals(Scales.getColor(0).getRGB(), stationPixel(replay.view));
        press(replay, KeyEvent.VK_RIGHT, 2);
        assertEquals(Scales.getColor(Math.log10(900) / 3).getRGB(), stationPixel(replay.view));

        Gui.onEdt(() -> press(replay, KeyEvent.VK_ESCAPE, 1));
        Gui.await("the detail dialog again", detail::isVisible);
        assertFalse(replay.isDisplayable());
    }

    @Test
    void arrowKeysMoveTheReplayClock() throws Exception {
        ArchivedQuakeReplayDialog replay = new ArchivedQuakeReplayDialog(null, quake);
        // Building the dialog takes a moment of the replay's first seconds.
        assertEquals(ORIGIN - 5000, replay.getReplayTime(), 2000);
        press(replay, KeyEvent.VK_RIGHT, 3);
        // Three right presses and one down press must cancel out, so the down press takes back the
        // 15 s the rights added.
        press(replay, KeyEvent.VK_DOWN, 1);
        assertEquals(ORIGIN - 5000, replay.getReplayTime(), 200);
        press(replay, KeyEvent.VK_RIGHT, 1);
        // One right press moves the clock from 5 s before the origin to the origin, so a right
        // press is 5 s.
        assertEquals(ORIGIN, replay.getReplayTime(), 200);
        press(replay, KeyEvent.VK_LEFT, 2);
        // Two left presses from the origin reach 10 s before it, so a left press is also 5 s.
        assertEquals(ORIGIN - 10000, replay.getReplayTime(), 200);
    }

    @Test
    void theWaveFrontsGrowWithTheReplayClock() throws Exception {
        ArchivedQuakeReplayDialog replay = new ArchivedQuakeReplayDialog(null, quake);
        ReplayEventFilter layer = new ReplayEventFilter(null,
                List.of(new ReplayQuakeModel(replay, new QuakeEvent(0, 0, 10, 5.2, ORIGIN))));
        // 20 pixels a degree, the epicentre at (200, 200).
        AffineTransform transform = new AffineTransform(20, 0, 0, -20, 200, 200);
        int previous = 0;
        // From about 5 s before the origin, 13 presses of 5 s reach about 60 s after it, and 6
        // more reach about 90 s.
        for (int presses : new int[] { 13, 6 }) {
            press(replay, KeyEvent.VK_RIGHT, presses);
            BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            layer.paint(g, transform);
            g.dispose();
            double seconds = (replay.getReplayTime() - ORIGIN) / 1000.0;
            int radius = 199;
            // Scans inward along the row through the epicentre, from the right edge to the first
            // non-black pixel, which is taken as the front's radius.
            while (radius > 0 && image.getRGB(200 + radius, 200) == 0xFF000000) {
                radius--;
            }
            // The expected radius is the P wave's angular distance in degrees at that time, times
            // 20 pixels a degree, within 3 pixels.
            assertEquals(TravelTable.getPWaveAngle(10, seconds) * 20, radius, 3, "P front after " + seconds + " s");
            assertTrue(radius > previous);
            previous = radius;
        }
    }
}
