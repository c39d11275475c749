/*
 * Declares one operation that builds a string from a text and three further string arguments.
 */
package net.velnovia.utils.label;

public interface LabelFormatter {
    String format(String text, String before, String after, String format);
}
