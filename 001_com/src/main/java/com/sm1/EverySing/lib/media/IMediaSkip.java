/*
 * Lets a player report whether it is skippable or in its intro, and skip.
 */
package com.sm1.EverySing.lib.media;

public interface IMediaSkip
{
    boolean isSkippable();
    boolean isIntro();
    void    skip();
}
