package app.core

// Invokes the loader with the "__all__" key.
suspend fun refreshAll(flow: suspend (String) -> Any?) = flow("__all__")
