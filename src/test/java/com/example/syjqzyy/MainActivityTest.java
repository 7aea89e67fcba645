/*
 * Drives MainActivity under Robolectric against a local HTTP server reached through the JVM's HTTP
 * proxy properties. It checks which URLs the WebView loads, the dialogs, toasts and intents
 * raised, and when the tab bar shows. The RecordingWebView shadow logs every loadUrl, including
 * javascript: calls; start builds a fresh activity with the site answering or not, and tests call
 * the WebViewClient callbacks directly to act as finished pages, followed links and load errors.
 */
package com.example.syjqzyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.example.bean.loginus;
import com.example.db.DatabaseService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.RecordingWebView.class)
public class MainActivityTest {
	static final String SITE = "http://booking.example/";
	static final String LOGIN = SITE + "mobileui/yygh/app/Login.aspx";
	/**
	 * Asset page the activity is expected to load when the site counts as unreachable.
	 */
	static final String ERROR_PAGE = "file:///android_asset/errore.html";

	/** Keeps every URL the WebView is told to load, in order. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		/**
		 * Static, so it outlives each activity; start clears it before building one.
		 */
		static final List<String> loaded = new ArrayList<String>();

		@Implementation
		protected void loadUrl(String url) {
			loaded.add(url);
			// Passing the call on keeps getLastLoadedUrl working alongside this log.
			super.loadUrl(url);
		}
	}

	private HttpServer site;
	private MainActivity activity;
	private WebView web;

	@After
	public void stopSite() {
		if (site != null) {
			site.stop(0);
		}
	}

	/** Starts MainActivity as Android does, with the booking site reached through the proxy settings. */
	private void start(boolean siteUp) throws IOException {
		// The proxy properties send the activity's requests for the booking host to the loopback
		// host; with siteUp false the port stays 1, and the down-site tests rely on nothing
		// answering there.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "1");
		if (siteUp) {
			// Port 0 lets the system pick a free port, which is read back below into
			// http.proxyPort.
			site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			site.createContext("/", exchange -> {
				// Every path answers 200 with length -1, meaning no body, so any page the app asks
				// for counts as reachable.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			});
			site.start();
			System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
		}
		// Cleared before setup, since creating the activity already loads its first page.
		RecordingWebView.loaded.clear();
		// setup runs create, start and resume, so the first load and the loading dialog exist on
		// return.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		web = activity.findViewById(R.id.wvp);
	}

	private WebViewClient client() {
		return shadowOf(web).getWebViewClient();
	}

	private String lastLoaded() {
		return shadowOf(web).getLastLoadedUrl();
	}

	/**
	 * Runs tasks posted to the main looper so their effects are in place before the assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLoadsLoginPageWithLoadingDialogAndHiddenTabBar() throws IOException {
		start(true);
		assertEquals(LOGIN, lastLoaded());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("努力加载中...", shadowOf((AlertDialog) loading).getTitle());
		assertEquals(View.GONE, activity.findViewById(R.id.main_radio).getVisibility());
	}

	@Test
	public void startShowsOwnErrorPageWhenSiteIsDownOrDoesNotAnswer() throws IOException {
		start(false);
		assertEquals(ERROR_PAGE, lastLoaded());
		// Opening the asset throws IOException if errore.html is absent, so the fallback page
		// really exists.
		activity.getAssets().open("errore.html").close();

		// The thread accepts one connection and answers only after 8 seconds, so the activity is
		// expected to treat a site that is too slow as down.
		try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread answerLate = new Thread(() -> {
				try (Socket asked = slow.accept()) {
					Thread.sleep(8000);
					asked.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
				} catch (Exception e) {
				}
			});
			// Daemon so the sleeping thread cannot keep the JVM alive; its exceptions are dropped
			// because the socket may already be closed.
			answerLate.setDaemon(true);
			answerLate.start();
			System.setProperty("http.proxyPort", String.valueOf(slow.getLocalPort()));
			// web is reassigned so lastLoaded reads the second activity's WebView.
			web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.wvp);
		}
		assertEquals(ERROR_PAGE, lastLoaded());
	}

	@Test
	public void finishedLoginPageClosesDialogAndFillsSavedLogin() throws IOException {
		start(true);
		// With no saved login, finishing the login page dismisses the dialog and loads nothing
		// more.
		client().onPageFinished(web, LOGIN);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(List.of(LOGIN), RecordingWebView.loaded);

		loginus saved = new loginus();
		// The double quote in the username must reach the page as a backslash-escaped quote inside
		// a double-quoted JavaScript string, while the single quote in the password passes
		// unchanged; each field gets its own javascript: URL, username first.
		saved.setUsername("zhang\"san");
		saved.setPwd("p'w");
		new DatabaseService(activity).saveConfigInfo(saved);
		client().onPageFinished(web, LOGIN);
		assertEquals(List.of(LOGIN,
				"javascript:document.getElementsByName('username')[0].value=\"zhang\\\"san\"",
				"javascript:document.getElementsByName('password')[0].value=\"p'w\""), RecordingWebView.loaded);
	}

	@Test
	public void tabButtonsLoadTheirPagesOrErrorPageWhenSiteIsDown() throws IOException {
		start(true);
		int[] buttons = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.button4 };
		// Paths are compared exactly, so each tab's letter case is part of what it must load.
		String[] pages = { "MobileUI/yygh/APP/ksxz.aspx", "MobileUI/grzx/APP/grzx.aspx",
				"mobileui/yygh/app/ksxz.aspx", "MobileUI/lxfsMB1.aspx" };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(SITE + pages[i], lastLoaded());
		}
		// After the server stops, a tab click must end on the error page, so reachability is
		// judged on each click, not only at start.
		site.stop(0);
		activity.findViewById(R.id.radio_button1).performClick();
		assertEquals(ERROR_PAGE, lastLoaded());
	}

	@Test
	public void exitAsksAndClosesOnlyOnConfirm() throws IOException {
		start(false);
		activity.findViewById(R.id.button3).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出预约挂号程序？", shadowOf(ask).getMessage());
		// Cancelling must leave the activity running; idle lets posted work run first so the check
		// means something.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.button3).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linksOpenViewIntentGoBackOrLoadAndShowTabBarOffLoginPages() throws IOException {
		start(true);
		View tabBar = activity.findViewById(R.id.main_radio);
		// Each scheme must leave the app as an ACTION_VIEW intent whose data is the link
		// unchanged.
		for (String link : new String[] { "mailto:a@b.cn", "geo:41.8,123.4", "tel:024123" }) {
			client().shouldOverrideUrlLoading(web, link);
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link, view.getDataString());
		}
		// The registration page loads but keeps the tab bar hidden, as the login page does; any
		// other page shows it.
		client().shouldOverrideUrlLoading(web, SITE + "mobileui/yygh/app/yhzc.aspx");
		assertEquals(SITE + "mobileui/yygh/app/yhzc.aspx", lastLoaded());
		assertEquals(View.GONE, tabBar.getVisibility());
		client().shouldOverrideUrlLoading(web, SITE + "x.aspx");
		assertEquals(View.VISIBLE, tabBar.getVisibility());
		shadowOf(web).setCanGoBack(true);
		// goback: must step back once when the WebView can, leaving the tab bar shown.
		client().shouldOverrideUrlLoading(web, "goback:");
		assertEquals(View.VISIBLE, tabBar.getVisibility());
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void loadErrorShowsCodeAndDescription() throws IOException {
		start(false);
		client().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", LOGIN);
		// Toast text is the code, a slash, then the description, so -2 with this description gives
		// the string below.
		assertEquals("-2/net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyGoesBackInWebViewOnlyWhenItCan() throws IOException {
		start(false);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// With nothing to go back to, back must not call goBack; once canGoBack is true, onKeyDown
		// must return true and go back once.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(0, shadowOf(web).getGoBackInvocations());
		shadowOf(web).setCanGoBack(true);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void optionsMenuInflates() throws IOException {
		start(false);
		// PopupMenu only supplies an empty Menu for onCreateOptionsMenu to inflate into.
		Menu menu = new PopupMenu(activity, web).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.menu_settings));
	}

	@Test
	public void datePickerOpensOnTodayAndSendsMonthCountedFromOne() throws IOException {
		start(false);
		((MainActivity.ProxyBridge) shadowOf(web).getJavascriptInterface("ProxyBridge")).getDateTime();
		idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
		// Calendar.DECEMBER is 11, so the 12 in the expected string shows the zero-based month
		// plus one; the day passes as is.
		picker.updateDate(2026, Calendar.DECEMBER, 16);
		picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
		assertEquals("javascript:setDateTime({\"date\":\"2026-12-16\"})", lastLoaded());
	}

	@Test
	public void showAlertDialogShowsTitleMessageAndOk() throws IOException {
		start(false);
		activity.showAlertDialog(activity, "系统提示", "预约成功", true);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("系统提示", shadowOf(alert).getTitle());
		assertEquals("预约成功", shadowOf(alert).getMessage());
		assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}
}
