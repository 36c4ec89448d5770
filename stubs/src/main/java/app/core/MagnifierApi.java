package app.core;

/** Stand-in for compose-foundation's PlatformMagnifier (show = update with the zoom left out). */
public interface MagnifierApi {
    void show(long sourceCenter, long magnifierCenter);
}
