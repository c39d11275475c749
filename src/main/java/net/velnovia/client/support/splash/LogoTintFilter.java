/*
 * Used by SplashScreen in light themes to recolour the text logo; alpha is kept in both branches,
 * and each colour channel is inverted and then scaled by its own factor.
 */
package net.velnovia.client.support.splash;

import java.awt.image.RGBImageFilter;

// Inverts and darkens visible pixels so the logo stays readable on a light background
final class LogoTintFilter extends RGBImageFilter {
    private SplashScreen parentFrame;

    LogoTintFilter(SplashScreen parent) {
        this.parentFrame = parent;
    }

    @Override
    public int filterRGB(int x, int y, int rgb) {
        int a = (rgb >>> 24);
        if (a < 10) return rgb;
        int lr = 255 - ((rgb >> 16) & 0xFF);
        int lg = 255 - ((rgb >>  8) & 0xFF);
        int lb = 255 - ((rgb      ) & 0xFF);
        // A black pixel becomes 45, 56, 81 and a white one becomes black.
        double tr = 0.18, tg = 0.22, tb = 0.32;
        int nr = (int) (lr * tr);
        int ng = (int) (lg * tg);
        int nb = (int) (lb * tb);
        return (a << 24) | (nr << 16) | (ng << 8) | nb;
    }
}
