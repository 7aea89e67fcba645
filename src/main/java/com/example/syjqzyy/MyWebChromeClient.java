/*
 * A WebChromeClient subclass adding nothing, so every callback keeps its default.
 */
package com.example.syjqzyy;

import android.webkit.WebChromeClient;

public class MyWebChromeClient extends WebChromeClient {
}
