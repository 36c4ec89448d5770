// Stand-in for kotlinx.serialization.json.JsonArray (R8 name wE): k = its element list.
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

typealias wE = JsonArray

val JsonArray.k: List<JsonElement> get() = this
