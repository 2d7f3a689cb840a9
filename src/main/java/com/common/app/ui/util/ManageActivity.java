/*
 * A process-wide singleton that records activities in two sets, a main set and a temporary set, so
 * callers can finish a whole group at once. exit and exitAllTmpActivity finish every member and
 * then empty their set, and exitAllActivity does both, main set first.
 */
package com.common.app.ui.util;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class ManageActivity {

    private static ManageActivity instance;

    /**
     * A HashSet keeps no order, so activities finish in no fixed order, and adding the same
     * activity twice keeps one entry.
     */
    private Set<Activity> activities = new HashSet<>();
    private Set<Activity> tmpActivities = new HashSet<>();

    private ManageActivity() {
    }

    public static synchronized ManageActivity getInstance() {
        if (instance == null)
            instance = new ManageActivity();
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }

        activities.clear();
    }

    //临时activity存储处理
    public void addTmpActivity(Activity activity) {
        tmpActivities.add(activity);
    }

    public void removeTmpActivity(Activity activity) {
        tmpActivities.remove(activity);
    }

    public void exitAllTmpActivity() {
        for (Activity activity : tmpActivities) {
            if (activity != null) {
                activity.finish();
            }
        }

        tmpActivities.clear();
    }

    public void exitAllActivity() {
        exit();
        exitAllTmpActivity();
    }
}
