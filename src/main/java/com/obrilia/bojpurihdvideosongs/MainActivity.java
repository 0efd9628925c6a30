package com.obrilia.bojpurihdvideosongs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: a button each for the video list, the video pairs and the WhatsApp chat.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The catalogue is numbered 1 to 300, as SecondActivity and VideoPlayerActivity number it;
        // SecondActivity2 and VideoPlayerActivity2 read these.
        Constants.firstItemno = 1;
        Constants.lastItemno = 300;
        openOnClick(R.id.video_list, SecondActivity.class);
        openOnClick(R.id.video_pairs, SecondActivity2.class);
        openOnClick(R.id.whatsapp_chat, WhatsAppChat.class);
    }

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
