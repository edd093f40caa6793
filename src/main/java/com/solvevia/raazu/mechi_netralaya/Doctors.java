/*
 * Shows a doctor's biography as justified, colored text by loading an HTML string into the WebView
 * of the doctors layout.
 */
package com.solvevia.raazu.mechi_netralaya;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class Doctors extends Fragment {



    /**
     * The public no-argument constructor lets the framework re-create the fragment, for example
     * after a configuration change.
     */
    public Doctors(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.doctors, container, false);
        WebView webView = (WebView)rootView.findViewById(R.id.textContent);
        String text;
        // The align attribute justifies the paragraph, and the font tag opened next colors all of
        // the text until it closes.
        text = "<html><body><p align=\"justify\">";
        text+="<font color=\"#461B7E\"> After completing ICSE from St Josephs School, Darjeeling, West Bengal, in 1985 and HSE from St Xaviers College, Mumbai, Maharashtra, in 1987, Dr Alex K Morgan continued his journey to complete under graduation from Jawaharlal Nehru Medical College, Belgaum, Karnataka and Post graduation in Ophthalmology from Kasturba Medical College, Mangalore, Karnataka in 1992 and 1997 respectively. Since 1997 he has served people in very far-flung areas in Nepal. At present he is the only Vitreoretinal consultant in Mechi District of Nepal, after he completed. his super specialisation fellowship training in Vitreoretina from esteemed Sankara Netralaya, Chennai, India from 2004 to 2006.";
        text+="</font></p></body></html>";
        // A null base URL with utf-8 encoding renders the inline HTML with no page to resolve
        // relative links against.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        return rootView;
    }
}
