package net.velnovia.core.analysis;

/**
 * The window an analyzer works over: the sample rate, its length in samples, and whether its
 * data is bogus.
 */
public record AnalysisWindow(double sampleRate, int length, boolean bogus) {
}
