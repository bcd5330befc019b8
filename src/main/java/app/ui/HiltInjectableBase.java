/*
 * Abstract Hilt activity component type that injects MainActivity and supplies the builder entry
 * point for fragment components.
 */
package app.ui;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltInjectableBase implements MainActivityMembersInjector, ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
