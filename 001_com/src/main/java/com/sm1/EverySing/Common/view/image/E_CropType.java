package com.sm1.EverySing.Common.view.image;

/**
 * Plain enum of four crop shape constants with no fields or methods.
 */
public enum E_CropType {
    CIRCLE,
    SQUARE,
    QUARDANGLE_LANDSCAPE,
    QUARDANGLE_PORTLAIT;
}
