/*
 * Opens the editor screen: inflates the layout that holds R.id.frame and fills that frame with the
 * editor fragment.
 */
package com.dordanix.face_beauty.photo_editor_2018.Beauty_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dordanix.face_beauty.photo_editor_2018.Beauty_Fragment.Beauty_MainFragment;
import com.dordanix.face_beauty.photo_editor_2018.R;

/**
 * Hosts the editor in R.id.frame. The share screen later replaces it in the same frame.
 */
public class Beauty_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after a recreation the fragment manager restores the frame's
        // fragment itself, and replacing it here would drop a shown share screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, new Beauty_MainFragment())
                    .commit();
        }
    }
}
