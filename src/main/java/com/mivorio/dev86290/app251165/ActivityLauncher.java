/*
 * Opens other screens through InterstitialController: each entry point wraps the target intent in
 * a DeferredIntent and passes it to InterstitialController.show after calling prepare.
 * launchActivityByName resolves a class name relative to the app package. An Activity subclass
 * gets an intent with FLAG_ACTIVITY_CLEAR_TOP. Any other class is built with its no-argument
 * constructor, and each declared method named runIntent is invoked with the activity.
 * ClassNotFound, Instantiation and IllegalAccess exceptions end the call silently, while an
 * InvocationTargetException only skips that method's screen report.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Methods for launching other Activities, either from an intent or by class name.
 */
public final class ActivityLauncher {

    public static void launchIntent(Activity activity, Intent intent) {
        InterstitialController.prepare();
        DeferredIntent deferredIntent = new DeferredIntent(activity, intent);
        InterstitialController.show(activity, deferredIntent);
    }

	public static void launchActivityByName(Activity activity, String pubCls, String pubAct) {
        // For example, package com.mivorio.dev86290.app251165 with pubCls "Help" resolves to
        // com.mivorio.dev86290.app251165.Help.
        String fullClsName = activity.getPackageName() + "." + pubCls;
        Method[] methods;
        try {
            Class<?> mainObjCls = Class.forName(fullClsName);
            if ( Activity.class.isAssignableFrom(mainObjCls) ) {
                Intent intent = new Intent(activity, mainObjCls);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                InterstitialController.prepare();
                DeferredIntent deferredIntent = new DeferredIntent(activity, intent);
                InterstitialController.show(activity, deferredIntent);
            } else {
                Object classObject = mainObjCls.newInstance();
                methods = mainObjCls.getDeclaredMethods();
                for(Method m : methods) {
                    if("runIntent".equals(m.getName())) {
                        try {
                            m.invoke(classObject, activity);

                            // This runs only when invoke returned normally, so a runIntent that
                            // throws reports no screen.
                            AnalyticsHelper.sendCustomScreen(pubAct);

                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
