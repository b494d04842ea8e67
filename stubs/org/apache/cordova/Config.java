// Stand-in for Apache Cordova 3's Config (not the real library): reads the start page from res/xml/config.xml.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class Config {
    private static String startUrl;

    public static void init(Activity action) {
        int id = action.getResources().getIdentifier("config", "xml", action.getPackageName());
        XmlResourceParser xml = action.getResources().getXml(id);
        try {
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG && "content".equals(xml.getName())) {
                    startUrl = "file:///android_asset/www/" + xml.getAttributeValue(null, "src");
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("res/xml/config.xml can't be read", e);
        } finally {
            xml.close();
        }
    }

    /**
     * Gives null when config.xml has no content tag, unlike Cordova 3, which falls back to
     * www/index.html.
     */
    public static String getStartUrl() {
        return startUrl;
    }
}
