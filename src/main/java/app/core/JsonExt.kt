@file:JvmName("JsonExt")

package app.core

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** O texto do campo key (número ou texto), ou null quando falta ou é null. */
fun JsonObject.optString(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** O número inteiro do campo key (número ou texto com número), ou null quando falta ou não é um. */
fun JsonObject.optInt(key: String): Int? = optString(key)?.trim()?.toIntOrNull()
