/*
 * Handles a successful instance-id lookup by deciding whether to register the returned token and
 * store it under "device_token" in the "GCM" preferences. TokenRegistration.listener is set to a
 * TokenCallback wrapping this object before any register call.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import unnamed.TokenRegistration;
import com.google.firebase.iid.InstanceIdResult;

public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final FirstActivity.TokenFetcher owner;

    public TokenSuccessListener(FirstActivity.TokenFetcher owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        String registrationToken = result.getToken();

        SharedPreferences preferences = this.owner.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        TokenRegistration.listener = new TokenCallback(this);

        // Cases: a null token registers and stores the literal "1234". A stored "1234", or nothing
        // stored (the "" default), is replaced by the real token, which is then registered. Any
        // other stored value, for example an earlier real token, leaves both the preferences and
        // registration untouched.
        if (registrationToken == null) {
            TokenRegistration.register(this.owner.activity, "1234");
            editor.putString("device_token", "1234");
            editor.commit();
        } else {
            String token_check = preferences.getString("device_token", "");
            if (token_check.equals("1234")) {
                editor.putString("device_token", registrationToken);
                editor.commit();
                TokenRegistration.register(this.owner.activity, registrationToken);
            } else {
                if (token_check.equals("")) {
                    editor.putString("device_token", registrationToken);
                    editor.commit();
                    TokenRegistration.register(this.owner.activity, registrationToken);
                }

            }
        }
    }

}
