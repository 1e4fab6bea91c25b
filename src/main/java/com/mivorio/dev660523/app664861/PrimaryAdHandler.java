package com.mivorio.dev660523.app664861;

/**
 * Ad stand-in: an ad network handler that is never created in this build.
 */
final class PrimaryAdHandler extends AdProvider {
}
