/*
 * Declares an empty class with no fields or methods.
 */
package com.galrolio.newbl0;

public class TestClass {}
