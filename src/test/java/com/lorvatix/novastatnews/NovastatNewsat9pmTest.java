/*
 * Robolectric tests that launch the NovastatNewsat9pm activity and reach the objects it exposes to
 * page JavaScript through the shadow of its WebView. One test checks the screen layout, the three
 * tables, and the splash that gives way to the start page after the main looper runs. Others drive
 * the "DbInterface" bridge with SQL and read results back by row and column, including across a
 * second launch and after failed statements. The remaining tests cover the "AndroidCall" bridge's
 * version and toast calls and the DatabaseHelper's insert, query and error fields.
 */
package com.lorvatix.novastatnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvatix.dbutil.DatabaseHelper;
import com.lorvatix.dbutil.db;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NovastatNewsat9pmTest {

    /**
     * setup() takes the activity through create, start and resume, so the WebView and its bridges
     * exist before any test reads them.
     */
    private static NovastatNewsat9pm launch() {
        return Robolectric.buildActivity(NovastatNewsat9pm.class).setup().get();
    }

    /** The object the page sees as window.name. */
    private static Object bridge(NovastatNewsat9pm app, String name) {
        // Returns the object the activity registered under that name, or null if none was
        // registered.
        return shadowOf(app.appView).getJavascriptInterface(name);
    }

    @Test
    public void startShowsWebViewWithTablesBridgesSplashThenStartPage() {
        NovastatNewsat9pm app = launch();
        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(app.appView, content.getChildAt(0));
        assertTrue(app.appView.getSettings().getJavaScriptEnabled());
        assertSame(app, bridge(app, "AndroidCall"));
        db sql = (db) bridge(app, "DbInterface");
        // Counting matching sqlite_master rows shows that all three tables were created at launch.
        // The table names are queried exactly as spelled here.
        sql.Execute("SELECT name FROM sqlite_master WHERE name IN ('SPECILAIZATION_DETAILS','LOGIN_DETAILS','VIDEO_LINKS')");
        assertEquals(3, sql.getRows());

        ImageView splash = (ImageView) content.getChildAt(1);
        assertEquals(R.drawable.splashscreen, shadowOf(splash.getDrawable()).getCreatedFromResId());
        // Nothing is loaded until the delayed post runs. Idling 3000 ms then removes the splash
        // and loads the start page, so the splash time must not exceed 3000 ms.
        assertNull(shadowOf(app.appView).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, content.getChildCount());
        assertEquals("file:///android_asset/www/index.html", shadowOf(app.appView).getLastLoadedUrl());
    }

    @Test
    public void dbInterfaceWritesAndReadsRowsKeptOnNextLaunch() {
        db sql = (db) bridge(launch(), "DbInterface");
        sql.Execute("INSERT INTO VIDEO_LINKS(video_id, title) VALUES (1, 'Intro')");
        sql.Execute("INSERT INTO VIDEO_LINKS(video_id, title) VALUES (2, 'Outro')");
        sql.Execute("UPDATE VIDEO_LINKS SET title = 'Recap' WHERE video_id = 2");

        // A fresh launch gets a new bridge, so the rows read back must have come from the stored
        // database rather than the old bridge's state.
        sql = (db) bridge(launch(), "DbInterface");
        sql.Execute("SELECT video_id, title FROM VIDEO_LINKS ORDER BY video_id");
        assertEquals(2, sql.getRows());
        assertEquals(2, sql.getCols());
        assertEquals("title", sql.getColumnName(1));
        assertEquals(1, sql.getColumnIndex("title"));
        assertEquals("Intro", sql.getData(0, 1));
        assertEquals("Recap", sql.getData(1, 1));
        sql.Execute("DELETE FROM VIDEO_LINKS WHERE video_id = 1");
        sql.Execute("SELECT title FROM VIDEO_LINKS");
        assertEquals(1, sql.getRows());
        sql.close();
        // After close, reading a cell gives an empty string and does not throw.
        assertEquals("", sql.getData(0, 0));
    }

    @Test
    public void dbInterfaceBadStatementGivesNoRowsAndOutOfRangeCellIsEmpty() {
        db sql = (db) bridge(launch(), "DbInterface");
        sql.Execute("SELECT 'a', 'b'");
        // Row 1 and column 2 both lie just outside the one-row, two-column result, and each gives
        // "".
        assertEquals("", sql.getData(1, 0));
        assertEquals("", sql.getData(0, 2));
        // Seeds id 7, so the identical insert in the loop fails when it runs.
        sql.Execute("INSERT INTO VIDEO_LINKS(video_id) VALUES (7)");
        // one fails as it compiles, one as it runs
        for (String bad : new String[] {"SELECT * FROM NO_SUCH_TABLE", "INSERT INTO VIDEO_LINKS(video_id) VALUES (7)"}) {
            // The good SELECT runs first, so zero rows and columns show that a failed statement
            // clears the earlier result rather than leaving it in place.
            sql.Execute("SELECT 'a', 'b'");
            sql.Execute(bad);
            assertEquals(0, sql.getRows());
            assertEquals(0, sql.getCols());
        }
    }

    @Test
    public void getBuildVersionGivesManifestVersionCode() {
        NovastatNewsat9pm call = (NovastatNewsat9pm) bridge(launch(), "AndroidCall");
        assertEquals(1, call.getBuildVersion());
    }

    @Test
    public void showToastShowsShortToast() {
        ((NovastatNewsat9pm) bridge(launch(), "AndroidCall")).showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void databaseHelperInsertsReadsReportsFailureAndCloses() {
        NovastatNewsat9pm app = launch();
        DatabaseHelper helper = new DatabaseHelper(app, app);
        ContentValues row = new ContentValues();
        row.put("doc_name", "Asha");
        // The same ContentValues is reused with doc_name overwritten, so two rows are added.
        // Ordering by doc_id puts "Ravi", the later insert, last.
        helper.insertRecord("LOGIN_DETAILS", null, row);
        row.put("doc_name", "Ravi");
        helper.insertRecord("LOGIN_DETAILS", null, row);
        Cursor cur = helper.getSQL("SELECT doc_name FROM LOGIN_DETAILS ORDER BY doc_id");
        // rpc is expected to hold the row count of the latest getSQL query.
        assertEquals(2, helper.rpc);
        cur.moveToLast();
        assertEquals("Ravi", cur.getString(0));

        helper.executeSQL("DROP TABLE NO_SUCH_TABLE");
        // A failed statement is expected to clear dbpass and to leave e_msg ending with "Sql :"
        // plus the statement. e_msg is also passed as the assertion message so a failure shows it.
        assertFalse(helper.dbpass);
        assertTrue(helper.e_msg, helper.e_msg.endsWith("Sql :DROP TABLE NO_SUCH_TABLE"));
        helper.closedb();
    }
}
