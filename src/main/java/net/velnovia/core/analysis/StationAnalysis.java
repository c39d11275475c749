package net.velnovia.core.analysis;

import net.velnovia.core.source.SampleSource;

/**
 * The analysis of one station, fed by its sample source.
 */
public final class StationAnalysis {

    private final SampleSource source;

    public StationAnalysis(SampleSource source) {
        this.source = source;
    }
}
