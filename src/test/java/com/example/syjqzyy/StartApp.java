package com.example.syjqzyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: launches MainActivity under Robolectric as Android does and prints what
 * the screen then holds. Run as README.md says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView web = activity.findViewById(R.id.wvp);
		System.out.println("WebView loaded: " + shadowOf(web).getLastLoadedUrl());
		System.out.println("Dialog shown: "
				+ shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		StringBuilder tabBar = new StringBuilder("Tab bar (hidden until a link is followed):");
		for (int id : new int[] { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.button4, R.id.button3 }) {
			tabBar.append(" [").append(((TextView) activity.findViewById(id)).getText()).append("]");
		}
		System.out.println(tabBar);
	}
}
