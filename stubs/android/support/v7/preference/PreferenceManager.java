/*
 * Stand-in for the Android support library's PreferenceManager (preference-v7), written for this
 * app: holds the current screen in preferenceScreen, inflates a res/xml preference screen and
 * gives the app's default shared preferences.
 */
package android.support.v7.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceManager {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public PreferenceScreen preferenceScreen;

    /** The default shared preferences of the app: "<package>_preferences". */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Reads the PreferenceScreen in the given XML resource. Its preferences go into root when root
     * is given (and root is returned); otherwise into a new screen.
     */
    public PreferenceScreen inflateFromResource(Context context, int xmlResId, PreferenceScreen root) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            PreferenceScreen screen = root;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("PreferenceScreen")) {
                    if (screen == null) {
                        screen = new PreferenceScreen(context);
                    }
                    readCommon(context, parser, screen);
                } else if (tag.equals("CheckBoxPreference")) {
                    if (screen == null) {
                        throw new InflateException(parser.getPositionDescription()
                                + ": CheckBoxPreference outside a PreferenceScreen");
                    }
                    CheckBoxPreference box = new CheckBoxPreference(context);
                    readCommon(context, parser, box);
                    box.defaultValue = parser.getAttributeBooleanValue(ANDROID_NS, "defaultValue", false);
                    screen.preferences.add(box);
                } else {
                    throw new InflateException(parser.getPositionDescription() + ": unknown preference " + tag);
                }
            }
            return screen;
        } catch (XmlPullParserException e) {
            throw new InflateException(e.getMessage(), e);
        } catch (IOException e) {
            throw new InflateException(e.getMessage(), e);
        } finally {
            parser.close();
        }
    }

    private static void readCommon(Context context, XmlResourceParser parser, Preference p) {
        p.key = parser.getAttributeValue(ANDROID_NS, "key");
        p.title = text(context, parser, "title");
        p.summary = text(context, parser, "summary");
    }

    /** An attribute that is either a string resource or literal text. */
    private static CharSequence text(Context context, XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (resId != 0) {
            return context.getText(resId);
        }
        return parser.getAttributeValue(ANDROID_NS, name);
    }
}
