/*
 * Stand-in for Glide 3's DecodeFormat (shrunk name com.bumptech.glide.load.a_2), written for this app from
 * its callers.
 */
package com.bumptech.glide.load;

public enum a_2 {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
