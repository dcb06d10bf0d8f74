/*
 * Shows the privacy layout and waits for its continue button. A tap starts FirstActivity and
 * finishes this screen, so the screen is not left on the back stack under the home screen.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import unnamed.BaseActivity;

/**
 * Shows the privacy policy as plain text; its button goes on to the home screen.
 */
public class Privacypolicy_Action extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        // This button is the only forward exit. Back uses the default behaviour and simply closes
        // the screen.
        findViewById(R.id.btn_privacy_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Privacypolicy_Action.this, FirstActivity.class));
                finish();
            }
        });
    }
}
