/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.org.xykj.base;

public interface Marker {
}
