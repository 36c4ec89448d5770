// Stand-in for kotlin.jvm.internal.Ref.ObjectRef.
package app.core

typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
