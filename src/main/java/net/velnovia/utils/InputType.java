package net.velnovia.utils;

/**
 * Kind of a station's input.
 */
public enum InputType {
    UNKNOWN
}
