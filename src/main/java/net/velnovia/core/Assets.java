/*
 * Loads the bundled logo from the classpath when the class initialises. A missing resource fails
 * with a NullPointerException.
 */
package net.velnovia.core;

import java.awt.Image;
import java.util.Objects;

import javax.swing.ImageIcon;

/**
 * Images bundled with the client.
 */
public final class Assets {

    public static final Image logo = new ImageIcon(Objects.requireNonNull(
            ClassLoader.getSystemClassLoader().getResource("logo/logo.png"))).getImage();

    private Assets() {
    }
}
