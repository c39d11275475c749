package net.velnovia.client.support.replay;

    /**
     * The icon kinds that ModePanel passes to DetailsDialog.drawIcon.
     */
    enum DisplayMode {
        DEPTH, CLOCK, WAVE, PIN, 
    }
