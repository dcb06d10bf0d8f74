// Stand-in for the maker's push library activity (com.github.mylibrary.Notification.Push.FCMActivity): an
// AppCompatActivity with its online check, which asks the active network.
package com.github.mylibrary.Notification.Push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class FCMActivity extends AppCompatActivity {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
