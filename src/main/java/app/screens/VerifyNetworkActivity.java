/*
 * An activity that only shows the activity_verifynetwork layout. Its empty onBackPressed keeps the
 * back button from leaving the screen.
 */
package app.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrelor.videoplayer.kimemastervideoeditor.R;

public class VerifyNetworkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifynetwork);
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }
}
