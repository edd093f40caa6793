/*
 * Checks the launcher and the fixed info screens under Robolectric. The launch intent must resolve
 * to MainActivity, and each menu button must open its screen. The doctors button must show its
 * fragment, the slideshow must hold the expected images, and the HTML and image screens must load
 * their content. Activities are built with setup() so their views are ready. Started intents are
 * read back from the shadow activity in the order they were started.
 */
package com.solvevia.raazu.mechi_netralaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The launcher, the slideshow and the info screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static <T extends Activity> T launch(Class<T> screen) {
        // setup() creates, starts and resumes the activity, so its views are inflated and
        // clickable.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The page a WebView shows; loadData's data is read as a data: URL, which ends at its first '#'. */
    private static String page(WebView view) {
        // A screen may load its HTML with or without a base URL. The base-URL call is checked
        // first, and its data is used whole.
        ShadowWebView web = shadowOf(view);
        return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData().data.split("#")[0];
    }

    private static String html(Activity activity, int webViewId) {
        return page((WebView) activity.findViewById(webViewId));
    }

    private static void assertOpens(Activity from, int viewId, Class<?> screen) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity takes the oldest unread intent, so checking right after each
        // click pairs every click with its own intent.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensEveryScreen() {
        // The manifest's launcher entry for the package must name MainActivity.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solvevia.raazu.mechi_netralaya");
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class);
        // These two arrays repeat MainActivity's button-to-screen pairing, so a change there must
        // be mirrored here.
        int[] buttons = {R.id.btnAboutUs, R.id.btnChairman, R.id.btnInvestigation, R.id.btnAppointment,
                R.id.btnComplainSim, R.id.btnComplainSimIndian, R.id.btnComplainEmail, R.id.btnContactUs,
                R.id.btnAdmin};
        Class<?>[] screens = {About_Us.class, Chairman.class, Investigation.class, Appointment.class,
                Complain_Sim.class, Complain_Sim_Indian.class, Complain_Email.class, Contact_Us.class,
                AdminPanel.class};
        for (int i = 0; i < buttons.length; i++) {
            assertOpens(main, buttons[i], screens[i]);
        }
    }

    @Test
    public void doctorsButtonShowsProfileInContainer() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btnDoctors).performClick();
        // commit() applies the fragment transaction later on the main thread; idling the looper
        // applies it before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof Doctors);
        WebView profile = (WebView) shown.getView().findViewById(R.id.textContent);
        assertTrue(page(profile).contains("Vitreoretinal consultant"));
    }

    @Test
    public void slideshowShowsEachImageInArrayOrder() {
        ViewPager pager = (ViewPager) launch(MainActivity.class).findViewById(R.id.viewPager);
        // 37 pages in all. The sampled positions expect treatment1 at both 25 and 30, so the same
        // drawable appears twice in the slideshow.
        assertEquals(37, pager.getAdapter().getCount());
        int[] pages = {0, 25, 30, 36};
        int[] images = {R.drawable.new1, R.drawable.treatment1, R.drawable.treatment1, R.drawable.pharmacy1};
        for (int i = 0; i < pages.length; i++) {
            // instantiateItem builds the view for a position directly, without scrolling the
            // pager.
            View page = (View) pager.getAdapter().instantiateItem(pager, pages[i]);
            ImageView image = (ImageView) page.findViewById(R.id.imageView);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aboutUsLoadsFourPages() {
        About_Us about = launch(About_Us.class);
        assertTrue(html(about, R.id.textContent).contains("Henry Ford"));
        assertTrue(html(about, R.id.textContent1).contains("Dr Ravi M Basnet is the pioneer"));
        assertTrue(html(about, R.id.textContent2).contains("Panitanki is the nearest Indian town"));
        assertTrue(html(about, R.id.textContent3).contains("OPD funtions 7 days a week"));
    }

    @Test
    public void chairmanLoadsItsPage() {
        assertTrue(html(launch(Chairman.class), R.id.textContent).contains("easily accessible from India border"));
    }

    @Test
    public void investigationShowsHeadingAndNineImages() {
        // The content view's first child is a container whose own first child holds the heading
        // followed by the images.
        ViewGroup list = (ViewGroup) ((ViewGroup) launch(Investigation.class).findViewById(android.R.id.content))
                .getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        assertEquals("Investigation", ((TextView) list.getChildAt(0)).getText().toString());
        for (int i = 1; i <= 9; i++) {
            // The expected drawable is looked up by name, so child i must show the drawable named
            // investigation + i; e.g. child 3 shows investigation3.
            assertEquals(list.getResources().getIdentifier("investigation" + i, "drawable", list.getContext().getPackageName()),
                    shadowOf(((ImageView) list.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // Exactly ten children: the heading and nine images, with nothing after them.
        assertEquals(10, list.getChildCount());
    }

    @Test
    public void contactUsLocationOpensWhereTheHospitalIs() {
        Contact_Us contact = launch(Contact_Us.class);
        assertOpens(contact, R.id.location, Location.class);
        // The Location layout's first child is the TextView holding the location text.
        TextView where = (TextView) ((ViewGroup) launch(Location.class).findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(where.getText().toString().contains("Kakarvitta, which is on the Nepal-India border"));
    }

    @Test
    public void appointmentMenuOpensTheThreeForms() {
        // Each option on the appointment menu must open its own form.
        Appointment menu = launch(Appointment.class);
        assertOpens(menu, R.id.nepal, Appointment_Nepal.class);
        assertOpens(menu, R.id.india, Appointment_India.class);
        assertOpens(menu, R.id.email, Appointmeent_Email.class);
    }
}
