/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.sm1.EverySing.GNB06_Contest.view;

public class VideoPlayPopup {
}
