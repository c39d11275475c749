/*
 * Slider delegate that draws a 6 px rounded track and a 14×14 rounded, outlined thumb. The track
 * is filled in the palette fill colour from its left edge to the thumb centre when horizontal, or
 * from the thumb centre to its bottom when vertical. The base class lays out trackRect and
 * thumbRect, and the paint methods read them. setThumbLocation widens the repaint area because the
 * fill moves with the thumb. No focus is painted, and ticks use the palette tick colour.
 */
package net.velnovia.d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicSliderUI;

public final class ThemedSliderUI extends BasicSliderUI implements UIResource {

    /**
     * The cast requires a JSlider, and any other component throws ClassCastException.
     */
    public static ComponentUI createUI(JComponent component) {
        return new ThemedSliderUI((JSlider) component);
    }

    ThemedSliderUI(JSlider slider) {
        super(slider);
    }

    // Repaint the whole track plus old and new thumb area, since the filled part of the track changes too
    public final void setThumbLocation(int x, int y) {
        // The base moves thumbRect in place, so the old bounds are copied before the super call.
        Rectangle oldThumbRect = new Rectangle(thumbRect);
        super.setThumbLocation(x, y);
        Rectangle dirty = trackRect.union(oldThumbRect).union(thumbRect);
        // A 2 px margin on every side covers pixels that the outline and antialiased edges can
        // touch just outside the rectangles.
        slider.repaint(dirty.x - 2, dirty.y - 2, dirty.width + 4, dirty.height + 4);
    }

    protected final Dimension getThumbSize() {
        // The size is fixed for both orientations, and the base layout uses it to size thumbRect.
        return new Dimension(14, 14);
    }

    /**
     * The body is empty, so no focus rectangle is ever drawn.
     */
    public final void paintFocus(Graphics graphics) {}

    public final void paintTicks(Graphics graphics) {
        // The super call may set its own tick colour, so each per-tick method below sets the tick
        // colour again.
        graphics.setColor(DelegatePalette.sliderTicks);
        super.paintTicks(graphics);
    }

    protected final void paintMajorTickForHorizSlider(Graphics graphics, Rectangle rectangle, int x) {
        graphics.setColor(DelegatePalette.sliderTicks);
        super.paintMajorTickForHorizSlider(graphics, rectangle, x);
    }

    protected final void paintMajorTickForVertSlider(Graphics graphics, Rectangle rectangle, int y) {
        graphics.setColor(DelegatePalette.sliderTicks);
        super.paintMajorTickForVertSlider(graphics, rectangle, y);
    }

    protected final void paintMinorTickForHorizSlider(Graphics graphics, Rectangle rectangle, int x) {
        graphics.setColor(DelegatePalette.sliderTicks);
        super.paintMinorTickForHorizSlider(graphics, rectangle, x);
    }

    protected final void paintMinorTickForVertSlider(Graphics graphics, Rectangle rectangle, int y) {
        graphics.setColor(DelegatePalette.sliderTicks);
        super.paintMinorTickForVertSlider(graphics, rectangle, y);
    }

    public final void paintTrack(Graphics graphics) {
        final Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        if (slider.getOrientation() == JSlider.HORIZONTAL) {
            // This centres the 6 px band: with trackRect.y 10 and height 20, y is 10 + 10 - 3 =
            // 17, so the band covers 17 to 23 around 20.
            final int y = trackRect.y + trackRect.height / 2 - 3;

            // Background
            g2.setColor(DelegatePalette.sliderTrack);
            g2.fillRoundRect(trackRect.x, y, trackRect.width, 6, 8, 8);

            // Filled
            final int filled = thumbRect.x + thumbRect.width / 2 - trackRect.x;
            g2.setColor(DelegatePalette.sliderFill);
            g2.fillRoundRect(trackRect.x, y, Math.max(0, filled), 6, 8, 8);
        } else {
            // Centres the 6 px band across the track width, as in the horizontal case.
            final int x = trackRect.x + trackRect.width / 2 - 3;

            // Background
            g2.setColor(DelegatePalette.sliderTrack);
            g2.fillRoundRect(x, trackRect.y, 6, trackRect.height, 8, 8);

            // Filled (thumb to bottom)
            final int thumbCenter = thumbRect.y + thumbRect.height / 2;
            // Height runs from the thumb centre to the track bottom: with a track at y 10 and
            // height 100, and a thumb at y 40 and height 14, the centre is 47 and the filled
            // height is 110 - 47 = 63.
            final int filledHeight = trackRect.y + trackRect.height - thumbCenter;
            g2.setColor(DelegatePalette.sliderFill);
            g2.fillRoundRect(x, thumbCenter, 6, Math.max(0, filledHeight), 8, 8);
        }

        g2.dispose();
    }

    public final void paintThumb(Graphics graphics) {
        final Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Arcs of 10 on a 14 px thumb leave only short straight edges, so the thumb looks nearly
        // round.
        final RoundRectangle2D.Double thumb = new RoundRectangle2D.Double(
                thumbRect.x, thumbRect.y, thumbRect.width, thumbRect.height, 10, 10
        );
        // Fill first and outline second, so the outline sits on top.
        g2.setColor(DelegatePalette.sliderThumb);
        g2.fill(thumb);
        g2.setColor(DelegatePalette.sliderThumbOutline);
        g2.draw(thumb);
        g2.dispose();
    }
}
