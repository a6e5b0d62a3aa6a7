/*
 * Checks whether a newer app version exists, as an AsyncTask over the SettingAppVersion screen.
 * onPreExecute shows a loading dialog and stores it on the screen. doInBackground fetches this
 * package's store page with Jsoup and writes the version string it finds to latestVersion.
 * onPostExecute then dismisses the dialog, shows that version, and reveals the update button when
 * it is newer than appVersionName.
 */
package app.my.listener;

import android.os.AsyncTask;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB05_My.SettingAppVersion;
import com.sm1.EverySing.lib.Tool_App;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.math.BigInteger;

public class AppVersionCheckTask extends AsyncTask<Void, Void, Void> {

	public final SettingAppVersion versionScreen;

	public AppVersionCheckTask(SettingAppVersion version) {
		versionScreen = version;
	}

	@Override
	public Void doInBackground(Void... params) {
		String packageName = JMProject_AndroidApp.getApplication().getAppContext().getPackageName();
		// read the current version from the store page
		Document doc = null;
		// Stays null when the fetch fails or no element matches, and onPostExecute then skips both
		// the text and the button.
		String version = null;
		try {
			doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName).get();
			Elements spanElements = doc.select("span .htlgb");
			if (spanElements != null) {
				for (Element se : spanElements) {
					int rowSize = se.childNodeSize();
					// Elements with more than one child node are skipped, so only single-node
					// cells are tested.
					if (rowSize > 1) {
						continue;
					}
					String str = se.text();
					// The first remaining text that ends in "g" is taken, and the loop stops.
					if (str.endsWith("g")) {
						version = str;
						break;
					}
				}
			}
		} catch (Exception e) {
			// Network and parse errors are only logged, which leaves version null.
			e.printStackTrace();
		}

		// Written on the background thread and read in onPostExecute, which runs on the UI thread
		// after this returns.
		versionScreen.latestVersion = version;
		return null;
	}

	@Override
	public void onPostExecute(Void aVoid) {
		super.onPostExecute(aVoid);

		if (versionScreen.loadingDialog != null)
			versionScreen.loadingDialog.dismiss();

		if (versionScreen.appVersionName != null && versionScreen.latestVersion != null) {
			versionScreen.newVersionText.setText(LSA2.My.Setting77.get(versionScreen.latestVersion));

			// The comparison is numeric per dot-separated part, so "1.10.0" counts as newer than
			// "1.9.0".
			if (compareVersions(versionScreen.latestVersion, versionScreen.appVersionName) > 0) {
				versionScreen.updateButton.setVisibility(View.VISIBLE);
				versionScreen.updateButton.setOnClickListener(new AppUpdateClickListener(this));
			}
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		// Kept on the screen so that onPostExecute can dismiss it.
		versionScreen.loadingDialog = new DialogPageLoading(Tool_App.getCurrentMLContent(), null);
		versionScreen.loadingDialog.show();
	}

	/**
	 * Compares dot-separated parts left to right and returns the first nonzero result. A missing
	 * part counts as "0", so "2.0" equals "2", and "3.1" against "3.1.1" compares 0 with 1 and is
	 * negative. BigInteger keeps long digit runs from overflowing.
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		int n = Math.max(pa.length, pb.length);
		for (int i = 0; i < n; i++) {
			String sa = i < pa.length ? pa[i].trim() : "0";
			String sb = i < pb.length ? pb[i].trim() : "0";
			int c;
			// If either part has a non-digit, both are compared as text ignoring case. For
			// example, "10" against "9a" compares '1' with '9' and is negative.
			if (sa.matches("\\d+") && sb.matches("\\d+")) {
				c = new BigInteger(sa).compareTo(new BigInteger(sb));
			} else {
				c = sa.compareToIgnoreCase(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
