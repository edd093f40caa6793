/*
 * Fills four WebViews of the about_us layout with fixed descriptive text, each as its own
 * justified, coloured HTML document. For every view, onCreate starts a string with the opening
 * html, body and p tags, appends the text inside a font element, closes the tags, and passes the
 * result to loadDataWithBaseURL as UTF-8 text/html. The four blocks share no state. The only
 * ordering needed is that setContentView runs before any findViewById, because the views come from
 * that layout.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class About_Us extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires the superclass call before the activity sets up its own content.
		super.onCreate(savedInstanceState);
		//Show your layout XML
		setContentView(R.layout.about_us);
		// Each WebView needs its own full html/body document, because loadDataWithBaseURL replaces the whole
		// page.
		WebView content = (WebView) findViewById(R.id.textContent);
		String strValue1 = "<html><body>"
				+ "<p align=\"justify\">";
		// The \n escapes are only newlines in the HTML source; HTML collapses them to single
		// spaces, so the text shows as one flowing paragraph.
		strValue1 = strValue1
				+ "<font color=\"#461B7E\"> 'Quality means doing it right when no one is looking', Henry Ford.\n Welcome to Mechi Netralaya where we believe and strive for quality.\n Mechi Netralaya is governed under the guiding principles of providing medical and surgical ophthalmic services to patients with care, compassion and commitment.\n Mechi Netralaya is well known for its reliable, prompt and inexpensive expert ophthalmic care with state of art technology.\n Mechi Netralaya is situated in Kakarvitta, which is on the Nepal-India border at the eastern region of Nepal. Mechi River Bridge marks the boundary between Nepal and India.\n";

		// Closing tags go in reverse order of opening (font, then p, body and html), which keeps
		// the markup nested.
		strValue1 += "</font></p></body></html>";
		// A null base URL loads the string directly, with no site to resolve relative links
		// against; the trailing null is the history URL.
		content.loadDataWithBaseURL(null, strValue1, "text/html", "utf-8", null);
		WebView content1 = (WebView) findViewById(R.id.textContent1);
		String strValue2 = "<html><body>"
				+ "<p align=\"justify\">";
		strValue2 = strValue2
				+ "<font color=\"#461B7E\"> Dr Ravi M Basnet is the pioneer in the establishment of Mechi Netralaya.\n After having worked in the field of Ophthalmology in Nepal since the year 1997, he had a vision of establishing a fully fledged eye centre in his home town where he could serve the community which has helped him in numerous ways since his childhood.\n With this mission of altruistic community service Dr Ravi M Basnet established Mechi Netralaya in the year 2007. Since then till date Mechi Netralaya has developed itself leaps and bound to establish itself as, “A Centre Of Excellence In Phacoemulsification”, in the Eastern region of Nepal catering to needy patients of Nepal along with its neighbouring countries like India, Bhutan and Bangladesh.\n";

		strValue2 += "</font></p></body></html>";
		// The utf-8 argument matters here because this text contains curly quotation marks, which
		// would show garbled under a wrong charset.
		content1.loadDataWithBaseURL(null, strValue2, "text/html", "utf-8", null);
		WebView content2 = (WebView) findViewById(R.id.textContent2);
		String strValue3 = "<html><body>"
				+ "<p align=\"justify\">";
		strValue3 = strValue3
				+ "<font color=\"#461B7E\"> Panitanki is the nearest Indian town to Mechi Netralaya. One can easily travel without any hassle across the India-Nepal border by foot, by rickshaw or by one’s own vehicle.\n Easiest was to get to Mechi Netralaya from Panitanki is to get into a rickshaw charging a nominal amount, which will take less than 15 minutes to reach you till the gate of Mechi Netralaya.\n For individuals on foot, it is only 5 minutes of walking distance to Mechi Netralaya from Nepal Customs Check post.\n Ones travelling by their own vehicle have to approach the Nepal Customs with relevant vehicle documents for a day’s permit pass at a nominal charge and reach Mechi Netralaya in less than 2 minutes.\n Panitanki in turn is well connected by road from all the major cities and towns in Indian Territories.\n \n Latest addition is a broad gauge railway connection to Naxalbari, India, from where one can travel directly to Kakarvitta by Autorickshaw.\n Remember: Do not travel by Nepali Number Car of Bus, as there are drivers and agents who are waiting at the custom check post to misguide you and to harass you to travel by hired Nepal number car or bus. \n";

		strValue3 += "</font></p></body></html>";
		// This text also holds typographic apostrophes, so it relies on the same UTF-8
		// declaration.
		content2.loadDataWithBaseURL(null, strValue3, "text/html", "utf-8", null);
		// Same build-and-load sequence as the earlier blocks, for the fourth view.
		WebView content3 = (WebView) findViewById(R.id.textContent3);
		String strValue4 = "<html><body>"
				+ "<p align=\"justify\">";
		// Each sentence is its own concatenated literal ending in \n, which still renders as a
		// space, not a line break.
		strValue4 = strValue4
				+ "<font color=\"#461B7E\"> Mechi Netralaya's OPD funtions 7 days a week and its emergencies department 24 hrs a day.\n"
				+ "Patient reports to the reception of the hospital.\n"
				+ "Detailed history about the patient's problem are noted by Ophthalmic Officers.\n"
				+ "After detailed history and required investigation, patient reports to the concerned doctor.\n"
				+ "If needed, patient is advised surgery and admission in the hospital.\n"
				+ "In case patients wish to come for surgery on later date, the patient is given the admission date and admission form is filled for further formalities.\n"
				+ "Except for emergency cases, admission to the hospital is done by appointment.\n"
				+ "Before admission, the patient is counseled by the concerned doctor regarding the treatment package.\n"
				+ "Surgery is performed on the same day.\n"
				+ "On next day after the post-operative examination and counseling, which is done by the concerned doctor, patient is handed over with detailed discharge summary, which includes doctor's advice on their further follow-up treatment, daily routine diet, and medical prescription.\n"
				+ "The doctors gives the patient all possible contact numbers so that they can feel free to contact the concerned doctor.\n";
		strValue4 += "</font></p></body></html>";
		content3.loadDataWithBaseURL(null, strValue4, "text/html", "utf-8", null);
	}

}
