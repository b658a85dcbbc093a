/*
 * Robolectric tests that start MainActivity from the package's launch intent on a landscape
 * 800x480 dp screen. They check the WebView it shows, the HTML page it writes into the app's data
 * folder, and the Airpush requests recorded in the log by the Airpush stub. launch() is the shared
 * step that also asserts the loaded URL, the landscape orientation and the title-less window.
 */
package com.lansaTix.soldierTraning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityTest {
	private static final File DIR = new File("/data/data/com.lansaTix.soldierTraning");
	private static final File PAGE = new File(DIR, "swfViewer.html");

	private WebView launch() {
		var activity = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
				.getPackageManager().getLaunchIntentForPackage(DIR.getName())).setup().get();
		WebView webView = activity.findViewById(R.id.webview_compontent);
		// The page URL is asserted even when the page file was never written.
		assertEquals("file://" + PAGE, shadowOf(webView).getLastLoadedUrl());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		return webView;
	}

	@Test
	public void launchSetsUpWebViewAndRequestsAds() {
		// The data folder must exist before launch, or the activity writes no page.
		DIR.mkdirs();
		var settings = launch().getSettings();
		assertTrue(settings.getAllowFileAccess() && settings.getJavaScriptEnabled() && settings.supportZoom()
				&& settings.getUseWideViewPort() && settings.getPluginsEnabled());
		assertFalse(settings.getSavePassword() || settings.getSaveFormData());
		assertEquals(WebSettings.ZoomDensity.FAR, settings.getDefaultZoom());
		assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, settings.getLayoutAlgorithm());
		var ads = ShadowLog.getLogsForTag("Airpush");
		// Three requests are logged, and the push notification (test mode off) comes last.
		assertEquals(3, ads.size());
		assertEquals("push notification, test mode false", ads.get(2).msg);
	}

	@Test
	public void eachLaunchWritesPageAtDisplaySize() throws Exception {
		DIR.mkdirs();
		launch();
		String page = Files.readString(PAGE.toPath());
		// The embed size is the screen size minus 10 on each axis: 800x480 gives 790x470.
		assertTrue(page.contains("width=\"790\"  height=\"470\" type=") && page.contains("getflashplayer><param")
				&& page.contains("<embed src=\"file:///android_asset/SoldierInTraining.swf\""));
		// Only activities built after this call see the new 640x360 screen, so the second launch
		// must rewrite the page at 630x350.
		RuntimeEnvironment.setQualifiers("w640dp-h360dp");
		launch();
		assertTrue(Files.readString(PAGE.toPath()).contains("width=\"630\"  height=\"350\""));
	}

	@Test
	public void withoutDataFolderPageIsNotWrittenButStillLoaded() {
		// The page goes first because File.delete removes only empty folders.
		PAGE.delete();
		DIR.delete();
		launch();
		assertFalse(PAGE.exists());
	}
}
