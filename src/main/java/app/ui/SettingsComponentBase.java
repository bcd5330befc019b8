package app.ui;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import flags.GetContextFix;
import generated.GeneratedComponent;

/**
 * Component base for app injection, the GetContext flag entry point, and the retained component
 * builder.
 */
public abstract class SettingsComponentBase implements AppInjector, GetContextFix.EntryPoint,
      ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
