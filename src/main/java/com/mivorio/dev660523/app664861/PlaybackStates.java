/*
 * Groups a package-private enum of four player states, from Stopped to Paused.
 */
package com.mivorio.dev660523.app664861;

public final class PlaybackStates
{
	enum PlaybackState
	{
		Stopped,
		Preparing,
		Playing,
		Paused
	}
}
