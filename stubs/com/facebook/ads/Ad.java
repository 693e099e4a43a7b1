// Stand-in for the Audience Network ad SDK, which no reachable registry serves; no ad network answers here.
package com.facebook.ads;

/**
 * Declares no methods; the SDK's Ad declares destroy and getPlacementId.
 */
public interface Ad {
}
