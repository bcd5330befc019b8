/*
 * Abstract Hilt fragment component type that combines the nine fragment injector interfaces, so
 * one component can inject each of those fragments.
 */
package app.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements BackgroundFragmentInjector, BaseFragmentInjector, ClockColorFragmentInjector, ClockPlacementFragmentInjector, ClockSizeFragmentInjector, ClockStyleFragmentInjector, ClockTypeFragmentInjector, DateFormatFragmentInjector, SettingsFragmentInjector, FragmentComponent, GeneratedComponent {
}
