/*
 * Shows a bundled Flash movie full-screen in landscape. onCreate measures the window, sets up a
 * WebView with file access, plugins, JavaScript and zoom, has makeHtmlFile write a page sized to
 * that measurement, loads it by file URI, then starts Airpush dialog, icon and push ads. mWidth
 * and mHeight must be set before makeHtmlFile runs, because the page is built from them.
 */
package com.lansaTix.soldierTraning;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

import com.airpush.android.Airpush;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity 
{
	private static final int MENU_ITEM_1 = Menu.FIRST;
	private static final int MENU_ITEM_2 = Menu.FIRST + 1;

	private WebView mWebView;
	

	int mWidth = 0;
	int mHeight=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    // requestFeature has to run before setContentView, or Android throws.
	    this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Leaves a 10-pixel margin on each axis; an 800x480 display gives a 790x470 object.
		mWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth()-10;
		mHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight()-10;
		mWebView = findViewById(R.id.webview_compontent);
		mWebView.getSettings().setAllowFileAccess(true);
		WebSettings  wib = mWebView.getSettings();
		wib.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		wib.setUseWideViewPort(true);
		wib.setSavePassword(false);
		wib.setSaveFormData(false);
		wib.setAllowFileAccess(true);
		wib.setPluginsEnabled(true);
		wib.setDefaultZoom(ZoomDensity.FAR);
		wib.setSupportZoom(true); 
		wib.setJavaScriptEnabled(true);
		// The page is read from the app's data directory by file URI, which works because file
		// access was enabled above.
		mWebView.loadUrl(Uri.fromFile(makeHtmlFile()).toString());		
		Airpush air = new Airpush(this);
		air.startDialogAd();
		air.startIconAd();
		air.startPushNotification(false);
	
	}

	// Writes an HTML page embedding the bundled SWF into the app's data directory.
	private File makeHtmlFile(){
		String htmlTxt = "";
		// Any earlier page is deleted so every launch writes a fresh one; a createNewFile failure
		// is only logged.
		File tmpPath = new File("/data/data/"
				+ this.getPackageName() + "/"+ "swfViewer.html");
		
		if (tmpPath.exists())
		{
			tmpPath.delete();
		}
		try 
		{				
			tmpPath.createNewFile();	
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		htmlTxt+="<body bgcolor =\"#000000\">";
		htmlTxt+="  <center>\n";
		htmlTxt+="<object width=\""+String.valueOf(mWidth)+"\" "+" height=\"";
		htmlTxt+=String.valueOf(mHeight)+"\" ";		
		htmlTxt+="type=application/x-shockwave-flash ";
		htmlTxt+="pluginspage=http://www.macromedia.com/go/getflashplayer>";
		htmlTxt+="<param name=\"movie\" value=\"file:///android_asset/SoldierInTraining.swf\"";
		
		htmlTxt+=">";
		htmlTxt+="<embed src=\"file:///android_asset/SoldierInTraining.swf\"";
		htmlTxt+=" ></embed></object></center> </body>";
		
		
   		try (FileOutputStream out = new FileOutputStream(tmpPath))
		{
			
			// This getBytes overload copies each char's low byte, so the buffer needs one byte per
			// char.
			byte[] buf = new byte[htmlTxt.length()];
			
			htmlTxt.getBytes(0, htmlTxt.length(), buf, 0);
			
			out.write(buf, 0, buf.length);
			
			out.flush();
			
			out.close();			
		} 
	    catch (Exception e) 
		{
			e.printStackTrace();
		}
	
		return tmpPath;
	}
	
}
