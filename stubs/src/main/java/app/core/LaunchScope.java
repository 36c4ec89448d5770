package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx-coroutines CoroutineScope (the scope of rememberCoroutineScope()). */
public interface LaunchScope extends CoroutineScope {
}
