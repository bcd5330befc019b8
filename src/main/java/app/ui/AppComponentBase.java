package app.ui;

import generated.GeneratedComponent;

/**
 * Single component base holding the injection entry for every fragment type.
 */
public abstract class AppComponentBase implements BackgroundFragmentInjector, BaseFragmentInjector, ClockColorFragmentInjector, ClockPlacementFragmentInjector, ClockSizeFragmentInjector, ClockStyleFragmentInjector, ClockTypeFragmentInjector, DateFormatFragmentInjector, SettingsFragmentInjector, GeneratedComponent {
}
