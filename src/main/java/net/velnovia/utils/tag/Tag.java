/*
 * Declares an interface with no members; implementing it adds a type and no methods.
 */
package net.velnovia.utils.tag;

public interface Tag {

}
