/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.innovation.videoutils;

public class LibVLCUtil {

}
