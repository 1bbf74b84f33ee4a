/*
 * Stand-in for the ad service (Audience Network): only the members that ListClass calls.
 * It serves no ad.
 */
package com.facebook.ads;

/**
 * Empty here; the library's Ad declares methods such as destroy.
 */
public interface Ad {
}
