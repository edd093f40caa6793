/*
 * Drives each appointment and complaint form under Robolectric. Pressing send with empty fields
 * must flag only the first empty field. A fully filled form must close and hand off either an SMS
 * draft or a mail chooser. The field, error and expected-text data are parallel: field i gets
 * error i and is filled with "v" + i, which is how the expected texts are spelled out. One test
 * also checks that, with no app able to take the SMS, each SMS form shows a toast and stays open.
 */
package com.solvevia.raazu.mechi_netralaya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The appointment and complaint forms, and what they hand to the SMS and mail apps. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Listed in the order the forms check them. fillAndSend fills them in this order, so
     * reordering the array changes which field each press expects to be flagged.
     */
    private static final int[] APPOINTMENT = {R.id.namein, R.id.addin, R.id.conin, R.id.emailin,
            R.id.agein, R.id.sexin, R.id.appointmentin, R.id.des};
    private static final String[] APPOINTMENT_ERRORS = {"Your Name Please !", "Your Address Please !",
            "Your Contact Please !", "Your Email Please !", "Your Age Please !", "Your Gender Please !",
            "Appointment Date Please !", "Problem Please !"};
    /**
     * Compared by plain string equality, so every label, the two spaces after each colon and each
     * newline must match the form's output character for character; v0 to v7 are the values
     * fillAndSend typed.
     */
    private static final String APPOINTMENT_TEXT = "Name:  v0\nAdddress:  v1\nContact:  v2\nEmail:  v3"
            + "\nAge:  v4\nSex:  v5\nAppointment Date:  v6\nMedical Problem:  v7";
    private static final int[] COMPLAINT = {R.id.namein, R.id.addin, R.id.conin, R.id.emailin, R.id.des};
    private static final String[] COMPLAINT_ERRORS = {"Your Name Please !", "Your Address Please !",
            "Your Contact Please !", "Your Email Please !", "Your Suggestion Please !"};
    private static final String COMPLAINT_TEXT = "Name:  v0\nAdddress:  v1\nContact:  v2\nEmail:  v3\nSuggestion:  v4";

    /**
     * Presses send while filling the fields in order: each press marks only the first empty field
     * and sends nothing. Returns what the press on the full form started; the form has closed.
     */
    private static Intent fillAndSend(Class<? extends Activity> form, int[] fields, String[] errors) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // clicks reach their listeners.
        Activity activity = Robolectric.buildActivity(form).setup().get();
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.add_products).performClick();
            // String.valueOf turns a missing error into the text "null". A field with no error
            // then fails as a readable mismatch rather than a NullPointerException.
            assertEquals(errors[i], String.valueOf(((EditText) activity.findViewById(fields[i])).getError()));
            if (i + 1 < fields.length) {
                // The next field must still be unflagged, which shows only the first empty field
                // gets an error.
                assertNull(((EditText) activity.findViewById(fields[i + 1])).getError());
            }
            // An incomplete press must start nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
            ((EditText) activity.findViewById(fields[i])).setText("v" + i);
        }
        activity.findViewById(R.id.add_products).performClick();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity also removes the intent from the shadow's queue; here it is the
        // single SMS or chooser intent started by the last press.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void smsFormsStayOpenWithoutAMessagingApp() {
        // With activity checking on, startActivity throws when no installed activity resolves the
        // intent, as on a device without an SMS app. The test expects a toast and an open form in
        // that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Class<?>[] forms = {Appointment_Nepal.class, Appointment_India.class, Complain_Sim.class, Complain_Sim_Indian.class};
        for (Class<?> form : forms) {
            Activity activity = Robolectric.buildActivity(form.asSubclass(Activity.class)).setup().get();
            // The class name prefix picks the field set: the eight appointment fields for
            // Appointment forms and the five complaint fields otherwise.
            for (int field : form.getSimpleName().startsWith("Appointment") ? APPOINTMENT : COMPLAINT) {
                ((EditText) activity.findViewById(field)).setText("v");
            }
            activity.findViewById(R.id.add_products).performClick();
            assertEquals("No messaging app installed.", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * An SMS draft is ACTION_SENDTO with an smsto: data URI holding the number, and the message in
     * the sms_body extra.
     */
    private static void assertSms(Intent sms, String to, String text) {
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(to, sms.getDataString());
        assertEquals(text, sms.getStringExtra("sms_body"));
    }

    /**
     * Mail goes through a chooser wrapping a plain-text ACTION_SEND intent with exactly one
     * recipient in EXTRA_EMAIL.
     */
    private static void assertMail(Intent chooser, String to, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {to}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appointmentNepalDraftsSms() {
        // The appointment forms share fields, errors and text; only the destination differs.
        assertSms(fillAndSend(Appointment_Nepal.class, APPOINTMENT, APPOINTMENT_ERRORS),
                "smsto:+9775550100002", APPOINTMENT_TEXT);
    }

    @Test
    public void appointmentIndiaDraftsSms() {
        assertSms(fillAndSend(Appointment_India.class, APPOINTMENT, APPOINTMENT_ERRORS),
                "smsto:+915550100001", APPOINTMENT_TEXT);
    }

    @Test
    public void appointmentEmailOffersMailApps() {
        assertMail(fillAndSend(Appointmeent_Email.class, APPOINTMENT, APPOINTMENT_ERRORS),
                "appointments@hospital.example", APPOINTMENT_TEXT);
    }

    @Test
    public void complaintDraftsSms() {
        assertSms(fillAndSend(Complain_Sim.class, COMPLAINT, COMPLAINT_ERRORS), "smsto:+15555550100", COMPLAINT_TEXT);
    }

    @Test
    public void complaintIndiaDraftsSms() {
        assertSms(fillAndSend(Complain_Sim_Indian.class, COMPLAINT, COMPLAINT_ERRORS), "smsto:+15555550101", COMPLAINT_TEXT);
    }

    @Test
    public void complaintEmailOffersMailApps() {
        assertMail(fillAndSend(Complain_Email.class, COMPLAINT, COMPLAINT_ERRORS), "feedback@eyeclinic.example", COMPLAINT_TEXT);
    }
}
