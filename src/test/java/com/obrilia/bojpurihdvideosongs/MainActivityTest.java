/*
 * Starts MainActivity as the launcher would and checks what app start sets up: the AppClass
 * instance and API, a "default" notification channel and Constants.lastItemno of 300. It then
 * checks that each of the three buttons starts its own screen.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obrilia.bojpurihdvideosongs.Api.AppClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromItsManifestAndOpensTheThreeScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets queued main-thread work finish before app-wide state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppClass.instance);
        assertNotNull(AppClass.getApi());
        assertNotNull(((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("default"));
        assertEquals(300, Constants.lastItemno);

        main.findViewById(R.id.video_list).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own start alone.
        assertEquals(SecondActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.video_pairs).performClick();
        assertEquals(SecondActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.whatsapp_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(WhatsAppChat.class.getName(), chat.getComponent().getClassName());
    }
}
