package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this type of a newer Android in a method
 * signature; android-all 15 lacks it, so WallpaperManager can't load without this empty stand-in.
 */
public final class WallpaperDescription {
}
