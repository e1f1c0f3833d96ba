/*
 * Declares an empty interface with no members to implement.
 */
package com.drasalor.business;

public interface AdDelegate {
}
