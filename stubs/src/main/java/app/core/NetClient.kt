// Stand-in for okhttp3.OkHttpClient (renamed NetClient): pool = connectionPool.
package app.core

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

typealias NetClient = OkHttpClient

val OkHttpClient.pool: ConnectionPool get() = connectionPool
