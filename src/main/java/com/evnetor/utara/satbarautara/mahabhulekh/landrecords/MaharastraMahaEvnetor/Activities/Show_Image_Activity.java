/*
 * Decodes the file whose path is in extra filename and shows it in saved_image. The decode runs on
 * the main thread at full size.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import unnamed.BaseActivity;

/**
 * Shows a saved record: the PNG at extra "filename".
 */
public class Show_Image_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ImageView image = findViewById(R.id.saved_image);
        // decodeFile returns null for a missing or unreadable file, which leaves the view empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filename")));
    }
}
