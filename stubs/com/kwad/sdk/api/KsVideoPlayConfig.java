// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig: play options of a video show (the project passes none).
package com.kwad.sdk.api;

/**
 * Play options of a video ad show.
 */
public class KsVideoPlayConfig {
}
