package net.velnovia.utils;

import java.awt.Color;

/**
 * The colour scale of magnitudes and ratios: blue, green, yellow, red.
 */
public final class Scales {

    private static final Color[] STOPS = { Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED };

    private static final int SIZE = 256;

    private static Color[] table;

    private Scales() {
    }

    /** Builds the lookup table of the scale. */
    public static void load() {
        Color[] colors = new Color[SIZE];
        for (int i = 0; i < SIZE; i++) {
            double position = i / (SIZE - 1.0) * (STOPS.length - 1);
            int stop = Math.min((int) position, STOPS.length - 2);
            double t = position - stop;
            Color from = STOPS[stop];
            Color to = STOPS[stop + 1];
            colors[i] = new Color(mix(from.getRed(), to.getRed(), t), mix(from.getGreen(), to.getGreen(), t),
                    mix(from.getBlue(), to.getBlue(), t));
        }
        table = colors;
    }

    private static int mix(int from, int to, double t) {
        return (int) Math.round(from + (to - from) * t);
    }

    /** @return the colour at the fraction of the scale, clamped to 0..1. */
    public static Color getColor(double fraction) {
        double clamped = Math.max(0, Math.min(1, fraction));
        return table[(int) Math.round(clamped * (SIZE - 1))];
    }
}
