/*
 * Declares an empty class; it extends nothing and has no members.
 */
package com.galrolio.newbl0;

public class WebViewActivity {}
