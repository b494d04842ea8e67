// Stand-in for Apache Cordova 3's CordovaActivity (not the real library): only the members this app calls.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class CordovaActivity extends Activity {
    public WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.init(this);
    }

    public void init() {
        appView = new WebView(this);
        appView.getSettings().setJavaScriptEnabled(true);
        setContentView(appView);
    }

    public void setIntegerProperty(String name, int value) {
        getIntent().putExtra(name, value);
    }

    /** Shows the "splashscreen" drawable over the screen for time ms, then loads url. */
    public void loadUrl(final String url, int time) {
        final ImageView splash = new ImageView(this);
        splash.setImageResource(getIntent().getIntExtra("splashscreen", 0));
        addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ((ViewGroup) splash.getParent()).removeView(splash);
            appView.loadUrl(url);
        }, time);
    }
}
