/*
 * Declares paired startLoading and stopLoading callbacks, both without arguments or results.
 */
package com.sm1.EverySing.Common.listener;

public interface ILoadingContent {
    void startLoading();

    void stopLoading();
}
