// Tests the mixing studio's echo effect choice: each effect maps to its button and back, anything else falls back to "off".
package com.sm1.EverySing.GNB00_Singing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.cyrerio.everysing.server.structure.E_FXType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingingMixstudioAudioEffectLayoutTest {
    private SingingMixstudioAudioEffectLayout layout;

    @Before
    public void setUp() {
        // the texts (LSA) are read in the language of the running project
        JMProject.setProject(new IJMProject() {
            public JMLanguage getLanguage() { return JMLanguage.English; }
            // format returns the pattern unchanged and the date parser returns null, so the only
            // setting the layout's texts depend on is the English language.
            public String format(String pattern, Object... arguments) { return pattern; }
            public Date parseFromDateTimeFormat(String pValue) { return null; }
        });
        Context context = RuntimeEnvironment.getApplication();
        // The layout is built from code with a null attribute set.
        layout = new SingingMixstudioAudioEffectLayout(context, null);
    }

    @After
    public void tearDown() {
        // Clearing the project after each test keeps this English project out of later tests that
        // read JMProject.
        JMProject.setProject(null);
    }

    @Test
    public void eachEffectSelectsItsButton() {
        // Each of the four echo effects and None must come back unchanged from getCurrentEffect
        // after setEffect.
        for (E_FXType fx : new E_FXType[]{E_FXType.Dance, E_FXType.Pop, E_FXType.Concert, E_FXType.User, E_FXType.None}) {
            layout.setEffect(fx);
            assertEquals(fx, layout.getCurrentEffect());
        }
    }

    @Test
    public void buttonOrderFollowsTheOptions() {
        layout.setEffect(E_FXType.Concert);
        // The selected radio index must equal the option's position in EffectOption, so Concert is
        // expected at CONCERT's ordinal.
        assertEquals(SingingMixstudioAudioEffectLayout.EffectOption.CONCERT.ordinal(), layout.radioGroup.getSelectedIndex());
        layout.setEffect(E_FXType.User);
        // User has no option of its own name and is expected to select the etc option.
        assertEquals(SingingMixstudioAudioEffectLayout.EffectOption.etc.ordinal(), layout.radioGroup.getSelectedIndex());
    }

    @Test
    public void changesReachTheListenerSetLater() {
        // heard collects each effect that reaches the listener registered below.
        final List<E_FXType> heard = new ArrayList<>();
        layout.forwardingListener.onAudioEffectChanged(E_FXType.Pop); // no listener yet: dropped
        layout.setOnAudioEffectChangedListener(new SingingMixstudioAudioEffectLayout.AudioEffectChangedListener() {
            @Override
            public void onAudioEffectChanged(E_FXType effectOption) {
                heard.add(effectOption);
            }
        });
        layout.forwardingListener.onAudioEffectChanged(E_FXType.Dance);
        // Only Dance arrives, because the Pop sent before registration is not queued and replayed.
        assertEquals(1, heard.size());
        assertTrue(heard.contains(E_FXType.Dance));
    }
}
