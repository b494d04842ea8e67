/*
 * Cordova activity that loads the web app and registers two JavaScript bridges. A db object is
 * exposed as "DbInterface". The activity itself is exposed as "AndroidCall", offering the
 * installed version code and short toasts. appContext is a static field set in onCreate, and both
 * bridge methods use it, so they rely on onCreate having run.
 */
package com.lorvatix.novastatnews;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lorvatix.dbutil.db;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class NovastatNewsat9pm extends CordovaActivity 
{
	protected db mDb = null;
	public NovastatNewsat9pm appPtr = null;
	public static Context appContext=null;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.init();
        // appPtr is a separate instance made with new, not this running activity. It is only
        // handed on to db.
        appPtr = new NovastatNewsat9pm();
        appContext=getApplicationContext();
        mDb = new db(appContext, appPtr);
        // Both bridges are registered before loadUrl, so the first page loaded can already call
        // them.
        this.appView.addJavascriptInterface(mDb, "DbInterface");
        this.appView.addJavascriptInterface(this, "AndroidCall");
        super.setIntegerProperty("splashscreen", R.drawable.splashscreen);
        super.loadUrl(Config.getStartUrl(), 3000);
    }
	/**
	 * Returns 0 when the package manager cannot find this app's own package name.
	 */
	@JavascriptInterface
	public static int getBuildVersion(){
		int versionNumber = 0;
		try {
			PackageManager packageManager=appContext.getPackageManager();			
			PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
			versionNumber = packageInfo.versionCode;	
			return versionNumber;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}	
		return versionNumber;		
	}
	@JavascriptInterface
	public void showToast(String toast) {
	        Toast.makeText(appContext, toast, Toast.LENGTH_SHORT).show();
	}	
}
