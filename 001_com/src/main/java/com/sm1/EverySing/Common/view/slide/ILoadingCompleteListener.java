/*
 * Callback fired each time the adapter sets a page image.
 */
package com.sm1.EverySing.Common.view.slide;

public interface ILoadingCompleteListener {
    void onComplete();
}
