package net.velnovia.client.support.replay;

    /**
     * The icon kinds that ModePanel passes to ArchivedEventDialog.drawIcon.
     */
    enum DisplayMode {
        DEPTH, CLOCK, WAVE, PIN, 
    }
