/*
 * Paints components fitted with the themed delegates into off-screen RGB images. It then checks
 * chosen pixels against DelegatePalette colours. The shared helper sizes and lays out each
 * component before painting.
 */
package net.velnovia.d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class ThemedDelegatesTest {

    private static BufferedImage paint(JComponent component, int width, int height) {
        component.setSize(width, height);
        component.doLayout();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        component.paint(g);
        g.dispose();
        return image;
    }

    @Test
    void scrollBarPaintsTrackAndThumbInThePalette() {
        JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL, 0, 20, 0, 100);
        bar.setUI(new ThemedScrollBarUI());
        BufferedImage image = paint(bar, 14, 200);
        // The extent of 20 in a range of 0 to 100 at value 0 puts the thumb in the top fifth of
        // the track. Row 20 falls on the thumb, and row 150 falls on bare track.
        assertEquals(DelegatePalette.scrollThumb.getRGB(), image.getRGB(7, 20));
        assertEquals(DelegatePalette.scrollTrack.getRGB(), image.getRGB(7, 150));
    }

    @Test
    void sliderFillsTheTrackUpToTheThumb() {
        JSlider slider = new JSlider(0, 100, 50);
        slider.setUI(new ThemedSliderUI(slider));
        BufferedImage image = paint(slider, 200, 30);
        // The first row at x=40 with the fill colour finds the track. At value 50, x=160 on that
        // row lies past the thumb, so it must show the track colour. If no fill is drawn,
        // orElseThrow fails the test.
        int row = IntStream.range(0, 30).filter(y -> image.getRGB(40, y) == DelegatePalette.sliderFill.getRGB())
                .findFirst().orElseThrow();
        assertEquals(DelegatePalette.sliderTrack.getRGB(), image.getRGB(160, row));
    }

    @Test
    void disabledButtonTextIsDrawnInThePalettesColour() {
        JButton button = new JButton("Disabled");
        button.setUI(new ThemedButtonUI());
        button.setEnabled(false);
        BufferedImage image = paint(button, 120, 30);
        // Scans every pixel, mapping index i to x = i % 120 and y = i / 120.
        assertTrue(IntStream.range(0, 120 * 30)
                .anyMatch(i -> image.getRGB(i % 120, i / 120) == DelegatePalette.disabledText.getRGB()));
    }
}
