/*
 * Keeps one lazily created shared registry of activities; each activity added stays in the list,
 * and exit finishes every registered one in the order added.
 */
package com.example.syjqzyy;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ExitApplication {
	private static ExitApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	// 登记打开的Activity
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有登记的Activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
	}
}
