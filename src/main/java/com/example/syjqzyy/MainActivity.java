/*
 * Shows the app as one WebView loading remote booking pages, with a bottom bar whose page buttons
 * probe a URL over HTTP and load it or a bundled error page. The WebViewClient dismisses the
 * startup progress dialog, hides the bar on the login, registration and verification pages, shows
 * it after navigating elsewhere, and fills the login form from row 1 of DatabaseService. Page
 * script can ask ProxyBridge for a native date picker whose result returns through setDateTime.
 */
package com.example.syjqzyy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.example.bean.loginus;
import com.example.db.DatabaseService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends TabActivity {
	final Activity MyActivity = MainActivity.this;
	private Button homeButton, personalCenterButton, bookingButton, exitButton, contactButton;
	public RadioGroup radioGroup;
	public TabHost mth;
	private WebView mWebView;
	private ProgressDialog progressDialog;
	DatabaseService db = new DatabaseService(MainActivity.this);

	public static final String TAB_HOME = "首页";
	public static final String TAB_MSG = "信息";

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// permitAll lifts the main-thread network ban above GINGERBREAD, which isConnByHttp needs
		// because onCreate and the button listeners call it on the UI thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();

			StrictMode.setThreadPolicy(policy);
		}
		mWebView = findViewById(R.id.wvp);

		radioGroup = this.findViewById(R.id.main_radio);
		homeButton = this.findViewById(R.id.radio_button0);
		homeButton.setOnClickListener(new HomeButtonListener());
		personalCenterButton = this.findViewById(R.id.radio_button1);
		personalCenterButton.setOnClickListener(new PersonalCenterButtonListener());

		bookingButton = this.findViewById(R.id.radio_button2);
		bookingButton.setOnClickListener(new BookingButtonListener());
		exitButton = this.findViewById(R.id.button3);
		exitButton.setOnClickListener(new ExitButtonListener());
		contactButton = this.findViewById(R.id.button4);
		contactButton.setOnClickListener(new ContactButtonListener());
		// The bar stays hidden until shouldOverrideUrlLoading sees a navigation to a page other
		// than the three sign-in pages.
		radioGroup.setVisibility(View.GONE);
		// 允许WebView使用File协议
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		mWebView.setFocusable(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		System.out.println(2222222);
		// Page script can call the @JavascriptInterface methods as ProxyBridge.getDateTime().
		mWebView.addJavascriptInterface(new ProxyBridge(), "ProxyBridge");
		mWebView.requestFocus();
		mWebView.getSettings()
				.setUserAgentString(
						"Mozilla/5.0 (iPad; U; CPU OS 3_2 like Mac OS X; en-us) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B334b Safari/531.21.10");
		mWebView.setWebChromeClient(new MyWebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		new AlertDialog.Builder(this).create();
		System.out.println(33333333);
		progressDialog = ProgressDialog.show(this, "努力加载中...", "Loading...");
		System.out.println(44444444);

		mWebView.setWebViewClient(new WebViewClient() {
			// 网页加载完成时要做的工作
			public void onPageFinished(WebView view, String url) {
				// onPageFinished runs for every page but the dialog is shown once, so later calls
				// find it already dismissed.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				
				System.out.println(55555555);
				// The login URL is matched ignoring case, the registration and verification URLs
				// exactly; any of them hides the bar, and this block never shows it.
				if (mWebView.getUrl().equalsIgnoreCase("http://booking.example/MobileUI/yygh/APP/Login.aspx")||mWebView.getUrl().equals("http://booking.example/mobileui/yygh/app/yhzc.aspx")||mWebView.getUrl().equals("http://booking.example/mobileui/yygh/app/sfyz.aspx")) {
					radioGroup.setVisibility(View.GONE);
					// Autofill runs only on the login page; the try block swallows database or
					// script errors so a failure just skips filling.
					if (mWebView.getUrl().equalsIgnoreCase("http://booking.example/mobileui/yygh/app/Login.aspx")) {
						try {
							System.out.println("66666666666666666666666");
							// Only the row with id 1 is read, and the helper is closed straight
							// after the lookup.
							loginus savedLogin = db.findConfigInfo(1);
							db.close();
							if (savedLogin != null) {
								// JSONObject.quote wraps the value in double quotes and escapes
								// quotes and backslashes, making a valid JavaScript string
								// literal; ab"c becomes "ab\"c".
								mWebView.loadUrl("javascript:document.getElementsByName('username')[0].value="
										+ JSONObject.quote(savedLogin.getUsername()));
								mWebView.loadUrl("javascript:document.getElementsByName('password')[0].value="
										+ JSONObject.quote(savedLogin.getPwd()));
							}
						} catch (Exception exce) {
						}
					}
					
				}
				super.onPageFinished(view, url);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// 设定加载开始的操作
				super.onPageStarted(view, url, favicon);
			}

			// The toast joins code and text, so code -2 with its description shows as
			// "-2/description".
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				// 加载出错时提示错误码和描述

				Toast.makeText(MainActivity.this,
						errorCode + "/" + description, Toast.LENGTH_LONG).show();

			}

			// Always returns true, so the WebView never navigates by itself; each URL is handed to
			// another app, turned into a history step back, or loaded again into this view.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println(url);
				// Matching here is case-sensitive for all three URLs; any other spelling shows the
				// bar before it loads.
				if (url.equals("http://booking.example/mobileui/yygh/app/Login.aspx")||url.equals("http://booking.example/mobileui/yygh/app/yhzc.aspx")||url.equals("http://booking.example/mobileui/yygh/app/sfyz.aspx")) {
					radioGroup.setVisibility(View.GONE);
				} else {
					System.out.println(8);
					radioGroup.setVisibility(View.VISIBLE);
				}
				// mailto:, geo: and tel: open in whatever app handles ACTION_VIEW for the URI;
				// with none, startActivity throws ActivityNotFoundException.
				if ((url.startsWith("mailto:") || url.startsWith("geo:"))
						|| url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("goback:")) {
					// Any goback: URL steps back in history; the rest of it is ignored.
					mWebView.goBack();
				} else {
					view.loadUrl(url);

				}
				return true;
			}
		});
		// On a failed probe or a non-200 reply the bundled errore.html is shown instead of the
		// login page.
		if(isConnByHttp("http://booking.example/mobileui/yygh/app/Login.aspx"))
		{
		mWebView.loadUrl("http://booking.example/mobileui/yygh/app/Login.aspx");}
		else
		{mWebView.loadUrl("file:///android_asset/errore.html");
		}
		// Registers with the ExitApplication instance whose exit() the exit dialog's confirm
		// button calls.
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * Returns true only when the request answers 200; any other status, a malformed URL or an I/O
	 * error returns false. Each call blocks its thread for up to about 5 seconds to connect plus 5
	 * to read.
	 */
	public boolean isConnByHttp(String urlString) {

		boolean isConn = false;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(urlString);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000); // 设置连接超时时间为5秒
			connection.setReadTimeout(5000); // 设置读取超时时间为5秒
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				isConn = true;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			connection.disconnect();// 断开连接
		}
		// 判断HTTP状态码是否为200，为200时表示网络正常
		return isConn;

	}

	/**
	 * The page buttons share this pattern: probe the URL with isConnByHttp on the UI thread, then
	 * load it or errore.html.
	 */
	class HomeButtonListener implements OnClickListener {
		public void onClick(View v) {
			if(isConnByHttp("http://booking.example/MobileUI/yygh/APP/ksxz.aspx"))
			{
				mWebView.loadUrl("http://booking.example/MobileUI/yygh/APP/ksxz.aspx");}
			else
			{mWebView.loadUrl("file:///android_asset/errore.html");
			}
		}
	}

	class PersonalCenterButtonListener implements OnClickListener {
		public void onClick(View v) {
			if(isConnByHttp("http://booking.example/MobileUI/grzx/APP/grzx.aspx"))
			{
				mWebView.loadUrl("http://booking.example/MobileUI/grzx/APP/grzx.aspx");}
			else
			{mWebView.loadUrl("file:///android_asset/errore.html");
			}
		}
	}

	class BookingButtonListener implements OnClickListener {
		public void onClick(View v) {
			if(isConnByHttp("http://booking.example/mobileui/yygh/app/ksxz.aspx"))
			{
				mWebView.loadUrl("http://booking.example/mobileui/yygh/app/ksxz.aspx");}
			else
			{mWebView.loadUrl("file:///android_asset/errore.html");
			}
		}
	}
	/**
	 * Only the confirm button calls ExitApplication.exit(); cancel just closes the dialog.
	 */
	class ExitButtonListener implements OnClickListener {
		public void onClick(View v) {
			new AlertDialog.Builder(MainActivity.this)
			.setTitle("系统提示")
			.setMessage("是否退出预约挂号程序？")
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int whichButton) {
							ExitApplication.getInstance().exit();
							
						}
					})
			.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int whichButton) {
							
						}
					}).show();
		}
	}
	class ContactButtonListener implements OnClickListener {
		public void onClick(View v) {
			if(isConnByHttp("http://booking.example/MobileUI/lxfsMB1.aspx"))
			{
				mWebView.loadUrl("http://booking.example/MobileUI/lxfsMB1.aspx");}
			else
			{mWebView.loadUrl("file:///android_asset/errore.html");
			}
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	// 设置回退
	// 覆盖Activity类的onKeyDown(int keyCode,KeyEvent event)方法
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history while any exists and falls through to default key
		// handling only at the first page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) { // 表示按返回键
			mWebView.goBack(); // 后退
			return true; // 已处理
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * State lives in fields, so the latest picked date stays in date and json_date between calls.
	 */
	class ProxyBridge {
		String json_date;
		String date;
		/**
		 * Bound to the thread that constructs ProxyBridge, the UI thread in onCreate.
		 */
		Handler handler = new Handler();
		DatePickerDialog pickerDialog;
		/**
		 * Js调用Java方法
		 */
		@JavascriptInterface
		public void getDateTime() {
			// WebView calls interface methods on a background thread, so the dialog is built and
			// shown on the UI thread through handler.
			handler.post(new Runnable() {
				public void run() {
					Calendar calendar = Calendar.getInstance();
					pickerDialog = new DatePickerDialog(MainActivity.this,
							new DatePickerDialog.OnDateSetListener() {

								public void onDateSet(DatePicker view,
										int year, int monthOfYear,
										int dayOfMonth) {
									try {
										// DatePicker months start at 0, hence +1; there is no zero
										// padding, so month index 2 and day 5 give year-3-5.
										date = String.valueOf(year) + "-"
												+ String.valueOf(monthOfYear + 1)
												+ "-"
												+ String.valueOf(dayOfMonth);

										// Inlined as JSON, the call becomes
										// javascript:setDateTime({"date":"year-3-5"}), handing the
										// page an object with a date field.
										JSONObject map = new JSONObject();
										map.put("date", date);
										json_date = map.toString();
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// Java间接调用js方法，把选择到的时间返回
									mWebView.loadUrl("javascript:setDateTime("
											+ json_date + ")");
								}
							}, calendar.get(Calendar.YEAR), calendar
									.get(Calendar.MONTH), calendar
									.get(Calendar.DAY_OF_MONTH));
					pickerDialog.show();
				}
			});
		}
	}
}
