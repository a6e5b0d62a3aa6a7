/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.sm1.EverySing.GNB05_My.presenter;

public class MyFujiHistoriesPresenter {
}
