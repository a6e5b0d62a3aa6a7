/*
 * Provides one shared MediaRouteDialogFactory that swaps in
 * CustomMediaRouteControllerDialogFragment for the controller dialog. Callers obtain it through
 * getDefault rather than constructing new factories.
 */
package com.sm1.EverySing.lib.manager.chromecast;

import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public class CustomMediaRouteDialogFactory extends MediaRouteDialogFactory
{
    private static final CustomMediaRouteDialogFactory sDefault = new CustomMediaRouteDialogFactory();

    /**
     * Gets the shared instance of this factory, which creates
     * {@link CustomMediaRouteControllerDialogFragment} controller dialogs.
     */
    public static CustomMediaRouteDialogFactory getDefault() {
        return sDefault;
    }

    @Override
    public CustomMediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new CustomMediaRouteControllerDialogFragment();
    }

    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        // Delegates to the library, so the route chooser dialog keeps its standard form.
        return super.onCreateChooserDialogFragment();
    }
}
