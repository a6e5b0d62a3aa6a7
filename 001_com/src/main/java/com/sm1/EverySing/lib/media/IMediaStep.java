/*
 * Lifecycle of one media stage: init, prepare, start, pause, stop, reset and destroy, plus setters
 * that bind indexed audio and video input files. The audio setter also takes a flag saying whether
 * the file exists. Most of these calls may throw IOException.
 */
package com.sm1.EverySing.lib.media;

import java.io.File;
import java.io.IOException;

public interface IMediaStep
{
    void                init();
    void                prepare() throws IOException;
    void                start() throws IOException;
    void                pause();
    void                stop() throws IOException;
    void                reset() throws IOException;
    void                destroy() throws IOException;

    void                setInputAudioFile(int pIndex, File pFile, boolean pFileExist) throws IOException;
    void                setInputVideoFile(int pIndex, File pFile) throws IOException;
}
