/*
 * Stand-in for the Android support library's ActionBar (appcompat-v7, shrunk method names), written for this
 * app: it hands each call to the framework android.app.ActionBar it wraps.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the title from a string resource. */
    public void a(int resId) {
        bar.setTitle(resId);
    }

    /** Shows or hides the up affordance on home. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows or hides the home element. */
    public void b(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    /** Shows the action bar. */
    public void a() {
        bar.show();
    }

    /** Shows the title. */
    public void b() {
        bar.setDisplayShowTitleEnabled(true);
    }

    /** Makes the home button clickable. */
    public void c() {
        bar.setHomeButtonEnabled(true);
    }
}
