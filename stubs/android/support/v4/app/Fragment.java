/*
 * Stand-in for the Android support library's Fragment (support-v4), written for this app: the framework
 * android.app.Fragment.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
