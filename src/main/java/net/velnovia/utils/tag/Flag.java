/*
 * Declares an interface with no methods, so implementers gain a type but no behavior.
 */
package net.velnovia.utils.tag;

public interface Flag {
}
