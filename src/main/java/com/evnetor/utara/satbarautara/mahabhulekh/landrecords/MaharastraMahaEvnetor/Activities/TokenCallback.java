/*
 * Holds a TokenSuccessListener so it can be assigned to TokenRegistration.listener; it adds no
 * behaviour of its own.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import unnamed.TokenRegistration;

public class TokenCallback implements TokenRegistration.Listener {
    public final TokenSuccessListener listener;

    public TokenCallback(TokenSuccessListener listener) {
        this.listener = listener;
    }
}
