/*
 * Throwable that tags a media failure with a category from MediaExeptionType, optionally wrapping
 * a message and a cause.
 */
package com.sm1.EverySing.lib.media;

public class MediaExeptionThrowable extends Throwable
{
    public enum MediaExeptionType
    {
        Unknown,
        Player,
        Recorder,
        ASS,
        Save_NotEnoughSpace,
        MusicFile,
        Camera
    }

    /**
     * Starts as Unknown; each constructor overwrites it with the given type.
     */
    public MediaExeptionType mType = MediaExeptionType.Unknown;

    public MediaExeptionThrowable(MediaExeptionType pExeptionType)
    {
        this.mType = pExeptionType;
    }

    public MediaExeptionThrowable(String detailMessage, Throwable throwable, MediaExeptionType pExeptionType)
    {
        super(detailMessage, throwable);

        this.mType = pExeptionType;
    }

    public MediaExeptionThrowable(Throwable throwable, MediaExeptionType pExeptionType)
    {
        super(throwable);

        this.mType = pExeptionType;
    }
}
