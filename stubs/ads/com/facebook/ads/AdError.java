/*
 * Stand-in for the ad service (Audience Network): only the members that ListClass calls.
 * It serves no ad.
 */
package com.facebook.ads;

/**
 * What a listener's onError is handed when no ad is served.
 */
public class AdError {
}
