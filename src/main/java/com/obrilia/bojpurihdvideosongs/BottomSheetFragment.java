package com.obrilia.bojpurihdvideosongs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Opened when an interstitial fails to load. Its arguments say where it came from ("fromsa2"
 * SecondActivity2, "fromvp3" VideoPlayerActivity2) and which way ("click1" previous, "click2"
 * next); its button moves that screen that way and closes the sheet.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arguments = getArguments();
                if (arguments.getBoolean("fromsa2")) {
                    if (arguments.getBoolean("click1")) {
                        SecondActivity2.onPrevious1();
                    } else if (arguments.getBoolean("click2")) {
                        SecondActivity2.onNext1();
                    }
                } else if (arguments.getBoolean("fromvp3")) {
                    if (arguments.getBoolean("click1")) {
                        VideoPlayerActivity2.onPrevious1();
                    } else if (arguments.getBoolean("click2")) {
                        VideoPlayerActivity2.onNext1();
                    }
                }
                dismiss();
            }
        });
        return view;
    }
}
