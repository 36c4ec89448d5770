package app;

import androidx.compose.foundation.MutatePriority;

/** Stand-in for compose-foundation's MutatePriority. */
public enum ScrollPriority {
    Default(MutatePriority.Default),
    UserInput(MutatePriority.UserInput),
    PreventUserInput(MutatePriority.PreventUserInput);

    public final MutatePriority priority;

    ScrollPriority(MutatePriority priority) {
        this.priority = priority;
    }
}
