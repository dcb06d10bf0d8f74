// Stand-in for Audience Network's Ad (com.facebook.ads.Ad): what every ad object is.
package com.facebook.ads;

/**
 * Declares none of Audience Network's Ad methods, such as destroy.
 */
public interface Ad {
}
