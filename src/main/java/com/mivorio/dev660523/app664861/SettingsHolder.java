/*
 * Declares an empty, package-private final class with no members.
 */
package com.mivorio.dev660523.app664861;

final class SettingsHolder {
}
