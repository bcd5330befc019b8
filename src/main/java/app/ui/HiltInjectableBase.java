package app.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import generated.GeneratedComponent;

/**
 * Component base that injects the main activity and exposes the fragment component builder.
 */
public abstract class HiltInjectableBase implements MainActivityMembersInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
