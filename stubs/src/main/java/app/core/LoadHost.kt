package app.core

/** Stand-in for the (unidentified, coil-side) holder of an optional image loader that LoadContinuation reads. */
class LoadHost(@JvmField var loader: coil.ImageLoader?)
