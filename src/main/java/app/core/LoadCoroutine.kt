package app.core

import app.core.T20
import app.core.WB

// Executes the request with request type 1.
suspend fun (T20).load(m: WB) = a(m, 1)
