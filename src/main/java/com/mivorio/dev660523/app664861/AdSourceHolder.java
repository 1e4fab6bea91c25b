/*
 * Declares an interface with no members of its own, only those inherited from AdSource.
 */
package com.mivorio.dev660523.app664861;

public interface AdSourceHolder extends AdSource {
}
