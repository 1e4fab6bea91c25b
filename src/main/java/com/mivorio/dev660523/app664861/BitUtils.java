/*
 * Reports whether bit 3 (value 0x08) is set in a flags integer.
 */
package com.mivorio.dev660523.app664861;

public final class BitUtils
{
    public static boolean hasFlagBit8(int flags)
    {
		return (flags & 0x08) != 0;
    }
}
