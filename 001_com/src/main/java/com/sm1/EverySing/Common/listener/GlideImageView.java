/*
 * Declares a single no-argument callback, resetImageView, for an implementer to run on request.
 */
package com.sm1.EverySing.Common.listener;

public interface GlideImageView {
    public abstract void resetImageView();
}
