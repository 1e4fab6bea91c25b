package android.app.wallpaper;

/**
 * Host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 35 lacks,
 * so WallpaperManager.getInstance fails without it.
 */
public final class WallpaperDescription {
}
