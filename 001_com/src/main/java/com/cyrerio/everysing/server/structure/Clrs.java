/*
 * Central palette of shared color constants for this server module, plus two factory helpers that
 * build JMColor values from raw channel numbers. Each constant is created once when the class
 * loads, and the same object is handed to every reader.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMColor;

@SuppressWarnings("unused")
public class Clrs
{
    /**
     * The only constant built with four arguments; every other constant here uses the
     * three-argument constructor.
     */
    public final static JMColor Transparent_Black = new JMColor(120, 0, 0, 0);

    /**
     * Background and Text_White hold the same channel values but are separate objects, so
     * comparing them with == gives false; equality depends on JMColor.equals.
     */
    public final static JMColor Background = new JMColor(255, 255, 255);
    public final static JMColor Background_Light = new JMColor(243, 243, 243);
    public final static JMColor Background_Header = new JMColor(237, 237, 237);
    public final static JMColor Background_Pressed = new JMColor(227, 227, 227);
    public final static JMColor Background_Sky = new JMColor(88, 186, 233);
    public final static JMColor Background_Sky_Dark = new JMColor(53, 155, 202);
    public final static JMColor Background_Audition = new JMColor(219, 219, 211);
    public final static JMColor Background_Box = new JMColor(225, 225, 216);
    public final static JMColor Border_Box = new JMColor(207, 206, 202);
    public final static JMColor Gray_Light = new JMColor(218, 218, 218);
    public final static JMColor Divider = new JMColor(200, 200, 200);
    public final static JMColor Text_line_Gray = new JMColor(231, 231, 231);
    public final static JMColor SnowPink_Background = new JMColor(245, 109, 122);
    public final static JMColor SnowPink = new JMColor(248, 110, 126);

    public final static JMColor Text_Black = new JMColor(36, 36, 36);
    public final static JMColor Text_BlackLight = new JMColor(58, 58, 58);
    public final static JMColor Text_GrayDark = new JMColor(75, 77, 76);
    public final static JMColor Text_Clause_GrayDark = new JMColor(84, 84, 84);
    public final static JMColor Text_Gray = new JMColor(99, 99, 99);
    public final static JMColor Text_GrayLight = new JMColor(143, 143, 143);
    public final static JMColor Text_GrayLightMore = new JMColor(192, 192, 192);
    public final static JMColor Text_GrayLighte_Term = new JMColor(233, 233, 233);
    public final static JMColor Text_RedLight = new JMColor(255, 78, 76);
    public final static JMColor Text_Orange = new JMColor(252, 135, 39);
    public final static JMColor Text_White = new JMColor(255, 255, 255);

    public final static JMColor Text_Settings_GrayDark = new JMColor(40, 40, 40);
    public final static JMColor Text_Settings_GrayLight = new JMColor(170, 170, 170);
    public final static JMColor Text_Settings_WhiteLight = new JMColor(243, 243, 243);

    public final static JMColor Text_Sky = new JMColor(50, 176, 248);
    public final static JMColor Text_Sky_Light = new JMColor(95, 189, 234);

    public final static JMColor C3Town_Theme_Text_Color = new JMColor(169, 200 , 0);
    public final static JMColor C3Town_Theme_Filled_Color = new JMColor(147, 185  , 20);
    public final static JMColor C4My_Theme_Text_Color = new JMColor(255, 214, 48);
    public final static JMColor C4My_Theme_Filled_Color = new JMColor(204, 175  , 49);

    /**
     * Same values as C3Town_Theme_Text_Color, and each text and pressed-fill pair below matches
     * its partner, yet every line makes its own object, so changing one line leaves the others as
     * they are.
     */
    public final static JMColor C3Town_Sectioned_Tab_Text_Color = new JMColor(169, 200 , 0);
    public final static JMColor C3Town_Sectioned_Tab_PressedFill_Color = new JMColor(169, 200 , 0);
    public final static JMColor C4My_Sectioned_Tab_Text_Color = new JMColor(83, 188 , 237);
    public final static JMColor C4My_Sectioned_Tab_PressedFill_Color = new JMColor(83, 188 , 237);

    /**
     * Hands the packed int straight to the one-argument JMColor constructor; how that int is split
     * into channels is decided by JMColor.
     */
    public static final JMColor fromArgb(int pArgb)
    {
        return new JMColor(pArgb);
    }

    /**
     * Builds the color the same way as the three-argument constants above, returning a new object
     * on each call rather than a cached one.
     */
    public static final JMColor fromRgb(int pRed, int pGreen, int pBlue)
    {
        return new JMColor(pRed, pGreen, pBlue);
    }
}
