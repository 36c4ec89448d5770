// Stand-in for kotlinx.serialization.json.JsonObject (R8 name VE).
package app.core

typealias VE = kotlinx.serialization.json.JsonObject
