/*
 * Builds a settings screen that shows third-party library attribution and license text. On
 * creation it logs a screen view, installs a sub-type title bar with no buttons, and then inflates
 * a layout. It fills the layout's text view with HTML made of a fixed preamble containing links,
 * followed by licenseText, and adds the layout to the root container.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.analytics.AnalyticsEvents;

public class SettingInfoTechnical extends MLContent_Loading
{
    /**
     * Holds the inflated layout and stays null until on0Create has run.
     */
    public View layoutRoot = null;
    public TextView contentTextView = null;
    /**
     * Line breaks are written as <br/> rather than newline characters because the text goes
     * through Html.fromHtml, which collapses plain newlines and other whitespace into single
     * spaces. The text is appended after the preamble.
     */
    public String licenseText = "================================<br/><br/><br/>libresample<br/>===========<br/><br/>Real-time library interface by Alex Carter<br/><br/>All of the files in this package are Copyright 2003 by Alex<br/>Carter <alex@mail.example>.  This library was based heavily<br/>on Resample-1.7, Copyright 1994-2002 by Sam Ortega<br/><sam@lab.example>, all rights reserved.<br/><br/>Permission to use and copy is granted subject to the terms of the<br/>\"GNU Lesser General Public License\" (LGPL) as published by the<br/>Free Software Foundation; either version 2.1 of the License,<br/>or any later version.  In addition, Sam Ortega requests<br/>that a copy of any modified files be sent by email to<br/>sam@lab.example so that he may incorporate them into the<br/>CCRMA version.<br/><br/>   This library is distributed in the hope that it will be useful,<br/>   but WITHOUT ANY WARRANTY; without even the implied warranty of<br/>   MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the GNU<br/>   Lesser General Public License for more details.<br/><br/>Permission to use and copy is also granted subject to the terms of the<br/>BSD license found in LICENSE-BSD.txt.<br/><br/>Redistribution and use in source and binary forms, with or without modification,<br/>are permitted provided that the following conditions are met:<br/><br/>* Redistributions of source code must retain the above copyright notice, this<br/>  list of conditions and the following disclaimer.<br/><br/>* Redistributions in binary form must reproduce the above copyright notice, this<br/>  list of conditions and the following disclaimer in the documentation and/or<br/>  other materials provided with the distribution.<br/><br/>THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS IS\" AND<br/>ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED<br/>WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE ARE<br/>DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT HOLDER OR CONTRIBUTORS BE LIABLE FOR<br/>ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES<br/>(INCLUDING, BUT NOT LIMITED TO, PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES;<br/>LOSS OF USE, DATA, OR PROFITS; OR BUSINESS INTERRUPTION) HOWEVER CAUSED AND ON<br/>ANY THEORY OF LIABILITY, WHETHER IN CONTRACT, STRICT LIABILITY, OR TORT<br/>(INCLUDING NEGLIGENCE OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS<br/>SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE.<br/>";

    @Override
    public void on0Create()
    {
        super.on0Create();

        AnalyticsEvents.logScreenView("setting_technical");

        // The title bar is configured as a sub screen with no action buttons, so only the title is
        // shown.
        TitleBarLayout2 titleBarLayout2 = new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setTitleText("Technical Information").setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);

        setTitleBar(titleBarLayout2);

        {
            // Passing getRoot() as the parent with attachToRoot false gives the inflated view
            // layout params suited to that parent without adding it. The addView below adds it
            // exactly once.
            layoutRoot = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.setting_technical_layout, getRoot(), false);
            contentTextView = layoutRoot.findViewById(R.id.setting_technical_content_textview);
            // Html.fromHtml turns the <a> tags into link spans and <br/> into line breaks. The
            // preamble and the license text are joined into one string before parsing, so both
            // appear in a single TextView.
            contentTextView.setText(Html.fromHtml(new StringBuilder("this app is using <a href=\"https://www.surina.net/soundtouch/\">[SoundTouch library]</a> for key adjustment functionality under LGPL 2.1 license.<br/><br/>Modified Source Code (Android) <a href=\"https://www.app-portal.example/tech/app_soundtouch_android.zip\">http://www.app-portal.example/tech/app_soundtouch_android.zip</a><br/><br/>Modified Source Code (iOS) <a href=\"https://www.app-portal.example/tech/app_soundtouch_ios.zip\">http://www.app-portal.example/tech/app_soundtouch_ios.zip</a><br/><br/><br/><br/>").append(licenseText).toString()));
            getRoot().addView(layoutRoot);
        }
    }
}
