/*
 * Declares an empty model class with no fields or methods.
 */
package com.sm1.EverySing.GNB07_Feed.model;

public class FeedModel {
}
