/*
 * Three song recommendation kinds, Artist, Genre and Song, as constants.
 */
package com.cyrerio.everysing.server.structure;

public enum E_SongRecommendType
{
    Artist,
    Genre,
    Song;
}
