package net.velnovia.utils.fonts;

import java.awt.Font;

/**
 * Fonts of the client's dialogs.
 */
public final class Fonts {

    private Fonts() {
    }

    /** @return the SansSerif logical font in the given size, bold or plain. */
    public static Font get(int size, boolean bold) {
        return new Font(Font.SANS_SERIF, bold ? Font.BOLD : Font.PLAIN, size);
    }
}
