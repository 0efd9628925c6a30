/*
 * Robolectric tests for the screen that opens a WhatsApp chat for a typed or picked phone number
 * with a message. open() can register a fake com.whatsapp activity for https VIEW intents, then
 * starts the screen from the main menu; assertChat checks the started intent and that the number
 * field is cleared afterwards. pickContact walks the contact route in order: register the Contacts
 * provider, press the contact button, grant READ_CONTACTS, deliver a picked contact URI as the
 * pick result, then resume. Started intents are consumed one at a time, so a null from started()
 * proves nothing further was launched.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppChatTest {
    private ActivityController<WhatsAppChat> controller;
    private WhatsAppChat chat;

    /** The phone's contacts: contacts 1, 3 and 4 have numbers, contact 2 none. */
    public static class Contacts extends ContentProvider {
        /**
         * Serves two kinds of query: a phone lookup keyed by the contact id in the first selection
         * argument, and a lookup of one contact by the id at the end of the URI.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A prefix match, so a phone URI with any appended path still takes this branch; an id
            // with no phone rows gets an empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DATA1});
                if (args[0].equals("1")) {
                    phones.addRow(new Object[]{"+91 98765 43210"});
                    phones.addRow(new Object[]{"+91 91111 22222"});
                }
                if (args[0].equals("3")) {
                    phones.addRow(new Object[]{"0 98765-43210"});
                }
                if (args[0].equals("4")) {
                    phones.addRow(new Object[]{"1800-180"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            String id = uri.getLastPathSegment();
            // For a URI ending in /3 this returns one row with id 3, name Contact 3 and has-phone
            // flag 1; only id 2 reports 0.
            contact.addRow(new Object[]{id, "Contact " + id, id.equals("2") ? "0" : "1"});
            return contact;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be installed; the write methods below are not
            // exercised by these tests.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void open(boolean whatsappInstalled) {
        // The package manager only resolves a WhatsApp chat when an activity with a VIEW, DEFAULT
        // and https filter is registered; without it the screen finds nothing to open.
        if (whatsappInstalled) {
            ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("https");
            shadowOf(Robolectric.setupActivity(Activity.class).getPackageManager()).addActivityIfNotPresent(whatsapp);
            shadowOf(Robolectric.setupActivity(Activity.class).getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        }
        Intent intent = Screens.fromMain(R.id.whatsapp_chat);
        // Confirms the main menu entry leads to this screen before building it with the same
        // intent.
        assertEquals(WhatsAppChat.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(WhatsAppChat.class, intent).setup();
        chat = controller.get();
        // Lets work the screen posted during startup run before the test touches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private EditText number() {
        return chat.findViewById(R.id.edit_text);
    }

    private Intent started() {
        return shadowOf(chat).getNextStartedActivity();
    }

    private void assertChat(String phone) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        // The number gets a +91 prefix and the message is URL-encoded with spaces as plus signs:
        // 98765 with Hello from Patna gives phone=+9198765&text=Hello+from+Patna.
        assertEquals("https://api.whatsapp.com/send?phone=+91" + phone + "&text=Hello+from+Patna", intent.getDataString());
        assertEquals("", number().getText().toString());
    }

    @Test
    public void aNumberAndAMessageOpenTheChat() {
        open(true);
        ((EditText) chat.findViewById(R.id.edit_mex)).setText("Hello from Patna");
        // Touching the message field recolors the country code text and both underline views to
        // the default black.
        chat.findViewById(R.id.edit_mex).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        int black = chat.getResources().getColor(R.color.color_default_black);
        assertEquals(black, ((TextView) chat.findViewById(R.id.text_code)).getCurrentTextColor());
        assertEquals(black, ((ColorDrawable) chat.findViewById(R.id.view_color).getBackground()).getColor());
        assertEquals(black, ((ColorDrawable) chat.findViewById(R.id.view_2).getBackground()).getColor());
        number().setText("98765");
        chat.findViewById(R.id.bt).performClick();
        assertChat("98765");
    }

    @Test
    public void anEmptyNumberOrNoWhatsAppOpenNothing() {
        open(false);
        // An empty number only shows a toast; with a number but no WhatsApp registered, nothing is
        // started.
        chat.findViewById(R.id.bt).performClick();
        assertEquals("Enter Mobile Number To Start Charting...", ShadowToast.getTextOfLatestToast());
        number().setText("98765");
        chat.findViewById(R.id.bt).performClick();
        assertNull(started());
    }

    @Test
    public void theTenthDigitOpensTheChatOnce() {
        open(true);
        ((EditText) chat.findViewById(R.id.edit_mex)).setText("Hello from Patna");
        // Nine digits start nothing; appending the tenth opens the chat at once, and clearing the
        // field afterwards does not open a second one.
        number().setText("987654321");
        assertNull(started());
        number().append("0");
        assertChat("9876543210");
        assertNull(started());
    }

    private void pickContact(String id) {
        // Registered under the contacts authority so the screen's queries reach the fake provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        open(true);
        ((EditText) chat.findViewById(R.id.edit_mex)).setText("Hello from Patna");
        chat.findViewById(R.id.getting_contact).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        // Discards anything started so far, so the next intent read is the one started after the
        // grant.
        started();
        // The grant is handed back with request code 142, after which the screen must start an
        // ACTION_PICK.
        chat.onRequestPermissionsResult(142, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Pausing, stopping and restarting mirrors leaving the screen for the picker, and the
        // result is delivered before resume as it is when returning.
        controller.pause().stop().restart();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void aPickedContactsFirstNumberOpensTheChat() {
        pickContact("1");
        // Contact 1 has two numbers; the first, +91 98765 43210, becomes 9876543210 and opens one
        // chat, and the second is ignored.
        assertChat("9876543210");
        assertNull(started());
    }

    @Test
    public void aPickedNumberKeepsItsLastTenDigitsOrStaysInTheField() {
        pickContact("3");
        // 0 98765-43210 keeps its last ten digits, 9876543210; 1800-180 has only seven, so 1800180
        // stays in the field and no chat opens.
        assertChat("9876543210");
        pickContact("4");
        assertEquals("1800180", number().getText().toString());
        assertNull(started());
    }

    @Test
    public void aContactWithNoNumberFillsNothing() {
        // Contact 2's has-phone flag is 0, so the field stays empty and nothing starts.
        pickContact("2");
        assertEquals("", number().getText().toString());
        assertNull(started());
    }

    @Test
    public void aRefusedPermissionClosesTheScreen() {
        open(true);
        chat.findViewById(R.id.getting_contact).performClick();
        // Denying the request shows a toast and finishes the screen.
        chat.onRequestPermissionsResult(142, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please give Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void backAndBackBeforeTheKeyboardOpenMainActivity() {
        open(true);
        // Back starts MainActivity with the start1 enter animation; the back key seen before the
        // keyboard on the number field does the same.
        chat.onBackPressed();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(R.anim.start1, shadowOf(chat).getPendingTransitionEnterAnimationResourceId());
        number().onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
