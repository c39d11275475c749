/*
 * Declares an empty interface with no methods or constants.
 */
package net.velnovia.client.support;

public interface Marker {

}
