/*
 * An EditText whose onKeyPreIme first reports each key to an optional KeyImeChange listener and
 * then handles the key as usual.
 */
package com.obrilia.bojpurihdvideosongs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that hands a key event met before the keyboard, such as Back, to its listener.
 */
public class ChatEditText extends AppCompatEditText {
    private KeyImeChange keyImeChangeListener;

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // The listener only observes: super's result is returned whatever the listener did, so it
        // cannot consume the key. With no listener set, the view acts as a plain EditText.
        return super.onKeyPreIme(keyCode, event);
    }
}
