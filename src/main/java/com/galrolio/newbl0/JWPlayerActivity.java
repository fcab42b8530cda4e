package com.galrolio.newbl0;

/**
 * Declares no members and extends nothing, so it holds no behaviour.
 */
public class JWPlayerActivity {
}
