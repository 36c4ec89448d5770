package app.core;

/** Stand-in for compose-ui's platform.ClipboardManager (ClipboardWriter copies text without the interface's members). */
public interface ClipboardSink {
}
