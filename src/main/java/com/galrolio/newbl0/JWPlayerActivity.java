package com.galrolio.newbl0;

/**
 * The video player under the name the featured video opens: plays the "sUrl" extra full screen.
 */
public class JWPlayerActivity extends VideoActivity {
}
