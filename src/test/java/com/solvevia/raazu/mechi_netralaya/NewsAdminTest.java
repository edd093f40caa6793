/*
 * Runs the admin and news screens against a NewsServer started for each test, with the news.server
 * property pointing JSONParser's requests at it. Background tasks run synchronously inside
 * execute(). Each click then idles the main looper so onPostExecute and any toasts are done before
 * the assertions. The tests cover the password gate, the connectivity check on the news menu, and
 * listing, creating, editing and deleting entries. The server's entries map is the record of what
 * was sent.
 */
package com.solvevia.raazu.mechi_netralaya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import news.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The admin gate, the news menu, and the news screens against the stub news server. */
@RunWith(RobolectricTestRunner.class)
public class NewsAdminTest {

    /**
     * A fresh server per test, so entries added in one test never show up in another.
     */
    private NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer();
        // Must be set before any activity sends a request; JSONParser reads the property on every
        // call.
        System.setProperty("news.server", server.url());
        // Background work runs inside execute(); idling the main looper then runs onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Cleared so later requests, in this class or others, are not sent to a stopped server.
        System.clearProperty("news.server");
        server.stop();
    }

    /**
     * The click already ran doInBackground through the overridden executor; idling then runs the
     * posted onPostExecute and any toast.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row view straight from the adapter, so the check works without a laid-out
     * ListView.
     */
    private static String shownName(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Sends the same three extras AllProductsActivity puts on its intent, so EditProductActivity
     * can be tested without the list screen.
     */
    private EditProductActivity edit(String pid, String name, String description) {
        Intent in = new Intent().putExtra("location1", pid).putExtra("location2", name).putExtra("location4", description);
        return Robolectric.buildActivity(EditProductActivity.class, in).setup().get();
    }

    @Test
    public void adminGateOpensNewsMenuOnlyForThePassword() {
        AdminPanel gate = Robolectric.buildActivity(AdminPanel.class).setup().get();
        // The trailing space must make this a mismatch, so the comparison is exact with no
        // trimming.
        type(gate, R.id.txtpassword, "ADMIN_PASSWORD_PLACEHOLDER ");
        click(gate, R.id.btnadmin);
        assertEquals("Password Mismatch", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).getNextStartedActivity());
        type(gate, R.id.txtpassword, "ADMIN_PASSWORD_PLACEHOLDER");
        click(gate, R.id.btnadmin);
        // The right password must start MainScreenActivity and finish the gate.
        assertEquals(MainScreenActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void newsMenuOpensScreensOnlyWhenConnected() {
        MainScreenActivity menu = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        click(menu, R.id.btnViewProducts);
        assertEquals(AllProductsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.btnCreateProd);
        assertEquals(NewProductActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // With the active network info removed, ConnectionDetector reports no connection. The menu
        // must then show a toast and start nothing.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(menu, R.id.btnCreateProd);
        assertEquals("No Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void listShowsEntriesOpensOneAndReloadsAfterAChange() {
        server.add("Eye camp", "Free checks on Sunday");
        String pid = server.add("New OPD hours", "Open from 7 am");
        AllProductsActivity all = Robolectric.buildActivity(AllProductsActivity.class).setup().get();
        // setup() already ran the load task's background work; idling runs its onPostExecute,
        // which sets the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = all.getListView();
        // Rows follow the order in which entries were added to the server.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Eye camp", shownName(list, 0));
        assertEquals("New OPD hours", shownName(list, 1));

        // Tapping row 1 must send that entry's pid, name and description. The editor built from
        // the captured intent must show them in its three fields.
        shadowOf(list).performItemClick(1);
        ShadowActivity.IntentForResult opened = shadowOf(all).getNextStartedActivityForResult();
        assertEquals(EditProductActivity.class.getName(), opened.intent.getComponent().getClassName());
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, opened.intent).setup().get();
        assertEquals(pid, text(edit, R.id.inputPid));
        assertEquals("New OPD hours", text(edit, R.id.inpName));
        assertEquals("Open from 7 am", text(edit, R.id.inpDesc));

        server.entries.remove(pid);
        // The entry is removed on the server first. Delivering result code 100 must then make the
        // list reload and drop to one row.
        shadowOf(all).receiveResult(opened.intent, 100, null);
        shadowOf(Looper.getMainLooper()).idle();
        // list is still the same ListView; the reload set a new adapter on it, so the count comes
        // from the fresh data.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void createSendsEntryAndCloses() {
        NewProductActivity create = Robolectric.buildActivity(NewProductActivity.class).setup().get();
        type(create, R.id.inputName, "Eye camp");
        type(create, R.id.inputDesc, "Free checks on Sunday");
        click(create, R.id.btnCreateProduct);
        // The stub must hold exactly one entry, with the typed name and description.
        assertArrayEquals(new String[] {"Eye camp", "Free checks on Sunday"}, server.entries.values().iterator().next());
        assertTrue(create.isFinishing());
    }

    @Test
    public void saveChangesEntryAndReportsReload() {
        String pid = server.add("Eye camp", "Sunday");
        EditProductActivity edit = edit(pid, "Eye camp", "Sunday");
        type(edit, R.id.inpName, "Eye camp moved");
        type(edit, R.id.inpDesc, "Monday");
        click(edit, R.id.btnSave);
        assertArrayEquals(new String[] {"Eye camp moved", "Monday"}, server.entries.get(pid));
        assertEquals("Successfully Updated....", ShadowToast.getTextOfLatestToast());
        // 100 is the result code that AllProductsActivity's onActivityResult treats as a reason to
        // reload.
        assertEquals(100, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deleteRemovesEntryAndReportsReload() {
        String pid = server.add("Eye camp", "Sunday");
        EditProductActivity edit = edit(pid, "Eye camp", "Sunday");
        click(edit, R.id.btnDelete);
        assertFalse(server.entries.containsKey(pid));
        assertEquals("Successfully Deleted....", ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void refusedSaveOrDeleteIsReportedAndLeavesScreenOpen() {
        server.add("Eye camp", "Sunday");
        // The server has no pid 99, so it refuses both calls. The first added entry, stored under
        // "1", must stay untouched, and the editor must remain open.
        EditProductActivity edit = edit("99", "Ghost", "None");
        click(edit, R.id.btnSave);
        assertEquals("Not Updated....", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.btnDelete);
        assertEquals("Not Deleted....", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"Eye camp", "Sunday"}, server.entries.get("1"));
        assertFalse(edit.isFinishing());
    }
}
