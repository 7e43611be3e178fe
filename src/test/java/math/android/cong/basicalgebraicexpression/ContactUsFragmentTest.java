/*
 * Tests the contact form inside the home screen: openForm builds the home screen and opens the
 * form before every test, and each click idles the main looper so fragment work has finished. send
 * returns the intent the Send button started, and pick drives the attach button's chooser and
 * delivers a content URI back to the activity as the picked image. Gallery and Files are
 * registered under the authorities the picked URIs use, so the form's queries about a picked image
 * reach them: Gallery answers with a file path in the DATA column, Files with only a display name.
 * Pausing and resuming the controller mimics returning from the mail app.
 */
package math.android.cong.basicalgebraicexpression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact form, opened by the home screen's Contact button.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {

    /** A gallery whose images answer their DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true lets buildContentProvider create and register it.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/Pictures" + uri.getPath() + ".png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A provider whose images have a name but no DATA column; it keeps its last cursor. */
    public static class Files extends Gallery {
        /**
         * Static so the test can reach the cursor the form received and check that it closed it.
         */
        static MatrixCursor last;
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With only a display-name column, the form must still attach the file and show the
            // URI's path.
            last = new MatrixCursor(new String[]{"_display_name"});
            last.addRow(new Object[]{"photo.png"});
            return last;
        }
    }

    /**
     * Kept so tests can pause and resume the home screen as if returning from another app.
     */
    private ActivityController<BasicAlgebraicExpression> controller;
    private BasicAlgebraicExpression home;

    @Before
    public void openForm() {
        controller = Robolectric.buildActivity(BasicAlgebraicExpression.class).setup();
        home = controller.get();
        click(R.id.btnContactUs);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Idling commits fragment transactions and posted work before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent send() {
        click(R.id.btnSend);
        // Null when Send started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private void pick(Uri image) {
        click(R.id.btnAttachFile);
        // The attach button starts a chooser whose wrapped EXTRA_INTENT is an image GET_CONTENT
        // request.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // Delivers RESULT_OK with the image URI as data, as if the chooser returned a pick.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void sendMailsTheTypedOrDefaultMessageAndConfirmsOnReturn() {
        // With both fields empty the mail carries fixed default recipient, subject and body, and
        // no attachment.
        Intent mail = send();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mathapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Customer Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My message to Sample Studio.", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));

        ((EditText) home.findViewById(R.id.edtReasonForContactingUs)).setText("A question");
        ((EditText) home.findViewById(R.id.edtMessage)).setText("How do I type x squared?");
        mail = send();
        assertEquals("A question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("How do I type x squared?", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The first resume after a send shows the confirmation; the second shows none, so it
        // appears once per send.
        controller.pause().resume();
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        controller.pause().resume();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so Send
        // shows an error toast and the next resume adds no confirmation: the count grows by
        // exactly one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.btnSend);
        assertEquals("No app can send this message.", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void attachedImageGoesWithTheNextSendAndABadPickKeepsIt() {
        // Registers Gallery under the authority gallery, which the picked URI below names.
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        Uri image = Uri.parse("content://gallery/images/7");
        pick(image);
        TextView path = home.findViewById(R.id.tvAttchmentPath);
        // The label shows the URI's path, not the file path from the DATA column.
        assertEquals("/images/7", path.getText().toString());
        assertEquals(image, send().getParcelableExtra(Intent.EXTRA_STREAM));

        // No provider serves this authority, so the pick fails with a toast and the earlier
        // attachment and label stay.
        pick(Uri.parse("content://nowhere/images/8"));
        assertEquals("Can't attach this file. \nPlease try a different one.", ShadowToast.getTextOfLatestToast());
        assertEquals("/images/7", path.getText().toString());
        assertEquals(image, send().getParcelableExtra(Intent.EXTRA_STREAM));

        Robolectric.buildContentProvider(Files.class).create("files");
        Uri file = Uri.parse("content://files/images/9");
        pick(file);
        assertEquals("/images/9", path.getText().toString());
        // The form must close the cursor after reading the name.
        assertTrue(Files.last.isClosed());
        assertEquals(file, send().getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
