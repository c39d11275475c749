/*
 * Declares one no-argument method that returns a label as a string.
 */
package net.velnovia.utils.label;

public interface LabelProvider {
    String getLabel();
}
