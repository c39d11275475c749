package net.velnovia.core.analysis;

/**
 * What an analyzer gives out; each kind of analyzer makes its own.
 */
public interface AnalysisOutput {
}
