/*
 * Hands the application to TakuSDKUtil.initSDK when the process starts, before any activity is
 * created.
 */
package projectdemo.smsf.com.projecttemplate;

import android.app.Application;

import projectdemo.smsf.com.projecttemplate.utils.taku.TakuSDKUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TakuSDKUtil.initSDK(this);
    }
}
