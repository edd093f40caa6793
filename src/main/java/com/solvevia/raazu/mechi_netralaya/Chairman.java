/*
 * Shows one fixed block of descriptive text in the chairman layout's WebView, as a justified,
 * coloured HTML string loaded once in onCreate.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Chairman extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Show your layout XML
		setContentView(R.layout.chairman);
		// The cast assumes textContent is a WebView in the chairman layout.
		WebView content = (WebView) findViewById(R.id.textContent);
		String strValue1 = "<html><body>"
				+ "<p align=\"justify\">";
		// The \n escapes render as spaces because HTML collapses whitespace, so the three passages
		// run together as one paragraph.
		strValue1 = strValue1 + "<font color=\"#461B7E\"> Mechi Netralaya is easily accessible from India border town of Panitanki. Even with the unstopping and unpredictable disturbances like Nepal Bandh, patients coming from far and wide can still be able to receive treatment from highly motivated team members of Mechi Netralaya.\n We believe in providing expert ophthalmic care in least time duration so that patients spend very less time away from home and receive the most needed treatment. To strive and make our belief true we operate patients on the same day (not done in most places at Nepal), so that they just have to stay overnight away from their home.\n Mechi Netralaya takes pride in pronouncing to be the only eye hospital in near vicinity to use state of art multifocal, yellow foldable posterior chamber intra ocular lenseswith 360 degree square edge, to minimize the most common complication of posterior capsular opacification after phacoemulsification cataract surgery.\n";

		// With a null base URL the string is loaded as is; unlike loadData, loadDataWithBaseURL
		// needs no percent-encoding of characters such as # or %.
		content.loadDataWithBaseURL(null, strValue1, "text/html", "utf-8", null);
	}
}
