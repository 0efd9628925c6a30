/*
 * Checks the generated row_dashlistadapter1 binding: the songname variable shows in the row's
 * text, and a tap on its cancel view reaches the handler's onCancelClose. It also checks that
 * activity_main, a layout the mapper does not map, inflates to a null binding.
 */
package com.obrilia.bojpurihdvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obrilia.bojpurihdvideosongs.databinding.RowDashlistadapter1Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RowBindingTest {
    /**
     * Set only by the overridden onCancelClose, so it proves the click went through the bound
     * handler.
     */
    private boolean closed;

    @Test
    public void showsSongnameAndSendsCancelToTheHandler() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        RowDashlistadapter1Binding row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_dashlistadapter1, null, false);
        row.setSongname("Raja Ji");
        // HandlerCreateVideo is an inner class of SecondActivity, so an activity instance is
        // needed to subclass it.
        row.setHandler(activity.new HandlerCreateVideo() {
            @Override
            public void onCancelClose(View v) {
                closed = true;
            }
        });
        row.executePendingBindings();
        // The name's TextView is the second child of the card's first child.
        assertEquals("Raja Ji", ((TextView) ((ViewGroup) row.cardDashStausListAdapter1.getChildAt(0)).getChildAt(1)).getText().toString());
        row.txtPreviewStatusCancel.performClick();
        assertTrue(closed);
    }

    @Test
    public void aLayoutTheMapperDoesNotKnowHasNoBinding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false));
    }
}
