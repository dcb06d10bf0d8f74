// Stand-in for Firebase Instance ID's result type (com.google.firebase.iid.InstanceIdResult).
package com.google.firebase.iid;

/**
 * Lacks the real getId.
 */
public interface InstanceIdResult {
    String getToken();
}
