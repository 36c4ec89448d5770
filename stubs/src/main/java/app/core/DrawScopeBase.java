package app.core;

/** Stand-in for compose ui-unit's Density, the super-interface of DrawScope. */
public interface DrawScopeBase {
}
