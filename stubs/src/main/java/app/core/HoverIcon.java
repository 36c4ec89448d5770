package app.core;

import androidx.compose.ui.input.pointer.PointerIcon;

/** Stand-in for compose-ui's input.pointer.PointerIcon. */
public interface HoverIcon extends PointerIcon {
}
