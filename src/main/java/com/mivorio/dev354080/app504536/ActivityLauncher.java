/*
 * Starts a screen in one of two ways: with a ready Intent, or from a class name joined to the app
 * package. Activity classes get an Intent with FLAG_ACTIVITY_CLEAR_TOP. Both Intent paths call
 * LifecycleTracker.prepare before LifecycleTracker.launch, passing an ActivityIntent wrapper. Any
 * other class is built with its no-argument constructor, and each method it declares named
 * runIntent is invoked with the activity.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void startIntent(Activity activity, Intent intent) {
        LifecycleTracker.prepare();
        LifecycleTracker.launch(activity, new ActivityIntent(activity, intent));
    }

    /**
     * className is relative to the app package: "Foo" in package "a.b" loads "a.b.Foo". title
     * is used only in session tracking.
     */
    public static void launchByName(Activity activity, String className, String title) {
        int index = 0;
        String fullClassName = activity.getPackageName() + "." + className;
        try {
            Class targetClass = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(targetClass)) {
                Intent intent = new Intent(activity, targetClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LifecycleTracker.prepare();
                LifecycleTracker.launch(activity, new ActivityIntent(activity, intent));
            } else {
                // Classes that are no activities are started through their runIntent method
                Object instance = targetClass.newInstance();
                // getDeclaredMethods lists only methods the class itself declares, so a runIntent
                // inherited from a superclass is not found.
                Method[] methods = targetClass.getDeclaredMethods();
                int count = methods.length;
                for (; index < count; index++) {
                    Method method = methods[index];
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(instance, activity);
                            // Tracking happens once per invoke that returns normally; an invoke
                            // that throws inside runIntent is swallowed below and leaves the title
                            // untracked.
                            SessionTracker.track(title);
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class launches nothing.
        } catch (InstantiationException | IllegalAccessException e) {
        }
    }
}
