/*
 * Color helpers: state arrays for building selectors, a brightness test, a darkening step and the
 * CIEDE2000 distance between two L*a*b* colors. All members are static and keep no state.
 */
package com.mivorio.dev660523.app664861;

import android.graphics.Color;

public final class ColorUtils
{
	/**
	 * A negated state attribute matches when that state is off; stateEmpty matches every state, so
	 * it belongs last in a selector.
	 */
	final static int[] stateDisabled = {-android.R.attr.state_enabled};
	final static int[] stateFocused = {android.R.attr.state_focused};
	final static int[] stateActivated= {android.R.attr.state_activated};
	final static int[] statePressed = {android.R.attr.state_pressed};
	final static int[] stateChecked = {android.R.attr.state_checked};
	final static int[] stateSelected = {android.R.attr.state_selected};		
	final static int[] stateNotPressedNotFocused = {-android.R.attr.state_pressed, -android.R.attr.state_focused};		
	final static int[] stateEmpty = {};
	final static int[] statePressedEnabled = {android.R.attr.state_pressed, android.R.attr.state_enabled};		
	final static int[] stateFocusedEnabled = {android.R.attr.state_focused, android.R.attr.state_enabled};		
	final static int[] stateCheckedEnabled = {android.R.attr.state_checked, android.R.attr.state_enabled};		
	final static int[] stateSelectedEnabled = {android.R.attr.state_selected, android.R.attr.state_enabled};		
	
	
    // weighted perceived brightness below 130
    public static boolean isDark(final int pixel) 
    {
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            // Squared weighted channels are compared with 130 squared (16900) to avoid a square
            // root. Example: pure red gives 0.241*65025 = 15671, which is dark; pure green gives
            // 44932, which is not.
            return (int)(0.241d*(r*r) + 0.691d*(g*g) + 0.068d*(b*b)) < 130*130;
    }

	public static int darken(final int color)
	{
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// set to 80% value
		hsv[2] *= 0.8f;
		
		// HSVToColor without an alpha argument returns an opaque color, so any alpha in the input
		// is dropped.
		return Color.HSVToColor(hsv);
	}
	
	/**
	 * CIEDE2000 difference of two colors given as L*a*b* triples.
	 * 
	 * @param lab1 first color
	 * @param lab2 second color
	 * @return CIEDE2000 color distance
	 */
	public static double deltaE2000(double[] lab1, double[] lab2)
	{
		double kL = 1;
		double kC = 1;
		double kH = 1;

		double deltaLPrime = lab2[0] - lab1[0];
		double lBar = (lab1[0] + lab2[0]) / 2;
		double c1 = Math.sqrt(lab1[1] * lab1[1] + lab1[2] * lab1[2]);
		double c2 = Math.sqrt(lab2[1] * lab2[1] + lab2[2] * lab2[2]);
		double cBar = (c1 + c2) / 2;
		double cTo7 = Math.pow(cBar, 7);
		// Example: at cBar = 25 the root is sqrt(0.5) = 0.707, so g = 0.146 and a* grows by 14.6%;
		// g falls toward 0 as chroma rises.
		double g = (1 - Math.sqrt(cTo7 / (cTo7 + Math.pow(25.0, 7.0)))) / 2;
		double a1Prime = lab1[1] * (1 + g);
		double a2Prime = lab2[1] * (g + 1);
		double c1Prime = Math.sqrt(a1Prime * a1Prime + lab1[2] * lab1[2]);
		double c2Prime = Math.sqrt(a2Prime * a2Prime + lab2[2] * lab2[2]);
		double cBarPrime = (c1Prime + c2Prime) / 2;
		double deltaCPrime = c2Prime - c1Prime;
		double h1Prime = Math.atan2(lab1[2], a1Prime);
		// atan2 returns values in (-π, π]; adding 2π to negative angles puts both hues in [0, 2π).
		h1Prime += (h1Prime < 0 ? 1 : 0) * 2 * Math.PI;
		double h2Prime = Math.atan2(lab2[2], a2Prime);
		h2Prime += (h2Prime < 0 ? 1 : 0) * 2 * Math.PI;
		double deltaHPrime;
		// Hues more than π apart are measured the short way round: h1 = 350°, h2 = 10° gives 10 -
		// 350 + 360 = 20°.
		if (Math.abs(h1Prime - h2Prime) <= Math.PI)
		{
			deltaHPrime = h2Prime - h1Prime;
		} else
		{
			deltaHPrime = h2Prime <= h1Prime ? h2Prime - h1Prime + 2 * Math.PI : h2Prime - h1Prime - 2 * Math.PI;
		}
		double deltaHBigPrime = 2 * Math.sqrt(c1Prime * c2Prime) * Math.sin(deltaHPrime / 2);
		double hBarPrime;
		if (Math.abs(h1Prime - h2Prime) <= Math.PI)
		{
			hBarPrime = (h1Prime + h2Prime) / 2;
		} else
		{
			// Same wrap for the mean: h1 = 200°, h2 = 10° gives (200 + 10 + 360) / 2 = 285°, the
			// middle of the shorter arc.
			hBarPrime = (h1Prime + h2Prime + 2 * Math.PI) / 2;
		}
		double t = 1 - 0.17 * Math.cos((hBarPrime - (Math.PI / 6))) + 0.24 * Math.cos(2 * hBarPrime) + 0.32 * Math.cos(3 * hBarPrime + (Math.PI / 30)) - 0.20
				* Math.cos(4 * hBarPrime - (63 * Math.PI / 180));
		double lBarPrimeSquared = (lBar - 50) * (lBar - 50);
		double sL = 1 + ((0.015 * lBarPrimeSquared) / Math.sqrt(20 + lBarPrimeSquared));
		double sC = 1 + 0.045 * cBarPrime;
		double sH = 1 + 0.015 * cBarPrime * t;
		// Rotation peaks at π/6 when the mean hue is 275° and fades with a 25° width on either
		// side; rt then couples the chroma and hue terms in the final sum.
		double deltaThetaRadians = Math.PI / 6 * Math.exp(-(((180 / Math.PI * hBarPrime) - 275) / 25) * (((180 / Math.PI * hBarPrime) - 275) / 25));
		double cBarPrimeTo7 = Math.pow(cBarPrime, 7);
		double rc = 2 * Math.sqrt(cBarPrimeTo7 / (cBarPrimeTo7 + Math.pow(25, 7)));
		double rt = -rc * Math.sin(2 * deltaThetaRadians);

		double deltaE = Math.sqrt(((deltaLPrime / (kL * sL)) * (deltaLPrime / (kL * sL))) + ((deltaCPrime / (kC * sC)) * (deltaCPrime / (kC * sC)))
				+ ((deltaHBigPrime / (kH * sH)) * (deltaHBigPrime / (kH * sH))) + (rt * (deltaCPrime / (kC * sC)) * (deltaHBigPrime / (kH * sH))));
		return deltaE;
	}

}
