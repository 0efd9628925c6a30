/*
 * Lets the user open a WhatsApp chat with a ten-digit mobile number, typed or taken from a picked
 * contact, plus an optional prefilled message. The number field's text watcher and the send button
 * both build an api.whatsapp.com send link with a +91 prefix and the URL-encoded message, clear
 * the field and pass the link to the WhatsApp package if it can take it. Contact picking asks for
 * READ_CONTACTS on API 23 and above, and onActivityResult then writes the first number of the
 * chosen contact into the field. The shared flag Constants.contactPicked is what lets that number
 * survive onResume. The field's touch listener and the delayed tap in onResume reset that flag.
 */
package com.obrilia.bojpurihdvideosongs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLEncoder;

public class WhatsAppChat extends AppCompatActivity {
ImageView  menubar;
ImageView gettingcontact;
    Button button;
    EditText  message;
    TextView textViewcode;
    /**
     * Holds only the digits of the number; when its length reaches 10, the text watcher launches
     * the chat.
     */
    ChatEditText editText;
    /**
     * view and view2 are painted default black, as is the text of textViewcode, whenever either
     * input field is touched.
     */
    View view,view2;
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_chat);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window=this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbarcolor));
        }
        // Of these two flags only KEEP_SCREEN_ON stays set, since FULLSCREEN is cleared again a
        // few lines down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        button = findViewById(R.id.bt);
        editText = findViewById(R.id.edit_text);
        message = findViewById(R.id.edit_mex);
        textViewcode = findViewById(R.id.text_code);
        gettingcontact = findViewById(R.id.getting_contact);
        editText.setKeyImeChangeListener(new ChatEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                // Back reported by the field's key-IME hook opens MainActivity with the same
                // transition animations as onBackPressed.
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()){
                    Intent intent=new Intent(WhatsAppChat.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start1, R.anim.end1);
                }
            }
        });

        view = findViewById(R.id.view_color);
        view2 = findViewById(R.id.view_2);
        gettingcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Below API 23 the permission comes with the install, so the picker opens at once;
                // from 23 on, it opens only after onRequestPermissionsResult sees the grant for
                // request 142.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},142);

                }
                else {
                    // Resetting contactPicked lets the first number of the picked contact fill the
                    // number field in onActivityResult.
                    Constants.contactPicked=false;
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 1 is the only one onActivityResult acts on.
                    startActivityForResult(intent, 1);

                }

            }
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field ends the picked-contact state, so the next onResume clears
                // the field.
                Constants.contactPicked=false;
                textViewcode.setTextColor(getResources().getColor(R.color.color_default_black));
                view.setBackgroundColor(getResources().getColor(R.color.color_default_black));
                view2.setBackgroundColor(getResources().getColor(R.color.color_default_black));
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // behave as usual.
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on gaining and on losing focus alike, since hasFocus is not checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view2.setBackgroundColor(getResources().getColor(R.color.color_default_black));
                textViewcode.setTextColor(getResources().getColor(R.color.color_default_black));
                view.setBackgroundColor(getResources().getColor(R.color.color_default_black));
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // Ten digits counts as a full number, so the chat opens as soon as the tenth digit
                // is typed; setText in onActivityResult also fires this watcher, so a ten-digit
                // contact number opens it too.
                if (len== 10) {
                    PackageManager pm = getPackageManager();
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    try {
                        // URLEncoder.encode declares UnsupportedEncodingException, hence the try.
                        // For example, digits 9876543210 and message "hi there" give
                        // phone=+919876543210&text=hi+there.
                        String url = "https://api.whatsapp.com/send?phone=+91" + editText.getText().toString() + "&text=" + URLEncoder.encode(message.getText().toString(), "UTF-8");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse(url));
                        // Clearing re-enters afterTextChanged with length 0, which does nothing,
                        // so each number launches once.
                        editText.setText("");
                        // If nothing in the WhatsApp package can take the link, nothing opens and
                        // no message is shown.
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // Only emptiness is checked here, so unlike the watcher this sends a number of any
                // length.
                if(editText.getText().toString().isEmpty()){
                    Toast.makeText(WhatsAppChat.this, "Enter Mobile Number To Start Charting...", Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        String url = "https://api.whatsapp.com/send?phone=+91" + editText.getText().toString() + "&text=" + URLEncoder.encode(message.getText().toString(), "UTF-8");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse(url));
                        editText.setText("");
                        if (sendIntent.resolveActivity(pm) != null) {
                            startActivity(sendIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 142:

                // An empty grantResults, as when the request is cancelled, is treated as a denial.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Constants.contactPicked=false;
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 1);

                }else{
                    Toast.makeText(this, "Please give Permission", Toast.LENGTH_SHORT).show();
                    // Denial closes this screen altogether.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * toggleSoftInput toggles, so a call while the keyboard is already open hides it.
     */
    public void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
    private void showkeyboard(){
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInputFromInputMethod(editText.getWindowToken(), 0);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the action bar's Up button; the item is still passed to the
        // superclass afterwards.
        if (itemId == android.R.id.home) {

          startActivity(new Intent(WhatsAppChat.this, MainActivity.class));
          finish();
            overridePendingTransition(R.anim.start1, R.anim.end1);

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                // data is read only after RESULT_OK, so a cancelled pick leaves the field as it
                // was.
                Uri result = data.getData();

                Cursor cursor  = getContentResolver().query(result, null, null, null, null);
                if (cursor.getCount() > 0 ) {
                    if (cursor.moveToNext()) {
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.e("Names", name);

                        // HAS_PHONE_NUMBER is read as a string and parsed; a contact without a
                        // number skips the phone lookup and leaves the field unchanged.
                        String number = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));


                        if (Integer.parseInt(number) > 0) {
                            // Every phone row of that contact is fetched by its _ID; each is
                            // cleaned and shown in a toast, but only the first is written to the
                            // field.
                            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                            while (phoneCursor.moveToNext()) {
                                String phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                                Log.e("Number", phoneNo);
                                // Only the digits are kept, so spaces, dashes and brackets go.
                                phoneNo = phoneNo.replaceAll("[^0-9]", "");
                                // keep the last ten digits, dropping a country code such as "91"
                                // or a leading zero
                                if (phoneNo.length()>10){
                                    // For +91 98765-43210 the digits are 919876543210, twelve
                                    // long, and substring(2) gives 9876543210.
                                    phoneNo = phoneNo.substring(phoneNo.length() - 10);
                                }
                                // contactPicked was set false before the picker opened, so this
                                // lets the first row through and blocks the rest.
                                if (!Constants.contactPicked) {
                                    editText.setText(phoneNo);
                                    Constants.contactPicked=true;
                                }
                                Toast.makeText(this, ""+phoneNo, Toast.LENGTH_SHORT).show();
                            }
                            phoneCursor.close();
                        }
                    }
                }
                // Closed on every path, including a cursor with no rows.
                cursor.close();
            }
        }
    }


    @Override
    protected void onResume() {
        // Android calls onActivityResult before onResume, so a number that the picker has just
        // placed (contactPicked set) is kept; otherwise the field is cleared.
        if (!Constants.contactPicked) {
            editText.setText("");
        }
        // The Handler runs the tap 200 ms later on this thread; the field is checked again then,
        // because contactPicked may have changed meanwhile.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Constants.contactPicked) {
                    editText.setText("");
                }
                // The synthetic tap at (0,0) runs the field's touch listener, which resets
                // contactPicked and the colours, and gives the field focus so its focus listener
                // shows the keyboard.
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
            }
        },200);
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back opens MainActivity and does not call super, so this activity is not finished here.
        Intent intent=new Intent(WhatsAppChat.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.start1, R.anim.end1);



    }
}
